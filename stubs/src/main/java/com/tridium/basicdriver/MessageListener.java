// Stand-in for the Baja host: receives the response to a message.
package com.tridium.basicdriver;

import com.tridium.basicdriver.message.Message;

public interface MessageListener
{
  void processMessage(Message msg);
}
