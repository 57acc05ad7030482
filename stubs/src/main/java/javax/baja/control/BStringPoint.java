// Stand-in for the Baja host: a read-only point holding a BStatusString.
package javax.baja.control;

import javax.baja.status.BStatusString;
import javax.baja.sys.Property;

public class BStringPoint extends BControlPoint
{
  public static final Property out = newProperty(0, new BStatusString(), null);

  public BStatusString getOut() { return (BStatusString) get(out); }
}
