// Stand-in for the Baja host: a column of a manager's table, reading a value from each row.
package javax.baja.workbench.mgr;

import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.workbench.BWbEditor;

/**
 * Columns here read a row's value only through get, which the base gives as null; save and
 * fromEditor do nothing, toEditor returns the editor it was given, and PropPath follows its
 * properties by name from the row's component.
 */
public class MgrColumn
{
  private final String name;
  private final int flags;

  public MgrColumn(String name, int flags)
  {
    this.name = name;
    this.flags = flags;
  }

  public String getDisplayName() { return name; }

  public int getFlags() { return flags; }

  public Object get(Object target) { return null; }

  public BValue load(MgrEditRow row) { return (BValue) get(row.getTarget()); }

  public void save(MgrEditRow row, BValue cell, Context cx) {}

  public BWbEditor toEditor(MgrEditRow[] rows, int column, BWbEditor ed) { return ed; }

  public void fromEditor(MgrEditRow[] rows, int column, BWbEditor ed) throws Exception {}

  public static class Name extends MgrColumn
  {
    public Name() { super("Name", 0); }

    public Object get(Object target) { return ((BComponent) target).getName(); }
  }

  public static class Type extends MgrColumn
  {
    public Type() { this(0); }

    public Type(int flags) { super("Type", flags); }

    public Object get(Object target) { return ((BComponent) target).getType(); }
  }

  public static class Path extends MgrColumn
  {
    public Path(int flags) { super("Path", flags); }

    public Object get(Object target) { return ((BComponent) target).getSlotPath(); }
  }

  public static class ToString extends MgrColumn
  {
    public ToString(String name, int flags) { super(name, flags); }

    public Object get(Object target) { return String.valueOf(target); }
  }

  public static class PropPath extends MgrColumn
  {
    private final Property[] path;

    public PropPath(Property[] path, int flags) { this(path[path.length - 1].getName(), path, flags); }

    public PropPath(String name, Property[] path, int flags)
    {
      super(name, flags);
      this.path = path;
    }

    /** Follows the properties from the row's component. */
    public Object get(Object target)
    {
      Object v = target;
      for (Property p : path) v = ((BComplex) v).get(p.getName());
      return v;
    }
  }

  public static class Prop extends PropPath
  {
    public Prop(Property prop) { this(prop, 0); }

    public Prop(Property prop, int flags) { super(new Property[] { prop }, flags); }
  }
}
