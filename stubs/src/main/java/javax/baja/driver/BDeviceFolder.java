// Stand-in for the Baja host: a folder of devices under a network.
package javax.baja.driver;

import javax.baja.sys.BComplex;
import javax.baja.util.BFolder;

public class BDeviceFolder extends BFolder
{
  public BDeviceNetwork getNetwork()
  {
    for (BComplex c = getParent(); c != null; c = c.getParent()) if (c instanceof BDeviceNetwork) return (BDeviceNetwork) c;
    return null;
  }
}
