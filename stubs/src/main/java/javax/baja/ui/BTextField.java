// Stand-in for the Baja host: a text field.
package javax.baja.ui;

public class BTextField extends BWidget
{
  private String text;

  /**
   * The column count is ignored in this stub, unlike Baja, which sizes the field by it.
   */
  public BTextField(String text, int columns) { this.text = text; }

  public String getText() { return text; }

  public void setText(String text) { this.text = text; }
}
