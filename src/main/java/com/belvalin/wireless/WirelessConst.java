/*
 * Shared constants for the wireless driver: its log, the comm address bounds and a marker context.
 */
package com.belvalin.wireless;

import javax.baja.log.Log;
import javax.baja.sys.BasicContext;
import javax.baja.sys.Context;

public interface WirelessConst
{

  /**
   * The log for the Wireless module.
   */
  public static final Log log = Log.getLog("wirelessStat.client");

  public static final int COMM_ADDRESS_MIN = 1;
  public static final int COMM_ADDRESS_MAX = 255;

  /**
   * Equality is by identity, so only this exact instance matches a check against it.
   */
  public static final Context deletePoints = new BasicContext()
  {
    @Override
    public final boolean equals(final Object o)
    {
      return this == o;
    }

    @Override
    public final String toString()
    {
      return "Context.deletePoints";
    }
  };

}
