// Stand-in for the Baja host: the platform service. Its host id is made from this machine (OS and
// host name) and cannot be set.
package com.tridium.platform;

import java.net.InetAddress;
import javax.baja.sys.BAbstractService;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BSystemPlatformService extends BAbstractService
{
  public static final Type TYPE = Sys.loadType(BSystemPlatformService.class);

  public String getHostId()
  {
    String host;
    try { host = InetAddress.getLocalHost().getHostName(); }
    catch (Exception e) { host = "localhost"; }
    return System.getProperty("os.name").replaceAll("[^A-Za-z]", "") + "-" + host;
  }
}
