// Stand-in for the Baja host: a name/value map describing a value.
package javax.baja.sys;

import java.util.LinkedHashMap;
import java.util.Map;
import javax.baja.units.BUnit;

public final class BFacets extends BSimple
{
  public static final BFacets NULL = new BFacets(new LinkedHashMap<>());
  public static final String FIELD_WIDTH = "fieldWidth";
  public static final String UNITS = "units";
  public static final String PRECISION = "precision";
  public static final String MIN = "min";
  public static final String MAX = "max";
  public static final String TRUE_TEXT = "trueText";
  public static final String FALSE_TEXT = "falseText";
  public static final String RANGE = "range";

  private final Map<String, BObject> map;

  private BFacets(Map<String, BObject> map) { this.map = map; }

  public static BFacets make(Object... pairs)
  {
    Map<String, BObject> m = new LinkedHashMap<>();
    for (int i = 0; i + 1 < pairs.length; i += 2)
      m.put((String) pairs[i], pairs[i + 1] instanceof String ? BString.make((String) pairs[i + 1]) : (BObject) pairs[i + 1]);
    return new BFacets(m);
  }

  public static BFacets makeBoolean(String trueText, String falseText) { return make(TRUE_TEXT, trueText, FALSE_TEXT, falseText); }

  public static BFacets makeEnum(BEnumRange range) { return make(RANGE, range); }

  public static BFacets makeNumeric(BUnit units, BObject min, BObject max) { return make(UNITS, units, MIN, min, MAX, max); }

  public static BFacets makeNumeric(BUnit units, int precision, double min, double max)
  {
    return make(UNITS, units, PRECISION, BInteger.make(precision), MIN, BDouble.make(min), MAX, BDouble.make(max));
  }

  public BObject get(String name) { return map.get(name); }

  public String[] list() { return map.keySet().toArray(new String[0]); }

  public boolean equals(Object o) { return o instanceof BFacets && ((BFacets) o).map.equals(map); }

  public int hashCode() { return map.hashCode(); }

  public String toString() { return map.toString(); }
}
