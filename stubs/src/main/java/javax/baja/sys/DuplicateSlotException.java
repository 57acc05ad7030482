// Stand-in for the Baja host: a slot name already taken.
package javax.baja.sys;

public class DuplicateSlotException extends RuntimeException
{
  public DuplicateSlotException(String name) { super(name); }
}
