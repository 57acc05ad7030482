// Stand-in for the Baja host: a basic network on a serial port.
package com.tridium.basicdriver.serial;

import com.tridium.basicdriver.BBasicNetwork;
import javax.baja.serial.BSerialHelper;
import javax.baja.sys.BRelTime;
import javax.baja.sys.Property;

public abstract class BSerialNetwork extends BBasicNetwork
{
  public static final Property serialPortConfig = newProperty(0, new BSerialHelper(), null);
  public static final Property interMessageDelay = newProperty(0, BRelTime.make(0), null);

  public BSerialHelper getSerialPortConfig() { return (BSerialHelper) get("serialPortConfig"); }

  public BRelTime getInterMessageDelay() { return (BRelTime) get("interMessageDelay"); }
}
