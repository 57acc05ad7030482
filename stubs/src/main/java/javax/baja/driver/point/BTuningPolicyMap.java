// Stand-in for the Baja host: the tuning policies of a network.
package javax.baja.driver.point;

import javax.baja.sys.BComponent;
import javax.baja.sys.Property;

public class BTuningPolicyMap extends BComponent
{
  public static final Property defaultPolicy = newProperty(0, new BTuningPolicy(), null);

  public BTuningPolicy getDefaultPolicy() { return (BTuningPolicy) get(defaultPolicy); }
}
