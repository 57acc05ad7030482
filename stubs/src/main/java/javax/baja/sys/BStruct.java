// Stand-in for the Baja host: a complex with only frozen slots.
package javax.baja.sys;

public abstract class BStruct extends BComplex
{
}
