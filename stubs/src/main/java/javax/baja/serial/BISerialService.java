// Stand-in for the Baja host: the station's serial ports.
package javax.baja.serial;

import javax.baja.sys.BInterface;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public interface BISerialService extends BInterface
{
  Type TYPE = Sys.loadType(BISerialService.class);

  int getMinTimeout();

  BISerialPort openPort(String portName, String owner) throws Exception;
}
