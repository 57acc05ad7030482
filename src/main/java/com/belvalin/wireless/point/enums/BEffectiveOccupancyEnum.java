package com.belvalin.wireless.point.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BEffectiveOccupancyEnum sets the effective occupancy of a thermostat. The thermostat's code is the ordinal less 1.<br>
 * enum. The constant names, with their associated numeric values, are:<br>
 * <br>
 * <table border='1' cellspacing='0' cellpadding='1'>
 * <tr>
 * <td align='left'>  occupied          </td><td align='right'>  1  </td>
 * </tr>
 * <tr>
 * <td align='left'>  unoccupied          </td><td align='right'>  2  </td>
 * </tr>
 * <tr>
 * <td align='left'>  standBy          </td><td align='right'>  3  </td>
 * </tr>
 * </table>
 */
public final class BEffectiveOccupancyEnum extends BFrozenEnum
{
    public final Type getType() { return TYPE; }

    /**
     * The thermostat's code is the ordinal less 1: occupied is code 0, unoccupied is code 1 and
     * standBy is code 2.
     */
    public static final int
        OCCUPIED = 1,
        UNOCCUPIED = 2,
        STAND_BY = 3;

    /**
     * occupied supplies the range for both lookups.
     */
    public static final BEffectiveOccupancyEnum
        occupied = new BEffectiveOccupancyEnum(OCCUPIED),
        unoccupied = new BEffectiveOccupancyEnum(UNOCCUPIED),
        standBy = new BEffectiveOccupancyEnum(STAND_BY);

    /**
     * Pass the code plus 1. No constant has ordinal 0, since ordinals start at 1.
     */
    public static final BEffectiveOccupancyEnum make(int ordinal)
    {
        return (BEffectiveOccupancyEnum)occupied.getRange().get(ordinal, false);
    }

    /**
     * Tags are the declared names, such as "standBy".
     */
    public static final BEffectiveOccupancyEnum make(String tag)
    {
        return (BEffectiveOccupancyEnum)occupied.getRange().get(tag);
    }

    private BEffectiveOccupancyEnum(int ordinal)
    {
        super(ordinal);
    }

    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/


////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

    public static final Type TYPE = Sys.loadType(BEffectiveOccupancyEnum.class);

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
