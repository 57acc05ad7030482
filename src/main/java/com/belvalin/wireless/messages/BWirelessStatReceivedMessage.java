/*
 * Wraps a received wireless message in a Baja struct so it can travel where a Baja value is
 * required. getType reports the type loaded once into TYPE.
 */
package com.belvalin.wireless.messages;

import javax.baja.sys.BStruct;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BWirelessStatReceivedMessage extends BStruct
{

	@Override
	public Type getType() {
		return TYPE;
	}

	/**
	 * TYPE for <code>BWirelessStatReceivedMessage</code> Baja object
	 */
	public static final Type TYPE = Sys.loadType( BWirelessStatReceivedMessage.class );
	
	private WirelessStatReceivedMessage msg;
	
	public WirelessStatReceivedMessage getMessage()
	{
		return msg;
	}
	
	public BWirelessStatReceivedMessage(WirelessStatReceivedMessage msg)
	{
		super();
		// The message is kept by reference and handed back as is by getMessage.
		this.msg = msg;
	}
}
