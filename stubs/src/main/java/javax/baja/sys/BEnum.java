// Stand-in for the Baja host: an enumerated value.
package javax.baja.sys;

public abstract class BEnum extends BSimple
{
  public abstract int getOrdinal();

  public abstract String getTag();

  public abstract BEnumRange getRange();

  public BEnum getEnum() { return this; }

  public String toString() { return getTag(); }
}
