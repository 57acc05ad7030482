package com.belvalin.wireless.point.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BCoolingValvesEnum sets the cooling valve status.<br>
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
public final class BCoolingValvesEnum extends BFrozenEnum
{
    public final Type getType() { return TYPE; }

    /**
     * Ordinals start at 1, so closed is 1 and open is 2. Ordinal 0 names no constant.
     */
    public static final int
        CLOSED = 1,
        OPEN = 2;

    /**
     * closed is declared first and supplies the range that both make methods look up.
     */
    public static final BCoolingValvesEnum
        closed = new BCoolingValvesEnum(CLOSED),
        open = new BCoolingValvesEnum(OPEN);

    public static final BCoolingValvesEnum make(int ordinal)
    {
        return (BCoolingValvesEnum)closed.getRange().get(ordinal, false);
    }

    /**
     * The tag must be a declared name, "closed" or "open".
     */
    public static final BCoolingValvesEnum make(String tag)
    {
        return (BCoolingValvesEnum)closed.getRange().get(tag);
    }

    private BCoolingValvesEnum(int ordinal)
    {
        super(ordinal);
    }

    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/


////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

    public static final Type TYPE = Sys.loadType(BCoolingValvesEnum.class);

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
