// Stand-in for the Baja host: writes a component's diagnostics page as plain text.
package javax.baja.spy;

import java.io.PrintWriter;
import java.io.Writer;

public class SpyWriter extends PrintWriter
{
  public SpyWriter(Writer out) { super(out, true); }

  /**
   * Empty here; Baja's spy writer opens and closes an HTML table.
   */
  public void startProps() {}

  public void endProps() {}

  public void trTitle(String title, int span) { println("== " + title + " =="); }

  public void prop(String name, Object value) { println(name + ": " + value); }
}
