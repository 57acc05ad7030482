// Stand-in for the Baja host: the argument of a download.
package javax.baja.driver.loadable;

import javax.baja.sys.BStruct;

public class BDownloadParameters extends BStruct
{
}
