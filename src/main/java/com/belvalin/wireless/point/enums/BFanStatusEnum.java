package com.belvalin.wireless.point.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BFanStatusEnum sets the fan status. The thermostat's codes 0, 1, 2 and 4 map to ordinals 1, 4, 3 and 2.<br>
 * enum. The constant names, with their associated numeric values, are:<br>
 * <br>
 * <table border='1' cellspacing='0' cellpadding='1'>
 * <tr>
 * <td align='left'>  off          </td><td align='right'>  1  </td>
 * </tr>
 * <tr>
 * <td align='left'>  high          </td><td align='right'>  2  </td>
 * </tr>
 * <tr>
 * <td align='left'>  med          </td><td align='right'>  3  </td>
 * </tr>
 * <tr>
 * <td align='left'>  low          </td><td align='right'>  4  </td>
 * </tr>
 * </table>
 */
public final class BFanStatusEnum extends BFrozenEnum
{
    public final Type getType() { return TYPE; }

    /**
     * Ordinals do not follow the codes. off is code 0, low is code 1, med is code 2 and high is
     * code 4, while code 3 maps to no constant.
     */
    public static final int
        OFF = 1,
        HIGH = 2,
        MED = 3,
        LOW = 4;

    public static final BFanStatusEnum
        off = new BFanStatusEnum(OFF),
        high = new BFanStatusEnum(HIGH),
        med = new BFanStatusEnum(MED),
        low = new BFanStatusEnum(LOW);

    /**
     * Takes the ordinal. A code of 4 must arrive as 2 (high), and a code of 1 as 4 (low).
     */
    public static final BFanStatusEnum make(int ordinal)
    {
        return (BFanStatusEnum)off.getRange().get(ordinal, false);
    }

    /**
     * Tags are the declared names, such as "high".
     */
    public static final BFanStatusEnum make(String tag)
    {
        return (BFanStatusEnum)off.getRange().get(tag);
    }

    private BFanStatusEnum(int ordinal)
    {
        super(ordinal);
    }

    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/


////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

    public static final Type TYPE = Sys.loadType(BFanStatusEnum.class);

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
