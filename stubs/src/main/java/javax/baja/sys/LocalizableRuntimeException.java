// Stand-in for the Baja host: an exception whose text is a key of a module's lexicon.
package javax.baja.sys;

import javax.baja.util.Lexicon;

public class LocalizableRuntimeException extends RuntimeException
{
  public LocalizableRuntimeException(String module, String key)
  {
    super(Lexicon.make(module).getText(key));
  }
}
