// Stand-in for the Baja host: a string with a status.
package javax.baja.status;

import javax.baja.sys.Property;

public class BStatusString extends BStatusValue
{
  public static final Property value = newProperty(0, "", null);

  public BStatusString() {}

  public BStatusString(String v) { setValue(v); }

  public String getValue() { return getString(value); }

  public void setValue(String v) { setString(value, v, null); }

  public Property getValueProperty() { return value; }
}
