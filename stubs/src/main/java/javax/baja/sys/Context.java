// Stand-in for the Baja host: the context a change is made in.
package javax.baja.sys;

public interface Context
{
  Context decoding = new BasicContext();
  Context copying = new BasicContext();
  Context commit = new BasicContext();

  BObject getFacet(String name);
}
