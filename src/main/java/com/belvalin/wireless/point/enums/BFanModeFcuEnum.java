package com.belvalin.wireless.point.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BFanModeFcuEnum sets the fan mode of a fan coil thermostat. The thermostat's codes 3, 4, 0, 1 and 2 map to
 * ordinals 1 to 5.<br>
 * enum. The constant names, with their associated numeric values, are:<br>
 * <br>
 * <table border='1' cellspacing='0' cellpadding='1'>
 * <tr>
 * <td align='left'>  auto          </td><td align='right'>  1  </td>
 * </tr>
 * <tr>
 * <td align='left'>  on          </td><td align='right'>  2  </td>
 * </tr>
 * <tr>
 * <td align='left'>  low          </td><td align='right'>  3  </td>
 * </tr>
 * <tr>
 * <td align='left'>  med          </td><td align='right'>  4  </td>
 * </tr>
 * <tr>
 * <td align='left'>  high          </td><td align='right'>  5  </td>
 * </tr>
 * </table>
 */
public final class BFanModeFcuEnum extends BFrozenEnum
{
    public final Type getType() { return TYPE; }

    /**
     * Ordinal order is not code order. auto is code 3, on is code 4, low is code 0, med is code 1
     * and high is code 2.
     */
    public static final int
        AUTO = 1,
        ON = 2,
        LOW = 3,
        MED = 4,
        HIGH = 5;

    /**
     * auto is declared first and supplies the range for both lookups.
     */
    public static final BFanModeFcuEnum
        auto = new BFanModeFcuEnum(AUTO),
        on = new BFanModeFcuEnum(ON),
        low = new BFanModeFcuEnum(LOW),
        med = new BFanModeFcuEnum(MED),
        high = new BFanModeFcuEnum(HIGH);

    /**
     * Takes the ordinal, not the thermostat's code. Code 0 must become 3 (low) before this call.
     */
    public static final BFanModeFcuEnum make(int ordinal)
    {
        return (BFanModeFcuEnum)auto.getRange().get(ordinal, false);
    }

    /**
     * Tags are the declared names, for example "med".
     */
    public static final BFanModeFcuEnum make(String tag)
    {
        return (BFanModeFcuEnum)auto.getRange().get(tag);
    }

    private BFanModeFcuEnum(int ordinal)
    {
        super(ordinal);
    }

    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/


////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

    public static final Type TYPE = Sys.loadType(BFanModeFcuEnum.class);

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
