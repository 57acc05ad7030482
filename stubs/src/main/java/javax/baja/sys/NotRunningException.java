// Stand-in for the Baja host: an operation on a component that is not running.
package javax.baja.sys;

public class NotRunningException extends RuntimeException
{
  public NotRunningException() { super(); }

  public NotRunningException(String msg) { super(msg); }
}
