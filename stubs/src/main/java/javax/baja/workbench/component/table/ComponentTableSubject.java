// Stand-in for the Baja host: the components a table popup acts on.
package javax.baja.workbench.component.table;

import javax.baja.sys.BComponent;

public class ComponentTableSubject
{
  private final BComponent[] components;

  public ComponentTableSubject(BComponent[] components) { this.components = components; }

  public BComponent[] getComponents() { return components; }
}
