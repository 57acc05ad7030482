// Stand-in for the Baja host: a worker running the tasks of a queue.
package javax.baja.util;

public class ThreadPoolWorker extends Worker
{
  private final CoalesceQueue queue;

  public ThreadPoolWorker(CoalesceQueue queue) { this.queue = queue; }

  public void run()
  {
    while (isAlive())
    {
      try
      {
        Runnable r = queue.dequeue(1000);
        if (r != null) r.run();
      }
      catch (InterruptedException e)
      {
        return;
      }
      catch (Throwable e)
      {
        javax.baja.log.Log.getLog("sys").error("Worker task failed: " + e, e);
      }
    }
  }
}
