// Stand-in for the Baja host: the result of posted work.
package javax.baja.util;

public interface IFuture
{
}
