package com.belvalin.wireless.point.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BOccupancyCommandEnum sets the Occupancy Mode Command Value.<br>
 * enum. The constant names, with their associated numeric values, are:<br>
 * <br>
 * <table border='1' cellspacing='0' cellpadding='1'>
 * <tr>
 * <td align='left'>  localOccupancy          </td><td align='right'>  1  </td>
 * </tr>
 * <tr>
 * <td align='left'>  occupied          </td><td align='right'>  2  </td>
 * </tr>
 * <tr>
 * <td align='left'>  unoccupied         </td><td align='right'>  3  </td>
 * </tr>
 * </table>
 */
public final class BOccupancyCommandEnum extends BFrozenEnum
{
    /**
     * Frozen enum whose values are fixed by the public static instances below. Each constant's
     * ordinal equals its int code, and the codes start at 1, so no member has ordinal 0.
     */
    public final Type getType() { return TYPE; }

    public static final int
        LOCAL_OCCUPANCY = 1,
        OCCUPIED = 2,
        UNOCCUPIED = 3;
    
    /**
     * Each instance is built from the matching int code. Changing a code changes the ordinal that
     * make(int) resolves.
     */
    public static final BOccupancyCommandEnum
        localOccupancy = new BOccupancyCommandEnum(LOCAL_OCCUPANCY),
        occupied = new BOccupancyCommandEnum(OCCUPIED),
        unoccupied = new BOccupancyCommandEnum(UNOCCUPIED);

    public static final BOccupancyCommandEnum make(int ordinal)
    {
        // Any member's range serves, since all instances share one range. The cast holds because
        // the range only contains this type.
        return (BOccupancyCommandEnum)localOccupancy.getRange().get(ordinal, false);
    }

    public static final BOccupancyCommandEnum make(String tag)
    {
        // Looks up by tag, which is the field name, for example "occupied".
        return (BOccupancyCommandEnum)localOccupancy.getRange().get(tag);
    }

    private BOccupancyCommandEnum(int ordinal)
    {
        super(ordinal);
    }

    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/


////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

    public static final Type TYPE = Sys.loadType(BOccupancyCommandEnum.class);

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
