package com.belvalin.wireless.ui;

import com.tridium.kitControl.constants.BEnumConst;
import com.belvalin.wireless.enums.BUserProfileEnum;

import javax.baja.naming.BOrd;
import javax.baja.security.BPassword;
import javax.baja.security.BPermissionsMap;
import javax.baja.sys.Action;
import javax.baja.sys.BAbstractService;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.user.BUser;
import javax.baja.user.BUserService;

/**
 * Station service that creates users and updates their password, enabled flag and profile.
 */
public class BWirelessStatServices extends BAbstractService
{
    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

    //region Property "userProfile"

    /**
     * Slot for the <code>userProfile</code> property.
     *
     * @see com.belvalin.wireless.ui.BWirelessStatServices#getUserProfile
     * @see com.belvalin.wireless.ui.BWirelessStatServices#setUserProfile
     */
    public static final Property userProfile = newProperty(0, BUserProfileEnum.administrator, null);

    /**
     * Get the <code>userProfile</code> property.
     *
     *
     * @see com.belvalin.wireless.ui.BWirelessStatServices#userProfile
     */
    public BEnum getUserProfile()
    {
        return (BEnum) get(userProfile);
    }

    /**
     * Set the <code>userProfile</code> property.
     *
     * @param v the new value of the property.
     * @see com.belvalin.wireless.ui.BWirelessStatServices#userProfile
     */
    public void setUserProfile(BEnum v)
    {
        set(userProfile, v, null);
    }

    //endregion Property "userProfile"

    //region Property "newUserName"

    /**
     * Slot for the <code>newUserName</code> property.
     *
     * @see com.belvalin.wireless.ui.BWirelessStatServices#getNewUserName
     * @see com.belvalin.wireless.ui.BWirelessStatServices#setNewUserName
     */
    public static final Property newUserName = newProperty(0, "", null);

    /**
     * Get the <code>newUserName</code> property.
     *
     *
     * @see com.belvalin.wireless.ui.BWirelessStatServices#newUserName
     */
    public String getNewUserName()
    {
        return getString(newUserName);
    }

    /**
     * Set the <code>newUserName</code> property.
     *
     * @param v the new value of the property.
     * @see com.belvalin.wireless.ui.BWirelessStatServices#newUserName
     */
    public void setNewUserName(String v)
    {
        setString(newUserName, v, null);
    }

    //endregion Property "newUserName"

    //region Property "newUserpassword"

    /**
     * Slot for the <code>newUserpassword</code> property.
     *
     * @see com.belvalin.wireless.ui.BWirelessStatServices#getNewUserpassword
     * @see com.belvalin.wireless.ui.BWirelessStatServices#setNewUserpassword
     */
    public static final Property newUserpassword = newProperty(0, BPassword.DEFAULT, BFacets.make("fieldEditor",
      "wbutil:UserPasswordFE"));

    /**
     * Get the <code>newUserpassword</code> property.
     *
     *
     * @see com.belvalin.wireless.ui.BWirelessStatServices#newUserpassword
     */
    public BPassword getNewUserpassword()
    {
        return (BPassword) get(newUserpassword);
    }

    /**
     * Set the <code>newUserpassword</code> property.
     *
     * @param v the new value of the property.
     * @see com.belvalin.wireless.ui.BWirelessStatServices#newUserpassword
     */
    public void setNewUserpassword(BPassword v)
    {
        set(newUserpassword, v, null);
    }

    //endregion Property "newUserpassword"

    //region Property "displayBox"

    /**
     * Slot for the <code>displayBox</code> property.
     *
     * @see com.belvalin.wireless.ui.BWirelessStatServices#getDisplayBox
     * @see com.belvalin.wireless.ui.BWirelessStatServices#setDisplayBox
     */
    public static final Property displayBox = newProperty(Flags.READONLY, "", null);

    /**
     * Get the <code>displayBox</code> property.
     *
     *
     * @see com.belvalin.wireless.ui.BWirelessStatServices#displayBox
     */
    public String getDisplayBox()
    {
        return getString(displayBox);
    }

    /**
     * Set the <code>displayBox</code> property.
     *
     * @param v the new value of the property.
     * @see com.belvalin.wireless.ui.BWirelessStatServices#displayBox
     */
    public void setDisplayBox(String v)
    {
        setString(displayBox, v, null);
    }

    //endregion Property "displayBox"

    //region Action "createUser"

    /**
     * Slot for the <code>createUser</code> action.
     *
     * @see com.belvalin.wireless.ui.BWirelessStatServices#createUser()
     */
    public static final Action createUser = newAction(0, null);

    /**
     * Invoke the <code>createUser</code> action.
     *
     * @see com.belvalin.wireless.ui.BWirelessStatServices#createUser
     */
    public void createUser()
    {
        invoke(createUser, null, null);
    }

    //endregion Action "createUser"

    //region Type

    public Type getType()
    {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BWirelessStatServices.class);

    //endregion Type

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

    /**
     * Returns the service of this type from the Sys registry.
     */
    public static BWirelessStatServices get()
    {
        // Looks the service up by its own TYPE, so at most this one registration is found.
        return (BWirelessStatServices) Sys.getService(TYPE);
    }

    public Type[] getServiceTypes()
    {
        // Registers under this type only, which is what get() looks up.
        return new Type[] { TYPE };
    }

    // HELPER METHODS
    public void doCreateUser()
    {
        // Handles the createUser action, using the newUserName, newUserpassword and userProfile
        // properties.
        BUserService userAdmin = (BUserService) Sys.getService(BUserService.TYPE);

        // If a user with this name already exists, nothing is created or changed and no message is
        // given.
        if (userAdmin.get(getNewUserName()) == null)
        {
            BUser newUser = new BUser();
            // The full name is the same string as the user name.
            newUser.setFullName(getNewUserName());
            // Every user made here gets the super-user permissions map, whatever profile is
            // chosen.
            newUser.setPermissions(BPermissionsMap.SUPER_USER);

            newUser.setPassword(getNewUserpassword());

            // The user is added to the service before the UserType child is attached.
            userAdmin.add(getNewUserName(), newUser);

            // The profile is stored as a child named UserType, and updateSelectedUser finds it by
            // that name.
            BEnumConst uEnum = new BEnumConst();

            // The enum range comes from BUserProfileEnum, so the stored value must belong to that
            // range.
            uEnum.setFacets(BFacets.makeEnum(BEnumRange.make(BUserProfileEnum.TYPE)));
            uEnum.getOut().setValue(getUserProfile());

            newUser.add("UserType", uEnum);
        }
    }

    public void updateSelectedUser(String userName_, BPassword password_, boolean isUserEnabled_,
        BEnum userProfile_)
    {
        BUserService userAdmin = (BUserService) Sys.getService(BUserService.TYPE);

        if (userAdmin.get(userName_) != null)
        {
            BUser updateUser = (BUser) userAdmin.get(userName_);

            // The password and enabled flag are written before the UserType lookup, so they stay
            // changed even if that lookup fails.
            updateUser.setPassword(password_);
            updateUser.setEnabled(isUserEnabled_);

            // Users without a UserType child, such as ones not made by doCreateUser, have no
            // profile to resolve here.
            BOrd enumOrd = BOrd.make(updateUser.getNavOrd() + "/UserType");

            BEnumConst uEnum = (BEnumConst) enumOrd.resolve(this).get();

            uEnum.getOut().setValue(userProfile_);
        }
        else
        {
            // Only printed to standard output; the caller gets no error or return value.
            System.out.println("ERROR: User not found to update");
        }
    }
}
