// Stand-in for the Baja host: status bits of a value.
package javax.baja.status;

import javax.baja.sys.BSimple;

public final class BStatus extends BSimple
{
  /**
   * Only fault and down exist here; the real BStatus also defines disabled, alarm, stale,
   * overridden, null and unacked-alarm bits.
   */
  public static final int FAULT = 0x02;
  public static final int DOWN = 0x04;

  public static final BStatus ok = new BStatus(0);
  public static final BStatus fault = new BStatus(FAULT);
  public static final BStatus down = new BStatus(DOWN);

  private final int bits;

  private BStatus(int bits) { this.bits = bits; }

  public static BStatus make(int bits) { return new BStatus(bits); }

  public static BStatus makeFault(BStatus s, boolean on) { return make(on ? s.bits | FAULT : s.bits & ~FAULT); }

  public static BStatus makeDown(BStatus s, boolean on) { return make(on ? s.bits | DOWN : s.bits & ~DOWN); }

  public int getBits() { return bits; }

  public boolean isOk() { return bits == 0; }

  public boolean isFault() { return (bits & FAULT) != 0; }

  public boolean isDown() { return (bits & DOWN) != 0; }

  public boolean equals(Object o) { return o instanceof BStatus && ((BStatus) o).bits == bits; }

  public int hashCode() { return bits; }

  public String toString()
  {
    if (bits == 0) return "{ok}";
    StringBuilder sb = new StringBuilder("{");
    if (isFault()) sb.append("fault,");
    if (isDown()) sb.append("down,");
    sb.setCharAt(sb.length() - 1, '}');
    return sb.toString();
  }
}
