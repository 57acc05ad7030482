// Stand-in for the Baja host: the model of a point manager.
package javax.baja.driver.ui.point;

import javax.baja.workbench.mgr.MgrModel;

public abstract class PointModel extends MgrModel
{
  protected PointModel(BPointManager manager) { super(manager); }
}
