// Stand-in for the Baja host: a number with a status.
package javax.baja.status;

import javax.baja.sys.Property;

public class BStatusNumeric extends BStatusValue
{
  public static final Property value = newProperty(0, 0.0, null);

  public BStatusNumeric() {}

  public BStatusNumeric(double v) { setValue(v); }

  public BStatusNumeric(double v, BStatus s) { setValue(v); setStatus(s); }

  public double getValue() { return getDouble(value); }

  public void setValue(double v) { setDouble(value, v, null); }

  public Property getValueProperty() { return value; }
}
