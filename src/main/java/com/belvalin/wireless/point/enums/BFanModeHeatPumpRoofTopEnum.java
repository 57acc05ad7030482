package com.belvalin.wireless.point.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BFanModeHeatPumpRoofTopEnum sets the fan mode of a heat pump or rooftop thermostat. The thermostat's code is the ordinal
 * less 1.<br>
 * enum. The constant names, with their associated numeric values, are:<br>
 * <br>
 * <table border='1' cellspacing='0' cellpadding='1'>
 * <tr>
 * <td align='left'>  auto          </td><td align='right'>  1  </td>
 * </tr>
 * <tr>
 * <td align='left'>  on          </td><td align='right'>  2  </td>
 * </tr>
 * </table>
 */
public final class BFanModeHeatPumpRoofTopEnum extends BFrozenEnum
{
    public final Type getType() { return TYPE; }

    /**
     * The thermostat's code is the ordinal less 1, so auto is code 0 and on is code 1.
     */
    public static final int
        AUTO = 1,
        ON = 2;

    /**
     * These are separate instances from the fan coil enum's auto and on, and this type has no low,
     * med or high.
     */
    public static final BFanModeHeatPumpRoofTopEnum
        auto = new BFanModeHeatPumpRoofTopEnum(AUTO),
        on = new BFanModeHeatPumpRoofTopEnum(ON);

    /**
     * Pass the code plus 1. Only 1 and 2 name a constant.
     */
    public static final BFanModeHeatPumpRoofTopEnum make(int ordinal)
    {
        return (BFanModeHeatPumpRoofTopEnum)auto.getRange().get(ordinal, false);
    }

    /**
     * Tags are the declared names, "auto" or "on".
     */
    public static final BFanModeHeatPumpRoofTopEnum make(String tag)
    {
        return (BFanModeHeatPumpRoofTopEnum)auto.getRange().get(tag);
    }

    private BFanModeHeatPumpRoofTopEnum(int ordinal)
    {
        super(ordinal);
    }

    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/


////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

    public static final Type TYPE = Sys.loadType(BFanModeHeatPumpRoofTopEnum.class);

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
