// Stand-in for the Baja host: the commands of a point manager.
package javax.baja.driver.ui.point;

import javax.baja.workbench.mgr.MgrController;

public abstract class PointController extends MgrController
{
  protected PointController(BPointManager manager) { super(manager); }
}
