/*
 * Connects a numeric control point to the thermostat driver, passing each write to
 * updateNumericSetpoints on the point device extension along with the comm address.
 */
package com.belvalin.wireless.point;

import javax.baja.control.BNumericPoint;
import javax.baja.control.BNumericWritable;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 *  This is the Output Proxy Point for BelvalinStat points.
 */
public class BWirelessStatNumericProxyExt
    extends BWirelessStatProxyExt
{

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BWirelessStatNumericProxyExt.class);

    public boolean isParentLegal(BComponent point) { return point instanceof BNumericPoint; }

    /**
     * The cur argument is not used; the device extension receives the parent, cast to
     * BNumericWritable, and reads what it needs from there.
     */
    public void doWrite(BStatusValue cur)
    {
        ((BWirelessStatPointDeviceExt)getDeviceExt()).updateNumericSetpoints(getCommAddress(), (BNumericWritable)getParent());
    }
}
