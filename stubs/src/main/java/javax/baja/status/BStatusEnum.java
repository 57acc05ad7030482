// Stand-in for the Baja host: an enum with a status.
package javax.baja.status;

import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.Property;

public class BStatusEnum extends BStatusValue
{
  public static final Property value = newProperty(0, BDynamicEnum.DEFAULT, null);

  public BStatusEnum() {}

  public BStatusEnum(BEnum v) { setValue(v); }

  public BStatusEnum(BEnum v, BStatus s) { setValue(v); setStatus(s); }

  public BEnum getValue() { return (BEnum) get(value); }

  public BEnum getEnum() { return getValue(); }

  public void setValue(BEnum v) { set(value, v, null); }

  public Property getValueProperty() { return value; }
}
