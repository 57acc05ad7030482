// Stand-in for the Baja host: an ordinal within a range, not bound to a class.
package javax.baja.sys;

public final class BDynamicEnum extends BEnum
{
  public static final BDynamicEnum DEFAULT = new BDynamicEnum(0, BEnumRange.DEFAULT);

  private final int ordinal;
  private final BEnumRange range;

  private BDynamicEnum(int ordinal, BEnumRange range)
  {
    this.ordinal = ordinal;
    this.range = range == null ? BEnumRange.DEFAULT : range;
  }

  public static BDynamicEnum make(int ordinal) { return new BDynamicEnum(ordinal, null); }

  public static BDynamicEnum make(int ordinal, BEnumRange range) { return new BDynamicEnum(ordinal, range); }

  public static BDynamicEnum make(BEnum e) { return new BDynamicEnum(e.getOrdinal(), e.getRange()); }

  public int getOrdinal() { return ordinal; }

  public String getTag() { return range.getTag(ordinal); }

  public BEnumRange getRange() { return range; }


  public boolean equals(Object o)
  {
    return o instanceof BDynamicEnum && ((BDynamicEnum) o).ordinal == ordinal && ((BDynamicEnum) o).range.equals(range);
  }

  public int hashCode() { return ordinal; }

}
