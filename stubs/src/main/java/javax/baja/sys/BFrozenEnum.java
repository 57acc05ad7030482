// Stand-in for the Baja host: an enum whose values are the public static fields of its class.
package javax.baja.sys;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public abstract class BFrozenEnum extends BEnum
{
  private final int ordinal;

  protected BFrozenEnum(int ordinal) { this.ordinal = ordinal; }

  public int getOrdinal() { return ordinal; }

  /** The name of the public static field holding this value. */
  public String getTag()
  {
    for (Field f : getClass().getDeclaredFields())
    {
      if (!Modifier.isStatic(f.getModifiers()) || !Modifier.isPublic(f.getModifiers())) continue;
      try { if (f.get(null) == this) return f.getName(); } catch (IllegalAccessException e) { }
    }
    return String.valueOf(ordinal);
  }

  public BEnumRange getRange() { return BEnumRange.make(Sys.loadType(getClass())); }

}
