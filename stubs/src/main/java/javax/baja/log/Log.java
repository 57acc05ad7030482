// Stand-in for the Baja host: a named log printing to standard output.
package javax.baja.log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Log
{
  private static final Map<String, Log> logs = new ConcurrentHashMap<>();

  private final String name;

  private Log(String name) { this.name = name; }

  public static Log getLog(String name) { return logs.computeIfAbsent(name, Log::new); }

  private volatile int severity;

  public int getSeverity() { return severity; }

  public void setSeverity(int severity) { this.severity = severity; }

  /**
   * Always false in this stub, so both trace methods print nothing whatever severity is set; the
   * real Log turns trace on through its severity.
   */
  public boolean isTraceOn() { return false; }

  public void trace(String msg) { if (isTraceOn()) print("TRACE", msg, null); }

  public void trace(String msg, Throwable e) { if (isTraceOn()) print("TRACE", msg, e); }

  public void message(String msg) { print("MESSAGE", msg, null); }

  public void warning(String msg) { print("WARNING", msg, null); }

  public void error(String msg) { print("ERROR", msg, null); }

  public void error(String msg, Throwable e) { print("ERROR", msg, e); }

  private void print(String level, String msg, Throwable e)
  {
    System.out.println(level + " [" + name + "] " + msg + (e == null ? "" : " (" + e + ")"));
  }
}
