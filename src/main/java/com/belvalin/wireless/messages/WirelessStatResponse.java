/*
 * Abstract base for received wireless replies, adding the constants interface to ReceivedMessage.
 */
package com.belvalin.wireless.messages;

import com.tridium.basicdriver.message.ReceivedMessage;

public abstract class WirelessStatResponse extends ReceivedMessage 
															implements WirelessStatMessageConst
{
	public WirelessStatResponse()
	{
		
	}
}/// END CLASS WirelessStatResponse
