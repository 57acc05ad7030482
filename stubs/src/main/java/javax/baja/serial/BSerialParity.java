// Stand-in for the Baja host: the parity of a serial port.
package javax.baja.serial;

import javax.baja.sys.BFrozenEnum;

public final class BSerialParity extends BFrozenEnum
{
  /**
   * Only no parity here; Baja also has odd and even.
   */
  public static final BSerialParity none = new BSerialParity(0);

  private BSerialParity(int ordinal) { super(ordinal); }
}
