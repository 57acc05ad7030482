// Stand-in for the Baja host: an image reference (nothing is drawn).
package javax.baja.gx;

import javax.baja.sys.BSimple;

public final class BImage extends BSimple
{
  private final String name;

  private BImage(String name) { this.name = name; }

  public static BImage make(String name) { return new BImage(name); }

  public String toString() { return name; }
}
