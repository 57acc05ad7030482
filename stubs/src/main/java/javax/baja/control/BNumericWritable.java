// Stand-in for the Baja host: a writable point; its fallback or a set makes the out and is
// written through the proxy.
package javax.baja.control;

import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Action;
import javax.baja.sys.BDouble;
import javax.baja.sys.Context;
import javax.baja.sys.Property;

public class BNumericWritable extends BNumericPoint
{
  public static final Property fallback = newProperty(0, new BStatusNumeric(), null);
  public static final Action set = newAction(0, null);

  public BStatusNumeric getFallback() { return (BStatusNumeric) get(fallback); }

  public void setFallback(BStatusNumeric v) { set(fallback, v, null); }

  public void set(BDouble v) { invoke(set, v, null); }

  public void doSet(BDouble v) { execute(new BStatusNumeric(v.getDouble())); }

  public boolean isWritablePoint() { return true; }

  public void changed(Property p, Context cx)
  {
    super.changed(p, cx);
    if (p == fallback) execute(getFallback());
  }
}
