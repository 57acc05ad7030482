package com.belvalin.wireless.point.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BAlarmFcuEnum sets the alarm of a fan coil thermostat. The thermostat's alarm bit codes 0, 0x80, 0x04, 0x08, 0x84,
 * 0x88 and 0x0C arrive remapped to ordinals 1 to 7.<br>
 * enum. The constant names, with their associated numeric values, are:<br>
 * <br>
 * <table border='1' cellspacing='0' cellpadding='1'>
 * <tr>
 * <td align='left'>  noAlarm          </td><td align='right'>  1  </td>
 * </tr>
 * <tr>
 * <td align='left'>  alarmCode128          </td><td align='right'>  2  </td>
 * </tr>
 * <tr>
 * <td align='left'>  alarmCode4          </td><td align='right'>  3  </td>
 * </tr>
 * <tr>
 * <td align='left'>  alarmCode8          </td><td align='right'>  4  </td>
 * </tr>
 * <tr>
 * <td align='left'>  alarmCode132          </td><td align='right'>  5  </td>
 * </tr>
 * <tr>
 * <td align='left'>  alarmCode136          </td><td align='right'>  6  </td>
 * </tr>
 * <tr>
 * <td align='left'>  alarmCode12          </td><td align='right'>  7  </td>
 * </tr>
 * </table>
 */
public final class BAlarmFcuEnum extends BFrozenEnum
{
    public final Type getType() { return TYPE; }

    /**
     * Each name carries the thermostat's alarm code in decimal: 128 is 0x80, 4 is 0x04 and 8 is
     * 0x08. The other codes are sums of these: 132 = 128 + 4, 136 = 128 + 8, 12 = 4 + 8.
     */
    public static final int
        NO_ALARM = 1,
        ALARM_CODE_128 = 2,
        ALARM_CODE_4 = 3,
        ALARM_CODE_8 = 4,
        ALARM_CODE_132 = 5,
        ALARM_CODE_136 = 6,
        ALARM_CODE_12 = 7;

    public static final BAlarmFcuEnum
        noAlarm = new BAlarmFcuEnum(NO_ALARM),
        alarmCode128 = new BAlarmFcuEnum(ALARM_CODE_128),
        alarmCode4 = new BAlarmFcuEnum(ALARM_CODE_4),
        alarmCode8 = new BAlarmFcuEnum(ALARM_CODE_8),
        alarmCode132 = new BAlarmFcuEnum(ALARM_CODE_132),
        alarmCode136 = new BAlarmFcuEnum(ALARM_CODE_136),
        alarmCode12 = new BAlarmFcuEnum(ALARM_CODE_12);

    /**
     * Ordinals run from 1 to 7, so a raw alarm code such as 128 must be remapped first. No
     * constant here has ordinal 128.
     */
    public static final BAlarmFcuEnum make(int ordinal)
    {
        return (BAlarmFcuEnum)noAlarm.getRange().get(ordinal, false);
    }

    /**
     * The tag is the constant's declared name, for example "alarmCode132".
     */
    public static final BAlarmFcuEnum make(String tag)
    {
        return (BAlarmFcuEnum)noAlarm.getRange().get(tag);
    }

    private BAlarmFcuEnum(int ordinal)
    {
        super(ordinal);
    }

    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/


////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

    public static final Type TYPE = Sys.loadType(BAlarmFcuEnum.class);

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
