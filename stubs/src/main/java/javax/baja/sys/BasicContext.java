// Stand-in for the Baja host: a plain context, optionally with facets.
package javax.baja.sys;

public class BasicContext implements Context
{
  private final BFacets facets;

  public BasicContext() { this(BFacets.NULL); }

  public BasicContext(BFacets facets) { this.facets = facets; }

  public BObject getFacet(String name) { return facets.get(name); }
}
