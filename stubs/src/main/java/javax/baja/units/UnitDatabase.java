// Stand-in for the Baja host: units by name (the few the module asks for).
package javax.baja.units;

import java.util.HashMap;
import java.util.Map;

public final class UnitDatabase
{
  private static final Map<String, BUnit> units = new HashMap<>();

  static
  {
    units.put("fahrenheit", new BUnit("fahrenheit"));
    units.put("percent", new BUnit("percent"));
  }

  public static BUnit getUnit(String name)
  {
    BUnit u = units.get(name);
    if (u == null) throw new IllegalArgumentException("Unknown unit " + name);
    return u;
  }

  private UnitDatabase() {}
}
