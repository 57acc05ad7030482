// Stand-in for the Baja host: an immutable value.
package javax.baja.sys;

public abstract class BSimple extends BValue
{
  public String toString(Context cx) { return toString(); }
}
