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
 * </table>
 */
public final class BSystemModeEnum extends BFrozenEnum
{
    /**
     * Frozen enum of system modes, with ordinals 1 to 4 equal to the int codes. It has no
     * emergency member.
     */
    public final Type getType() { return TYPE; }

    public static final int
        OFF = 1,
        AUTO = 2,
        COOL = 3,
        HEAT = 4;

    
    public static final BSystemModeEnum
    		off = new BSystemModeEnum(OFF),
    		auto = new BSystemModeEnum(AUTO),
    		cool = new BSystemModeEnum(COOL),
    		heat = new BSystemModeEnum(HEAT);

    /**
     * Passing 4 yields heat. The range is shared by all members, so off simply reaches it.
     */
    public static final BSystemModeEnum make(int ordinal)
    {
        return (BSystemModeEnum)off.getRange().get(ordinal, false);
    }

    public static final BSystemModeEnum make(String tag)
    {
        // Tags are the field names "off", "auto", "cool" and "heat".
        return (BSystemModeEnum)off.getRange().get(tag);
    }

    private BSystemModeEnum(int ordinal)
    {
        super(ordinal);
    }

    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/


    ////////////////////////////////////////////////////////////////
    // Type
    ////////////////////////////////////////////////////////////////

    public static final Type TYPE = Sys.loadType(BSystemModeEnum.class);

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
