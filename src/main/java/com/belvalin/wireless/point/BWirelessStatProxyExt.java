/*
 * Base proxy extension for thermostat points. It keeps the device's comm address, reports read or
 * write mode from the parent point, and reads the parent's value as a boolean or a float. As a
 * message listener, it marks the proxy faulted when it gets a null reply; otherwise it clears the
 * fault and hands the reply to the network's unsolicited receive handler. Subclasses send
 * getCommAddress with every write, and that value stays -1 until started has copied the device's
 * address.
 */
package com.belvalin.wireless.point;

import com.tridium.basicdriver.MessageListener;
import com.tridium.basicdriver.message.Message;
import com.tridium.basicdriver.point.BBasicProxyExt;
import com.belvalin.wireless.BWirelessStatDevice;
import com.belvalin.wireless.BWirelessStatNetwork;
import com.belvalin.wireless.WirelessStatMessageListener;
import com.belvalin.wireless.messages.WirelessStatReceivedMessage;

import javax.baja.control.BControlPoint;
import javax.baja.control.BNumericPoint;
import javax.baja.driver.point.BReadWriteMode;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusString;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 *  This is an abstract class for device specific proxy extensions,
 *  which are children of BControlPoint.
 *
 *  Proxy point configuration will have a common device address property, and then point specific children
 */
public abstract class BWirelessStatProxyExt 
    extends BBasicProxyExt
    implements MessageListener, WirelessStatMessageListener
{

////////////////////////////////////////////////////////////////
// Property "commAddress"
////////////////////////////////////////////////////////////////
   
    /*
    Comm address of the parent device, copied in when
    the proxy starts.
    */
  public static final Property commAddress = newProperty(Flags.READONLY | Flags.HIDDEN, -1, null);
  
    public int getCommAddress() { return getInt(commAddress); }
    
    public void setCommAddress(int v) { setInt(commAddress, v, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BWirelessStatProxyExt.class);
   
    /**
     * The default accepts any numeric point; the boolean, enum and sensor subclasses replace it
     * with their own parent types.
     */
    @Override
    public boolean isParentLegal(BComponent component) { return component instanceof BNumericPoint; }

    public String toString(Context cx)
    {
        // Shows the parent point's name when attached and falls back to the base text when
        // detached.
        if(getParent() != null)
            return getParent().getName();

        return super.toString(cx);
    }

    public void started() 
    {      
        // Skips the copy unless running; a proxy with no parent also keeps the default -1 address.
        if (!isRunning()) return;
        
        // Copy the device's comm address into this proxy.
        if(getParent() != null)
            setCommAddress(((BWirelessStatDevice)getDevice()).getCommAddress());
    }

    /**
     * These three accessors cast without checks, so they throw ClassCastException when the proxy
     * sits under a network, device or device extension of another type.
     */
    public final BWirelessStatNetwork getWirelessStatNetwork() { return (BWirelessStatNetwork)getNetwork(); }

    public final BWirelessStatDevice getWirelessStatDevice() { return (BWirelessStatDevice)getDevice(); }

    public final BWirelessStatPointDeviceExt getWirelessStatPointDeviceExt() { return (BWirelessStatPointDeviceExt)getDeviceExt(); }

    /**
     * Names BWirelessStatPointDeviceExt as the device extension type, matching the cast in
     * getWirelessStatPointDeviceExt and in the subclasses' doWrite methods.
     */
    public Type getDeviceExtType() { return BWirelessStatPointDeviceExt.TYPE; }

    /**
     * Get the mode of this proxy extension
     *
     * @return readWrite for a writable parent point, readonly otherwise.
     */
    public BReadWriteMode getMode()
    {
      return getParentPoint().isWritablePoint() ? BReadWriteMode.readWrite : BReadWriteMode.readonly;
    }

    protected boolean isBoolean()
    {
        // Each of the four is* checks tests the runtime type of the parent's out status value, so
        // a boolean point answers true only to isBoolean.
        return getParentPoint().getOutStatusValue() instanceof BStatusBoolean;
    }

    protected boolean isNumeric()
    {
        return getParentPoint().getOutStatusValue() instanceof BStatusNumeric;
    }

    protected boolean isString()
    {
        return getParentPoint().getOutStatusValue() instanceof BStatusString;
    }

    protected boolean isEnum()
    {
        return getParentPoint().getOutStatusValue() instanceof BStatusEnum;
    }

    ////////////////////////////////////////////////////////////////
    //Point Methods         
    ////////////////////////////////////////////////////////////////

    //bool value
    public boolean getBoolean(BControlPoint pt) 
    { 
        // Uses the write value when pt's proxy extension is this proxy and the read value
        // otherwise. Both must hold a BStatusBoolean, or the cast throws ClassCastException.
        return pt.getProxyExt().equals(this)? 
            ((BStatusBoolean)getWriteValue()).getValue() : 
            ((BStatusBoolean)getReadValue()).getValue();
    }

    //enum value
    public int getEnum()
    { 
        // Always throws; enum values are read through BWirelessStatEnumProxyExt.getFloat.
        throw new RuntimeException("getEnum is unsupported");
    }
    
    //float value
    public float getFloat(BControlPoint pt)
    { 
        // Makes the same choice as getBoolean, but with a BStatusNumeric whose double is narrowed
        // to float, so 21.123456789 comes back as about 21.123457.
        return pt.getProxyExt().equals(this)? 
            (float)((BStatusNumeric)getWriteValue()).getValue() : 
            (float)((BStatusNumeric)getReadValue()).getValue();
    }
    
    ////////////////////////////////////////////////////////////////
    //MessageListener
    ////////////////////////////////////////////////////////////////
    
    public void setMsgFault()
    {
        this.writeFail("Transaction failure");
    }

    public void setMsgOk()
    {
        setFaultCause("");
        
        // Clears only the fault bit and keeps any other bits of the current status.
        setStatus(
            BStatus.makeFault(getStatus(), 
            false));
    }
    
    /**
     * Handle a message response from the controller.
     */
    public void processMessage(Message msg)
    {
        if(msg == null){
            setMsgFault();
        }
        else{
            // Success is marked before the reply is processed, so the fault is already cleared
            // even if processing the reply then throws.
            setMsgOk();

            // The message must be a WirelessStatReceivedMessage, or the cast throws
            // ClassCastException.
            getWirelessStatNetwork().getUnsolicitedReceiveHandler().processResponse((WirelessStatReceivedMessage)msg);
        }
    }
}
