/*
 * Connects a boolean control point to the thermostat driver: a write on the point is passed to the
 * point device extension together with this proxy's comm address.
 */
package com.belvalin.wireless.point;

import com.tridium.basicdriver.message.Message;

import javax.baja.control.BBooleanPoint;
import javax.baja.control.BBooleanWritable;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 *  This is the Output Proxy Point for BelvalinStat points.
 */
public class BWirelessStatBooleanProxyExt
    extends BWirelessStatProxyExt
{

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BWirelessStatBooleanProxyExt.class);

    public boolean isParentLegal(BComponent point) { return point instanceof BBooleanPoint; }

    /**
     * The cur argument is not used. Only the comm address and the parent, cast to
     * BBooleanWritable, are passed to updateBoolSetpoints, which decides what to send.
     */
    public void doWrite(BStatusValue cur)
    {
        ((BWirelessStatPointDeviceExt)getDeviceExt()).updateBoolSetpoints(getCommAddress(), (BBooleanWritable)getParent());
    }

    ////////////////////////////////////////////////////////////////
    //Proxy
    ////////////////////////////////////////////////////////////////
    public void processMessage(Message msg)
    {
        
    }
}
