// Stand-in for the Baja host: a device of a basic driver network.
package com.tridium.basicdriver;

import javax.baja.driver.BDevice;

public abstract class BBasicDevice extends BDevice
{
}
