package com.belvalin.wireless.datatypes;

import javax.baja.log.Log;
import javax.baja.status.BStatus;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BIcon;
import javax.baja.sys.BInteger;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

/**
 * Zigbee helper configuration.
 *
 */
public class BWirelessStatZigbeeHelper extends BComponent

{
    /*
     * ---- This is the default Zigbee Panid and Zigbee Channel to use ----
     */
    public static final int ZIGBEE_PANID_DEFAULT = 0; // No ZigBee communication
    // if PanID is 0.
    public static final int ZIGBEE_CHANNEL_DEFAULT = 10; // No ZigBee
                                                         // communication if
                                                         // Channel is 10.

    public static final Property status = newProperty(Flags.READONLY | Flags.TRANSIENT, BStatus.down, null);

    /* When Fault, holds the alarm message */
    public static final Property faultCause = newProperty(Flags.READONLY | Flags.TRANSIENT | Flags.DEFAULT_ON_CLONE, "", BFacets.make("fieldWidth", BInteger.make(60)));

    /*
     * ----------------------------------------------------------------------
     * --------- 
     * NOTE - IF YOU WANT THE DEFAULT PANID AND/OR ZIGBEE CHANNEL TO CHANGE
     * YOU'LL WANT TO EDIT ZIGBEE_PANID_DEFAULT AND/OR ZIGBEE_CHANNEL_DEFAULT  
     * / *-----------------------------------------------------------------------
     * ---------
     */

    /*The zigbee Pan ID */
    public static final Property zigbeePanId = newProperty(0, ZIGBEE_PANID_DEFAULT, BFacets.makeNumeric(BUnit.NULL, BInteger.make(0), BInteger.make(500)));

    /*The zigbee  Channel*/
    public static final Property zigbeeChannel = newProperty(0, ZIGBEE_CHANNEL_DEFAULT, BFacets.makeNumeric(BUnit.NULL, BInteger.make(10), BInteger.make(26)));

    // ////////////////////////////////////////////////////////////////
    // Accessors
    // ////////////////////////////////////////////////////////////////

    public BStatus getStatus() {
        return (BStatus) get(status);
    }

    public void setStatus(BStatus v) {
        set(status, v, null);
    }

    public String getFaultCause() {
        return getString(faultCause);
    }

    public void setFaultCause(String v) {
        setString(faultCause, v, null);
    }

    public int getZigbeePanId() {
        return getInt(zigbeePanId);
    }

    public void setZigbeePanId(int v) {
        setInt(zigbeePanId, v, null);
    }

    public int getZigbeeChannel() {
        return getInt(zigbeeChannel);
    }

    public void setZigbeeChannel(int v) {
        setInt(zigbeeChannel, v, null);
    }

    // ////////////////////////////////////////////////////////////////
    // Type
    // ////////////////////////////////////////////////////////////////

    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE;

    public static final BWirelessStatZigbeeHelper DEFAULT;

    private static final BIcon icon = BIcon.std("commConfig.png");

    /**
     * BZigbee radio parent.
     *
     * 
     */
    private BIZigbeeHelperParent host;

    private boolean configFault;
    private boolean communicationFault;
    private int oldStatus;

    private boolean commDisabled; // Disable Zigbee if pan id or channel is not
                                  // properly configured

    // ////////////////////////////////////////////////////////////////
    // Property callbacks, etc.
    // ////////////////////////////////////////////////////////////////

    /*
     * ---------------------------------------------------------------------------
     * ------------- Wireless Helper Parent.
     * -----------------------------------------------
     * ---------------------------------------------------------
     */

    /**
     * Wireless Helper Parent callback.
     *
     */
    public void setWirelessHelperParent(BIZigbeeHelperParent v)
    {
        this.host = v;
    }

    /**
     * Wireless Helper Parent, falling back to the component parent when none
     * was set.
     */
    public BIZigbeeHelperParent getWirelessHelperParent()
    {
        if (host != null)
        {
            return host;
        }
        // Used when no host was injected; the cast throws ClassCastException if the parent is not
        // a BIZigbeeHelperParent, though isParentLegal only admits such parents.
        return (BIZigbeeHelperParent) getParent();
    }

    /**
     * When zigbee changed trigger validation method and reopen the wireless
     * port
     */
    public void changed(Property property, Context context)
    {
        // The parent hears every property change, even while the component is not running, so it
        // sees edits made during station load.
        if (getWirelessHelperParent() != null)
        {
            getWirelessHelperParent().changed(property, context);
        }
        // Validation and port reopen run only once the component is started, which keeps startup
        // property loads from reopening the port.
        if (!isRunning())
            return;

        if (property.equals(zigbeeChannel))
        {
            validateSelectedConfig();
        }
        else if (property.equals(zigbeePanId))
        {
            validateSelectedConfig();
        }
        else
        {
            super.changed(property, context);
            return;
        }

        // Runs only after a channel or Pan ID change while running, and relies on
        // getWirelessHelperParent() being non-null here.
        getWirelessHelperParent().reopenWirelessPort(context);

    } // End Changed Method

    /**
     * Validate Wireless Helper Parent Config Setting for Zigbee PANID/CHANNEL.
     *
     */
    public void validateSelectedConfig()
    {
        // Channel is checked first, so with channel 10 and Pan ID 0 both set, only the channel
        // message shows as the fault cause.
        if (getZigbeeChannel() == 10)
        {
            // The disabled flag is recorded and the status recomputed, so the DOWN bit shows now.
            commDisabled = true;
            // fault alarm message
            setFaultCause("Channel 10 means \"no communication\"");
            updateStatus();

        }
        else if (getZigbeePanId() == 0)
        {
            commDisabled = true;
            // fault alarm message
            setFaultCause("Pan ID 0 means \"no communication\"");
            updateStatus();
        }
        else
        {
            commDisabled = false;
            // Recomputes status so a DOWN bit left by an earlier bad setting is cleared once both
            // values are usable.
            updateStatus();
        }
    }

    /**
     * Fail communciation.
     *
     */
    public final void communicationFail(String alarmMsg)
    {
        communicationFault = true;
        this.setFaultCause(alarmMsg);
        updateStatus();
    }

    /**
     * Fail config.
     *
     */
    public final void configFail(String alarmMsg)
    {
        configFault = true;
        this.setFaultCause(alarmMsg);
        updateStatus();
    }

    /**
     * . Update status.
     *
     */
    public final void updateStatus()
    {
        // Starts from the current bits so that status bits other than FAULT and DOWN are kept as
        // they are.
        int bits = getStatus().getBits();

        if (configFault || communicationFault)
        {
            bits |= BStatus.FAULT;
        }
        else
        {
            bits = bits & ~BStatus.FAULT;
        }
        if (commDisabled)
        {
            bits |= BStatus.DOWN;
        }
        else
        {
            bits = bits & ~BStatus.DOWN;
        }

        // Clear Status if No Fault.
        if (bits == 0)
            setFaultCause("");

        // oldStatus starts at -1, which no bit set matches, so the first call always writes the
        // status.
        if (bits == oldStatus)
            return;
        setStatus(BStatus.make(bits));
        oldStatus = bits;
    }

    /**
     * No-op.
     *
     */
    public final void setStatus()
    {
    }

    /**
     * Config ok.
     *
     */
    public final void configOk()
    {
        configFault = false;
        updateStatus();
    }

    /**
     * Communication ok.
     *
     */
    public final void communicationOk()
    {
        communicationFault = false;
        updateStatus();
    }

    /**
     * Is Channel Valid
     */
    public boolean isChannelValid()
    {
        boolean isValid = false;
        // Same 10 to 26 range as the zigbeeChannel facets, so channel 10 passes here even though
        // validateSelectedConfig treats it as no communication.
        if (getZigbeeChannel() >= MIN_CHANNEL && getZigbeeChannel() <= MAX_CHANNEL)
        {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Is Pan ID Valid
     */
    public boolean isPanIdValid()
    {
        boolean isValid = false;
        // Accepts 0 to 500 inclusive, matching the zigbeePanId facets; 0 still passes even though
        // it disables communication.
        if (getZigbeePanId() >= MIN_PANID && getZigbeePanId() <= MAX_PANID)
        {
            isValid = true;
        }
        return isValid;
    }

    // //////////////////////////////////////////////////////////
    // Space Management.
    // //////////////////////////////////////////////////////////
    /**
     * Is parent legal?
     *
     */
    public boolean isParentLegal(BComponent parent)
    {
        // Restricts placement to parents that implement BIZigbeeHelperParent, which the fallback
        // cast in getWirelessHelperParent relies on.
        return parent instanceof BIZigbeeHelperParent;
    }

    /**
     * To string method.
     *
     */
    public String toString(Context cx)
    {
        return "Zigbee partameters configuration";
    }

    /**
     * Icon Set method.
     * 
     * @return icon
     */
    public BIcon getIcon()
    {
        return icon;
    }

    // //////////////////////////////////////////////////////////////////////
    // Hidden constructors and initializers
    // //////////////////////////////////////////////////////////////////////

    private static final int MIN_CHANNEL = 10;
    private static final int MAX_CHANNEL = 26;
    private static final int MIN_PANID = 0;
    private static final int MAX_PANID = 500;

    public static Log log = Log.getLog("WirelessHelper");

    static
    {
        TYPE = Sys.loadType(BWirelessStatZigbeeHelper.class);
        DEFAULT = new BWirelessStatZigbeeHelper();
    }

    private void initialize()
    {
        // -1 is never a real status bit set, so the first updateStatus cannot be skipped as
        // unchanged.
        oldStatus = -1;
    }

    public BWirelessStatZigbeeHelper()
    {
        initialize();
    }

}
