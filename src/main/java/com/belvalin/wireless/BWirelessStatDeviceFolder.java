/*
 * Device folder for wireless thermostats that strips every point from a thermostat added to it
 * before the standard add checks run.
 */
package com.belvalin.wireless;

import javax.baja.driver.BDeviceFolder;
import javax.baja.sys.BFacets;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BWirelessStatDeviceFolder extends BDeviceFolder 
{
   public Type getType() { return TYPE; }
   public static final Type TYPE = Sys.loadType(BWirelessStatDeviceFolder.class);
   
   public final BWirelessStatNetwork getBelvalinNetwork() { return(BWirelessStatNetwork)getNetwork(); }
   
   
    public void checkAdd(String s, BValue node, int flags, BFacets facets, Context cx)
    {
        // Points are removed before super.checkAdd, so they are already gone even if the base
        // check then refuses the add.
        if (node instanceof BWirelessStatDevice)
        	((BWirelessStatDevice)node).getPoints().removeAllPoints();
        
        super.checkAdd(s, node, flags, facets, cx);
        
    }
	
}
