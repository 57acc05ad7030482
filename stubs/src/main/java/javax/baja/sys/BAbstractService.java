// Stand-in for the Baja host: a station service.
package javax.baja.sys;

public abstract class BAbstractService extends BComponent
{
}
