// Stand-in for the Baja host: a grid of widgets.
package javax.baja.ui.pane;

import javax.baja.ui.BWidget;

public class BGridPane extends BWidget
{
  private final int columns;

  public BGridPane(int columns) { this.columns = columns; }

  public int getColumnCount() { return columns; }
}
