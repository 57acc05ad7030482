// Stand-in for the Baja host: a read-only point holding a BStatusBoolean.
package javax.baja.control;

import javax.baja.status.BStatusBoolean;
import javax.baja.sys.Property;

public class BBooleanPoint extends BControlPoint
{
  public static final Property out = newProperty(0, new BStatusBoolean(), null);

  public BStatusBoolean getOut() { return (BStatusBoolean) get(out); }
}
