// Stand-in for the Baja host: the lexicon of a view's module.
package javax.baja.ui.util;

import javax.baja.util.Lexicon;

public class UiLexicon extends Lexicon
{
  public UiLexicon(Class<?> cls) { super(moduleOf(cls)); }
}
