// Stand-in for the Baja host: a cursor over a complex's properties.
package javax.baja.sys;

import java.util.List;

public class SlotCursor
{
  private final BComplex owner;
  private final List<Property> props;
  private int index = -1;

  SlotCursor(BComplex owner, List<Property> props)
  {
    this.owner = owner;
    this.props = props;
  }

  public boolean next() { return ++index < props.size(); }

  /** Advances to the next property holding a component. */
  public boolean nextComponent()
  {
    while (next())
      if (get() instanceof BComponent) return true;
    return false;
  }

  public Property property() { return props.get(index); }

  public BValue get() { return owner.get(property()); }
}
