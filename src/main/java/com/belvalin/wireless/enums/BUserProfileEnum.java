/*
 * Defines three user profiles as a frozen enum whose ordinals 0 to 2 come from the int constants;
 * callers use the shared instances directly or through make, which resolves an ordinal or a tag
 * against the enum's range.
 */
package com.belvalin.wireless.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BUserProfileEnum extends BFrozenEnum
{

    public static final int ADMINISTRATOR = 0;

    public static final int SUPERVISOR = 1;

    public static final int OPERATOR = 2;

    // ////////////////////////////////////////////////////////////////
    // Enum Ranges
    // ////////////////////////////////////////////////////////////////

    public static final BUserProfileEnum administrator = new BUserProfileEnum(ADMINISTRATOR);

    public static final BUserProfileEnum supervisor = new BUserProfileEnum(SUPERVISOR);

    public static final BUserProfileEnum operator = new BUserProfileEnum(OPERATOR);

    /**
     * Looks up an existing instance rather than constructing one, so make(2) returns the same
     * object as operator and comparing by identity holds.
     */
    public static final BUserProfileEnum make(int ordinal)
    {
        return (BUserProfileEnum) administrator.getRange().get(ordinal, false);
    }

    public static final BUserProfileEnum make(String tag)
    {
        return (BUserProfileEnum) administrator.getRange().get(tag);
    }

    /**
     * Private, so no instances beyond the three static fields are created from outside.
     */
    private BUserProfileEnum(int ordinal)
    {
        super(ordinal);
    }

    // ////////////////////////////////////////////////////////////////
    // Type
    // ////////////////////////////////////////////////////////////////

    @Override
    public final Type getType()
    {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BUserProfileEnum.class);

}
