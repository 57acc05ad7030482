// Stand-in for the Baja host: a basic network on a serial port; its subclass declares the
// serialPortConfig and interMessageDelay slots.
package com.tridium.basicdriver.serial;

import com.tridium.basicdriver.BBasicNetwork;
import javax.baja.serial.BSerialHelper;
import javax.baja.sys.BRelTime;

public abstract class BSerialNetwork extends BBasicNetwork
{
  public BSerialHelper getSerialPortConfig() { return (BSerialHelper) get("serialPortConfig"); }

  public BRelTime getInterMessageDelay() { return (BRelTime) get("interMessageDelay"); }
}
