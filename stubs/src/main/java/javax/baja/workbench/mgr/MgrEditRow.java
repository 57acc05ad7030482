// Stand-in for the Baja host: a row of an edit: the component, its cells and default name.
package javax.baja.workbench.mgr;

import java.util.HashMap;
import java.util.Map;
import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;

/**
 * Keeps only the target, ignoring parent and types; cells set by index and by column stay
 * separate.
 */
public class MgrEditRow
{
  private final BComponent target;
  private final Map<Object, BValue> cells = new HashMap<>();
  private String defaultName;

  public MgrEditRow(BComponent target, Object parent, MgrTypeInfo[] types) { this.target = target; }

  public BComponent getTarget() { return target; }

  public BValue getCell(int column) { return cells.get(column); }

  public void setCell(int column, BValue v) { cells.put(column, v); }

  public BValue getCell(MgrColumn column) { return cells.get(column); }

  public void setCell(MgrColumn column, BValue v) { cells.put(column, v); }

  public String getDefaultName() { return defaultName; }

  public void setDefaultName(String name) { defaultName = name; }
}
