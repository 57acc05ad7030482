// Stand-in for the Baja host: which objects an agent applies to.
package javax.baja.agent;

import javax.baja.sys.Type;

public class AgentFilter
{
  private final Type type;

  private AgentFilter(Type type) { this.type = type; }

  public static AgentFilter is(Type type) { return new AgentFilter(type); }

  public boolean includes(Type t) { return t.is(type); }
}
