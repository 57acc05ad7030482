// Stand-in for the Baja host: a manager's columns, table and the types it makes.
package javax.baja.workbench.mgr;

import javax.baja.sys.BComponent;

/**
 * Columns come from makeColumns once, on the first getColumns call; getNewTypes here is always
 * null.
 */
public abstract class MgrModel
{
  private final BAbstractManager manager;
  private final BMgrTable table;
  private MgrColumn[] columns;

  protected MgrModel(BAbstractManager manager)
  {
    this.manager = manager;
    this.table = new BMgrTable(this);
  }

  public BAbstractManager getManager() { return manager; }

  public BMgrTable getTable() { return table; }

  protected abstract MgrColumn[] makeColumns();

  public MgrColumn[] getColumns()
  {
    if (columns == null) columns = makeColumns();
    return columns;
  }

  public MgrTypeInfo[] getNewTypes() { return null; }

  public BComponent newInstance(MgrTypeInfo type) throws Exception { return type.newInstance(); }

  public int getSubscribeDepth() { return 1; }
}
