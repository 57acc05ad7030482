// Stand-in for the Baja host: when proxies write.
package javax.baja.driver.point;

import javax.baja.sys.BComponent;
import javax.baja.sys.Property;

/**
 * Only the three write flags and their setters exist here, and the stub proxy's pointWritten reads
 * none of them, so a write is never held back or repeated by this policy.
 */
public class BTuningPolicy extends BComponent
{
  public static final Property writeOnStart = newProperty(0, true, null);
  public static final Property writeOnUp = newProperty(0, true, null);
  public static final Property writeOnEnabled = newProperty(0, true, null);

  public void setWriteOnStart(boolean v) { setBoolean(writeOnStart, v, null); }

  public void setWriteOnUp(boolean v) { setBoolean(writeOnUp, v, null); }

  public void setWriteOnEnabled(boolean v) { setBoolean(writeOnEnabled, v, null); }
}
