// Stand-in for the Baja host: a blocking queue that drops a task equal to one already waiting.
package javax.baja.util;

import java.util.LinkedList;

public class CoalesceQueue
{
  private final LinkedList<Runnable> items = new LinkedList<>();

  /** Queues the task; false when an equal one is already waiting. */
  public synchronized boolean enqueue(Runnable r)
  {
    if (items.contains(r)) return false;
    items.add(r);
    notifyAll();
    return true;
  }

  public synchronized Runnable dequeue(long timeout) throws InterruptedException
  {
    if (items.isEmpty()) wait(timeout);
    return items.poll();
  }
}
