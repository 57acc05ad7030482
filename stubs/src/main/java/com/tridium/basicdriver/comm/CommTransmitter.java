// Stand-in for the Baja host: writes messages to the port's output stream.
package com.tridium.basicdriver.comm;

import com.tridium.basicdriver.message.Message;
import java.io.OutputStream;

public class CommTransmitter
{
  private OutputStream out;

  public void setOutputStream(OutputStream out) { this.out = out; }

  public OutputStream getOutputStream() { return out; }

  public synchronized void transmit(Message msg) throws Exception
  {
    msg.write(out);
    out.flush();
  }
}
