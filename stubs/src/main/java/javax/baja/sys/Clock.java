// Stand-in for the Baja host: ticks and one-shot timers that invoke actions.
package javax.baja.sys;

import java.util.Timer;
import java.util.TimerTask;

public final class Clock
{
  private static final Timer timer = new Timer("Clock", true);

  public static long ticks() { return System.nanoTime() / 1000000L; }

  /** Invokes the action on the component once, after the delay. */
  public static void schedule(final BComponent c, BRelTime delay, final Action action, final BValue arg)
  {
    timer.schedule(new TimerTask()
    {
      public void run()
      {
        try { c.invoke(action, arg, null); }
        catch (Throwable e) { javax.baja.log.Log.getLog("sys").error("Timer " + action.getName() + ": " + e, e); }
      }
    }, Math.max(0, delay.getMillis()));
  }

  private Clock() {}
}
