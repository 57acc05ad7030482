// Stand-in for the Baja host: a thread that runs a loop until stopped.
package javax.baja.util;

public abstract class Worker implements Runnable
{
  private volatile Thread thread;

  public void start(String name)
  {
    Thread t = new Thread(this, name);
    t.setDaemon(true);
    thread = t;
    t.start();
  }

  public void stop()
  {
    Thread t = thread;
    thread = null;
    if (t != null) t.interrupt();
  }

  public boolean isAlive() { return thread != null; }
}
