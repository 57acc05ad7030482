// Stand-in for the Baja host: an icon reference (nothing is drawn).
package javax.baja.sys;

public final class BIcon extends BSimple
{
  private final String name;

  private BIcon(String name) { this.name = name; }

  public static BIcon std(String name) { return new BIcon(name); }

  public String toString() { return name; }
}
