// Stand-in for the Baja host: the argument of an upload.
package javax.baja.driver.loadable;

import javax.baja.sys.BStruct;

public class BUploadParameters extends BStruct
{
}
