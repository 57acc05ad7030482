// Stand-in for the Baja host: the root of every Baja object.
package javax.baja.sys;

public class BObject
{
  public Type getType() { return Sys.loadType(getClass()); }

  public boolean isNull() { return false; }
}
