// Stand-in for the Baja host: a module, named by the META-INF/module.xml beside its classes.
package javax.baja.sys;

public final class BModule
{
  private final String name;

  public BModule(String name) { this.name = name; }

  public String getModuleName() { return name; }
}
