// Stand-in for the Baja host: the column of a device's extensions.
package javax.baja.driver.ui.device;

import javax.baja.driver.BDevice;
import javax.baja.workbench.mgr.MgrColumn;

public class DeviceExtsColumn extends MgrColumn
{
  public DeviceExtsColumn(BDevice prototype) { super("Exts", 0); }
}
