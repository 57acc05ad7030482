// Stand-in for the Baja host: a basic driver's proxy; a write hands the write value to doWrite.
package com.tridium.basicdriver.point;

import javax.baja.driver.point.BProxyExt;
import javax.baja.status.BStatusValue;
import javax.baja.sys.Context;

public abstract class BBasicProxyExt extends BProxyExt
{
  public boolean write(Context cx)
  {
    doWrite(getWriteValue());
    return true;
  }

  public void doWrite(BStatusValue value) {}
}
