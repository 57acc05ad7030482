// Stand-in for the Baja host: the proxy of a point linked to nothing.
package javax.baja.control.ext;

public class BNullProxyExt extends BAbstractProxyExt
{
}
