// Stand-in for the Baja host: a Workbench widget; nothing is drawn, it only holds its state.
package javax.baja.ui;

import javax.baja.sys.BComponent;

public class BWidget extends BComponent
{
  private boolean enabled = true;

  public boolean isEnabled() { return enabled; }

  public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
