/*
 * Defines a closed set of four integration kinds as a frozen enum: the int constants give the
 * ordinals 0 to 3, one shared instance is built per ordinal, and the two make methods look an
 * existing instance up through the enum range instead of creating a new one.
 */
package com.belvalin.wireless.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BIntegrationTypeEnum extends BFrozenEnum
{

    public static final int BACNET_IP = 0;

    public static final int BACNET_MSTP = 1;

    public static final int LON = 2;

    public static final int NONE = 3;

    // ////////////////////////////////////////////////////////////////
    // Enum Ranges
    // ////////////////////////////////////////////////////////////////

    public static final BIntegrationTypeEnum bacnetIp = new BIntegrationTypeEnum(BACNET_IP);

    public static final BIntegrationTypeEnum bacnetMstp = new BIntegrationTypeEnum(BACNET_MSTP);

    public static final BIntegrationTypeEnum lon = new BIntegrationTypeEnum(LON);

    public static final BIntegrationTypeEnum none = new BIntegrationTypeEnum(NONE);

    /**
     * Returns the shared instance whose ordinal matches, so make(1) gives bacnetMstp; the range is
     * read from bacnetIp, but any instance of this enum would serve.
     */
    public static final BIntegrationTypeEnum make(int ordinal)
    {
        return (BIntegrationTypeEnum) bacnetIp.getRange().get(ordinal, false);
    }

    public static final BIntegrationTypeEnum make(String tag)
    {
        return (BIntegrationTypeEnum) bacnetIp.getRange().get(tag);
    }

    private BIntegrationTypeEnum(int ordinal)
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

    public static final Type TYPE = Sys.loadType(BIntegrationTypeEnum.class);

}
