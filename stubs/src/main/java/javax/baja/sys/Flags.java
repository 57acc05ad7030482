// Stand-in for the Baja host: slot flags.
package javax.baja.sys;

public final class Flags
{
  public static final int READONLY = 0x01;
  public static final int TRANSIENT = 0x02;
  public static final int HIDDEN = 0x04;
  public static final int ASYNC = 0x10;
  public static final int DEFAULT_ON_CLONE = 0x40;

  public static boolean isHidden(BComplex owner, Slot slot) { return (owner.getFlags(slot) & HIDDEN) != 0; }

  private Flags() {}
}
