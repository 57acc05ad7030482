// Stand-in for the Baja host: a driver's proxy, holding read and write values of its point's kind.
package javax.baja.driver.point;

import javax.baja.control.BControlPoint;
import javax.baja.control.ext.BAbstractProxyExt;
import javax.baja.driver.BDevice;
import javax.baja.driver.BDeviceNetwork;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BComplex;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Type;

public abstract class BProxyExt extends BAbstractProxyExt
{
  public static final Property status = newProperty(0, BStatus.ok, null);
  public static final Property faultCause = newProperty(0, "", null);
  public static final Property enabled = newProperty(0, true, null);
  public static final Property deviceFacets = newProperty(0, BFacets.NULL, null);
  public static final Property conversion = newProperty(0, "default", null);
  public static final Property readValue = newProperty(0, new BStatusNumeric(), null);
  public static final Property writeValue = newProperty(0, new BStatusNumeric(), null);

  public BStatus getStatus() { return (BStatus) get(status); }

  public void setStatus(BStatus v) { set(status, v, null); }

  public String getFaultCause() { return getString(faultCause); }

  public void setFaultCause(String v) { setString(faultCause, v, null); }

  public BFacets getDeviceFacets() { return (BFacets) get(deviceFacets); }

  public void setDeviceFacets(BFacets v) { set(deviceFacets, v, null); }

  public BStatusValue getReadValue() { return (BStatusValue) get(readValue); }

  public BStatusValue getWriteValue() { return (BStatusValue) get(writeValue); }

  public abstract BReadWriteMode getMode();

  public abstract Type getDeviceExtType();

  public BControlPoint getParentPoint() { return (BControlPoint) getParent(); }

  public BDevice getDevice() { return (BDevice) up(BDevice.class); }

  public BDeviceNetwork getNetwork() { return (BDeviceNetwork) up(BDeviceNetwork.class); }

  public BPointDeviceExt getDeviceExt() { return (BPointDeviceExt) up(BPointDeviceExt.class); }

  private BComplex up(Class<?> cls)
  {
    for (BComplex c = getParent(); c != null; c = c.getParent()) if (cls.isInstance(c)) return c;
    return null;
  }

  /** Read and write values start as copies of the point's out. */
  public void initValues(BStatusValue out)
  {
    if (out == null) return;
    set(readValue, out.newCopy());
    set(writeValue, out.newCopy());
  }

  /** The read value and the point's out take the value, with status ok. */
  public void readOk(BStatusValue value)
  {
    BStatusValue v = (BStatusValue) value.newCopy();
    v.setStatus(BStatus.ok);
    set(readValue, v);
    setFaultCause("");
    setStatus(BStatus.ok);
    if (getParentPoint() != null) getParentPoint().set("out", v.newCopy());
  }

  public void writeFail(String cause) { fail(cause); }

  private void fail(String cause)
  {
    setFaultCause(cause);
    setStatus(BStatus.makeFault(getStatus(), true));
  }

  /** The point's new value becomes the write value, written while running in readWrite mode. */
  public void pointWritten(BStatusValue value)
  {
    set(writeValue, value.newCopy());
    if (isRunning() && getMode() == BReadWriteMode.readWrite) write(null);
  }

  public boolean write(Context cx) { return false; }
}
