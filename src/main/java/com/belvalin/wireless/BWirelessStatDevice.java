/*
 * Represents one wireless thermostat on the driver network: it holds model, address and
 * communication module info, a points extension and status fields, and sends membership, identify
 * and RSSI requests through BWirelessStatReplyParser.dataOutReplyReq. On start it checks the
 * license, takes a lease, rejects a comm address already held by another device in the shared
 * BWirelessStatNetwork.devArray, and registers with the network; on stop it unregisters.
 * Heartbeats come in through setLastHeartbeat, which re-runs doPing, so status follows the time
 * since the last heartbeat compared with the network monitor's ping frequency. The device counts
 * as added when its parent is the network itself, and doAddRemoveToNetwork moves it between the
 * network and its discoveredDevices folder.
 */
package com.belvalin.wireless;

import com.tridium.basicdriver.BBasicDevice;
import com.tridium.basicdriver.MessageListener;
import com.tridium.basicdriver.message.Message;
import com.belvalin.wireless.comm.BWirelessStatReplyParser;
import com.belvalin.wireless.comm.enums.BCmdTypeEnum;
import com.belvalin.wireless.comm.enums.BMsgTypeEnum;
import com.belvalin.wireless.datatypes.BWirelessStatDeviceAddressInfo;
import com.belvalin.wireless.datatypes.BWirelessStatDeviceModelInfo;
import com.belvalin.wireless.datatypes.BWirelessStatDeviceModuleInfo;
import com.belvalin.wireless.messages.WirelessStatReceivedMessage;
import com.belvalin.wireless.misc.BUtils;
import com.belvalin.wireless.point.BWirelessStatPointDeviceExt;

import javax.baja.driver.BDevice;
import javax.baja.driver.loadable.BDownloadParameters;
import javax.baja.driver.loadable.BUploadParameters;
import javax.baja.license.Feature;
import javax.baja.license.FeatureNotLicensedException;
import javax.baja.spy.SpyWriter;
import javax.baja.status.BStatus;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BRelTime;
import javax.baja.sys.Clock;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BFolder;
import javax.baja.util.IFuture;

public class BWirelessStatDevice extends BBasicDevice implements MessageListener, WirelessStatMessageListener
{
    public static final Property deviceInfo = newProperty(0, BWirelessStatDeviceModelInfo.DEFAULT, null);
    public BWirelessStatDeviceModelInfo getDeviceInfo() { return (BWirelessStatDeviceModelInfo)get( deviceInfo ); }
    public void setDeviceInfo(BWirelessStatDeviceModelInfo v) { set( deviceInfo, v, null ); }

    public static final Property addressInfo = newProperty(0, BWirelessStatDeviceAddressInfo.DEFAULT, null);
    public BWirelessStatDeviceAddressInfo getAddressInfo() { return (BWirelessStatDeviceAddressInfo)get( addressInfo ); }
    public void setAddressInfo(BWirelessStatDeviceAddressInfo v) { set( addressInfo, v, null ); }

    public static final Property communicationModuleInfo = newProperty(0, BWirelessStatDeviceModuleInfo.DEFAULT, null);
    public BWirelessStatDeviceModuleInfo getCommunicationModuleInfo() { return (BWirelessStatDeviceModuleInfo)get( communicationModuleInfo ); }
    public void setCommunicationModuleInfo(BWirelessStatDeviceModuleInfo v) { set( communicationModuleInfo, v, null ); }

    /**
     * Transient, so it is not saved; doPing resets it to 0 whenever the heartbeat is found stale.
     */
    public static final Property signalStrength = newProperty(Flags.TRANSIENT | Flags.READONLY, 0, null);
    public int getSignalStrength(){ return getInt(signalStrength); }
    public void setSignalStrength(int v){ setInt(signalStrength, v, null); }
    
    /**
     * Transient and hidden, so it starts at 0 again after each station start.
     */
    public static final Property RSSI = newProperty(Flags.TRANSIENT | Flags.READONLY | Flags.HIDDEN, 0, null);
    public int getRSSI(){ return getInt(RSSI); }
    public void setRSSI(int v){ setInt(RSSI, v, null); }
    

    /**
     * doPing reads this flag to report a fault instead of ok; in this class only doAckDuplcate
     * clears it.
     */
    public static final Property duplicate = newProperty(Flags.READONLY | Flags.HIDDEN, false, null);
    public boolean getDuplicate(){ return getBoolean(duplicate); }
    public void setDuplicate(boolean v){ setBoolean(duplicate, v, null); }

	/**
	 * Emptied when the device leaves the network and refilled when it is added back.
	 */
	public static final Property points = newProperty(0, new BWirelessStatPointDeviceExt(), null);
	public BWirelessStatPointDeviceExt getPoints() { return (BWirelessStatPointDeviceExt)get(points); }
	public void setPoints(BWirelessStatPointDeviceExt v) { set(points, v, null); }
	
    public static final Action upload = newAction(Flags.ASYNC | Flags.HIDDEN, new BUploadParameters(), null);
    public void upload(BUploadParameters p) { invoke(upload, p, null); }

    public static final Action download = newAction(Flags.ASYNC | Flags.HIDDEN, new BDownloadParameters(), null);
    public void download(BDownloadParameters p) { invoke(download, p, null); }

    public static final Action ping = newAction(Flags.ASYNC | Flags.HIDDEN, null);
    public void ping() { invoke(ping, null, null); }

    public static final Action AddRemoveToNetwork = newAction(Flags.ASYNC | Flags.HIDDEN, null);
    public void AddRemoveToNetwork() { invoke(AddRemoveToNetwork, null, null); }

    public static final Action SendAddedStatus = newAction(Flags.ASYNC | Flags.HIDDEN, null);
    public void SendAddedStatus() { invoke(SendAddedStatus, null, null); }

    public static final Action AckDuplcate = newAction(Flags.ASYNC | Flags.HIDDEN, null);
    public void AckDuplcate() { invoke(AckDuplcate, null, null); }

    public static final Action requestRSSI = newAction(Flags.ASYNC | Flags.HIDDEN, null);
    public void requestRSSI() { invoke(requestRSSI, null, null); }

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BWirelessStatDevice.class);

    void doUpload(BUploadParameters p)
    {
    }

    void doDownload(BDownloadParameters p)
    {
        
    }
    
    public void doAckDuplcate()
    {
    	// Once the flag is clear, the next successful ping sets the status to ok.
    	setDuplicate(false);
    }
    
    public void doAddRemoveToNetwork()
    {
    	// Found by name on the network; isParentLegal accepts a device folder under this same
    	// name.
    	BFolder DiscoveredList = (BFolder)getNetwork().get("discoveredDevices");
    	String devName = getName();
    	BWirelessStatNetwork theNetwork = getWirelessNetwork();
    	// A network parent means the device is currently added, so this branch takes it out.
    	if(getParent().getType().is(BWirelessStatNetwork.TYPE))
    	{
    		// Removal comes before the add because a component can sit under only one parent.
    		getWirelessNetwork().remove(getName());
    		DiscoveredList.add(devName, this);
    		getPoints().removeAllPoints();
    		// In both branches the devArray slot for this address points back to this device, so
    		// the duplicate check in started keeps treating it as the owner.
    		BWirelessStatNetwork.devArray[getAddressInfo().getCommAddress()] = this;
    		
	        // The payload "00" reports removal and "01" reports addition, matching
	        // doSendAddedStatus.
	        BWirelessStatReplyParser.dataOutReplyReq(getWirelessNetwork(),BMsgTypeEnum.ADD_REMOVE_THERMOSTAT_NOTIFICATION, BCmdTypeEnum.WRITE, getAddressInfo().getCommAddress(), BWirelessStatNetwork.makeTransString(), "00", this);

    	}
    	else
    	{
    		DiscoveredList.remove(getName());
    		theNetwork.add(devName, this);
    		((BWirelessStatPointDeviceExt)getPoints().getDeviceExt()).addAllPoints();
            BWirelessStatNetwork.devArray[getAddressInfo().getCommAddress()] = this;
            BWirelessStatReplyParser.dataOutReplyReq(getWirelessNetwork(),BMsgTypeEnum.ADD_REMOVE_THERMOSTAT_NOTIFICATION, BCmdTypeEnum.WRITE, getAddressInfo().getCommAddress(), BWirelessStatNetwork.makeTransString(), "01", this);
    	}
    
    	
    }

	public boolean getAdded()
	{
		// Returns false for a device sitting in discoveredDevices or in any other folder.
		return getParent().getType().is(BWirelessStatNetwork.TYPE);
	}

	public final BWirelessStatNetwork getWirelessNetwork() { return (BWirelessStatNetwork)getNetwork(); }

	public Type getNetworkType() 
	{
		return BWirelessStatNetwork.TYPE;
	}

    public void spy(SpyWriter out) throws Exception
    {
        super.spy(out);
    }
    
    public void doSendAddedStatus()
    {
    	// Resends the current membership; descendantsStarted schedules this once, 60 seconds after
    	// the descendants start.
    	if(getAdded())
    		BWirelessStatReplyParser.dataOutReplyReq((BWirelessStatNetwork)getNetwork(),BMsgTypeEnum.ADD_REMOVE_THERMOSTAT_NOTIFICATION, BCmdTypeEnum.WRITE, getCommAddress(), BWirelessStatNetwork.makeTransString(), "01", this);
    	else
    		BWirelessStatReplyParser.dataOutReplyReq((BWirelessStatNetwork)getNetwork(),BMsgTypeEnum.ADD_REMOVE_THERMOSTAT_NOTIFICATION, BCmdTypeEnum.WRITE, getCommAddress(), BWirelessStatNetwork.makeTransString(), "00", this);
    }
    public void setMsgFault()
	{
		this.setFaultCause("Communication failure");
		setStatus(BStatus.down);
	}

	public void setMsgOk()
	{
		this.setFaultCause("");
		// makeDown with false clears only the down bit and keeps any other status bits.
		setStatus(BStatus.makeDown(getStatus(), false));
	}
	
    public void started() throws Exception
    {
    	// Seeds the heartbeat time with now, so the first ping measures from start rather than
    	// from zero.
    	setLastHeartbeat(System.currentTimeMillis());

    	// Throws FeatureNotLicensedException before super.started when no license matches, so the
    	// device does not finish starting.
    	checkLicensed();
    	
        super.started();

        lease(2);

        
        int commAddr = getCommAddress();
        // devArray is a static table indexed by comm address. Example: two devices both use
        // address 5; the second to start finds the first in slot 5, goes to a config fault with
        // address 0, and is not registered.
        BDevice dev = BWirelessStatNetwork.devArray[commAddr];
        
        if(dev != null && dev != this)
        {
        	this.configFail("Duplicate comm address");
        	this.setCommAddress(0);
 
        	return;
        }

        BWirelessStatNetwork.wirelessNetwork().registerDevice(this);
        
       
    }
    public void descendantsStarted()
    {
		// A one-shot schedule, not a repeating one.
		Clock.schedule(this, BRelTime.makeSeconds(60),SendAddedStatus,null);
    }

    public void stopped() throws Exception
    {
        super.stopped();
        BWirelessStatNetwork.wirelessNetwork().unregisterDevice(this);
    }

    public void changed(Property prop, Context cx)
    {
        super.changed(prop, cx);
    }

	public IFuture postPing()
	{
		// Runs the ping on the caller's thread and returns null instead of a future.
		doPing();
		return null;
	}
	
	public void doPing()
	{
		if (!isRunning()) return;
		if(!BWirelessStatNetwork.wirelessNetwork().isRunning()) return;
		
		// Example: with a ping frequency of 300 s the limit is 300000 ms, so a heartbeat 310000 ms
		// old takes the failure branch.
		if((System.currentTimeMillis()-getLastHeartbeat()) > (long)getWirelessNetwork().getMonitor().getPingFrequency().getSeconds()*1000L)
		{
			// Asks the silent device to identify itself; the failure is still recorded right away.
			BWirelessStatReplyParser.dataOutReplyReq(getWirelessNetwork(), BMsgTypeEnum.DEVICE_IDENTIFY, BCmdTypeEnum.READ, getCommAddress(), BWirelessStatNetwork.makeTransString(), "01", this);

    		// Logs only on the change from up to down, so repeated failures do not flood the log.
    		if (!isDown()) BUtils.error("Ping failed on device " + getName());
			pingFail("Heartbeat failed");
			setFaultCause("Heartbeat failed");
    		setSignalStrength(0);
		}
		else
		{
			// Logs only when a down device recovers.
			if(isDown()) BUtils.message("Ping success on device " + getName());
			if(getDuplicate())
			{
				this.setStatus(BStatus.fault);
				this.setFaultCause("Duplicate device comm address");
			}
			else
			{
				this.setStatus(BStatus.ok);
				this.setFaultCause("");
			}
			
			pingOk();
		}
	}
	
	/**
	 * Unlike the other requests, this one sends an empty payload and passes null instead of this
	 * device as the last argument.
	 */
	public void doRequestRSSI()
	{
		String transId = BWirelessStatNetwork.makeTransString();
		
        BWirelessStatReplyParser.dataOutReplyReq((BWirelessStatNetwork)getNetwork(), BMsgTypeEnum.REQUEST_RSSI, BCmdTypeEnum.READ, getAddressInfo().getCommAddress(),
        		transId, "", null);
		
	}


	/**
	 * A plain field, not a property, so it is not saved; started reseeds it.
	 */
	private long lastHeartbeat;

	public void setLastHeartbeat(long v){ lastHeartbeat = v;
		
		// Each heartbeat clears any message fault and then re-evaluates status through doPing;
		// this is skipped while the device is stopped.
		if(isRunning() && !isNull())
		{
			setMsgOk();
			doPing();
		}
	}
	
	public long getLastHeartbeat(){ return lastHeartbeat; }
	
	/**
	 * A plain field, so it is not saved; this class never reads it.
	 */
	private int statusBit;
	public int getStatusBit(){ return statusBit; }
	public void setStatusBit(int v){ statusBit = v; }
	
	
	/**
	 * Returns at once for two fixed host ids. Otherwise it scans the license features for a
	 * matching vendor and feature name pair, or a platform brand feature with one of two brand
	 * ids. No match, or any exception while reading features, throws FeatureNotLicensedException.
	 */
	private final void checkLicensed()
	{
		// these hosts skip the license check
		if(getWirelessNetwork().getHostId().equals("Win-1111-2222-3333-4444")) return;
		if(getWirelessNetwork().getHostId().equals("Win-5555-6666-7777-8888")) return;
		
		
        Feature[] fs;
        
        try
        {
        	fs = Sys.getLicenseManager().getFeatures();
        
            for(int i=0; i<fs.length; i++)
            {
                String featureName = (String)fs[i].getFeatureName();
                String vendorName = (String)fs[i].getVendorName();
                
                // brandId is compared only after the vendor and feature name match the brand
                // feature; an exception there ends the check as not licensed.
                String brandId = fs[i].get("brandId");


                if ( (vendorName.equals("Lynxspring") && featureName.equals("lynxWireless")) || (vendorName.equals("Tridium") && featureName.equals("brand") && (brandId.equals("vykon") || brandId.equals("FacExp"))))
                	return;
            	
            }
        }
        catch(Exception x)
        {
        	throw new FeatureNotLicensedException("wirelessStat is NOT licensed");
        }
        
        throw new FeatureNotLicensedException("wirelessStat is NOT licensed");
	}

	public boolean isVT76Device() 
	{
		boolean retVal = false;
		
		// Example: firmware 2 returns true and firmware 43 returns false.
		if(getDeviceInfo().getFirmwareNumber() < 20)
			retVal = true;
	
		
		return retVal;
	}

	public void setZigbeeAddress(String zigbeeShortAddr) 
	{
		getAddressInfo().setZigbeeAddress(zigbeeShortAddr);
		
	}

	public void setIEEEAddress(String ieeeAddr) 
	{
		getAddressInfo().setIEEEAddress(ieeeAddr);
	}

	public void setHardwareRevision(int hardwareVersionRevision) 
	{
		getCommunicationModuleInfo().setHardwareRevision(hardwareVersionRevision);
	}

	public int getCommAddress() 
	{
		// The comm address lives inside the addressInfo struct, and setCommAddress writes into
		// that same struct.
		return getAddressInfo().getCommAddress();
	}
	
	public void setCommAddress(int v)
	{
		getAddressInfo().setCommAddress(v);
	}

	public void setThermostatFirmwareNumber(int thermostatFwNumber) 
	{
		getDeviceInfo().setFirmwareNumber(thermostatFwNumber);
	}
	
	public int getThermostatFirmwareNumber()
	{
		return getDeviceInfo().getFirmwareNumber();
	}

	public void setThermostatFirmwareVersion(int thermostatFwVersion) 
	{
		getDeviceInfo().setFirmwareVersion(thermostatFwVersion);
	}
	
	public boolean isParentLegal(BComponent c)
	{
		// Example: the network itself or its discoveredDevices folder is accepted, but a device
		// folder held under any other property name is refused.
		if(c instanceof BWirelessStatNetwork)
			return true;
		else if(!(c instanceof BWirelessStatDeviceFolder))
			return false;
		
		if(c.getPropertyInParent() == null)
			return true;
		else if(c.getPropertyInParent().getName().equals("discoveredDevices"))
			return true;
		else
			return false;
	}

	public void setZigbeeModMajorVersion(int majorVersion) 
	{

		getCommunicationModuleInfo().setZigbeeModMajorVersion(majorVersion);
	}
	
	public void setZigbeeModMinorVersion(int minorVersion) 
	{

		getCommunicationModuleInfo().setZigbeeModMinorVersion(minorVersion);
	}

	/* (non-Javadoc)
	 * @see com.tridium.basicdriver.MessageListener#processMessage(com.tridium.basicdriver.message.Message)
	 */
	public void processMessage(Message msg)
	{
		// A null message marks a communication fault. Anything else clears the fault, is cast to
		// WirelessStatReceivedMessage and is handed to the network's unsolicited receive handler.
		if(msg != null)
		{
			this.setMsgOk();
			getWirelessNetwork().getUnsolicitedReceiveHandler().processResponse((WirelessStatReceivedMessage)msg);
		}
		else
		{
			this.setMsgFault();
		}
	}

}
