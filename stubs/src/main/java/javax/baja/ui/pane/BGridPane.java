// Stand-in for the Baja host: a grid of widgets.
package javax.baja.ui.pane;

import javax.baja.ui.BWidget;

public class BGridPane extends BWidget
{
  /**
   * The column count is ignored in this stub, unlike Baja, which lays children out in that many
   * columns.
   */
  public BGridPane(int columns) { }
}
