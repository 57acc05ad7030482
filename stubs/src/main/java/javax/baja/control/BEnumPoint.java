// Stand-in for the Baja host: a read-only point holding a BStatusEnum.
package javax.baja.control;

import javax.baja.status.BStatusEnum;
import javax.baja.sys.Property;

public class BEnumPoint extends BControlPoint
{
  public static final Property out = newProperty(0, new BStatusEnum(), null);

  public BStatusEnum getOut() { return (BStatusEnum) get(out); }

  public javax.baja.sys.BEnum getEnum() { return getOut().getEnum(); }
}
