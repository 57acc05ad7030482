package com.belvalin.wireless.messages;

import com.tridium.basicdriver.message.Message;

/**
 * 
 * Abstract Base Message Class
 * 
 */
public abstract class WirelessStatMessage extends Message 
{
	public WirelessStatMessage()
	{
		super();
	}
	
	/* (non-Javadoc)
	 * @see com.tridium.basicdriver.message.Message#toDebugString()
	 */
	public String toDebugString() 
	{
		// Debug output is the same text as toString() in each subclass.
		return this.toString();
	}
}/// END CLASS WirelessStatMessage
