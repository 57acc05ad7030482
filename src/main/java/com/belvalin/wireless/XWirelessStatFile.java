package com.belvalin.wireless;

import java.io.IOException;
import java.io.InputStream;

import javax.baja.file.BIFile;
import javax.baja.naming.BOrd;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BInteger;
import javax.baja.util.Array;
import javax.baja.xml.XElem;
import javax.baja.xml.XParser;

/**
 * Extension File Util.
 * 
 * This class retrieve useful information from the thermostat XML file located
 * in \wirelessStat\TstatModels.xml
 */
public class XWirelessStatFile
{
	/**
	 * Tag Section for the thermostat section of the above file.
	 */
	public static final String THERMOSTAT_SECTION = "thermostats";
	/**
	 * Tag Section for the Model Number of a thermostat.
	 */
	public static final String MODEL_NUMBER_SECTION = "modelnumber";
	/**
	 * Tag Section for the family name of a thermostat.
	 */
	public static final String FAMILY_SECTION = "family";
	/**
	 * Tag Section for the Model section of a thermostat.
	 */
	public static final String MODEL_SECTION = "model";
	
	// retrieve thermostat xml file
	private static final BIFile file = (BIFile)BOrd.make("local:|module://wirelessStat/TstatModels.xml").resolve().get();
	
	/**
	 * Main method used for testing.
	 */
	public static void main(String[] args)
	{
		// Throws if no argument is given or it is not a decimal integer.
		int modelNumber = Integer.valueOf(args[0]);
		System.out.println("WirelessStatPointModel passed in parameters is : "+modelNumber);
		System.out.println("");
		
		String model = getModelNameFromModelNumber(modelNumber);
		System.out.println("WirelessStatPointModel name for model number "+modelNumber+" is: "+model);
		System.out.println("");
		
		int modelNum = getModelNumberFromModelName(model);
		System.out.println("WirelessStatPointModel number for model "+model+" is: "+modelNum);
		
		String[] models = getModelNameList();
		System.out.println("List of all model : ");
		for (int i = 0; i < models.length; i++)
		{
			System.out.println("     "+models[i]);
		}
		
		System.out.println("Point list for model "+model+" are: ");
	}
	
	/**
	 * Get the corresponding model name from the XML file, 
	 * if the thermostat model number is defined.
	 * 
	 * @param modelNumber
	 * @return model name
	 */
	public static String getModelNameFromModelNumber(final int modelNumber)
	{
		// Each lookup opens a new stream and reparses the whole file; a read or parse failure
		// yields an empty string instead of an exception.
		InputStream in = null;
		
		try
		{
			in = file.getInputStream();
		}
		catch (IOException e)
		{
			return "";
		}
		XElem xml = null;
		try
		{
			xml = XParser.make(in).parse();
		}
		catch(Exception e)
		{
			return "";
		}
		XElem elem = xml.elem(THERMOSTAT_SECTION);
		if(elem == null)
			return "";
		
		//parse the file looking for model information
		for (int i = 0; i < elem.elems().length; i++)
		{
			// Compares text, so an entry written as "012" does not match model number 12.
			if(elem.elems()[i].get(MODEL_NUMBER_SECTION).equals(Integer.toString(modelNumber)))
			{
				return elem.elems()[i].get(MODEL_SECTION);
			}
		}
		return "";
		
	}
	
	/**
	 * Get the corresponding model number from the XML file, 
	 * if the thermostat model name is defined.
	 * 
	 * @param modelName
	 * @return model number
	 */
	public static int getModelNumberFromModelName(final String modelName)
	{
		InputStream in = null;
		
		try
		{
			in = file.getInputStream();
		}
		catch (IOException e)
		{
			return 0;
		}
		XElem xml = null;
		try
		{
			xml = XParser.make(in).parse();
		}
		catch(Exception e)
		{
			return 0;
		}
		XElem elem = xml.elem(THERMOSTAT_SECTION);
		if(elem == null)
			return 0;
		
		
		//parse the file looking for model information
		for (int i = 0; i < elem.elems().length; i++)
		{
			// A missing model tag makes get return null and this call throw, which is not caught
			// here.
			if(elem.elems()[i].get(MODEL_SECTION).equals(modelName))
			{
				try
				{
					return Integer.valueOf(elem.elems()[i].get(MODEL_NUMBER_SECTION));
				}
				catch (NumberFormatException e)
				{
					return 0;
				}
			}
		}
		return 0;		
	}
	
	/**
	 * Get the list of all model thermostat listed in the XML file.
	 * 
	 * @return the list of all models
	 */
	public static String[] getModelNameList()
	{	
		// Returns null, not an empty array, when the file cannot be read or has no thermostats
		// section.
		Array a = new Array(String.class);
		
		InputStream in = null;
		
		try
		{
			in = file.getInputStream();
		}
		catch (IOException e)
		{
			return null;
		}
		XElem xml = null;
		try
		{
			xml = XParser.make(in).parse();
		}
		catch(Exception e)
		{
			return null;
		}
		XElem elem = xml.elem(THERMOSTAT_SECTION);
		if(elem == null)
			return null;
		
		//parse the file looking for model information
		for (int i = 0; i < elem.elems().length; i++)
		{
			a.add(elem.elems()[i].get(MODEL_SECTION));
		}
		
		return (String[])a.trim();
	}
	
	public static BDynamicEnum getModelEnumRange()
	{	
		Array a = new Array(String.class);
		Array identifiers = new Array(BInteger.class);
		
		InputStream in = null;
		
		try
		{
			in = file.getInputStream();
		}
		catch (IOException e)
		{
			return null;
		}
		
		XElem xml = null;
		try
		{
			xml = XParser.make(in).parse();
		}
		catch(Exception e)
		{
			return null;
		}
		XElem elem = xml.elem(THERMOSTAT_SECTION);
		if(elem == null)
			return null;
		
		//parse the file looking for model information
		for (int i = 0; i < elem.elems().length; i++)
		{
			String modelName = elem.elems()[i].get(MODEL_SECTION);
			// A non-numeric model number throws NumberFormatException, which is not caught in this
			// method.
			int modelNumber = Integer.valueOf(elem.elems()[i].get(MODEL_NUMBER_SECTION));
			a.add(modelName);
			identifiers.add(BInteger.make(modelNumber));
		}
		
		BInteger[] iden = (BInteger[])identifiers.trim();
		int value[] = new int[iden.length];
		for (int i = 0; i < iden.length; i++)
		{
			value[i] = iden[i].getInt();
		}
		
		// Numbers and names are added in file order, so index i of each array describes the same
		// thermostat.
		BEnumRange enumRange = BEnumRange.make(value, (String[])a.trim());
		
		// get the ordinal 1 value
		return BDynamicEnum.make(enumRange.get(1));
	}
	/**
	 * Not implemented; always returns null.
	 */
	public int[] getModelNumberList()
	{
		return null;
	}
	
	
	/**
	 * Get a list of points that correspond to the specified model
	 * number.  The function returns null if the model number is
	 * invalid.
	 * 
	 * @param modelNumber
	 * @return the list of points that apply to the model number
	 */
	public static XElem[] getPointListFromModelNumber(final int modelNumber)
	{     
	   try
     {
       XElem xml = XParser.make(file.getInputStream()).parse();
        
       XElem elem = xml.elem(THERMOSTAT_SECTION);
       if(elem == null)
          return null;
       
       for (int i = 0; i < elem.elems().length; i++)
       {
          // A non-numeric model number in any earlier entry throws and ends the search with null.
          if (Integer.valueOf(elem.elems()[i].get(MODEL_NUMBER_SECTION)).intValue() == modelNumber)
          {
                  // Returns the matching thermostat's child elements.
                  return elem.elems()[i].elems();
          }
       }
     }
     catch (Exception e)
     {
       e.printStackTrace();
     }
     return null;
  }

   XWirelessStatFile()
	{
	}

}
