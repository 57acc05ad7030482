// Stand-in for the Baja host: a component that owns a worker.
package javax.baja.util;

import javax.baja.sys.BComponent;

public abstract class BWorker extends BComponent
{
  public abstract Worker getWorker();
}
