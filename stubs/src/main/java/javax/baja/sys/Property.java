// Stand-in for the Baja host: a property slot.
package javax.baja.sys;

public final class Property extends Slot
{
  private final BValue defaultValue;

  Property(String name, int flags, BValue defaultValue, BFacets facets, boolean frozen)
  {
    super(name, flags, facets, frozen);
    this.defaultValue = defaultValue;
  }

  public BValue getDefaultValue() { return defaultValue; }
}
