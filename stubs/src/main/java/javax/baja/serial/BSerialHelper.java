// Stand-in for the Baja host: the configuration of a serial port, and the way to open it.
package javax.baja.serial;

import javax.baja.sys.BStruct;
import javax.baja.sys.Sys;

public class BSerialHelper extends BStruct
{
  public String getPortName() { return get("portName").toString(); }

  public void setBaudRate(BBaudRate v) { set("baudRate", v); }

  public void setDataBits(BSerialDataBits v) { set("dataBits", v); }

  public void setStopBits(BSerialStopBits v) { set("stopBits", v); }

  public void setParity(BSerialParity v) { set("parity", v); }

  public void setFlowControlMode(BSerialFlowControlMode v) { set("flowControlMode", v); }

  /** Opens the port named by portName through the station's serial service. */
  public BISerialPort open(String owner) throws Exception
  {
    BISerialService service = (BISerialService) Sys.getService(BISerialService.TYPE);
    if (service == null) throw new IllegalStateException("No serial service");
    return service.openPort(getPortName(), owner);
  }
}
