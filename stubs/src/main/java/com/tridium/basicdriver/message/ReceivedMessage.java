// Stand-in for the Baja host: a message a basic driver received.
package com.tridium.basicdriver.message;

import java.io.OutputStream;

public abstract class ReceivedMessage extends Message
{
  public void write(OutputStream out) {}
}
