package com.belvalin.wireless.point.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BHeatingValvesEnum sets the heating valve status.<br>
 * enum. The constant names, with their associated numeric values, are:<br>
 * <br>
 * <table border='1' cellspacing='0' cellpadding='1'>
 * <tr>
 * <td align='left'>  closed          </td><td align='right'>  1  </td>
 * </tr>
 * <tr>
 * <td align='left'>  open          </td><td align='right'>  2  </td>
 * </tr>
 * </table>
 */
public final class BHeatingValvesEnum extends BFrozenEnum
{
    public final Type getType() { return TYPE; }

    /**
     * Ordinals start at 1, so closed is 1 and open is 2. Ordinal 0 names no constant.
     */
    public static final int
        CLOSED = 1,
        OPEN = 2;

    /**
     * The ordinals match BCoolingValvesEnum, but this is a separate final type, so a cast between
     * the two fails.
     */
    public static final BHeatingValvesEnum
        closed = new BHeatingValvesEnum(CLOSED),
        open = new BHeatingValvesEnum(OPEN);

    /**
     * closed supplies the range for both lookups.
     */
    public static final BHeatingValvesEnum make(int ordinal)
    {
        return (BHeatingValvesEnum)closed.getRange().get(ordinal, false);
    }

    /**
     * The tag must be "closed" or "open".
     */
    public static final BHeatingValvesEnum make(String tag)
    {
        return (BHeatingValvesEnum)closed.getRange().get(tag);
    }

    private BHeatingValvesEnum(int ordinal)
    {
        super(ordinal);
    }

    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/


////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

    public static final Type TYPE = Sys.loadType(BHeatingValvesEnum.class);

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
