/*
 * Holds the serial settings used to reach the wireless network. Only the port name is editable;
 * baud rate, data bits, stop bits, parity and flow control are read-only and transient, fixed at
 * 57600 baud, 8 data bits, 1 stop bit, no parity and RTS/CTS on input. Any property change once
 * the station is at steady state makes the parent network call readNetworkInfo, so the helper must
 * live directly under a BWirelessStatNetwork.
 */
package com.belvalin.wireless.datatypes;

import com.belvalin.wireless.BWirelessStatNetwork;

import javax.baja.serial.BBaudRate;
import javax.baja.serial.BSerialBaudRate;
import javax.baja.serial.BSerialDataBits;
import javax.baja.serial.BSerialFlowControlMode;
import javax.baja.serial.BSerialHelper;
import javax.baja.serial.BSerialParity;
import javax.baja.serial.BSerialStopBits;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BWirelessStatSerialHelper
  extends BSerialHelper
{
  /**
   * Port name defaults to COM1, and DEFAULT_ON_CLONE means a copied helper falls back to COM1
   * rather than keeping the source's port.
   */
  public String getPortName() { return getString(portName); }
  public void setPortName(String v) { setString(portName, v, null); }
  /**
   * Slot for the <code>portName</code> property.
   * @see com.belvalin.wireless.datatypes.BWirelessStatSerialHelper#getPortName
   * @see com.belvalin.wireless.datatypes.BWirelessStatSerialHelper#setPortName
   */
  public static final Property portName = newProperty(Flags.DEFAULT_ON_CLONE, "COM1", null  );

  /**
   * Transient, so the 57600 value is not saved with the station and comes back from the default on
   * each load; read-only keeps users from editing it.
   */
  public BBaudRate getBaudRate() { return (BBaudRate)get(baudRate); }
  public void setBaudRate(BBaudRate v) { set(baudRate, v, null); }
  /**
   * Slot for the <code>baudRate</code> property.
   * @see com.belvalin.wireless.datatypes.BWirelessStatSerialHelper#getBaudRate
   * @see com.belvalin.wireless.datatypes.BWirelessStatSerialHelper#setBaudRate
   */
  public static final Property baudRate = newProperty(Flags.READONLY | Flags.TRANSIENT, BSerialBaudRate.baud57600, null  );

  /**
   * Eight data bits are fixed the same way as the other line settings: read-only and transient.
   */
  public BSerialDataBits getDataBits() { return (BSerialDataBits)get(dataBits); }
  public void setDataBits(BSerialDataBits v) { set(dataBits, v, null); }
  /**
   * Slot for the <code>dataBits</code> property.
   * @see com.belvalin.wireless.datatypes.BWirelessStatSerialHelper#getDataBits
   * @see com.belvalin.wireless.datatypes.BWirelessStatSerialHelper#setDataBits
   */
  public static final Property dataBits = newProperty(Flags.READONLY | Flags.TRANSIENT, BSerialDataBits.dataBits8, null  );

  public BSerialStopBits getStopBits() { return (BSerialStopBits)get(stopBits); }
  public void setStopBits(BSerialStopBits v) { set(stopBits, v, null); }
  /**
   * Slot for the <code>stopBits</code> property.
   * @see com.belvalin.wireless.datatypes.BWirelessStatSerialHelper#getStopBits
   * @see com.belvalin.wireless.datatypes.BWirelessStatSerialHelper#setStopBits
   */
  public static final Property stopBits = newProperty(Flags.READONLY | Flags.TRANSIENT, BSerialStopBits.stopBit1, null  );

  public BSerialParity getParity() { return (BSerialParity)get(parity); }
  public void setParity(BSerialParity v) { set(parity, v, null); }
  /**
   * Slot for the <code>parity</code> property.
   * @see com.belvalin.wireless.datatypes.BWirelessStatSerialHelper#getParity
   * @see com.belvalin.wireless.datatypes.BWirelessStatSerialHelper#setParity
   */
  public static final Property parity = newProperty(Flags.READONLY | Flags.TRANSIENT, BSerialParity.none, null  );

  public BSerialFlowControlMode getFlowControlMode() { return (BSerialFlowControlMode)get(flowControlMode); }
  public void setFlowControlMode(BSerialFlowControlMode v) { set(flowControlMode, v, null); }
  /**
   * Slot for the <code>flowControlMode</code> property.
   * @see com.belvalin.wireless.datatypes.BWirelessStatSerialHelper#getFlowControlMode
   * @see com.belvalin.wireless.datatypes.BWirelessStatSerialHelper#setFlowControlMode
   */
  public static final Property flowControlMode = newProperty(Flags.READONLY | Flags.TRANSIENT, BSerialFlowControlMode.rtsCtsOnInput, null  );

  //////////////////////////////////////////////////////////////////
  // Type
  //////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BWirelessStatSerialHelper.class);
  //////////////////////////////////////////////////////////////////
  // Object
  //////////////////////////////////////////////////////////////////

  public String toString(Context cx) { return "Serial port configuration"; }

  /**
   * Runs after any property of this helper is set, so changing the port name triggers a fresh
   * readNetworkInfo with the new settings.
   */
  public void changed(Property property, Context context)
  {
    // The base class handles the change first, before the network is told about it.
    super.changed( property, context );

    // While the station is starting, properties are loaded one by one, and skipping until steady
    // state avoids a network re-read for each loaded value.
    if (!Sys.atSteadyState())
      return;
    
    // The helper must be a direct child of a BWirelessStatNetwork, because a parent of any other
    // type makes this cast throw.
    BWirelessStatNetwork network = (BWirelessStatNetwork) this.getParent();
    network.readNetworkInfo();
  }
}
