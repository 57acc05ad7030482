// Stand-in for the Baja host: the model of a device manager.
package javax.baja.driver.ui.device;

import javax.baja.driver.BDeviceNetwork;
import javax.baja.driver.BDeviceFolder;
import javax.baja.sys.BObject;
import javax.baja.workbench.mgr.MgrModel;
import javax.baja.workbench.mgr.MgrTypeInfo;

public abstract class DeviceModel extends MgrModel
{
  protected DeviceModel(BDeviceManager manager) { super(manager); }

  /** The network's device type. */
  public MgrTypeInfo[] getNewTypes()
  {
    BObject v = getManager().getCurrentValue();
    BDeviceNetwork n = v instanceof BDeviceFolder ? ((BDeviceFolder) v).getNetwork() : (BDeviceNetwork) v;
    return MgrTypeInfo.makeArray(n.getDeviceType());
  }
}
