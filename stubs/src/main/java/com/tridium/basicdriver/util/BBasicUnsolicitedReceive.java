// Stand-in for the Baja host: the network's handler of messages no transaction waits for.
package com.tridium.basicdriver.util;

import com.tridium.basicdriver.message.ReceivedMessage;
import javax.baja.sys.BComponent;

public abstract class BBasicUnsolicitedReceive extends BComponent
{
  protected abstract void processUnsolicitedMessage(ReceivedMessage msg);

  public void receive(ReceivedMessage msg) { processUnsolicitedMessage(msg); }
}
