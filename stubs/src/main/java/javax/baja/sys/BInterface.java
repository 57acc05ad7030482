// Stand-in for the Baja host: marker for Baja interfaces.
package javax.baja.sys;

public interface BInterface
{
  Type getType();
}
