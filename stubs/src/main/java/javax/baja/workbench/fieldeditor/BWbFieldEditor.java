// Stand-in for the Baja host: an editor of one field value.
package javax.baja.workbench.fieldeditor;

import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.workbench.BWbEditor;

public class BWbFieldEditor extends BWbEditor
{
  /**
   * This stub always gives a plain editor whatever the value, unlike Baja, which picks one
   * registered for its type.
   */
  public static BWbFieldEditor makeFor(BObject value, Context cx) { return new BWbFieldEditor(); }
}
