// Stand-in for the Baja host: a component whose worker runs queued tasks.
package javax.baja.util;

public abstract class BThreadPoolWorker extends BWorker
{
  protected String getWorkerThreadName() { return "ThreadPoolWorker"; }
}
