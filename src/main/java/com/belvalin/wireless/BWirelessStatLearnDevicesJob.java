/*
 * Job that fills a transient learnedDevices folder with BWirelessStatLearnDeviceEntry children
 * keyed "device" plus the comm address, skipping addresses already present. run adds four fixed
 * entries, and every log line goes to the job log and, when a network was given, to the network
 * log as well.
 */
package com.belvalin.wireless;

import javax.baja.job.BSimpleJob;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BFolder;

public class BWirelessStatLearnDevicesJob extends BSimpleJob
{

    /**
     * Transient, so learned entries are not saved with the job.
     */
    public static final Property learnedDevices = newProperty(Flags.READONLY | Flags.TRANSIENT | Flags.HIDDEN, new BFolder(), null);
    public BFolder getLearnedDevices() { return (BFolder)get( learnedDevices ); }
    public void setLearnedDevices(BFolder v) { set( learnedDevices, v, null ); }
    


	public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BWirelessStatLearnDevicesJob.class);

    
    /**
     * Null when the no-argument constructor is used; in that case logMessage writes only to the
     * job log.
     */
    final BWirelessStatNetwork network;
    
    public BWirelessStatLearnDevicesJob()
    {
    	network = null;
    }
    
    public BWirelessStatLearnDevicesJob(BWirelessStatNetwork n)
    {
    	network = n;
    }

    void addLearnedDevice(int commAddress, BDynamicEnum modelName, int firmwareNumber)
    {
        // Example: address 3 gives the key "device3". A second call for 3 only logs, so the first
        // model and firmware stay.
        String name = "device" + commAddress;
        
        if(getLearnedDevices().get(name) == null)
        {

    	    BWirelessStatLearnDeviceEntry entry = new BWirelessStatLearnDeviceEntry(commAddress, modelName, firmwareNumber); 
            getLearnedDevices().add(name, entry);

            this.logMessage("found device " + name);
        }
        else
        {
           this.logMessage("device " + name + "already discovered");
        }

    }
    
    void removeLearnedDevice(int commAddress)
    {
        // Does nothing when no entry exists for the address.
        String name = "device" + commAddress;
        if(getLearnedDevices().get(name) != null)
            getLearnedDevices().remove(name);
    }
    
    public void run(Context cx) throws Exception
    {
        logMessage("starting");

        try
        {
        	
        	BDynamicEnum modelName = null;
        	
        	// Each range holds a single ordinal and tag pair, and the enum is made from that
        	// ordinal. The firmware numbers 0, 2, 43 and 61 make isVT76Device true for the first
        	// two and false for the last two.
        	BEnumRange range = BEnumRange.make(new int[]{0}, new String[]{"VT7657B1000W"});
        	modelName = BDynamicEnum.make(range.get(0));
    		addLearnedDevice(1, modelName, 0);

    		
    		range = BEnumRange.make(new int[]{2}, new String[]{"VT7652A1000W"});
    		modelName = BDynamicEnum.make(range.get(2));
    		addLearnedDevice(2, modelName, 2);

    		range = BEnumRange.make(new int[]{43}, new String[]{"VT7350C5000W"});
    		modelName = BDynamicEnum.make(range.get(43));
    		addLearnedDevice(3, modelName, 43);

    		range = BEnumRange.make(new int[]{61}, new String[]{"VT7200F5000W"});
    		modelName = BDynamicEnum.make(range.get(61));
    		addLearnedDevice(4, modelName, 61);
        }
        catch(Exception e){}   
    }
    
    
    /**
     * Writes to the job log and, when a network is present, to the network log with a fixed
     * prefix.
     */
    private final void logMessage(String msg)
    {
    	log().message(msg);
    	
    	if(network != null)
    	{
    		// temporarily lower the network log to message level so the entry is written
    		int level = network.getLog().getSeverity();
    		network.getLog().setSeverity(1);
    		network.getLog().message("WirelessStatMgrLearn Access Devices Job:" + msg);
    		// Restores the saved severity right away, so other network logging keeps its own
    		// setting.
    		network.getLog().setSeverity(level);
    	}
    }

}
