// Stand-in for the Baja host: the baud rates of a serial port.
package javax.baja.serial;

public final class BSerialBaudRate extends BBaudRate
{
  /**
   * Only this rate exists here; Baja offers many more.
   */
  public static final BSerialBaudRate baud57600 = new BSerialBaudRate(57600);

  private BSerialBaudRate(int ordinal) { super(ordinal); }
}
