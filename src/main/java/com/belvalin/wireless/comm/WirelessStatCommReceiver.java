/*
 * Reads one framed message from the serial input stream on each receive() call and turns it into a
 * WirelessStatReceivedMessage. A state machine skips bytes until '<' arrives. It then reads a
 * length byte, two message-type bytes, a command byte, an address byte, a sequence byte, data
 * bytes whose count comes from the length, a signal strength byte and a final checksum byte. Each
 * field is also kept as two-digit hex text. The message is built from that text, the parsed values
 * and whether the checksum matched.
 */
package com.belvalin.wireless.comm;

import com.tridium.basicdriver.comm.CommReceiver;
import com.tridium.basicdriver.message.Message;
import com.tridium.basicdriver.message.ReceivedMessage;
import com.belvalin.wireless.messages.WirelessStatReceivedMessage;

/**
 * Receive handler for Wireless Stat serial messages. Reads the incoming bytes
 * through a state machine and builds a WirelessStatReceivedMessage.
 */
public class WirelessStatCommReceiver extends CommReceiver
{
  /**
   * Parser states in the order their bytes arrive; READ_WAIT_FOR_START is where every frame begins
   * and ends.
   */
  private static final int READ_MESSAGE_LENGTH = 1;

  private static final int READ_MESSAGE_TYPE = 2;

  private static final int READ_COMMAND_TYPE = 3;

  private static final int READ_COMM_ADDRESS = 4;

  private static final int READ_TRANSACTION_SEQUENCE = 5;

  private static final int READ_DATA = 6;

  private static final int READ_SIGNAL = 7;

  private static final int READ_CRC = 8;

  private static final int READ_WAIT_FOR_START = 60;

  private static final char START_OF_MESSAGE = '<';

  private int state;

  /**
   * Holds the last message built by receive().
   */
  private WirelessStatReceivedMessage msg;

  public void initReceiveState(Message tx)
  {

  }

  protected ReceivedMessage receive() throws Exception
  {

    // Each call starts by looking for the start character, so any bytes before '<' are dropped.
    state = READ_WAIT_FOR_START;

    boolean received = false;
    int length = 0;
    int checksum = 0;
    int dataCounter = 0;

    String msgType = "";

    String cmdType = "";

    String transactionSeqHexValue = "";

    String lengthHexVal = "";

    String commAddressHexValue = "";

    int commAddress = 0;

    int sigStr = 0;

    boolean crc = false;

    StringBuffer strBuff = new StringBuffer();


    while (!received)
    {
      // A -1 means no byte was read; the loop reads again, so this call returns only after a full
      // frame.
      int rec = getInputStream().read(); // inputStream
      if (rec == -1)
      {
        continue;
      }
      switch (state)
      {
        case READ_WAIT_FOR_START: // 60
          if ((char) rec == START_OF_MESSAGE)
          {
            state = READ_MESSAGE_LENGTH;
          }
          break;
        case READ_MESSAGE_LENGTH:
          // The length byte is kept in the raw message text but is not added to the checksum.
          length = rec;
          // the length takes first 1 byte

          lengthHexVal = (rec < 16) ? new StringBuffer("0").append(Integer.toHexString(rec)).toString() : Integer.toHexString(rec);

          state = READ_MESSAGE_TYPE;
          break;
        case READ_MESSAGE_TYPE:
          // message type is two bytes
          int firstByte = rec;
          // Values below 16 get a leading zero so every byte becomes exactly two hex digits, e.g.
          // 10 becomes 0a.
          String firstHex = (rec < 16) ? new StringBuffer("0").append(Integer.toHexString(rec)).toString() : Integer.toHexString(rec);
          // The second type byte is read straight from the stream; as above, -1 means no byte yet.
          while ((rec = getInputStream().read()) == -1);
          int secondByte = rec;
          String secondHex = (rec < 16) ? new StringBuffer("0").append(Integer.toHexString(rec)).toString() : Integer.toHexString(rec);
          msgType = new StringBuffer().append(firstHex).append(secondHex).toString();
          // dataCounter counts bytes from the message type onward; the type, command, address and
          // sequence bring it to 5 before any data.
          dataCounter = dataCounter + 2;
          // checksum sums every byte from message type through signal strength. It is reduced
          // modulo 256 and compared with the last byte.
          checksum = checksum + (firstByte + secondByte);
          state = READ_COMMAND_TYPE;
          break;
        case READ_COMMAND_TYPE:
          cmdType = (rec < 16) ? new StringBuffer("0").append(Integer.toHexString(rec)).toString() : Integer.toHexString(rec);
          dataCounter = dataCounter + 1;
          checksum = checksum + rec;
          state = READ_COMM_ADDRESS;
          break;
        case READ_COMM_ADDRESS:
          commAddress = rec;

          commAddressHexValue = (rec < 16) ? new StringBuffer("0").append(Integer.toHexString(rec)).toString() : Integer.toHexString(rec);

          dataCounter = dataCounter + 1;
          checksum = checksum + rec;
          state = READ_TRANSACTION_SEQUENCE;
          break;

        case READ_TRANSACTION_SEQUENCE:
          transactionSeqHexValue = (rec < 16) ? new StringBuffer("0").append(Integer.toHexString(rec)).toString() : Integer.toHexString(rec);

          dataCounter = dataCounter + 1;
          checksum = checksum + rec;
          // A length of 7 or less means no data bytes follow the sequence byte.
          if (length <= 7)
          {
            state = READ_SIGNAL;
          }
          else
          {
            // reading message DATA..
            state = READ_DATA;
          }
          break;
        case READ_DATA:
          if (rec < 16)
          {
            strBuff.append(new StringBuffer("0").append(Integer.toHexString(rec)).toString());
          }
          else
          {
            strBuff.append(Integer.toHexString(rec));
          }

          dataCounter = dataCounter + 1;
          checksum = checksum + rec;
          // Data stops once dataCounter reaches length minus 2, leaving room for the signal and
          // checksum bytes. Example: length 9 gives 5 header bytes plus 2 data bytes, because
          // dataCounter hits 7 after the second data byte.
          if (dataCounter >= (length - 2))
          {
            state = READ_SIGNAL;
          }
          break;
        case READ_SIGNAL:
          sigStr = rec;
          checksum = checksum + sigStr;
          state = READ_CRC;
          break;
        case READ_CRC:
          // Example: bytes summing to 300 reduce to 44, so the frame is valid only if its last
          // byte is 44. A mismatch still completes the message, with the CRC flag false.
          checksum = checksum % 256;
          if (checksum == rec)
          {
            crc = true;
          }
          else
          {
            crc = false;
          }
          // Message received
          received = true;
          state = READ_WAIT_FOR_START;
          break;
      }
    }

    // processing message here..
    StringBuffer completeMsg = new StringBuffer().append('3').append('C').append(lengthHexVal).append(msgType).append(cmdType).append(
        commAddressHexValue).append(transactionSeqHexValue).append(strBuff.toString());

    // The raw text starts with 3C, the hex of '<', followed by the length, type, command, address,
    // sequence and data hex, all uppercased. The signal and checksum bytes are not part of it, and
    // the length passed is the text's character count.
    msg = new WirelessStatReceivedMessage(completeMsg.toString().toUpperCase().getBytes(), completeMsg.length());


    msg.setLength(length);

    msg.setMsgType(msgType.toUpperCase());


    msg.setCommandType(cmdType.toUpperCase());

    msg.setCommAddress(commAddress);

  
    msg.setTransactionSequence(transactionSeqHexValue.toUpperCase());

  
    // Data is passed as the lowercase hex buffer, unlike the uppercased type, command and sequence
    // strings.
    msg.setData(strBuff);

    msg.setSigStr(sigStr);

    msg.setCRCValid(crc);

    return msg;
  }

  /**
   * initialize fields
   */
  private final void initFields()
  {
    msg = null;
  }

  /**
   * Class constructor.
   */
  public WirelessStatCommReceiver()
  {
    super();
    initFields();
  }

}
