// Stand-in for the Baja host: a module's localized texts, read from NAME.lexicon on the classpath.
package javax.baja.util;

import java.io.InputStream;
import java.net.URL;
import java.util.Properties;
import javax.baja.sys.BModule;
import javax.baja.xml.XParser;

public class Lexicon
{
  public final BModule module;
  private final Properties texts = new Properties();

  protected Lexicon(String moduleName)
  {
    module = new BModule(moduleName);
    try (InputStream in = Lexicon.class.getClassLoader().getResourceAsStream(moduleName + ".lexicon"))
    {
      if (in != null) texts.load(in);
    }
    catch (Exception e)
    {
      throw new IllegalStateException("Cannot read lexicon of " + moduleName, e);
    }
  }

  public static Lexicon make(String moduleName) { return new Lexicon(moduleName); }

  public static Lexicon make(Class<?> cls) { return new Lexicon(moduleOf(cls)); }

  /** The name in META-INF/module.xml of the classpath entry holding the class. */
  protected static String moduleOf(Class<?> cls)
  {
    try
    {
      URL base = cls.getProtectionDomain().getCodeSource().getLocation();
      URL xml = base.getPath().endsWith(".jar")
        ? new URL("jar:" + base + "!/META-INF/module.xml") : new URL(base, "META-INF/module.xml");
      try (InputStream in = xml.openStream())
      {
        return XParser.make(in).parse().get("name");
      }
    }
    catch (Exception e)
    {
      throw new IllegalStateException("No module for " + cls.getName(), e);
    }
  }

  public String getText(String key)
  {
    String s = texts.getProperty(key);
    return s == null ? key : s;
  }
}
