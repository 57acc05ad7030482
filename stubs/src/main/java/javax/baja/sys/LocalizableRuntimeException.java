// Stand-in for the Baja host: an exception whose text is a key of a module's lexicon.
package javax.baja.sys;

import javax.baja.util.Lexicon;

public class LocalizableRuntimeException extends RuntimeException
{
  private final String module;
  private final String key;

  public LocalizableRuntimeException(String module, String key)
  {
    super(Lexicon.make(module).getText(key));
    this.module = module;
    this.key = key;
  }

  public String getModule() { return module; }

  public String getKey() { return key; }
}
