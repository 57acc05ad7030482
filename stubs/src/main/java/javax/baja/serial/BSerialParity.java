// Stand-in for the Baja host: the parity of a serial port.
package javax.baja.serial;

import javax.baja.sys.BFrozenEnum;

public final class BSerialParity extends BFrozenEnum
{
  public static final BSerialParity none = new BSerialParity(0);
  public static final BSerialParity odd = new BSerialParity(1);
  public static final BSerialParity even = new BSerialParity(2);

  private BSerialParity(int ordinal) { super(ordinal); }
}
