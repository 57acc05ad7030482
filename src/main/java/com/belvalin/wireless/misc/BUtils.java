/*
 * Static helpers for the shared "wireless" log and for hex and message-summary formatting.
 * message, warning, trace and error go to that log, but debug prints to standard output.
 */
package com.belvalin.wireless.misc;

import javax.baja.log.Log;

public class BUtils
{
	/**
	* Formatted output for message of all types.
	*/
	public static String formattedMsgOutput(
	        String firstLine,
	        String MessageType,
	        String CommandType,
	        int CommunicationAddress,
	        String TransactionSequence,
	        String Data) 
	{
	    StringBuffer sb = new StringBuffer();
	    // firstLine is put in first with no separator; any line break must come from the caller.
	    sb.append(firstLine);
	    sb.append("Msg Type: ");
	    sb.append(MessageType);
	    sb.append(" Cmd Type: ");
	    sb.append(CommandType);
	    sb.append(" Comm Addr ");
	    sb.append(CommunicationAddress);
	    sb.append(" Trans Seq: ");
	    sb.append(TransactionSequence);
	    sb.append(" Data: ");
	    sb.append(Data);
	
	    return sb.toString();
	}
	
	public static void message(String s)
	{
		log.message(s);
	}
	
	public static void warning(String s)
	{
		log.warning(s);
	}

	public static void trace(String s)
	{
		log.trace(s);
	}

	public static void debug(String s)
	{
		System.out.println(s);
	}

	public static void error(String s)
	{
		log.error(s);
	}
	
	public static String byteToHex(int b) 
	{
		StringBuffer ret = new StringBuffer();
		
		// Zero-pads to two lowercase digits for 0 to 255. For example, 10 gives "0a" and 200 gives
		// "c8".
		if( b < 16 )
			ret.append("0" + Integer.toHexString(b));
		else
			ret.append(Integer.toHexString(b));
		
		return ret.toString();
	}
	
	public static String wordToHex(int b) 
	{
		StringBuffer ret = new StringBuffer();
		
		// Negative input keeps the last four digits of the 32-bit two's-complement form, e.g. -2
		// gives "fffffffe" trimmed to "fffe".
		if(b < 0) 
		{
			String tmp = Integer.toHexString(b);
			ret.append(tmp.substring(tmp.length() - 4, tmp.length()));
		}
		else
		if( b < 4096 ) 
		{
				// Pads to four lowercase digits, e.g. 300 gives "012c" and 5 gives "0005". Values
				// of 65536 or more print more than four digits.
				if( b < 256 ) 
				{
					if( b < 16 )
						ret.append("000" + Integer.toHexString(b));
					else
						ret.append("00" + Integer.toHexString(b));
				} 
				else
					ret.append("0" + Integer.toHexString(b));
		} 
		else
			ret.append(Integer.toHexString(b));
		
		return ret.toString();
	}
		

////////////////////////////////////////////////////////////////
// class
////////////////////////////////////////////////////////////////
	
	
	public static final Log log = Log.getLog("wireless");


}/// END CLASS Utils
