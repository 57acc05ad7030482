// Stand-in for the Baja host: a basic network's communication: its receiver, transmitter and
// the transaction waiting for a response.
package com.tridium.basicdriver.comm;

import com.tridium.basicdriver.BBasicNetwork;
import com.tridium.basicdriver.message.Message;
import com.tridium.basicdriver.message.ReceivedMessage;
import com.tridium.basicdriver.util.BBasicUnsolicitedReceive;
import com.tridium.basicdriver.util.BasicException;
import javax.baja.sys.BRelTime;

public abstract class Comm
{
  private final BBasicNetwork network;
  private final CommReceiver receiver;
  private final CommTransmitter transmitter;
  private final CommTransactionManager transactions;
  private volatile boolean commStarted;

  public Comm(BBasicNetwork network, CommReceiver receiver)
  {
    this(network, receiver, new CommTransmitter());
  }

  public Comm(BBasicNetwork network, CommReceiver receiver, CommTransmitter transmitter)
  {
    this(network, receiver, transmitter, new CommTransactionManager());
  }

  public Comm(BBasicNetwork network, CommReceiver receiver, CommTransmitter transmitter, CommTransactionManager transactions)
  {
    this.network = network;
    this.receiver = receiver;
    this.transmitter = transmitter;
    this.transactions = transactions;
    receiver.setComm(this);
  }

  public BBasicNetwork getNetwork() { return network; }

  public CommReceiver getCommReceiver() { return receiver; }

  public CommTransmitter getCommTransmitter() { return transmitter; }

  public boolean isCommStarted() { return commStarted; }

  public void start() throws Exception { commStarted = started(); }

  public void stop() throws Exception
  {
    commStarted = false;
    stopped();
  }

  protected abstract boolean started() throws Exception;

  protected abstract void stopped() throws Exception;

  public void transmitNoResponse(Message msg)
  {
    try
    {
      transmitter.transmit(msg);
    }
    catch (Exception e)
    {
      throw new BasicException("Transmit failed: " + e);
    }
  }

  /** Writes the message and waits up to the timeout for its response; null when none came. */
  protected synchronized Message processTransmit(Message msg, BRelTime timeout)
  {
    transactions.begin(msg);
    transmitNoResponse(msg);
    try
    {
      return transactions.await(timeout.getMillis());
    }
    catch (InterruptedException e)
    {
      throw new BasicException("Interrupted");
    }
  }

  /** A response goes to its waiting request; anything else to the network's unsolicited handler. */
  public void receive(ReceivedMessage msg)
  {
    if (transactions.offer(msg)) return;
    BBasicUnsolicitedReceive[] handlers = network.getChildren(BBasicUnsolicitedReceive.class);
    if (handlers.length > 0) handlers[0].receive(msg);
  }
}
