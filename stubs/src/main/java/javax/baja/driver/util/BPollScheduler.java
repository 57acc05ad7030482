// Stand-in for the Baja host: a network's poll scheduler (nothing polls here).
package javax.baja.driver.util;

import javax.baja.sys.BComponent;
import javax.baja.sys.Property;

public class BPollScheduler extends BComponent
{
  public static final Property enabled = newProperty(0, true, null);

  public void disable() { setBoolean(enabled, false, null); }
}
