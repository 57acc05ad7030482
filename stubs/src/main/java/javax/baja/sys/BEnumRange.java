// Stand-in for the Baja host: the ordinals and tags an enum may take.
package javax.baja.sys;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class BEnumRange extends BSimple
{
  public static final BEnumRange DEFAULT = new BEnumRange(null, new int[0], new String[0]);

  private final Class<?> frozen;
  private final int[] ordinals;
  private final String[] tags;

  private BEnumRange(Class<?> frozen, int[] ordinals, String[] tags)
  {
    this.frozen = frozen;
    this.ordinals = ordinals;
    this.tags = tags;
  }

  /** The range of a frozen enum type: its public static instances. */
  public static BEnumRange make(Type type)
  {
    List<BFrozenEnum> list = frozenValues(type.getTypeClass());
    int[] ords = new int[list.size()];
    String[] tags = new String[list.size()];
    for (int i = 0; i < ords.length; i++)
    {
      ords[i] = list.get(i).getOrdinal();
      tags[i] = list.get(i).getTag();
    }
    return new BEnumRange(type.getTypeClass(), ords, tags);
  }

  public static BEnumRange make(int[] ordinals, String[] tags) { return new BEnumRange(null, ordinals.clone(), tags.clone()); }

  private static List<BFrozenEnum> frozenValues(Class<?> cls)
  {
    List<BFrozenEnum> list = new ArrayList<>();
    for (Field f : cls.getDeclaredFields())
    {
      if (!Modifier.isStatic(f.getModifiers()) || !Modifier.isPublic(f.getModifiers()) || !cls.isAssignableFrom(f.getType())) continue;
      try
      {
        Object v = f.get(null);
        if (v != null) list.add((BFrozenEnum) v);
      }
      catch (IllegalAccessException e) { }
    }
    return list;
  }

  private int index(int ordinal)
  {
    for (int i = 0; i < ordinals.length; i++) if (ordinals[i] == ordinal) return i;
    return -1;
  }

  public String getTag(int ordinal)
  {
    int i = index(ordinal);
    return i < 0 ? String.valueOf(ordinal) : tags[i];
  }

  /** The value at that ordinal; outside the range, a dynamic enum tagged with the number. */
  public BEnum get(int ordinal)
  {
    int i = index(ordinal);
    if (i >= 0 && frozen != null)
      for (BFrozenEnum e : frozenValues(frozen)) if (e.getOrdinal() == ordinal) return e;
    return BDynamicEnum.make(ordinal, this);
  }

  public BEnum get(int ordinal, boolean dynamicAllowed)
  {
    if (!dynamicAllowed && index(ordinal) < 0) throw new IllegalArgumentException("Ordinal not in range: " + ordinal);
    return get(ordinal);
  }

  public BEnum get(String tag)
  {
    for (int i = 0; i < tags.length; i++) if (tags[i].equals(tag)) return get(ordinals[i]);
    throw new IllegalArgumentException("Tag not in range: " + tag);
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof BEnumRange)) return false;
    BEnumRange r = (BEnumRange) o;
    return r.frozen == frozen && Arrays.equals(r.ordinals, ordinals) && Arrays.equals(r.tags, tags);
  }

  public int hashCode() { return Arrays.hashCode(ordinals); }

  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < ordinals.length; i++) sb.append(i == 0 ? "" : ",").append(tags[i]).append('=').append(ordinals[i]);
    return sb.toString();
  }
}
