/*
 * Runs the serial side of a wireless stat network: started() opens and configures the network's
 * serial port, hands its streams to the receiver and transmitter, and launches a receive thread,
 * and stopped() takes all of that down again. transmit() and transmitNoResponse() pace outgoing
 * traffic with two delays before sending: one measured from the last received message, the other
 * from the send time stored by setSentMessageTicks. transmit() also repeats a request up to retry
 * extra times. It counts requests that succeeded on the first try, after one retry, after more
 * retries, or that failed. receive() and transmitNoResponse() write the tick fields, and the delay
 * methods read them.
 */
package com.belvalin.wireless.comm;

import com.tridium.basicdriver.comm.Comm;
import com.tridium.basicdriver.comm.CommReceiver;
import com.tridium.basicdriver.comm.CommTransactionManager;
import com.tridium.basicdriver.comm.CommTransmitter;
import com.tridium.basicdriver.message.Message;
import com.tridium.basicdriver.message.ReceivedMessage;
import com.tridium.basicdriver.serial.BSerialNetwork;
import com.tridium.basicdriver.util.BasicException;
import com.belvalin.wireless.BWirelessStatNetwork;
import com.belvalin.wireless.messages.WirelessStatMessage;

import java.io.InputStream;
import java.io.OutputStream;

import javax.baja.log.Log;
import javax.baja.serial.BISerialPort;
import javax.baja.serial.BISerialService;
import javax.baja.sys.BRelTime;
import javax.baja.sys.Clock;
import javax.baja.sys.Sys;

/**
 * This class designed to handle serial communication with Wireless Stat
 * devices. Used inside the wireless stat serial network.
 * 
 * <p>
 * It handles the serial port configuration and the transmit method, and
 * implements the comm start and stop events.
 * </p>
 */
public class WirelessStatComm extends Comm
{

  /**
   * logger for wireless serial network
   */
  public static final Log log = Log.getLog("wireless.serial");

  /**
   * Minimum sleep time before transmit
   */
  private static final long MIN_SLEEP_TIME = 1;

  /**
   * Opened by started() and closed by stopped(); also returned by getSerialPort().
   */
  private BISerialPort serialPort;

  private InputStream in;

  private OutputStream out;

  private Thread rxThread;

  /**
   * Clock tick of the most recent received message, set through receive();
   * performInterMessageDelay measures its wait from here.
   */
  private long lastRecvMessageTicks;

  /**
   * Tick stamped just before each transmitNoResponse send; performSendMessageDelay measures its
   * wait from here.
   */
  private long lastSentMessageTicks;

  /**
   * Number of messages successfully sent after one extra try
   */
  private long retryOnceMessages;

  /**
   * Number of messages successfully sent after more than one extra try
   */
  private long retryMoreThanOnceMessages;

  /**
   * Number of messages failed
   */
  private long messageFailed;

  /**
   * Number of messages successfully sent on first try
   */
  private long noRetryMessages;

  protected boolean started() throws Exception
  {
    try
    {
      BISerialService serialMgr = (BISerialService) Sys.getService(BISerialService.TYPE);

      // The port is opened from the network's own serial port settings, passing the network name.
      serialPort = ((BSerialNetwork) getNetwork()).getSerialPortConfig().open(getNetwork().getName());

      // Sets a receive timeout so reads can return without a byte; the receiver skips a -1 read
      // and reads again.
      serialPort.enableReceiveTimeout(serialMgr.getMinTimeout());
      in = serialPort.getInputStream();
      out = serialPort.getOutputStream();
    }
    catch (Exception e)
    {
      // Whatever was opened before the failure is closed, so the port is not left held, and then
      // the original exception is rethrown to the caller.
      getNetwork().getLog().error("Error opening and configuring the serial port", e);

      if (in != null)
      {
        try
        {
          in.close();
        }
        catch (Exception e1)
        {
          getNetwork().getLog().error("Unable to close serial input stream.", e1);
        }
      }

      if (out != null)
      {
        try
        {
          out.close();
        }
        catch (Exception e1)
        {
          getNetwork().getLog().error("Unable to close serial output stream.", e1);
        }
      }

      if (serialPort != null)
      {
        serialPort.close();
      }

      throw e;
    }

    // The receiver and transmitter get their streams only after the port has fully opened.
    getCommReceiver().setInputStream(in);
    getCommTransmitter().setOutputStream(out);

    // The thread is named after the network so each network's receive thread can be told apart;
    // setAlive(true) comes before start so the receiver loop runs.
    rxThread = new Thread(getCommReceiver(), new StringBuffer("SerialRcv:").append(getNetwork().getName()).toString());
    getCommReceiver().setAlive(true);
    rxThread.start();
    rxThread.setPriority(Thread.NORM_PRIORITY);
    return true;
  }

  protected void stopped() throws Exception
  {
    // Clearing alive and interrupting the thread lets the receive loop end before its streams are
    // closed under it.
    getCommReceiver().setAlive(false);

    if (getCommReceiver() != null && rxThread != null)
    {
      rxThread.interrupt();
    }

    if (in != null)
    {
      try
      {
        in.close();
      }
      catch (Exception e)
      {
        getNetwork().getLog().error("Unable to close serial input stream.", e);
      }
    }

    if (out != null)
    {
      try
      {
        out.close();
      }
      catch (Exception e)
      {
        getNetwork().getLog().error("Unable to close serial output stream.", e);
      }
    }

    // The receive timeout is turned off before the port is released.
    if (serialPort != null)
    {
      serialPort.disableReceiveTimeout();
      serialPort.close();
    }
    in = null;
    out = null;
  }

  /**
   * generate actual transmit
   */
  public Message transmit(Message message, BRelTime timeOut, int retry) throws BasicException
  {
    // no transaction so can't do anything
    if (message == null)
    {
      return null;
    }

    // A null message already returned null above, so a stopped comm throws only for real requests.
    if (!isCommStarted())
    {
      throw new BasicException("Communication handler service not started.");
    }

    Message receivedMessage = null;

    // The send delay applies to every message; a request with no reply goes to transmitNoResponse,
    // which applies its own delays, while a request expecting a reply also waits out the
    // inter-message delay.
    performSendMessageDelay();

    if (!message.getResponseExpected())
    {
      transmitNoResponse(message);
      return null;
    }
    else
    {
      performInterMessageDelay();
    }

    if (message == null)
    {
      return null;// Tranx aborted
    }
    // If no response was expected after inter message delay we send message
    // no response and return null
    if (!message.getResponseExpected())
    {
      transmitNoResponse(message);
      return null;
    }

    BasicException commEx = null;
    try
    {
      // retry counts extra tries, so retry 2 allows up to three calls to processTransmit. The loop
      // stops at the first successful response, and the try index picks the counter: success at i
      // 0 adds to noRetryMessages, at i 1 to retryOnceMessages, at i 2 or later to
      // retryMoreThanOnceMessages.
      for (int i = 0; i < retry + 1; i++)
      {
        if (i > 0)
        {
          log.warning(new StringBuffer("Retries: [").append(i).append(']').append(((WirelessStatMessage) message).toString()).toString());
        }
        receivedMessage = processTransmit(message, timeOut);

        if (receivedMessage != null && receivedMessage.getSuccessfulResponse())
        {
          if (i == 0)
          {
            noRetryMessages++;
          }

          if (i == 1)
          {
            retryOnceMessages++;
          }

          if (i > 1)
          {
            retryMoreThanOnceMessages++;
          }
          break;
        }
      }

      // After the last try, an unsuccessful reply and a missing reply each add one to
      // messageFailed. The reply case builds a BasicException that is only written to the trace
      // log, so the caller still gets the unsuccessful message back; a timeout returns null.
      if (receivedMessage != null && !receivedMessage.getSuccessfulResponse())
      {
        messageFailed++;

        String msg = "Unsuccessful response for request message sent.";
        log.error(new StringBuffer("Retries: ").append(msg).append(' ').append(((WirelessStatMessage) message).toString()).toString());
        commEx = new BasicException(msg);
      }
      else if (receivedMessage == null)
      {
        messageFailed++;

        log.error(new StringBuffer("Retries: timeout: ").append(((WirelessStatMessage) message).toString()).toString());
      }
    }
    catch (BasicException ce)
    {
      // A BasicException from processTransmit ends the retries early; receivedMessage keeps
      // whatever the previous try left in it.
      commEx = ce;
    }

    if (commEx != null)
    {
      if (commEx instanceof BasicException)
      {
        if (log.isTraceOn())
        {
          log.trace("Comm sendRequest exception: ", commEx);
        }
      }
      else
      {
        throw commEx;
      }
    }

    return receivedMessage;
  }

  /**
   * Synchronized on this comm, so concurrent transmitNoResponse callers run their delays and sends
   * one at a time.
   */
  public synchronized void transmitNoResponse(Message message) throws BasicException
  {
    if (message == null)
    {
      return;
    }
    if (!isCommStarted())
    {
      throw new BasicException("Communication handler service not started.");
    }

    performSendMessageDelay();
    performInterMessageDelay();

    // The send time is stamped before the message goes out, so the next send delay counts from the
    // start of this send.
    setSentMessageTicks(Clock.ticks());
    super.transmitNoResponse(message);
  }

  public void receive(ReceivedMessage message)
  {
    if (message == null)
    {
      return;
    }

    // This stamp is what performInterMessageDelay waits from.
    setReceivedMessageTicks(Clock.ticks());

    super.receive(message);
  }

  protected void performInterMessageDelay()
  {
    long interMessageDelayMillis = ((BSerialNetwork) getNetwork()).getInterMessageDelay().getMillis();

    // generate transmission to meet interMessageDelay
    if (interMessageDelayMillis <= 0)
    {
      // nothing to do
      return;
    }

    // check how long to generate transmission based on last time
    long nowTicks = Clock.ticks();
    // Elapsed ticks since the last received message are compared directly with the delay in
    // milliseconds. Example: with a delay of 100 and the last reply 30 ticks ago, the thread
    // sleeps 70 before sending.
    long lastMessageTicks = nowTicks - lastRecvMessageTicks;
    if (lastMessageTicks >= interMessageDelayMillis)
    {
      // nothing to do
      return;
    }

    long sleepTime = Math.max(interMessageDelayMillis - lastMessageTicks, MIN_SLEEP_TIME);

    try
    {
      Thread.sleep(sleepTime);
    }
    catch (Exception ex)
    {
      // An interrupted sleep is printed, and the send then goes ahead early.
      ex.printStackTrace();
    }
  }

  protected void performSendMessageDelay()
  {
    long sendMessageDelayMillis = ((BWirelessStatNetwork) getNetwork()).getSendMessageDelay().getMillis();

    // generate transmission to meet sendMessageDelay
    if (sendMessageDelayMillis <= 0)
    {
      // nothing to do
      return;
    }

    // check how long to generate transmission based on last time
    long nowTicks = Clock.ticks();
    // Same scheme as the inter-message delay, but measured from the last stamped send and using
    // the wireless network's send delay.
    long lastMessageTicks = nowTicks - lastSentMessageTicks;
    if (lastMessageTicks >= sendMessageDelayMillis)
    {
      // nothing to do
      return;
    }

    long sleepTime = Math.max(sendMessageDelayMillis - lastMessageTicks, MIN_SLEEP_TIME);

    try
    {
      Thread.sleep(sleepTime);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  protected void setReceivedMessageTicks(long ticks)
  {
    lastRecvMessageTicks = ticks;
  }

  protected void setSentMessageTicks(long ticks)
  {
    lastSentMessageTicks = ticks;
  }

  public BISerialPort getSerialPort()
  {
    return serialPort;
  }

  /**
   * Setters overwrite the counters; transmit only ever increments them.
   */
  public long getRetryOnceMessages()
  {
    return retryOnceMessages;
  }

  public void setRetryOnceMessages(long retryOnceMessages)
  {
    this.retryOnceMessages = retryOnceMessages;
  }

  public long getRetryMoreThanOnceMessages()
  {
    return retryMoreThanOnceMessages;
  }

  public void setRetryMoreThanOnceMessages(long retryMoreThanOnceMessages)
  {
    this.retryMoreThanOnceMessages = retryMoreThanOnceMessages;
  }

  public long getMessageFailed()
  {
    return messageFailed;
  }

  public void setMessageFailed(long messageFailed)
  {
    this.messageFailed = messageFailed;
  }

  public long getNoRetryMessages()
  {
    return noRetryMessages;
  }

  public void setNoRetryMessages(long noRetryMessages)
  {
    this.noRetryMessages = noRetryMessages;
  }

  /**
   * initialize fields
   */
  private final void initFields()
  {
    // Every tick mark and counter starts at zero for each new comm.
    lastRecvMessageTicks = 0L;
    lastSentMessageTicks = 0L;
    retryOnceMessages = 0L;
    retryMoreThanOnceMessages = 0L;
    messageFailed = 0L;
    noRetryMessages = 0L;
  }

  /**
   * Create a new comm object for a given network.
   * 
   * @param network
   *          BSerialNetwork object.
   */
  public WirelessStatComm(BSerialNetwork network, CommReceiver commRx)
  {
    // Each constructor passes its parts to the base comm and then zeroes the counters.
    super(network, commRx);
    initFields();
  }

  public WirelessStatComm(BSerialNetwork network, CommReceiver commRx, CommTransmitter commTx)
  {
    super(network, commRx, commTx);
    initFields();
  }

  public WirelessStatComm(BSerialNetwork network, CommReceiver commRx, CommTransmitter commTx, CommTransactionManager commTransactionManager)
  {
    super(network, commRx, commTx, commTransactionManager);
    initFields();
  }

}
