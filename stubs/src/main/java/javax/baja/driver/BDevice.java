// Stand-in for the Baja host: a device under a driver network.
package javax.baja.driver;

import javax.baja.spy.SpyWriter;
import javax.baja.status.BStatus;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Type;
import javax.baja.util.IFuture;

public abstract class BDevice extends BComponent
{
  public static final Property status = newProperty(0, BStatus.ok, null);
  public static final Property enabled = newProperty(0, true, null);
  public static final Property faultCause = newProperty(0, "", null);
  public static final Property health = newProperty(0, "ok", null);

  public BStatus getStatus() { return (BStatus) get(status); }

  public void setStatus(BStatus v) { set(status, v, null); }

  public boolean getEnabled() { return getBoolean(enabled); }

  public void setEnabled(boolean v) { setBoolean(enabled, v, null); }

  public String getFaultCause() { return getString(faultCause); }

  public void setFaultCause(String v) { setString(faultCause, v, null); }

  public abstract Type getNetworkType();

  public BDeviceNetwork getNetwork()
  {
    for (BComplex c = getParent(); c != null; c = c.getParent()) if (c instanceof BDeviceNetwork) return (BDeviceNetwork) c;
    return null;
  }

  public boolean isDown() { return getStatus().isDown(); }

  public void configFail(String cause)
  {
    setFaultCause(cause);
    setStatus(BStatus.makeFault(getStatus(), true));
  }

  public void pingFail(String cause)
  {
    setString(health, "fail: " + cause, null);
    setStatus(BStatus.makeDown(getStatus(), true));
  }

  public void pingOk()
  {
    setString(health, "ok", null);
    setStatus(BStatus.makeDown(getStatus(), false));
  }

  /** Called by the network's ping monitor. */
  public IFuture postPing() { return null; }

  public void spy(SpyWriter out) throws Exception { out.prop("status", getStatus()); }
}
