// Stand-in for the Baja host: a unit of measure.
package javax.baja.units;

import javax.baja.sys.BSimple;

public final class BUnit extends BSimple
{
  public static final BUnit NULL = new BUnit("null");

  private final String name;

  BUnit(String name) { this.name = name; }

  public String toString() { return name; }
}
