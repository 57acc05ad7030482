/*
 * Gives each point kind an integer code, with INVALID set to 999; the class has no behaviour and
 * the codes are plain ints. Many kinds share a code: the Y, W, G fan and aux fields all hold 83,
 * and the three system-mode fields all hold 441. Because of this, a code cannot be mapped back to
 * a single kind.
 */
package com.belvalin.wireless.point;

public class BStateTextEnum {

    /**
     * These fields are static but not final, so they are not compile-time constants; readers see
     * the current value at run time, and an assignment anywhere changes it for every user.
     */
    public static int INVALID = 999;
    public static int OCCUPANCY = 440;
    public static int EFFEC_OCCUPANCY = 345;
    public static int KEYPAD_LOOK_OUT = 448;
    public static int OCCUPANCY_TIME = 461;
    public static int BI1_CONFIG = 453;
    public static int BI1_STATUS = 6;
    public static int BI2_CONFIG = 454;
    public static int BI2_STATUS = 6;
    public static int UI3_STATUS = 6;
    public static int UI2_CONFIG = 455;
    public static int TEMP_SCALE = 12;
    public static int MENU_SCROOL = 94;
    public static int BAUD_RATE = 784;
    public static int DOOR_TIME = 462;
    public static int HEATING_STAGES = 452;
    public static int COOLING_STAGES = 452;
    public static int HEATING_CPH = 449;
    public static int COOLING_CPH = 449;
    public static int DEHUM_STATUS = 83;
    public static int DEHUM_LOCKOUT = 92;
    public static int REHEAT_BASE_TIME = 368;
    public static int RH_DISPLAY = 92;
    public static int SETPOINT_TYPE = 292;
    public static int Y1_COOL = 83;
    public static int Y2_COOL = 83;
    public static int W1_HEAT = 83;
    public static int W2_HEAT = 83;
    public static int G_FAN = 83;
    public static int AUX_OUTPUT = 83;
    public static int AUX_STATUS = 83;
    public static int AUX_CONF = 83;
    public static int FAN_STATUS = 101;
    public static int FAN_MODE_SEQ = 458;
    public static int SEQ_OF_OPERATION = 460;
    public static int PIPES_NUMBER = 456;

    public static int FAN_MODE_SEQ_76 = 442;
    public static int FAN_MODE = 410;
    public static int SYSTEM_MODE = 441;
    public static int SYSTEM_MODE_RTU = 441;
    public static int SYSTEM_MODE_HPU = 441;
    public static int HEAT_STAGES_LOCKOUT = 6;
    public static int COOL_STAGES_LOCKOUT = 6;
    public static int REVERSING_VALVES = 83;

    /**
     * Valve status has a _1 and a _2 code for each side, and cool and heat share both values.
     */
    public static int COOL_VALVE_STATUS_1 = 180;
    public static int COOL_VALVE_STATUS_2 = 459;
    public static int HEAT_VALVE_STATUS_1 = 180;
    public static int HEAT_VALVE_STATUS_2 = 459;

    public static int SENSOR_MOTION = 6;

}
