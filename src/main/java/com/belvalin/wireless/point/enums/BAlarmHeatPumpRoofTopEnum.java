package com.belvalin.wireless.point.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BAlarmHeatPumpRoofTopEnum sets the alarm of a heat pump or rooftop thermostat. Its alarm code arrives as ordinal
 * code + 1.<br>
 * enum. The constant names, with their associated numeric values, are:<br>
 * <br>
 * <table border='1' cellspacing='0' cellpadding='1'>
 * <tr>
 * <td align='left'>  noAlarm          </td><td align='right'>  1  </td>
 * </tr>
 * <tr>
 * <td align='left'>  alarmCode1          </td><td align='right'>  2  </td>
 * </tr>
 * <tr>
 * <td align='left'>  alarmCode2          </td><td align='right'>  3  </td>
 * </tr>
 * <tr>
 * <td align='left'>  alarmCode3          </td><td align='right'>  4  </td>
 * </tr>
 * </table>
 */
public final class BAlarmHeatPumpRoofTopEnum extends BFrozenEnum
{
    public final Type getType() { return TYPE; }

    /**
     * The ordinal is the alarm code plus 1. Code 0 is noAlarm at 1, and code 3 is alarmCode3 at 4.
     */
    public static final int
        NO_ALARM = 1,
        ALARM_CODE_1 = 2,
        ALARM_CODE_2 = 3,
        ALARM_CODE_3 = 4;

    public static final BAlarmHeatPumpRoofTopEnum
        noAlarm = new BAlarmHeatPumpRoofTopEnum(NO_ALARM),
        alarmCode1 = new BAlarmHeatPumpRoofTopEnum(ALARM_CODE_1),
        alarmCode2 = new BAlarmHeatPumpRoofTopEnum(ALARM_CODE_2),
        alarmCode3 = new BAlarmHeatPumpRoofTopEnum(ALARM_CODE_3);

    /**
     * Pass the code plus 1, never the raw code. Only ordinals 1 to 4 name a constant.
     */
    public static final BAlarmHeatPumpRoofTopEnum make(int ordinal)
    {
        return (BAlarmHeatPumpRoofTopEnum)noAlarm.getRange().get(ordinal, false);
    }

    /**
     * Tags are the declared constant names, such as "alarmCode2".
     */
    public static final BAlarmHeatPumpRoofTopEnum make(String tag)
    {
        return (BAlarmHeatPumpRoofTopEnum)noAlarm.getRange().get(tag);
    }

    private BAlarmHeatPumpRoofTopEnum(int ordinal)
    {
        super(ordinal);
    }

    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/


////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

    public static final Type TYPE = Sys.loadType(BAlarmHeatPumpRoofTopEnum.class);

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
