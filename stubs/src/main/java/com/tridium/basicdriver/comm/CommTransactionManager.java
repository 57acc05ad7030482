// Stand-in for the Baja host: the request waiting for its response.
package com.tridium.basicdriver.comm;

import com.tridium.basicdriver.message.Message;
import com.tridium.basicdriver.message.ReceivedMessage;

public class CommTransactionManager
{
  private Message pending;
  private Message response;

  synchronized void begin(Message request)
  {
    pending = request;
    response = null;
  }

  /** Hands the message to the waiting request whose tag it matches; false if none waits. */
  synchronized boolean offer(ReceivedMessage msg)
  {
    if (pending == null) return false;
    Object tag = pending.getTag();
    if (tag != null && !tag.equals(msg.getTag())) return false;
    response = pending.toResponse(msg);
    pending = null;
    notifyAll();
    return true;
  }

  synchronized Message await(long timeout) throws InterruptedException
  {
    long end = System.currentTimeMillis() + timeout;
    while (response == null && pending != null)
    {
      long left = end - System.currentTimeMillis();
      if (left <= 0) break;
      wait(left);
    }
    Message r = response;
    pending = null;
    response = null;
    return r;
  }
}
