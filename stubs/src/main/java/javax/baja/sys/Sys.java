// Stand-in for the Baja host: types, the running station, its services and its async worker.
package javax.baja.sys;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.baja.license.LicenseManager;

public final class Sys
{
  private static final Map<Class<?>, Type> types = new ConcurrentHashMap<>();
  private static final LicenseManager licenseManager = new LicenseManager();
  private static final ExecutorService async = Executors.newCachedThreadPool(r -> {
    Thread t = new Thread(r, "Sys:async");
    t.setDaemon(true);
    return t;
  });
  private static volatile BStation station;
  private static volatile boolean steadyState;

  public static Type loadType(Class<?> cls) { return types.computeIfAbsent(cls, Type::new); }

  public static LicenseManager getLicenseManager() { return licenseManager; }

  public static BStation getStation() { return station; }

  public static boolean atSteadyState() { return steadyState; }

  /** The first component of that type in the running station, depth first. */
  public static BComponent getService(Type type)
  {
    BStation s = station;
    // When no station is running or no component matches, this stub returns null, unlike the real
    // Sys.getService, which throws ServiceNotFoundException.
    return s == null ? null : find(s, type);
  }

  private static BComponent find(BComponent c, Type type)
  {
    for (BComponent kid : c.getChildComponents())
    {
      if (type.getTypeClass().isInstance(kid)) return kid;
      BComponent found = find(kid, type);
      if (found != null) return found;
    }
    return null;
  }

  static void async(Runnable r) { async.execute(r); }

  static void startStation(BStation s)
  {
    station = s;
    steadyState = false;
    s.start();
    // In this stub, steady state is marked as soon as start returns, unlike a real station, which
    // reaches steady state only after its steady-state delay has passed.
    steadyState = true;
  }

  static void stopStation(BStation s)
  {
    s.stop();
    steadyState = false;
    if (station == s) station = null;
  }

  private Sys() {}
}
