/*
 * Tuning policy map whose default policy does not write on enable, on start or when the device
 * comes up.
 */
package com.belvalin.wireless.point;

import javax.baja.driver.point.BTuningPolicyMap;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BWirelessStatTuningPolicyMap
    extends BTuningPolicyMap
{

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BWirelessStatTuningPolicyMap.class);
 
    public BWirelessStatTuningPolicyMap() 
    {
        // Prints a line to standard output every time a map is constructed.
        System.out.println("Creating BWirelessStatTuningPolicyMap");

        getDefaultPolicy().setWriteOnEnabled(false);
        getDefaultPolicy().setWriteOnStart(false);
        getDefaultPolicy().setWriteOnUp(false);
    }
}
