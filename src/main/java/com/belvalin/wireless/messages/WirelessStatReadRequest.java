/*
 * Outgoing wireless request holding a raw frame. write sends the frame through a
 * WirelessStatOutputStream. toString hex-encodes the frame and slices fixed fields from it: byte 1
 * is the length, bytes 2-3 the message type, byte 4 the command, byte 5 the address, byte 6 the
 * transaction sequence, and the rest is data. A matching reply is accepted only as a
 * WirelessStatReceivedMessage.
 */
package com.belvalin.wireless.messages;

import com.tridium.basicdriver.message.Message;
import com.tridium.basicdriver.message.ReceivedMessage;
import com.belvalin.wireless.comm.enums.BCmdTypeEnum;

import java.io.IOException;
import java.io.OutputStream;

public class WirelessStatReadRequest extends WirelessStatMessage
{
	private byte[] data;
	
	public byte[] getBytes() {
		return data;
	}

	/**
	 * The cast throws ClassCastException if the received message is of any other class.
	 */
	public Message toResponse(ReceivedMessage message) {
		return (WirelessStatReceivedMessage) message;
	}
	
	public void write(OutputStream stream)
	{
        try
        {
	    	// An IOException is printed to standard output and not rethrown, so the caller sees no
	    	// failure.
	    	WirelessStatOutputStream out = new WirelessStatOutputStream();
	    	out.write(data);
	        stream.write(out.toByteArray());
        }
        catch (IOException ioe) 
        {
        	 System.out.println("IO Exception writing wireless message!");
        }
	}
	
	/* (non-Javadoc)
	 * @see com.tridium.basicdriver.message.Message#toString()
	 */
	public String toString() 
	{
		StringBuffer sb = new StringBuffer();
		
		// Two hex characters per byte, so character offsets are twice the byte positions. Byte 0
		// is never shown.
		String buf = byteArrayToHexString(data);

		sb.append("\nMsg Length: " + buf.substring(2, 4));
		sb.append(" Msg Type: " + buf.substring(4, 8));
		sb.append(" Cmd Type: " + cmdTypeToStr(buf.substring(8, 10)));
		// The address byte is printed in decimal, e.g. hex "1A" prints 26.
		sb.append(" Address:  " + Integer.valueOf(buf.substring(10, 12), 16));
		sb.append(" TransSeq: " + buf.substring(12, 14));
		sb.append(" Data: " + buf.substring(14, buf.length()) + '\n');

		return sb.toString();
	}
	
	/**
	 * Maps a two-character command code to a short label, ignoring case. Any code not among the
	 * four BCmdTypeEnum constants gives "??".
	 */
	String cmdTypeToStr(String commandType)
	{
		if (commandType.equalsIgnoreCase(BCmdTypeEnum.READ))
			return " R";
		if (commandType.equalsIgnoreCase(BCmdTypeEnum.READ_RESPONSE))
			return "RR";
		if (commandType.equalsIgnoreCase(BCmdTypeEnum.WRITE))
			return " W";
		if (commandType.equalsIgnoreCase(BCmdTypeEnum.WRITE_RESPONSE))
			return "WR";
		
		return "??";
	}


	/**
	 * Returns uppercase hex with two characters per byte, e.g. {0xA5, 0x03} gives "A503". A null
	 * or empty array gives null.
	 */
	static String byteArrayToHexString(byte[] b) 
    {
    
		StringBuffer sbReturn = null;
		String[] sHex = {	"0","1","2","3","4","5","6","7","8","9",
							"A","B","C","D","E","F" };
                            
        if(b==null || b.length<=0)
        	return null;
      
        sbReturn = new StringBuffer(b.length*2);        
        for(int i=0; i<b.length; i++) 
        {
            // For a negative byte such as 0xF0 the shift yields a large int, and the final & 0x0F
            // brings the index back into 0-15 (here 15, "F").
            sbReturn.append(sHex[(byte)(((byte)((byte)(b[i] & 0XF0)) >>>4) & 0X0F)]);
            sbReturn.append(sHex[(byte)( (byte)(b[i] & 0X0F))]);
        }
      
        return new String(sbReturn);  
    }
	
	public WirelessStatReadRequest()
	{
		super();
	}
	
	public WirelessStatReadRequest(byte[] data, int length) {
		super();
		this.data = data;
	}
	
	public WirelessStatReadRequest(String data) {
		super();
		// The string is encoded with the platform default charset.
		this.data = data.getBytes();
	}
}/// END CLASS WirelessStatMessageRequest
