// Stand-in for the Baja host: a job run in the background; its listeners hear it complete.
package javax.baja.job;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.baja.log.Log;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;

public abstract class BJob extends BComponent
{
  /** Hears a job complete. */
  public interface Listener
  {
    void jobComplete(BJob job);
  }

  private final List<Listener> listeners = new CopyOnWriteArrayList<>();

  public void addListener(Listener l) { listeners.add(l); }

  public Log log() { return Log.getLog("job"); }

  /** Runs the job on its own thread, then tells the listeners. */
  public void submit(Context cx)
  {
    Thread t = new Thread(() -> {
      try { doRun(cx); }
      catch (Throwable e) { log().error("Job failed: " + e, e); }
      for (Listener l : listeners) l.jobComplete(this);
    }, "Job:" + getClass().getSimpleName());
    t.setDaemon(true);
    t.start();
  }

  protected abstract void doRun(Context cx) throws Exception;
}
