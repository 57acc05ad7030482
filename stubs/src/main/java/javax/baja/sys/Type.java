// Stand-in for the Baja host: the type of a Baja class, with its frozen slots.
package javax.baja.sys;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public final class Type
{
  private final Class<?> cls;
  private List<Slot> slots;

  Type(Class<?> cls) { this.cls = cls; }

  public Class<?> getTypeClass() { return cls; }

  public String getTypeName() { return cls.getSimpleName().startsWith("B") ? cls.getSimpleName().substring(1) : cls.getSimpleName(); }

  public boolean is(Type t) { return t != null && t.cls.isAssignableFrom(cls); }

  public BObject getInstance()
  {
    try
    {
      Constructor<?> c = cls.getDeclaredConstructor();
      c.setAccessible(true);
      return (BObject) c.newInstance();
    }
    catch (Exception e)
    {
      throw new IllegalStateException("Cannot make " + cls.getName(), e);
    }
  }

  public String toString() { return getTypeName(); }

  /**
   * Frozen slots, superclass first; a slot named like an inherited one replaces it. Not cached
   * while the class is still initialising and some slot fields are unset.
   */
  synchronized List<Slot> getFrozenSlots()
  {
    if (slots != null) return slots;
    List<Slot> list = new ArrayList<>();
    boolean complete = true;
    List<Class<?>> chain = new ArrayList<>();
    for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) chain.add(0, c);
    for (Class<?> c : chain)
    {
      for (Field f : c.getDeclaredFields())
      {
        int m = f.getModifiers();
        if (!Modifier.isStatic(m) || !Modifier.isPublic(m) || !Slot.class.isAssignableFrom(f.getType())) continue;
        Slot s;
        try { s = (Slot) f.get(null); } catch (IllegalAccessException e) { continue; }
        if (s == null) { complete = false; continue; }
        s.bind(f.getName());
        for (int i = 0; i < list.size(); i++)
          if (list.get(i).getName().equals(s.getName())) { list.remove(i); break; }
        list.add(s);
      }
    }
    if (complete) slots = list;
    return list;
  }
}
