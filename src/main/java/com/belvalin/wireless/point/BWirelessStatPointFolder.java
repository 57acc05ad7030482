package com.belvalin.wireless.point;

import com.belvalin.wireless.BWirelessStatDevice;
import com.belvalin.wireless.BWirelessStatNetwork;

import javax.baja.driver.point.BPointFolder;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Point folder whose accessors cast to the Belvalin network and device types; placing it elsewhere
 * makes those casts fail.
 */
public class BWirelessStatPointFolder
    extends BPointFolder
{

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BWirelessStatPointFolder.class);

  public final BWirelessStatNetwork getBelvalinNetwork() { return (BWirelessStatNetwork)getNetwork(); }

  public final BWirelessStatDevice getBelvalinDevice() { return (BWirelessStatDevice)getDevice(); }
}
