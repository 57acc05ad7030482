package com.belvalin.wireless;

/**
 * Interface to listen to timeout or response message.
 */
public interface WirelessStatMessageListener
{

	/**
	 * This method will be called if no response has been received following
	 * a Read, Write or Enroll request.  The number of retry is dependent
	 * on the configuration of the network object.
	 */
	void setMsgFault();
	
	/**
	 * This method will be called whenever a response to a Read, Write 
	 * or Enroll request has been received.
	 */
	void setMsgOk();
	
}
