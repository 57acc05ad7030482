/*
 * Holds the text names of thermostat points as public string constants, so code that matches or
 * builds points by name can share one spelling instead of repeating literals. The class is a plain
 * holder, not a Java enum: it has no instances or behaviour of its own. Its values are compared as
 * case-sensitive text, so "RoomTemp" and "roomtemp" would count as different points.
 */
package com.belvalin.wireless.point;

/**
 * Every member is static final with a literal value, so each is a compile-time constant that
 * callers inline; changing a value here means recompiling those callers too.
 */
public class BPtsNameEnum {

    public static final String OCCUPANCY_CMD = "OccupancyCommand";
    public static final String EFFECTIVE_OCCUPANCY = "EffectiveOccupancy";
    public static final String KEY_PAD_LOCKOUT = "KeypadLockout";
    public static final String ALARMS = "Alarms";
    public static final String ROOM_HUMIDITY = "RoomHumidity";

    public static final String DEHUMID_STATUS = "DehumidStatus";
    public static final String DEHUMID_LOCKOUT = "DehumidLockout";
    public static final String FAN_MODE = "FanMode";
    public static final String COOL_VALVE_STATUS = "CoolValveStatus";
    public static final String HEAT_VALVE_STATUS = "HeatValveStatus";

    public static final String SEQ_OF_OP = "SequenceOfOperation";

    /**
     * The three system-mode names differ only by the RTU and HPU suffixes, so a prefix match on
     * "SystemMode" would hit all three.
     */
    public static final String SYS_MODE = "SystemMode";
    public static final String SYS_MODE_RTU = "SystemModeRTU";
    public static final String SYS_MODE_HPU = "SystemModeHPU";

    /**
     * DI and BI names come in pairs for each input number, and each pair holds two distinct
     * strings, so a lookup keyed on one will not find the other.
     */
    public static final String DI1_STATUS = "DI1Status";
    public static final String BI1_STATUS = "BI1Status";
    public static final String DI2_STATUS = "DI2Status";
    public static final String BI2_STATUS = "BI2Status";

    public static final String REVERS_VALVE = "ReversingValveStatus";
    public static final String W1_HEAT = "W1Status";
    public static final String W2_HEAT = "W2Status";
    public static final String Y1_COOL = "Y1Status";
    public static final String Y2_COOL = "Y2Status";

    public static final String PI_HEATING_DEMAND = "PIHeatingDemand";
    public static final String PI_COOLING_DEMAND = "PICoolingDemand";

    public static final String OCC_COOL_SETPTS = "OccCoolSetpoint";
    public static final String OCC_HEAT_SETPTS = "OccHeatSetpoint";
    public static final String UNOCC_COOL_SETPTS = "UnOccCoolSetpoint";
    public static final String UNOCC_HEAT_SETPTS = "UnOccHeatSetpoint";
    public static final String STANDBY_COOL_SETPTS = "StandByCoolSetpoint";
    public static final String STANDBY_HEAT_SETPTS = "StandByHeatSetpoint";

    public static final String ROOM_TEMP = "RoomTemp";
    public static final String OUTDOOR_TEMP = "OutdoorTemp";
    public static final String SUPPLY_TEMP = "SupplyTemp";

    /**
     * The identifier and its text differ here, so a match must use the string value, not the
     * constant's name.
     */
    public static final String LOCAL_MOTION = "PIRMotionStatus";

    public static final String AUX_COMMAND = "AuxCommand";
    public static final String ECONO_OUTPUT = "EconomizerOutput";

    public static final String AUX_STATUS = "AuxStatus";
    public static final String FAN_STATUS = "FanStatus";
    public static final String GFAN = "GFanStatus";
    public static final String UI3 = "UI3Status";

    public static final String HUMIDIFIER_OUTPUT = "HumidifierOutput";

    public static final String EFFECT_HUMID_RH_SETPOINT = "EffectiveHumidificationRHSetpoint";
    public static final String SUPPLY_RH = "SupplyRH";

    public static final String DEHUM_RH_SETPOINT = "DehumidRHSetpoint";
    public static final String HUMID_RH_SETPOINT = "HumidificationRHSetpoint";
    public static final String HUMID_HIGH_LIMIT_SETPTS = "HumidificationHighLimitSetpoint";

}
