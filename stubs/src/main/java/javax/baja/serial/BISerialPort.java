// Stand-in for the Baja host: an open serial port.
package javax.baja.serial;

import java.io.InputStream;
import java.io.OutputStream;

public interface BISerialPort
{
  InputStream getInputStream();

  OutputStream getOutputStream();

  void enableReceiveTimeout(int millis);

  void disableReceiveTimeout();

  void close();
}
