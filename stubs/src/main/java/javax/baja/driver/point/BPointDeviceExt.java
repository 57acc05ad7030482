// Stand-in for the Baja host: a device's points.
package javax.baja.driver.point;

import javax.baja.driver.BDevice;
import javax.baja.driver.BDeviceExt;
import javax.baja.sys.Type;

public abstract class BPointDeviceExt extends BDeviceExt implements BIPointFolder
{
  public BPointDeviceExt getDeviceExt() { return this; }

  public abstract Type getDeviceType();

  public abstract Type getPointFolderType();

  public abstract Type getProxyExtType();
}
