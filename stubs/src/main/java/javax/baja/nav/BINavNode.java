// Stand-in for the Baja host: a node of the navigation tree.
package javax.baja.nav;

import javax.baja.sys.BInterface;

public interface BINavNode extends BInterface
{
  BINavNode[] getNavChildren();
}
