// Stand-in for the Baja host: a manager's table, listing its container's components and holding
// the selection the caller sets.
package javax.baja.workbench.mgr;

import javax.baja.sys.BComponent;
import javax.baja.ui.BWidget;

public class BMgrTable extends BWidget
{
  private final MgrModel model;
  private BComponent[] selected = new BComponent[0];

  BMgrTable(MgrModel model) { this.model = model; }

  public BComponent[] getComponents()
  {
    BComponent c = (BComponent) model.getManager().getCurrentValue();
    return c == null ? new BComponent[0] : c.getChildComponents();
  }

  public void setSelectedComponents(BComponent[] selected) { this.selected = selected.clone(); }

  public BComponent[] getSelectedComponents() { return selected.clone(); }
}
