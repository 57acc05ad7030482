// Stand-in for the Baja host: a folder under a device's points.
package javax.baja.driver.point;

import javax.baja.driver.BDevice;
import javax.baja.driver.BDeviceNetwork;
import javax.baja.sys.BComplex;
import javax.baja.util.BFolder;

public class BPointFolder extends BFolder implements BIPointFolder
{
  public BPointDeviceExt getDeviceExt()
  {
    for (BComplex c = getParent(); c != null; c = c.getParent()) if (c instanceof BPointDeviceExt) return (BPointDeviceExt) c;
    return null;
  }

  public BDevice getDevice() { return getDeviceExt() == null ? null : getDeviceExt().getDevice(); }

  public BDeviceNetwork getNetwork() { return getDeviceExt() == null ? null : getDeviceExt().getNetwork(); }
}
