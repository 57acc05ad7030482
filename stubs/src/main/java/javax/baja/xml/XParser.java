// Stand-in for the Baja host: an XML parser over the JDK's.
package javax.baja.xml;

import java.io.InputStream;
import javax.xml.parsers.DocumentBuilderFactory;

public class XParser
{
  private final InputStream in;

  private XParser(InputStream in) { this.in = in; }

  public static XParser make(InputStream in) { return new XParser(in); }

  public XElem parse() throws Exception
  {
    try
    {
      return new XElem(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement());
    }
    finally
    {
      in.close();
    }
  }
}
