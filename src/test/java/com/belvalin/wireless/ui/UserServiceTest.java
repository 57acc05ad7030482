/*
 * Checks user creation and update by the services component against a UserService in a running
 * station. A new user is a super user with the given password and an administrator UserType
 * constant. A second create with the same name leaves the password unchanged, and
 * updateSelectedUser changes the password, the enabled flag and the profile.
 */
package com.belvalin.wireless.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belvalin.wireless.StationFixture;
import com.belvalin.wireless.enums.BUserProfileEnum;
import com.tridium.kitControl.constants.BEnumConst;
import javax.baja.security.BPassword;
import javax.baja.user.BUser;
import javax.baja.user.BUserService;
import org.junit.Test;

/**
 * Creating and updating users.
 */
public class UserServiceTest extends StationFixture
{
  @Test
  public void createThenUpdateAUser() throws Exception
  {
    BUserService users = new BUserService();
    station.add("UserService", users);
    BWirelessStatServices service = new BWirelessStatServices();
    station.add("WirelessStatServices", service);
    station.startStation();
    // get() must find the very component added to the station before it is used.
    assertSame(service, BWirelessStatServices.get());
    service.setNewUserName("bob");
    service.setNewUserpassword(BPassword.make("secret"));
    service.createUser();

    BUser bob = (BUser) users.get("bob");
    assertTrue(bob.getPermissions().isSuperUser());
    assertEquals("secret", bob.getPassword().getValue());
    BEnumConst type = (BEnumConst) bob.get("UserType");
    assertEquals(BUserProfileEnum.administrator, type.getOut().getValue());

    service.setNewUserpassword(BPassword.make("other"));
    service.createUser();
    assertEquals("secret", bob.getPassword().getValue());

    // Takes the entry at index 2 of the profile enum's range as the new profile.
    BUserProfileEnum other = (BUserProfileEnum) BUserProfileEnum.administrator.getRange().get(2);
    service.updateSelectedUser("bob", BPassword.make("new"), false, other);
    assertEquals("new", bob.getPassword().getValue());
    assertFalse(bob.getEnabled());
    // The profile is written into the same UserType constant fetched before the update, not into a
    // replacement.
    assertEquals(other, type.getOut().getValue());
  }
}
