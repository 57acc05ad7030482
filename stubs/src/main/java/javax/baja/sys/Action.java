// Stand-in for the Baja host: an action slot, invoking do<Name> on its owner.
package javax.baja.sys;

public final class Action extends Slot
{
  private final BValue parameterDefault;

  Action(int flags, BValue parameterDefault, BFacets facets)
  {
    super(null, flags, facets, true);
    this.parameterDefault = parameterDefault;
  }

  public BValue getParameterDefault() { return parameterDefault; }
}
