// Stand-in for the Baja host: a writable point; its fallback or a set makes the out and is
// written through the proxy.
package javax.baja.control;

import javax.baja.status.BStatusEnum;
import javax.baja.sys.Action;
import javax.baja.sys.BEnum;
import javax.baja.sys.Context;
import javax.baja.sys.Property;

public class BEnumWritable extends BEnumPoint
{
  public static final Property fallback = newProperty(0, new BStatusEnum(), null);
  public static final Action set = newAction(0, null);

  public BStatusEnum getFallback() { return (BStatusEnum) get(fallback); }

  public void setFallback(BStatusEnum v) { set(fallback, v, null); }

  public void set(BEnum v) { invoke(set, v, null); }

  public void doSet(BEnum v) { execute(new BStatusEnum(v)); }

  public boolean isWritablePoint() { return true; }

  public void changed(Property p, Context cx)
  {
    super.changed(p, cx);
    if (p == fallback) execute(getFallback());
  }
}
