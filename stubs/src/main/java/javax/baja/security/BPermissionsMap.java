// Stand-in for the Baja host: a user's permissions.
package javax.baja.security;

import javax.baja.sys.BSimple;

public final class BPermissionsMap extends BSimple
{
  public static final BPermissionsMap DEFAULT = new BPermissionsMap("none");
  public static final BPermissionsMap SUPER_USER = new BPermissionsMap("super");

  private final String name;

  private BPermissionsMap(String name) { this.name = name; }

  public boolean isSuperUser() { return this == SUPER_USER; }

  public String toString() { return name; }
}
