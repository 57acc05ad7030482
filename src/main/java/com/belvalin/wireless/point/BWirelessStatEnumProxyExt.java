/*
 * Connects an enum control point to the thermostat driver. Writes go to the point device extension
 * with the comm address, and getFloat reports the enum's ordinal as a number.
 */
package com.belvalin.wireless.point;

import javax.baja.control.BControlPoint;
import javax.baja.control.BEnumPoint;
import javax.baja.control.BEnumWritable;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 *  This is the Output Proxy Point for BelvalinStat points.
 */
public class BWirelessStatEnumProxyExt
    extends BWirelessStatProxyExt
{

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BWirelessStatEnumProxyExt.class);

    public boolean isParentLegal(BComponent point) { return point instanceof BEnumPoint; }

    /**
     * The cur argument is not used; the parent, cast to BEnumWritable, and the comm address go to
     * updateEnumSetpoints.
     */
    public void doWrite(BStatusValue cur)
    {
        ((BWirelessStatPointDeviceExt)getDeviceExt()).updateEnumSetpoints(getCommAddress(), (BEnumWritable)getParent());
    }


    //////////////////////////////////////////////////////////////////////////
    //Point Accessors       
    ////////////////////////////////////////////////////////////////

    //float value
    public float getFloat(BControlPoint pt)
    { 
        // Returns the ordinal as a float, taken from the write value when pt's proxy extension is
        // this one and from the read value otherwise. For example, an enum at ordinal 2 gives 2.0;
        // a status value that is not a BStatusEnum makes the cast throw ClassCastException.
        return pt.getProxyExt().equals(this)? 
            (float)((BStatusEnum)getWriteValue()).getValue().getOrdinal() : 
            (float)((BStatusEnum)getReadValue()).getValue().getOrdinal();
    }
    
}
