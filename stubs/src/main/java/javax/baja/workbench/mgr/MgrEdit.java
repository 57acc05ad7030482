// Stand-in for the Baja host: rows to add; committing adds each row's component under the
// container with its default name.
package javax.baja.workbench.mgr;

import java.util.ArrayList;
import java.util.List;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;

public class MgrEdit
{
  private final BAbstractManager manager;
  private final List<MgrEditRow> rows = new ArrayList<>();

  public MgrEdit(BAbstractManager manager, String title)
  {
    this.manager = manager;
  }

  public void addRow(MgrEditRow row) { rows.add(row); }

  public MgrEditRow[] getRows() { return rows.toArray(new MgrEditRow[0]); }

  public void commit()
  {
    BComponent container = (BComponent) manager.getCurrentValue();
    for (MgrEditRow row : rows) container.add(row.getDefaultName(), row.getTarget(), Context.commit);
  }
}
