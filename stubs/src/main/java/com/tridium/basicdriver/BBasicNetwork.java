// Stand-in for the Baja host: a network that owns the comm its makeComm() makes, started with it.
package com.tridium.basicdriver;

import com.tridium.basicdriver.comm.Comm;
import javax.baja.driver.BDeviceNetwork;

public abstract class BBasicNetwork extends BDeviceNetwork
{
  private Comm comm;

  protected abstract Comm makeComm();

  public Comm getComm()
  {
    if (comm == null) comm = makeComm();
    return comm;
  }

  public void started() throws Exception
  {
    super.started();
    getComm().start();
  }

  public void stopped() throws Exception
  {
    if (comm != null) comm.stop();
    super.stopped();
  }
}
