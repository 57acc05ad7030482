/*
 * Holds a received wireless frame as raw bytes with its length. Setters fill in parsed fields:
 * message type, command, address, transaction sequence, signal strength, CRC and its validity, and
 * data. The message also carries the proxy extension and listener it relates to. toString treats
 * the bytes as hex text already, while toStringFromBinary hex-encodes them first; both then slice
 * the same character offsets.
 */
package com.belvalin.wireless.messages;

import com.tridium.basicdriver.message.ReceivedMessage;
import com.belvalin.wireless.WirelessStatMessageListener;
import com.belvalin.wireless.comm.enums.BCmdTypeEnum;
import com.belvalin.wireless.point.BWirelessStatProxyExt;

public class WirelessStatReceivedMessage extends ReceivedMessage
{

	private Object hashKey;
	private byte[] bytes;
	private int len;
	
	protected String msgType;
	protected String commandType;
	protected int commAddress;
	protected String transactionSequence;
	protected int signalStrength;
	protected String CRC;
	protected StringBuffer sbData;
	protected boolean boolCRCValid;
	
	protected boolean boolSendError;
	protected BWirelessStatProxyExt proxyExt;
	protected WirelessStatMessageListener listener;
	
	/* (non-Javadoc)
	 * @see com.tridium.basicdriver.message.ReceivedMessage#toDebugString()
	 */
	public String toDebugString()
	{
		return toString();
	}
	
	/* (non-Javadoc)
	 * @see com.tridium.basicdriver.message.ReceivedMessage#toString()
	 */
	public String toString() 
	{
		StringBuffer sb = new StringBuffer();
		
		// The bytes are taken as ASCII hex text in the default charset. For example, characters
		// 10-12 reading "0A" print address 10. The whole array is rendered, not only the first len
		// bytes.
		String str = new String(bytes);
		
		// Needs at least 14 characters, or substring throws.
		sb.append("\nMsg Length: " + str.substring(2, 4));
		sb.append(" Msg Type: " + str.substring(4, 8));
		sb.append(" Cmd Type: " + cmdTypeToStr(str.substring(8, 10)));
		sb.append(" Address:  " + Integer.valueOf(str.substring(10, 12), 16));
		sb.append(" TransSeq: " + str.substring(12, 14));
		sb.append(" data: " + str.substring(14, str.length()) + '\n');
		
		return sb.toString();
	}

	public String toStringFromBinary() 
	{
		StringBuffer sb = new StringBuffer();
		
		// Each byte becomes two characters. Offsets 2, 4, 8, 10, 12 and 14 thus map to bytes 1,
		// 2-3, 4, 5, 6, and 7 onward.
		String buf = byteArrayToHexString(bytes);
		
		sb.append("\nMsg Length: " + buf.substring(2, 4));
		sb.append(" Msg Type: " + buf.substring(4, 8));
		sb.append(" Cmd Type: " + cmdTypeToStr(buf.substring(8, 10)));
		sb.append(" Address:  " + Integer.valueOf(buf.substring(10, 12), 16));
		sb.append(" TransSeq: " + buf.substring(12, 14));
		sb.append(" data: " + buf.substring(14, buf.length()) + '\n');

		return sb.toString();
	}
	
	/**
	 * Case-insensitive lookup returning a two-character label. Codes other than the four constants
	 * give "??".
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
	 * Produces the same uppercase two-characters-per-byte encoding as the request class, and null
	 * for a null or empty array.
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
            sbReturn.append(sHex[(byte)(((byte)((byte)(b[i] & 0XF0)) >>>4) & 0X0F)]);
            sbReturn.append(sHex[(byte)( (byte)(b[i] & 0X0F))]);
        }
      
        return new String(sbReturn);  
    }
	
	
	
	public int getLength()
	{
		return len;
	}
	
	public void setLength(int len)
	{
		this.len = len;
	}

	public void setMsgType(String msgType)
	{
		this.msgType = msgType;
	}

	public String getMsgType()
	{
		return msgType;
	}

	public void setCommandType(String commandType)
	{
		// Stored in uppercase; a null argument throws NullPointerException.
		this.commandType = commandType.toUpperCase();
	}

	public String getCommandType()
	{
		return commandType;
	}

	public void setCommAddress(int commAddress)
	{
		this.commAddress = commAddress;
	}

	public int getCommAddress()
	{
		return commAddress;
	}

	public void setTransactionSequence(String transactionSequence)
	{
		this.transactionSequence = transactionSequence;
	}

	public String getTransactionSequence()
	{
		return transactionSequence;
	}

	public void setData(StringBuffer data)
	{
		// Stores an uppercased copy, so later changes to the caller's buffer are not seen.
		sbData = new StringBuffer(data.toString().toUpperCase());
	}

	/**
	 * Returns the internal buffer itself, so changes made through it alter this message's data.
	 */
	public StringBuffer getData()
	{
		return sbData;
	}

	public void setSigStr(int signalStrength)
	{
		this.signalStrength = signalStrength;
	}

	public int getSigStr()
	{
		return signalStrength;
	}

	public void setCRC(String crc)
	{
		CRC = crc;
	}

	public String getCRC()
	{
		return CRC;
	}
	
	public void setCRCValid(boolean crcValid)
	{
		this.boolCRCValid = crcValid;
	}
	
	public boolean getCRCValid()
	{
		return boolCRCValid;
	}
	
	public Object getHashKey()
	{
		return hashKey;
	}

	public void setHashKey(Object hashKey)
	{
		this.hashKey = hashKey;
	}

	public byte[] getBytes()
	{
		return bytes;
	}

	public void setBytes(byte[] bytes)
	{
		// Replaces the array without touching len, so the two can disagree.
		this.bytes = bytes;
	}
	
	/**
	 * @param proxyExt the proxyExt to set
	 */
	public void setProxyExt(BWirelessStatProxyExt proxyExt)
	{
		this.proxyExt = proxyExt;
	}
	
	/**
	 * @return the proxyExt
	 */
	public BWirelessStatProxyExt getProxyExt()
	{
		return proxyExt;
	}

	/**
	 * @return the listener
	 */
	public WirelessStatMessageListener getListener()
	{
		return listener;
	}

	/**
	 * @param listener the listener to set
	 */
	public void setListener(WirelessStatMessageListener listener)
	{
		this.listener = listener;
	}

	/**
	 * Initialize attributes for this message
	 */
	private final void init()
	{
		// Runs from the constructor; proxyExt stays null until setProxyExt is called.
		this.boolSendError = false;
		this.proxyExt = null;
	}
	
	/**
	 * @param raw the raw message bytes
	 * @param length the message length
	 */
	public WirelessStatReceivedMessage(byte[] raw, int length) 
	{
		super();
		init();
		// The caller's array is kept by reference, not copied.
		bytes = raw;
		this.len = length;
	}
}
