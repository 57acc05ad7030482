// Stand-in for the Baja host: the discovered items of a manager; it hears its job complete.
package javax.baja.workbench.mgr;

import javax.baja.gx.BImage;
import javax.baja.job.BJob;
import javax.baja.sys.BComponent;

public abstract class MgrLearn implements BJob.Listener
{
  private final BAbstractManager manager;
  private BJob job;
  private Object[] roots = new Object[0];

  protected MgrLearn(BAbstractManager manager) { this.manager = manager; }

  public BAbstractManager getManager() { return manager; }

  public BJob getJob() { return job; }

  public void setJob(BJob job)
  {
    this.job = job;
    if (job != null) job.addListener(this);
  }

  public void jobComplete(BJob job) {}

  public void updateRoots(Object[] roots) { this.roots = roots.clone(); }

  public Object[] getRoots() { return roots.clone(); }

  /** True when a component of the container already stands for the item. */
  public boolean isExisting(Object item)
  {
    for (BComponent c : manager.getModel().getTable().getComponents()) if (isExisting(item, c)) return true;
    return false;
  }

  protected abstract MgrColumn[] makeColumns();

  public BImage getIcon(Object item) { return null; }

  public MgrTypeInfo[] toTypes(Object item) { return null; }

  public void toRow(Object item, MgrEditRow row) {}

  public boolean isExisting(Object item, BComponent comp) { return false; }
}
