package com.belvalin.wireless.point.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BKeypadLookoutEnum sets the keypad lockout level of a heat pump or rooftop thermostat. The thermostat's code is
 * the ordinal less 1.<br>
 * enum. The constant names, with their associated numeric values, are:<br>
 * <br>
 * <table border='1' cellspacing='0' cellpadding='1'>
 * <tr>
 * <td align='left'>  level0          </td><td align='right'>  1  </td>
 * </tr>
 * <tr>
 * <td align='left'>  level1          </td><td align='right'>  2  </td>
 * </tr>
 * <tr>
 * <td align='left'>  level2          </td><td align='right'>  3  </td>
 * </tr>
 * </table>
 */
public final class BKeypadLookoutEnum extends BFrozenEnum
{
    public final Type getType() { return TYPE; }

    /**
     * Level N is the thermostat's code N, stored at ordinal N + 1. For example, level2 is code 2
     * at ordinal 3.
     */
    public static final int
        LEVEL_0 = 1,
        LEVEL_1 = 2,
        LEVEL_2 = 3;

    /**
     * The levels match BKeypadLookoutFcuEnum, but this type is kept for heat pump and rooftop
     * thermostats.
     */
    public static final BKeypadLookoutEnum
        level0 = new BKeypadLookoutEnum(LEVEL_0),
        level1 = new BKeypadLookoutEnum(LEVEL_1),
        level2 = new BKeypadLookoutEnum(LEVEL_2);

    /**
     * Pass the code plus 1. Ordinals outside 1 to 3 name no constant.
     */
    public static final BKeypadLookoutEnum make(int ordinal)
    {
        return (BKeypadLookoutEnum)level0.getRange().get(ordinal, false);
    }

    /**
     * Tags are the declared names, "level0" to "level2".
     */
    public static final BKeypadLookoutEnum make(String tag)
    {
        return (BKeypadLookoutEnum)level0.getRange().get(tag);
    }

    private BKeypadLookoutEnum(int ordinal)
    {
        super(ordinal);
    }

    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/


////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

    public static final Type TYPE = Sys.loadType(BKeypadLookoutEnum.class);

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
