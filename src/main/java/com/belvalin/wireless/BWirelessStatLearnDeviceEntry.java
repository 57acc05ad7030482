/*
 * Holds one thermostat found by the learn job: a display name, read-only model info and address
 * info, all filled in by the three-argument constructor.
 */
package com.belvalin.wireless;

import com.belvalin.wireless.datatypes.BWirelessStatDeviceAddressInfo;
import com.belvalin.wireless.datatypes.BWirelessStatDeviceModelInfo;

import javax.baja.sys.BComponent;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BWirelessStatLearnDeviceEntry extends BComponent
{
    public static final Property deviceName = newProperty(0, "", null);
    public String getDeviceName() { return getString( deviceName ); }
    public void setDeviceName(String v) { setString( deviceName, v, null ); }
    
    public static final Property deviceInfo = newProperty( Flags.READONLY, BWirelessStatDeviceModelInfo.DEFAULT, null );
    public BWirelessStatDeviceModelInfo getDeviceInfo() { return (BWirelessStatDeviceModelInfo)get( deviceInfo ); }
    public void setDeviceInfo(BWirelessStatDeviceModelInfo v) { set( deviceInfo, v, null ); }

    public static final Property address = newProperty(0, BWirelessStatDeviceAddressInfo.DEFAULT, null);
    public BWirelessStatDeviceAddressInfo getAddress() { return (BWirelessStatDeviceAddressInfo)get( address ); }
    public void setAddress(BWirelessStatDeviceAddressInfo v) { set( address, v, null ); }

	public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BWirelessStatLearnDeviceEntry.class);
    
    /**
     * Creates an entry with every property left at its default value.
     */
    public BWirelessStatLearnDeviceEntry()
    {
    }

    /**
     * Writes into the default address and model structs. Example: address 3 with firmware 43
     * stores both numbers, and the name becomes the enum's string form followed by an underscore
     * and 3.
     */
    public BWirelessStatLearnDeviceEntry( int commAddress, BDynamicEnum modelName, int firmwareNumber )
    {    	
    	getAddress().setCommAddress(commAddress);
        getDeviceInfo().setFirmwareNumber(firmwareNumber);
    	getDeviceInfo().setModelName(modelName);
        setDeviceName(modelName.toString() + '_' + String.valueOf(commAddress));

    }

}
