// Stand-in for the Baja host: a baud rate.
package javax.baja.serial;

import javax.baja.sys.BFrozenEnum;

public abstract class BBaudRate extends BFrozenEnum
{
  protected BBaudRate(int ordinal) { super(ordinal); }
}
