// Stand-in for the Baja host: an XML element over the JDK's DOM.
package javax.baja.xml;

import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XElem
{
  private final Element element;

  XElem(Element element) { this.element = element; }

  public String name() { return element.getTagName(); }

  /** The attribute's value, or null when it is missing. */
  public String get(String attr) { return element.hasAttribute(attr) ? element.getAttribute(attr) : null; }

  /**
   * Unlike Baja's XElem, whose get throws when the attribute is missing, get here gives null, so a
   * missing attribute makes parseInt throw NumberFormatException.
   */
  public int geti(String attr) { return Integer.parseInt(get(attr)); }

  public XElem[] elems()
  {
    List<XElem> list = new ArrayList<>();
    for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element) list.add(new XElem((Element) n));
    return list.toArray(new XElem[0]);
  }

  /** The first child element of that name, or null. */
  public XElem elem(String name)
  {
    for (XElem e : elems()) if (e.name().equals(name)) return e;
    return null;
  }
}
