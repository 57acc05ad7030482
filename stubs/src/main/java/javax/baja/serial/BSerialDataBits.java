// Stand-in for the Baja host: the data bits of a serial port.
package javax.baja.serial;

import javax.baja.sys.BFrozenEnum;

public final class BSerialDataBits extends BFrozenEnum
{
  /**
   * Only 8 data bits here; Baja also has 5, 6 and 7.
   */
  public static final BSerialDataBits dataBits8 = new BSerialDataBits(8);

  private BSerialDataBits(int ordinal) { super(ordinal); }
}
