/*
 * Lets a writable numeric point feed a value to the thermostat. Both writes and a return to
 * service call updateNumericExternals on the point device extension with the comm address and the
 * parent point.
 */
package com.belvalin.wireless.point;

import javax.baja.control.BNumericWritable;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 *  This is the Input Proxy Point for BelvalinStat points.
 */
public class BWirelessStatNumericSensorProxyExt
    extends BWirelessStatProxyExt 
{

////////////////////////////////////////////////////////////////
// Property "outOfService"
////////////////////////////////////////////////////////////////
   
    /*
    When this is cleared, the parent point is pushed again
    through updateNumericExternals.
    */
  public static final Property outOfService = newProperty(0, false, null);
  
    public boolean getOutOfService() { return getBoolean(outOfService); }
    
    public void setOutOfService(boolean v) { setBoolean(outOfService, v, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BWirelessStatNumericSensorProxyExt.class);

    /**
     * Requires a BNumericWritable parent, which the casts in changed and doWrite depend on.
     */
    public boolean isParentLegal(BComponent point) { return point instanceof BNumericWritable; }

    public void changed(Property prop, Context cx)
    {
        // Base handling runs first, whatever property changed.
        super.changed(prop, cx);

        // Only setting outOfService to false triggers a push. Setting it to true sends nothing,
        // and changes to any other property are ignored here.
        if(prop.equals(outOfService) && !getOutOfService())
            ((BWirelessStatPointDeviceExt)getDeviceExt()).updateNumericExternals(getCommAddress(), (BNumericWritable)getParent());
    }

    /**
     * The cur argument is not used; updateNumericExternals gets the parent point instead.
     */
    public void doWrite(BStatusValue cur)
    {
        ((BWirelessStatPointDeviceExt)getDeviceExt()).updateNumericExternals(getCommAddress(), (BNumericWritable)getParent());
    }
}
