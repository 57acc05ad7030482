// Stand-in for the Baja host: a read-only point holding a BStatusNumeric.
package javax.baja.control;

import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Property;

public class BNumericPoint extends BControlPoint
{
  public static final Property out = newProperty(0, new BStatusNumeric(), null);

  public BStatusNumeric getOut() { return (BStatusNumeric) get(out); }
}
