// Stand-in for the Baja host: a driver network; while running its monitor pings the devices.
package javax.baja.driver;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import javax.baja.driver.ping.BPingMonitor;
import javax.baja.log.Log;
import javax.baja.spy.SpyWriter;
import javax.baja.status.BStatus;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Type;

public abstract class BDeviceNetwork extends BComponent
{
  public static final Property status = newProperty(0, BStatus.ok, null);
  public static final Property enabled = newProperty(0, true, null);
  public static final Property faultCause = newProperty(0, "", null);
  public static final Property monitor = newProperty(0, new BPingMonitor(), null);

  private Timer pinger;

  public BStatus getStatus() { return (BStatus) get(status); }

  public void setStatus(BStatus v) { set(status, v, null); }

  public BPingMonitor getMonitor() { return (BPingMonitor) get("monitor"); }

  public Log getLog() { return Log.getLog(getName() == null ? "driver" : getName()); }

  public abstract Type getDeviceType();

  public abstract Type getDeviceFolderType();

  public void configFail(String cause)
  {
    setString(getProperty("faultCause"), cause, null);
    setStatus(BStatus.makeFault(getStatus(), true));
  }

  /** The devices under the network and its folders. */
  public BDevice[] getDevices()
  {
    List<BDevice> list = new ArrayList<>();
    collect(this, list);
    return list.toArray(new BDevice[0]);
  }

  private static void collect(BComponent c, List<BDevice> list)
  {
    for (BComponent kid : c.getChildComponents())
    {
      if (kid instanceof BDevice) list.add((BDevice) kid);
      else if (kid instanceof BDeviceFolder) collect(kid, list);
    }
  }

  public void started() throws Exception
  {
    long every = Math.max(1, getMonitor().getPingFrequency().getMillis());
    pinger = new Timer("Ping:" + getName(), true);
    pinger.schedule(new TimerTask()
    {
      public void run()
      {
        for (BDevice d : getDevices())
        {
          try { d.postPing(); }
          catch (Throwable e) { getLog().error("Ping " + d.getName() + ": " + e, e); }
        }
      }
    }, every, every);
  }

  public void stopped() throws Exception
  {
    if (pinger != null) pinger.cancel();
    pinger = null;
  }

  public void spy(SpyWriter out) throws Exception { out.prop("status", getStatus()); }
}
