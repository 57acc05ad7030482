// Stand-in for the Baja host: a device attached to a port of the stand-in serial service; it
// hears the bytes the port writes and answers through its line.
package javax.baja.serial;

public interface SerialDevice
{
  void connected(SerialLine line);

  void received(int b);
}
