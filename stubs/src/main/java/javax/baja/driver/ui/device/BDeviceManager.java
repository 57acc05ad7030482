// Stand-in for the Baja host: the manager view of a driver network's devices.
package javax.baja.driver.ui.device;

import javax.baja.workbench.mgr.BAbstractManager;

public abstract class BDeviceManager extends BAbstractManager
{
}
