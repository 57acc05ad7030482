// Stand-in for the Baja host: a value with a status.
package javax.baja.status;

import javax.baja.sys.BStruct;
import javax.baja.sys.Property;

public abstract class BStatusValue extends BStruct
{
  public static final Property status = newProperty(0, BStatus.ok, null);

  public BStatus getStatus() { return (BStatus) get(status); }

  public void setStatus(BStatus v) { set(status, v, null); }

  public abstract Property getValueProperty();

  public String toString() { return get(getValueProperty()) + " " + getStatus(); }
}
