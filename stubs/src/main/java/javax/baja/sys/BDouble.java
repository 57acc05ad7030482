// Stand-in for the Baja host: double simple.
package javax.baja.sys;

public final class BDouble extends BSimple
{
  private final double value;

  private BDouble(double value) { this.value = value; }

  public static BDouble make(double value) { return new BDouble(value); }

  public double getDouble() { return value; }

  public boolean equals(Object o) { return o instanceof BDouble && ((BDouble) o).value == value; }

  public int hashCode() { return Double.hashCode(value); }

  public String toString() { return String.valueOf(value); }
}
