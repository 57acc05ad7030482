// Stand-in for the Baja host: whether a proxy reads, writes or both.
package javax.baja.driver.point;

import javax.baja.sys.BFrozenEnum;

public final class BReadWriteMode extends BFrozenEnum
{
  public static final BReadWriteMode readonly = new BReadWriteMode(0);
  public static final BReadWriteMode readWrite = new BReadWriteMode(1);

  private BReadWriteMode(int ordinal) { super(ordinal); }
}
