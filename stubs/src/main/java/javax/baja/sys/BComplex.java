// Stand-in for the Baja host: a value made of named slots (frozen ones from its class, then
// dynamic ones in the order added).
package javax.baja.sys;

import java.util.ArrayList;
import java.util.List;

public abstract class BComplex extends BValue
{
  final List<Slot> slots = new ArrayList<>();
  final java.util.Map<Slot, BValue> values = new java.util.HashMap<>();
  final java.util.Map<Slot, Integer> flags = new java.util.HashMap<>();
  BComplex parent;
  Property propertyInParent;

  protected BComplex()
  {
    for (Slot s : Sys.loadType(getClass()).getFrozenSlots())
    {
      slots.add(s);
      flags.put(s, s.flags);
      if (s instanceof Property)
      {
        BValue v = ((Property) s).getDefaultValue();
        install((Property) s, v instanceof BComplex ? v.newCopy() : v);
      }
    }
  }

////////////////////////////////////////////////////////////////
// Slot declaration
////////////////////////////////////////////////////////////////

  protected static Property newProperty(int flags, BValue def, BFacets facets) { return new Property(null, flags, def, facets, true); }

  protected static Property newProperty(int flags, int def, BFacets facets) { return newProperty(flags, BInteger.make(def), facets); }

  protected static Property newProperty(int flags, boolean def, BFacets facets) { return newProperty(flags, BBoolean.make(def), facets); }

  protected static Property newProperty(int flags, double def, BFacets facets) { return newProperty(flags, BDouble.make(def), facets); }

  protected static Property newProperty(int flags, String def, BFacets facets) { return newProperty(flags, BString.make(def), facets); }

  protected static Action newAction(int flags, BFacets facets) { return new Action(flags, null, facets); }

  protected static Action newAction(int flags, BValue parameterDefault, BFacets facets) { return new Action(flags, parameterDefault, facets); }

////////////////////////////////////////////////////////////////
// Access
////////////////////////////////////////////////////////////////

  public BComplex getParent() { return parent; }

  public Property getPropertyInParent() { return propertyInParent; }

  public String getName() { return propertyInParent == null ? null : propertyInParent.getName(); }

  /**
   * An empty body in this stub, since every slot exists from construction; in the real library
   * this loads slots that are not yet loaded.
   */
  public void loadSlots() {}

  public int getSlotCount() { return slots.size(); }

  public Slot getSlot(String name)
  {
    for (Slot s : slots) if (s.getName().equals(name)) return s;
    return null;
  }

  public Property getProperty(String name)
  {
    Slot s = getSlot(name);
    return s instanceof Property ? (Property) s : null;
  }

  public SlotCursor getProperties() { return new SlotCursor(this, propertyList()); }

  List<Property> propertyList()
  {
    List<Property> list = new ArrayList<>();
    for (Slot s : slots) if (s instanceof Property) list.add((Property) s);
    return list;
  }

  public int getFlags(Slot slot)
  {
    Integer f = flags.get(slot);
    return f == null ? 0 : f;
  }

  public BValue get(Property prop) { return values.get(prop); }

  public BValue get(String name)
  {
    Property p = getProperty(name);
    return p == null ? null : get(p);
  }

  public int getInt(Property prop) { return ((BInteger) get(prop)).getInt(); }

  public boolean getBoolean(Property prop) { return ((BBoolean) get(prop)).getBoolean(); }

  public String getString(Property prop) { return get(prop).toString(); }

  public double getDouble(Property prop) { return ((BDouble) get(prop)).getDouble(); }

  public void set(Property prop, BValue value) { set(prop, value, null); }

  public void set(String name, BValue value) { set(getProperty(name), value, null); }

  /** Stores the value, then tells the owner through changed(). */
  public void set(Property prop, BValue value, Context cx)
  {
    if (!values.containsKey(prop)) throw new IllegalArgumentException("No slot " + prop + " in " + getClass().getSimpleName());
    BValue old = values.get(prop);
    if (old != value && old instanceof BComplex) detach((BComplex) old);
    install(prop, value);
    changed(prop, cx);
  }

  public void setInt(Property prop, int v, Context cx) { set(prop, BInteger.make(v), cx); }

  public void setBoolean(Property prop, boolean v, Context cx) { set(prop, BBoolean.make(v), cx); }

  public void setString(Property prop, String v, Context cx) { set(prop, BString.make(v), cx); }

  public void setDouble(Property prop, double v, Context cx) { set(prop, BDouble.make(v), cx); }

  public void changed(Property prop, Context cx) {}

  void install(Property prop, BValue value)
  {
    values.put(prop, value);
    if (value instanceof BComplex)
    {
      BComplex c = (BComplex) value;
      c.parent = this;
      c.propertyInParent = prop;
    }
  }

  void detach(BComplex c)
  {
    c.parent = null;
    c.propertyInParent = null;
  }

  /** A copy of each slot, complex values copied deep; no changed() calls. */
  public BValue newCopy()
  {
    BComplex copy = (BComplex) Sys.loadType(getClass()).getInstance();
    for (Slot s : slots)
    {
      if (!(s instanceof Property)) continue;
      BValue v = values.get(s);
      BValue nv = v instanceof BComplex ? v.newCopy() : v;
      if (s.isFrozen()) copy.install((Property) s, nv);
      else copy.addSlot(s.getName(), nv, getFlags(s), s.getFacets());
    }
    return copy;
  }

  Property addSlot(String name, BValue value, int f, BFacets facets)
  {
    Property p = new Property(name, f, value, facets, false);
    slots.add(p);
    flags.put(p, f);
    install(p, value);
    return p;
  }

  public String toString(Context cx) { return toString(); }
}
