/*
 * Builds framed request bytes for the wireless controller and hands them to the network's comm.
 * Both methods lay out the same frame: message type, command type, two-digit hex address,
 * transaction sequence, an extra 00 for response commands, data and a checksum byte, all preceded
 * by 40 and a length byte. dataOutNoReply transmits the frame once. dataOutReplyReq wraps it in a
 * message with a listener and a TagObject, and leaves sending, retries and the listener callback
 * to a ResponseThread.
 */
package com.belvalin.wireless.comm;

import com.belvalin.wireless.BWirelessStatNetwork;
import com.belvalin.wireless.WirelessStatMessageListener;
import com.belvalin.wireless.comm.enums.BCmdTypeEnum;
import com.belvalin.wireless.messages.WirelessStatReadRequest;
import com.belvalin.wireless.messages.WirelessStatReceivedMessage;

import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BWirelessStatReplyParser extends BObject
{

///////////////////////////////////////////////////////////////////////////
// Baja Tag
///////////////////////////////////////////////////////////////////////////

  /*-
  class BWirelessStatReplyParser
  {
  }
  -*/

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
//@formatter:off
    public static final Type TYPE = Sys.loadType(BWirelessStatReplyParser.class);
//@formatter:on
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
    
    @Override
    public Type getType()
    {
        return TYPE;
    }

///////////////////////////////////////////////////////////////////////////
// Methods
///////////////////////////////////////////////////////////////////////////

  // No reply needed case!
  public static void dataOutNoReply(BWirelessStatNetwork net,
                                    String msgType,
                                    String cmdType,
                                    int commAddress,
                                    String tranSeq,
                                    String data)
  {
    // All parts are hex-digit strings, and each pair of characters later becomes one byte, so
    // every part must hold an even number of hex digits.
    StringBuffer buffer = new StringBuffer();
    buffer.append(msgType);
    buffer.append(cmdType);

    // Pads the address to two hex digits, so 5 becomes 05 while 0xAB stays ab.
    if (commAddress < 0x10) buffer.append("0"+Integer.toHexString(commAddress));
    else buffer.append(Integer.toHexString(commAddress));

    buffer.append(tranSeq);

    // Response commands carry one extra zero byte between the sequence and the data.
    if (cmdType.equals(BCmdTypeEnum.READ_RESPONSE) || cmdType.equals(BCmdTypeEnum.WRITE_RESPONSE))
    {
           buffer.append("00");
    }
    
    buffer.append(data);

    int checksum = 0;
    // Sums every byte pair in the buffer modulo 256. For message type 01, command type 02, address
    // 5 and sequence 00, the sum is 8, which is appended as 08.
    int length = buffer.length()/2 + 1;
    for(int i=1; i<length; i++)
    {
           checksum = checksum + Integer.valueOf(buffer.substring(2*i-2,2*i),16).intValue();
    }
    checksum = checksum % 0x100;

    if(checksum < 0x10) buffer.append("0"+Integer.toHexString(checksum));
    else buffer.append(Integer.toHexString(checksum));

    int bufferLength = buffer.length()/2;

    String stringToSend;

    // Prefixes 40 and the byte count including the checksum, padded to two digits. The example
    // above gives 5 bytes and the frame 40 05 01 02 05 00 08.
    if(bufferLength < 0x10) stringToSend = "400" + Integer.toHexString(bufferLength) + buffer;
    else stringToSend = "40" + Integer.toHexString(bufferLength) + buffer;

    byte[] byteArray = new byte[stringToSend.length()/2];
    for(int i=0; i<stringToSend.length(); i+=2)
    {
           byteArray[i/2] = (byte)Integer.parseInt(stringToSend.substring(i, i+2), 16);
    }

    WirelessStatReadRequest request = new WirelessStatReadRequest(byteArray, byteArray.length);
    // Sent once; nothing waits for a reply or retries it.
    net.getComm().transmitNoResponse(request);
    
  }
  
  /**
   * Dealing with the Reply needed case!
   * 
   * @param net
   * @param msgType
   * @param cmdType
   * @param commAddress
   * @param tranSeq
   * @param data
   * @param listener
   * @return success flag
   */
  public static boolean dataOutReplyReq(BWirelessStatNetwork net,
                                      String msgType,
                                      String cmdType,
                                      int commAddress,
                                      String tranSeq,
                                      String data,
                                      WirelessStatMessageListener listener)
  {
         // Builds the frame exactly as dataOutNoReply does; see the worked example there.
         StringBuffer buffer = new StringBuffer();
         buffer.append(msgType);
         buffer.append(cmdType);

         if(commAddress < 0x10) buffer.append("0"+Integer.toHexString(commAddress));
         else buffer.append(Integer.toHexString(commAddress));

         buffer.append(tranSeq);
         if (cmdType.equals(BCmdTypeEnum.READ_RESPONSE) || cmdType.equals(BCmdTypeEnum.WRITE_RESPONSE))
         {
                 buffer.append("00");
         }
         buffer.append(data);
         
         //-- Calculate checksum on request
         int checksum = 0;
         int length = buffer.length()/2 + 1;
         for(int i=1; i<length; i++)
         {
           checksum = checksum + Integer.valueOf(buffer.substring(2*i-2,2*i),16).intValue();
         }
         checksum = checksum % 0x100;

         if(checksum < 0x10) buffer.append("0"+Integer.toHexString(checksum));
         else buffer.append( Integer.toHexString(checksum));

         //. Get message length
         int bufferLength = buffer.length()/2; 
         String stringToSend;
         //. Add message lenght data to head of request
         if(bufferLength < 0x10) stringToSend = "400" + Integer.toHexString(bufferLength) + buffer;
         else stringToSend = "40" + Integer.toHexString(bufferLength) + buffer;
         //. Convert string to bytes
         byte[] byteArray = new byte[stringToSend.length()/2];
         for(int i=0; i<stringToSend.length(); i+=2)
         {
                 byteArray[i/2] = (byte)Integer.parseInt(stringToSend.substring(i, i+2), 16);
         }

         //. Create the message object
         WirelessStatReceivedMessage request = new WirelessStatReceivedMessage(byteArray, byteArray.length);
         StringBuffer requestData = new StringBuffer(data);
         
         // save request info within the message
         request.setCommAddress(commAddress);
         // Stored uppercased so that later prefix checks, such as the 0F test in ResponseThread,
         // match whatever case the caller used.
         request.setCommandType(cmdType.toUpperCase());
         request.setMsgType(msgType.toUpperCase());
         request.setTransactionSequence(tranSeq.toUpperCase());
         request.setData(requestData);
         
         // TagObject will be used as persistant unique value within the hash of pending request
         TagObject to = new TagObject(commAddress, Integer.parseInt(msgType,16), Integer.parseInt(cmdType,16), Integer.parseInt(tranSeq,16));
         // The tag above parses msgType, cmdType and tranSeq as hex, so non-hex values have
         // already thrown NumberFormatException by here and no thread starts. cmdType is passed to
         // TagObject but left out of its equality and hashing.
         request.setListener(listener);
         // start waiting for reply (even if not needed)
         new ResponseThread(byteArray, net, request, to).start();

         // This method does not transmit anything itself. The thread started above sends the
         // frame, retries it and notifies the listener, so true comes back before any reply.
         return true;
  }

}
