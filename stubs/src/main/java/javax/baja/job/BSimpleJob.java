// Stand-in for the Baja host: a job whose work is run(Context).
package javax.baja.job;

import javax.baja.sys.Context;

public abstract class BSimpleJob extends BJob
{
  public abstract void run(Context cx) throws Exception;

  protected void doRun(Context cx) throws Exception { run(cx); }
}
