/*
 * Enumerates six point types, input, output and setpoint, each in an analog and a boolean form, as
 * a frozen enum with ordinals 0 to 5; each int constant seeds one shared instance, and both make
 * overloads resolve to those instances through the range read from analogInput.
 */
package com.belvalin.wireless.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Wireless Stat Point Type Enum.
 * 
 * 
 */
public class BWirelessStatPointTypeEnum extends BFrozenEnum
{

    /**
     * Analog types take ordinals 0, 1 and 4 and boolean types 2, 3 and 5, so an analog or boolean
     * test cannot rely on a single range of ordinals.
     */
    public static final int ANALOG_INPUT = 0;

    public static final int ANALOG_OUTPUT = 1;

    public static final int BOOLEAN_INPUT = 2;

    public static final int BOOLEAN_OUTPUT = 3;

    public static final int ANALOG_SETPOINT = 4;

    public static final int BOOLEAN_SETPOINT = 5;

    // ////////////////////////////////////////////////////////////////
    // Enum Ranges
    // ////////////////////////////////////////////////////////////////

    public static final BWirelessStatPointTypeEnum analogInput = new BWirelessStatPointTypeEnum(ANALOG_INPUT);

    public static final BWirelessStatPointTypeEnum analogOutput = new BWirelessStatPointTypeEnum(ANALOG_OUTPUT);

    public static final BWirelessStatPointTypeEnum booleanInput = new BWirelessStatPointTypeEnum(BOOLEAN_INPUT);

    public static final BWirelessStatPointTypeEnum booleanOutput = new BWirelessStatPointTypeEnum(BOOLEAN_OUTPUT);

    public static final BWirelessStatPointTypeEnum analogSetpoint = new BWirelessStatPointTypeEnum(ANALOG_SETPOINT);

    public static final BWirelessStatPointTypeEnum booleanSetpoint = new BWirelessStatPointTypeEnum(BOOLEAN_SETPOINT);

    public static BWirelessStatPointTypeEnum make(int ordinal)
    {
        return (BWirelessStatPointTypeEnum) analogInput.getRange().get(ordinal, false);
    }

    /**
     * Resolves by tag, and returns the shared instance rather than a new one.
     */
    public static BWirelessStatPointTypeEnum make(String tag)
    {
        return (BWirelessStatPointTypeEnum) analogInput.getRange().get(tag);
    }

    private BWirelessStatPointTypeEnum(int ordinal)
    {
        super(ordinal);
    }

    // ////////////////////////////////////////////////////////////////
    // Type
    // ////////////////////////////////////////////////////////////////

    /**
     * Get Type.
     */
    public Type getType()
    {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BWirelessStatPointTypeEnum.class);

}
