// Stand-in for the Baja host: a value that can sit in a slot.
package javax.baja.sys;

public abstract class BValue extends BObject
{
  /** Simples are immutable and return themselves; complexes return a deep copy. */
  public BValue newCopy() { return this; }
}
