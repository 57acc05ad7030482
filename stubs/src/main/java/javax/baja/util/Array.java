// Stand-in for the Baja host: a growable array typed by its component class.
package javax.baja.util;

import java.util.ArrayList;
import java.util.List;

public class Array
{
  private final Class<?> cls;
  private final List<Object> list = new ArrayList<>();

  public Array(Class<?> cls) { this.cls = cls; }

  public void add(Object o) { list.add(o); }

  public int size() { return list.size(); }

  /** An array of the component class holding the elements. */
  public Object trim()
  {
    Object[] a = (Object[]) java.lang.reflect.Array.newInstance(cls, list.size());
    return list.toArray(a);
  }
}
