package com.belvalin.wireless;

import com.belvalin.wireless.comm.BWirelessStatReplyParser;
import com.belvalin.wireless.comm.enums.BCmdTypeEnum;
import com.belvalin.wireless.comm.enums.BMsgTypeEnum;
import com.belvalin.wireless.misc.BUtils;

import javax.baja.driver.BDevice;
import javax.baja.file.BIFile;
import javax.baja.naming.BOrd;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BObject;
import javax.baja.sys.DuplicateSlotException;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BFolder;
import javax.baja.xml.XElem;
import javax.baja.xml.XParser;

/**
 * This class is used by many UI functions to add points or extensions
 * for a specific thermostat model.
 */
public class BWirelessStatPointBuilder extends BObject
{

///////////////////////////////////////////////////////////////////////////
// Baja Tag
///////////////////////////////////////////////////////////////////////////

  /*-
  class BWirelessStatPointBuilder
  {
  }
  -*/

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
//@formatter:off
    public static final Type TYPE = Sys.loadType(BWirelessStatPointBuilder.class);
//@formatter:on
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
    
    @Override
    public Type getType()
    {
        return TYPE;
    }

///////////////////////////////////////////////////////////////////////////
// Constant
///////////////////////////////////////////////////////////////////////////

  static boolean lonIntegrated = false;
  
  /**
   * Cleared when a device with the requested comm address already exists.
   */
  private static boolean requestOK = true;
  
///////////////////////////////////////////////////////////////////////////
// BWirelessStatPointBuilder
///////////////////////////////////////////////////////////////////////////
  
	/**
	 * This will create a disabled device for further edition.
	 * 
	 * @param modelNumber
	 * @param commAddress
	 * @param signalStrength
	 * @param network
	 */
	public static void createDisabledDevice(int modelNumber,
																					int commAddress,
																					int signalStrength,
																					BWirelessStatNetwork network)
	{
		
		// Set only when a thermostats entry matches modelNumber; if still false after the loop the
		// device is handed to makeUnknown instead.
		boolean modelFound = false;
		
		try
		{
			// The model file is opened and parsed again on every call, so edits to TstatModels.xml
			// take effect without a restart.
			BIFile bifile = (BIFile)BOrd.make("local:|module://wirelessStat/TstatModels.xml").resolve().get();

			XElem xml = XParser.make(bifile.getInputStream()).parse();
	
			XElem elem = xml.elem(XWirelessStatFile.THERMOSTAT_SECTION);
			if(elem == null)
			{
				System.out.println("Missing <thermostats> section in TstatModels.xml");
				return;
			}
			
			//parse the file looking for model information
			for (int i = 0; i < elem.elems().length; i++)
			{
				// geti reads the model number as an integer, unlike the string comparison in
				// XWirelessStatFile.getModelNameFromModelNumber; only the first matching entry is
				// used.
				if(elem.elems()[i].geti(XWirelessStatFile.MODEL_NUMBER_SECTION) == modelNumber)
				{
					modelFound = true;
					
					makeDummyDevice(network, 
					                elem.elems()[i].get(XWirelessStatFile.MODEL_SECTION),
					                elem.elems()[i].get(XWirelessStatFile.FAMILY_SECTION),
					                modelNumber,
					                commAddress,
					                signalStrength);
					break;
				}
			}
			if(!modelFound)
			{
				BUtils.error("Error: No Matching Thermostat found in XML file.");
				makeUnknown(network, modelNumber, commAddress);
			}
		}
		catch (Exception e)
		{
			BUtils.error("Error creating disabled device (" + e.getMessage() + ")");
			e.printStackTrace();
		}
		
	}

	/**
	 * requestOK is a shared static, so concurrent calls for different addresses can overwrite each
	 * other's result.
	 */
	public static void sendOutDeviceDataRequest(int commAddress, BWirelessStatNetwork net)
	{
		requestOK = true;
		
		BDevice[] devices = net.getDevices();
		// Every device under the network is cast to BWirelessStatDevice; a device of any other
		// type throws ClassCastException.
		for (int i = 0; i < devices.length; i++)
		{
			BWirelessStatDevice dev = (BWirelessStatDevice)devices[i];
			if (dev.getAddressInfo().getCommAddress() == commAddress)
			{
				requestOK = false;
			}
		}
		
		// the request is only sent when a device already uses this comm address
		if(!requestOK)
		{
			// Message type "0000" and command "00" with an empty data field and no listener, so
			// nobody is told of a timeout or reply.
			BWirelessStatReplyParser.dataOutReplyReq(net, BMsgTypeEnum.DEVICE_IDENTIFY, BCmdTypeEnum.READ, commAddress, "00", "",  null);
		}
	}
	
	/**
	 * Create a disabled device (generic model) at the specified
	 * location.
	 *
	 * @param network
	 * @param modelName
	 * @param family
	 * @param modelNumber
	 * @param commAddress
	 * @param signalStrength
	 */
	private static final void makeDummyDevice(BWirelessStatNetwork network,
																						String modelName,
																						String family,
																						int modelNumber,
																						int commAddress,
																						int signalStrength)
	{
		BWirelessStatDevice dev = new BWirelessStatDevice();
		
		BFolder discoveredDevices = (BFolder)network.get("discoveredDevices");

		// check to see if the discoveredDevices folder exists
		if (discoveredDevices == null)
		{
			BUtils.error("DiscoveredDevices folder not found under wirelessStatNetwork");
			return;
		}
      
		// The slot name joins model and address, e.g. model "X" at address 12 gives "X_12"; a
		// second add with the same name throws DuplicateSlotException.
		String expName = ""+modelName+"_"+commAddress;
		try
		{
			// The device is added to the folder before its address and model are set, so a failed
			// add leaves both untouched.
			discoveredDevices.add(expName,dev);
			dev.getAddressInfo().setCommAddress(commAddress);
		    dev.setSignalStrength(signalStrength);
            BDynamicEnum bDEnumerated = BDynamicEnum.make(modelNumber, XWirelessStatFile.getModelEnumRange().getRange());
			dev.getDeviceInfo().setModelName(bDEnumerated);
    	    dev.setThermostatFirmwareNumber(modelNumber);

    	    // commAddress indexes devArray directly, so it must lie within the array's bounds; the
    	    // valid range is COMM_ADDRESS_MIN to COMM_ADDRESS_MAX.
    	    BWirelessStatNetwork.devArray[commAddress] = dev;
		}
		catch(DuplicateSlotException e)
		{
			BUtils.error("Error creating <"+expName+">. Device already exist!");
		}

	}
	
	private static final void makeUnknown(BWirelessStatNetwork network,
	                                      int modelNumber,
																				int commAddress)
	{
	}

}
