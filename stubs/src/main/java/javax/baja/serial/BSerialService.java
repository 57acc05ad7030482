// Stand-in for the Baja host: the station's serial service. A port name is joined in-process to
// the device attached to it; what the driver writes goes to the device, what the device sends is
// read by the driver.
package javax.baja.serial;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import javax.baja.sys.BAbstractService;

public class BSerialService extends BAbstractService implements BISerialService
{
  private final Map<String, SerialDevice> devices = new ConcurrentHashMap<>();

  public void attach(String portName, SerialDevice device) { devices.put(portName, device); }

  public int getMinTimeout() { return 50; }

  public BISerialPort openPort(String portName, String owner) throws Exception
  {
    SerialDevice device = devices.get(portName);
    if (device == null) throw new IOException("No such port " + portName);
    Port port = new Port(device);
    device.connected(port);
    return port;
  }

  static final class Port implements BISerialPort, SerialLine
  {
    private final LinkedBlockingQueue<Integer> rx = new LinkedBlockingQueue<>();
    private final SerialDevice device;
    private volatile boolean closed;
    private volatile int timeout;

    Port(SerialDevice device) { this.device = device; }

    /** One frame after another: the bytes of two senders never interleave. */
    public synchronized void send(byte[] bytes)
    {
      if (closed) return;
      for (byte b : bytes) rx.add(b & 0xff);
    }

    public InputStream getInputStream()
    {
      return new InputStream()
      {
        /** -1 after the receive timeout when no byte came; throws once closed. */
        public int read() throws IOException
        {
          if (closed) throw new IOException("Port closed");
          try
          {
            Integer b = timeout > 0 ? rx.poll(timeout, TimeUnit.MILLISECONDS) : rx.take();
            if (closed) throw new IOException("Port closed");
            return b == null ? -1 : b;
          }
          catch (InterruptedException e)
          {
            throw new IOException("Interrupted");
          }
        }

        public void close() { closed = true; }
      };
    }

    public OutputStream getOutputStream()
    {
      return new OutputStream()
      {
        public void write(int b) throws IOException
        {
          if (closed) throw new IOException("Port closed");
          device.received(b & 0xff);
        }

        public void close() { closed = true; }
      };
    }

    public void enableReceiveTimeout(int millis) { timeout = millis; }

    public void disableReceiveTimeout() { timeout = 0; }

    public void close() { closed = true; }
  }
}
