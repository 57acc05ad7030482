// Stand-in for the Baja host: a named slot of a complex.
package javax.baja.sys;

public abstract class Slot
{
  String name;
  int flags;
  final BFacets facets;
  final boolean frozen;

  Slot(String name, int flags, BFacets facets, boolean frozen)
  {
    this.name = name;
    this.flags = flags;
    this.facets = facets == null ? BFacets.NULL : facets;
    this.frozen = frozen;
  }

  void bind(String fieldName) { if (name == null) name = fieldName; }

  public String getName() { return name; }

  public BFacets getFacets() { return facets; }

  public boolean isFrozen() { return frozen; }

  public String toString() { return name; }
}
