// Stand-in for the Baja host: the flow control of a serial port.
package javax.baja.serial;

import javax.baja.sys.BFrozenEnum;

public final class BSerialFlowControlMode extends BFrozenEnum
{
  public static final BSerialFlowControlMode none = new BSerialFlowControlMode(0);
  public static final BSerialFlowControlMode rtsCtsOnInput = new BSerialFlowControlMode(1);
  public static final BSerialFlowControlMode rtsCtsOnOutput = new BSerialFlowControlMode(2);

  private BSerialFlowControlMode(int ordinal) { super(ordinal); }
}
