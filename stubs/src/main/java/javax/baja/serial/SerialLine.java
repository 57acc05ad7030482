// Stand-in for the Baja host: the device side of a stand-in serial port.
package javax.baja.serial;

public interface SerialLine
{
  void send(byte[] bytes);
}
