// Stand-in for the Baja host: the extension that links a point to its source.
package javax.baja.control.ext;

import javax.baja.sys.BComponent;

public abstract class BAbstractProxyExt extends BComponent
{
}
