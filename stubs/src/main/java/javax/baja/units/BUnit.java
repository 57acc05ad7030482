// Stand-in for the Baja host: a unit of measure.
package javax.baja.units;

import javax.baja.sys.BSimple;

public final class BUnit extends BSimple
{
  public static final BUnit NULL = new BUnit("null", "");

  private final String name;
  private final String symbol;

  BUnit(String name, String symbol)
  {
    this.name = name;
    this.symbol = symbol;
  }

  public String getUnitName() { return name; }

  public String getSymbol() { return symbol; }

  public String toString() { return name; }
}
