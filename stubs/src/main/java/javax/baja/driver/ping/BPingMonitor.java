// Stand-in for the Baja host: how often a network pings its devices.
package javax.baja.driver.ping;

import javax.baja.sys.BRelTime;
import javax.baja.sys.BStruct;
import javax.baja.sys.Property;

public class BPingMonitor extends BStruct
{
  public static final Property pingFrequency = newProperty(0, BRelTime.makeMinutes(5), null);

  public BRelTime getPingFrequency() { return (BRelTime) get(pingFrequency); }

  public void setPingFrequency(BRelTime v) { set(pingFrequency, v, null); }
}
