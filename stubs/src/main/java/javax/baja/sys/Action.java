// Stand-in for the Baja host: an action slot, invoking do<Name> on its owner.
package javax.baja.sys;

public final class Action extends Slot
{
  /**
   * The parameter default is dropped here; Baja's action keeps it.
   */
  Action(int flags, BValue parameterDefault, BFacets facets) { super(null, flags, facets, true); }
}
