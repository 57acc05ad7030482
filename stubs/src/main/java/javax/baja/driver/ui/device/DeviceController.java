// Stand-in for the Baja host: the commands of a device manager.
package javax.baja.driver.ui.device;

import javax.baja.workbench.mgr.MgrController;

public abstract class DeviceController extends MgrController
{
  protected DeviceController(BDeviceManager manager) { super(manager); }
}
