// Stand-in for the Baja host: a control point with out, facets and a proxy extension.
package javax.baja.control;

import javax.baja.control.ext.BAbstractProxyExt;
import javax.baja.control.ext.BNullProxyExt;
import javax.baja.driver.point.BProxyExt;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Property;

public abstract class BControlPoint extends BComponent
{
  public static final Property facets = newProperty(0, BFacets.NULL, null);
  public static final Property proxyExt = newProperty(0, new BNullProxyExt(), null);

  public BFacets getFacets() { return (BFacets) get(facets); }

  public void setFacets(BFacets v) { set(facets, v, null); }

  public BAbstractProxyExt getProxyExt() { return (BAbstractProxyExt) get(proxyExt); }

  public void setProxyExt(BAbstractProxyExt v) { set(proxyExt, v, null); }

  public BStatusValue getOutStatusValue() { return (BStatusValue) get("out"); }

  public boolean isWritablePoint() { return false; }

  /** A new proxy starts with read and write values copied from the out. */
  public void changed(Property p, Context cx)
  {
    super.changed(p, cx);
    if (p == proxyExt && getProxyExt() instanceof BProxyExt) ((BProxyExt) getProxyExt()).initValues(getOutStatusValue());
  }

  /** The value becomes the out; a writable point's proxy in readWrite mode writes it. */
  protected void execute(BStatusValue value)
  {
    set("out", value.newCopy());
    if (getProxyExt() instanceof BProxyExt) ((BProxyExt) getProxyExt()).pointWritten(value);
  }
}
