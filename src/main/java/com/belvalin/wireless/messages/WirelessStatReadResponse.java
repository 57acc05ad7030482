/*
 * Reply to a read request; the request is kept only when the second constructor is used. The value
 * getters return fixed defaults (false, 0, 0.0, an empty string), and toString returns an empty
 * string.
 */
package com.belvalin.wireless.messages;

public class WirelessStatReadResponse extends WirelessStatResponse implements WirelessStatMessageConst
{
	/**
	 * Null unless set by the constructor that takes a request.
	 */
	WirelessStatReadRequest request;

	public void readResponse(byte[] data, int length) {
    	new WirelessStatInputStream(data);
	}

	public boolean getBooleanValue()
	{
		return false;
	}
	
	public int getIntValue()
	{
		return 0;
	}
	
	public float getFloatValue()
	{
		return 0;
	}
	
	public String getStringValue()
	{
		return "";
	}
	
	/* (non-Javadoc)
	 * @see com.tridium.basicdriver.message.ReceivedMessage#toString()
	 */
	public String toString() 
	{
		StringBuffer sb = new StringBuffer();
		
		return sb.toString();
	}
	
	public WirelessStatReadResponse()
	{
		super();
	}

	/**
	 * @param request
	 */
	public WirelessStatReadResponse(WirelessStatReadRequest request)
	{
		super();
		this.request = request;
	}
}/// END CLASS WirelessStatMessageResponse
