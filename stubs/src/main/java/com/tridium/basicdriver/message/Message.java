// Stand-in for the Baja host: a message a basic driver sends.
package com.tridium.basicdriver.message;

import java.io.OutputStream;

public abstract class Message
{
  public boolean getResponseExpected() { return true; }

  public boolean getSuccessfulResponse() { return true; }

  /** Matches a response to its request; null matches any. */
  public Object getTag() { return null; }

  public abstract void write(OutputStream out);

  public Message toResponse(ReceivedMessage msg) { return msg; }

  public String toDebugString() { return toString(); }
}
