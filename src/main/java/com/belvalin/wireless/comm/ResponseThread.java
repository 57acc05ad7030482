/*
 * Thread that sends one request frame, waits, and resends it until the retry limit is reached or a
 * stop is requested, then reports the outcome. While running, it is registered in the network's
 * hash under its TagObject so it can be found and told to stop through requestedStop. The finally
 * block removes that entry on every exit. Stop state is read and written through synchronized
 * methods.
 */
package com.belvalin.wireless.comm;

import com.belvalin.wireless.BWirelessStatNetwork;
import com.belvalin.wireless.WirelessStatMessageListener;
import com.belvalin.wireless.messages.WirelessStatReadRequest;
import com.belvalin.wireless.messages.WirelessStatReceivedMessage;

public final class ResponseThread extends Thread
{
	private boolean stopRequested;
	
	final TagObject hashKey;
	final BWirelessStatNetwork net;
	final byte[] byteArray;
	final WirelessStatReceivedMessage msg;

	//////////////////////////////////////////////////////////////////         
	 public final void run()  
	 { 
	 	if(net.getComm() == null)
	 		return;
			
	 	int retry = 0;
	 	net.getHash().put(hashKey, this);
		try
		{
			int retryMax = net.getRetryCount();
			long sleepTime = net.getResponseTimeout().getMillis();
			
			// Sends at most retryMax+1 times. With retryMax 2, sends happen at retry 0, 1 and 2,
			// and retry ends at 3.
			do
			{
				
				((WirelessStatComm)net.getComm()).transmitNoResponse(new WirelessStatReadRequest(byteArray, byteArray.length));

				if (msg.getMsgType().startsWith("0F"))
				{
				  sleep(1000); // fixed one second wait for 0F messages
				}
				else
				{
				  sleep(sleepTime);
				}

			}while (++retry <= retryMax && !stopRequested());
							
			WirelessStatMessageListener listener = msg.getListener();
			
			// retry is at least 1 here; counts land in slots 0 to 5, and 6 or more attempts share
			// slot 5. Response threads finish concurrently, so the count is taken under a lock.
			synchronized (net.retriesArray)
			{
				net.retriesArray[Math.min(retry-1, 5)]++;
			}

			if(listener != null)
			{
				// Fault is reported only when every attempt ran with no stop requested. A stop,
				// even one during the last wait, counts as success.
				if (retry > retryMax && !stopRequested())
				{
					listener.setMsgFault();
				}
				else
				{
					listener.setMsgOk();
				}
			}
		}
		catch(InterruptedException e)
		{
			// An interrupt skips the listener and the retry count, but the finally block still
			// unregisters the thread.
			System.out.println("Catching interrupt exception: "+msg.toStringFromBinary());
		}
		finally
		{
			net.getHash().remove(hashKey);
		}
	 } 
	//////////////////////////////////////////////////////////////////         
	//////////////////////////////////////////////////////////////////         
	 public final String toString()
	 {
	 	return msg.toStringFromBinary();
	 }
	//////////////////////////////////////////////////////////////////         
		 
	 public final synchronized void requestedStop()
	 {
		stopRequested = true;
	 } 
	//////////////////////////////////////////////////////////////////         
	        
	 public final synchronized boolean stopRequested()
	 {
	 	return stopRequested;
	 } 

	//////////////////////////////////////////////////////////////////         

		public ResponseThread(byte[] array, BWirelessStatNetwork net, WirelessStatReceivedMessage msg, TagObject hashKeyObj)
		{
			super();
			
			this.byteArray = array;
			this.net = net;
			this.hashKey = hashKeyObj;
			this.msg = msg;
		}
	}
