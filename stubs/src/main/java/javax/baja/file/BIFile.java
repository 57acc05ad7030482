// Stand-in for the Baja host: a file that can be read.
package javax.baja.file;

import java.io.IOException;
import java.io.InputStream;
import javax.baja.sys.BInterface;

public interface BIFile extends BInterface
{
  InputStream getInputStream() throws IOException;
}
