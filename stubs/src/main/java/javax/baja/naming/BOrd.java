// Stand-in for the Baja host: an ord, resolving module files and station slots.
package javax.baja.naming;

import java.io.IOException;
import java.io.InputStream;
import javax.baja.file.BIFile;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BOrd extends BSimple
{
  private final String body;

  private BOrd(String body) { this.body = body; }

  public static BOrd make(String s) { return new BOrd(s); }

  public OrdTarget resolve() { return resolve(null); }

  /** local:|module://NAME/PATH gives a file of classpath resource PATH; station:|slot:/a/b a component. */
  public OrdTarget resolve(BObject base)
  {
    String module = "local:|module://";
    String slot = "station:|slot:";
    if (body.startsWith(module))
    {
      String rest = body.substring(module.length());
      final String path = rest.substring(rest.indexOf('/') + 1);
      return new OrdTarget(new ModuleFile(path));
    }
    if (body.startsWith(slot))
    {
      BComponent c = Sys.getStation();
      for (String name : body.substring(slot.length()).split("/"))
      {
        if (name.isEmpty()) continue;
        Object kid = c == null ? null : c.get(name);
        if (!(kid instanceof BComponent)) throw new UnresolvedException(body);
        c = (BComponent) kid;
      }
      if (c == null) throw new UnresolvedException(body);
      return new OrdTarget(c);
    }
    // Only these two ord forms resolve in this stub, and any other scheme throws
    // UnresolvedException; the real ord resolves any scheme installed in the station.
    throw new UnresolvedException(body);
  }

  public String toString() { return body; }

  public boolean equals(Object o) { return o instanceof BOrd && ((BOrd) o).body.equals(body); }

  public int hashCode() { return body.hashCode(); }

  public static final class OrdTarget
  {
    private final BObject target;

    OrdTarget(BObject target) { this.target = target; }

    public BObject get() { return target; }
  }

  public static final class UnresolvedException extends RuntimeException
  {
    UnresolvedException(String ord) { super("Cannot resolve " + ord); }
  }

  static final class ModuleFile extends BObject implements BIFile
  {
    private final String path;

    ModuleFile(String path) { this.path = path; }

    public InputStream getInputStream() throws IOException
    {
      InputStream in = BOrd.class.getClassLoader().getResourceAsStream(path);
      if (in == null) throw new IOException("No module file " + path);
      return in;
    }

    public Type getType() { return Sys.loadType(ModuleFile.class); }
  }
}
