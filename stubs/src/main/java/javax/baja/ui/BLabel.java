// Stand-in for the Baja host: a label.
package javax.baja.ui;

public class BLabel extends BWidget
{
  private final String text;

  public BLabel(String text) { this.text = text; }

  public String getText() { return text; }
}
