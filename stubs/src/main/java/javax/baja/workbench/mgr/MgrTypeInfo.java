// Stand-in for the Baja host: a type a manager can make.
package javax.baja.workbench.mgr;

import javax.baja.sys.BComponent;
import javax.baja.sys.Type;

public class MgrTypeInfo
{
  private final Type type;

  private MgrTypeInfo(Type type) { this.type = type; }

  public static MgrTypeInfo[] makeArray(Type type) { return new MgrTypeInfo[] { new MgrTypeInfo(type) }; }

  public String getDisplayName() { return type.getTypeName(); }

  public BComponent newInstance() { return (BComponent) type.getInstance(); }

  public String toString() { return getDisplayName(); }
}
