// Stand-in for the Baja host: a Workbench view that loads and saves a value.
package javax.baja.workbench;

import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.ui.BWidget;

public class BWbEditor extends BWidget
{
  private BObject value;

  public void loadValue(BObject obj) { loadValue(obj, null); }

  public void loadValue(BObject obj, Context cx) { doLoadValue(obj, cx); }

  public void doLoadValue(BObject obj, Context cx) { value = obj; }

  public BObject getCurrentValue() { return value; }

  public BObject saveValue() throws Exception { return value; }
}
