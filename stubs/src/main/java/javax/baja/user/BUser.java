// Stand-in for the Baja host: a station user.
package javax.baja.user;

import javax.baja.security.BPassword;
import javax.baja.security.BPermissionsMap;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;

public class BUser extends BComponent
{
  public static final Property fullName = newProperty(0, "", null);
  public static final Property enabled = newProperty(0, true, null);
  public static final Property permissions = newProperty(0, BPermissionsMap.DEFAULT, null);
  public static final Property password = newProperty(0, BPassword.DEFAULT, null);

  public void setFullName(String v) { setString(fullName, v, null); }

  public boolean getEnabled() { return getBoolean(enabled); }

  public void setEnabled(boolean v) { setBoolean(enabled, v, null); }

  public BPermissionsMap getPermissions() { return (BPermissionsMap) get(permissions); }

  public void setPermissions(BPermissionsMap v) { set(permissions, v, null); }

  public BPassword getPassword() { return (BPassword) get(password); }

  public void setPassword(BPassword v) { set(password, v, null); }
}
