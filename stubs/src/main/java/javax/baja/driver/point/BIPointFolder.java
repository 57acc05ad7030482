// Stand-in for the Baja host: a folder of proxy points.
package javax.baja.driver.point;

import javax.baja.sys.BInterface;

public interface BIPointFolder extends BInterface
{
  BPointDeviceExt getDeviceExt();
}
