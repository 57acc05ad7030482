// Stand-in for the Baja host: the receive loop, handing each message read to the comm.
package com.tridium.basicdriver.comm;

import com.tridium.basicdriver.message.ReceivedMessage;
import java.io.InputStream;

public abstract class CommReceiver implements Runnable
{
  private volatile boolean alive;
  private InputStream in;
  private Comm comm;

  void setComm(Comm comm) { this.comm = comm; }

  public void setInputStream(InputStream in) { this.in = in; }

  public InputStream getInputStream() { return in; }

  public void setAlive(boolean alive) { this.alive = alive; }

  public boolean isAlive() { return alive; }

  protected abstract ReceivedMessage receive() throws Exception;

  public void run()
  {
    while (alive)
    {
      try
      {
        ReceivedMessage msg = receive();
        if (msg != null) comm.receive(msg);
      }
      catch (Exception e)
      {
        if (alive) comm.getNetwork().getLog().error("Receive failed: " + e);
      }
    }
  }
}
