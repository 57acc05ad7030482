// Stand-in for the Baja host: the stop bits of a serial port.
package javax.baja.serial;

import javax.baja.sys.BFrozenEnum;

public final class BSerialStopBits extends BFrozenEnum
{
  /**
   * Only one stop bit here; Baja also has two.
   */
  public static final BSerialStopBits stopBit1 = new BSerialStopBits(1);

  private BSerialStopBits(int ordinal) { super(ordinal); }
}
