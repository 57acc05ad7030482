package com.belvalin.wireless.point.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * SystemMode enum.  The constant names, with their associated
 * numeric values, are:<br>
 * <table cellspacing='0' cellpadding='1' border='1'>
 *   <tr><td>off</td><td>1</td></tr>
 *   <tr><td>auto</td><td>2</td></tr>
 *   <tr><td>cool</td><td>3</td></tr>
 *   <tr><td>heat</td><td>4</td></tr>
 *   <tr><td>emergency</td><td>5</td></tr>
 * </table>
 */
public final class BSystemModeHPEnum extends BFrozenEnum
{
    /**
     * Heat-pump variant of the system mode enum. It uses the same codes 1 to 4 as BSystemModeEnum
     * and adds emergency as 5.
     */
    public final Type getType() { return TYPE; }

    public static final int
        OFF = 1,
        AUTO = 2,
        COOL = 3,
        HEAT = 4,
        EMERGENCY = 5;
    
    public static final BSystemModeHPEnum
    	off = new BSystemModeHPEnum(OFF),
    	auto = new BSystemModeHPEnum(AUTO),
    	cool = new BSystemModeHPEnum(COOL),
    	heat = new BSystemModeHPEnum(HEAT),
    	emergency = new BSystemModeHPEnum(EMERGENCY);

    /**
     * Passing 5 yields emergency. Ordinals are the int codes, so they start at 1.
     */
    public static final BSystemModeHPEnum make(int ordinal)
    {
        return (BSystemModeHPEnum)off.getRange().get(ordinal, false);
    }

    public static final BSystemModeHPEnum make(String tag)
    {
        // Tags are the field names, so "emergency" resolves here but has no counterpart in
        // BSystemModeEnum.
        return (BSystemModeHPEnum)off.getRange().get(tag);
    }

    private BSystemModeHPEnum(int ordinal)
    {
        super(ordinal);
    }

    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/


    ////////////////////////////////////////////////////////////////
    // Type
    ////////////////////////////////////////////////////////////////

    public static final Type TYPE = Sys.loadType(BSystemModeHPEnum.class);

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
