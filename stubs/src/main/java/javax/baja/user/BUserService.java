// Stand-in for the Baja host: the station's users, held as its children.
package javax.baja.user;

import javax.baja.sys.BAbstractService;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BUserService extends BAbstractService
{
  public static final Type TYPE = Sys.loadType(BUserService.class);
}
