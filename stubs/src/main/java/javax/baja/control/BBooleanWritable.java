// Stand-in for the Baja host: a writable point; its fallback or a set makes the out and is
// written through the proxy.
package javax.baja.control;

import javax.baja.status.BStatusBoolean;
import javax.baja.sys.Action;
import javax.baja.sys.BBoolean;
import javax.baja.sys.Context;
import javax.baja.sys.Property;

public class BBooleanWritable extends BBooleanPoint
{
  public static final Property fallback = newProperty(0, new BStatusBoolean(), null);
  public static final Action set = newAction(0, null);

  public BStatusBoolean getFallback() { return (BStatusBoolean) get(fallback); }

  public void setFallback(BStatusBoolean v) { set(fallback, v, null); }

  public void set(BBoolean v) { invoke(set, v, null); }

  public void doSet(BBoolean v) { execute(new BStatusBoolean(v.getBoolean())); }

  public boolean isWritablePoint() { return true; }

  public void changed(Property p, Context cx)
  {
    super.changed(p, cx);
    if (p == fallback) execute(getFallback());
  }
}
