// Stand-in for the Baja host: a constant enum value with its facets.
package com.tridium.kitControl.constants;

import javax.baja.status.BStatusEnum;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.Property;

public class BEnumConst extends BComponent
{
  public static final Property facets = newProperty(0, BFacets.NULL, null);
  public static final Property out = newProperty(0, new BStatusEnum(), null);

  public BFacets getFacets() { return (BFacets) get(facets); }

  public void setFacets(BFacets v) { set(facets, v, null); }

  public BStatusEnum getOut() { return (BStatusEnum) get(out); }
}
