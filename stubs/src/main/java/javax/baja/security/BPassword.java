// Stand-in for the Baja host: a password.
package javax.baja.security;

import javax.baja.sys.BSimple;

public final class BPassword extends BSimple
{
  public static final BPassword DEFAULT = new BPassword("");

  private final String value;

  private BPassword(String value) { this.value = value; }

  public static BPassword make(String value) { return new BPassword(value); }

  public String getValue() { return value; }

  public boolean equals(Object o) { return o instanceof BPassword && ((BPassword) o).value.equals(value); }

  public int hashCode() { return value.hashCode(); }

  public String toString() { return "****"; }
}
