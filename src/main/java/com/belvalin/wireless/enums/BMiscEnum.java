/*
 * Holds shared string constants as plain static fields: a models file name, extension, folder and
 * section names, a separator and input tags; it is not a Baja enum and defines no instances or
 * behavior.
 */
package com.belvalin.wireless.enums;

public class BMiscEnum 
{
	
	public static final String TSTAT_PATH_NAME = "TstatModels.xml";
	
	public static final String DEVICE_EXT = "Ext";
	
	public static final String DISCOVERD_DEVICE_FOLDER = "discoveredDevices";
	
	public static final String UNKNOW_DEVICE = "UnknownDevice";
	
	public static final String EMPTY_STRING = "";
	
	public static final String READONLY_IN = "no";
	
	public static final String SEPARATOR = "_";
	
	/**
	 * Comma-separated list of sixteen input tags, in1 through in16.
	 */
	public static final String WRITABLE_IN = "in1,in2,in3,in4,in5,in6,in7,in8,in9,in10,in11,in12,in13,in14,in15,in16";
	
	public static final String THERMOSTAT_SECTION = "thermostats";
	
	public static final String MODEL_NUMBER_SECTION = "modelnumber";
	
	public static final String FAMILY_SECTION = "family";
	
	public static final String MODEL_SECTION = "model";
}
