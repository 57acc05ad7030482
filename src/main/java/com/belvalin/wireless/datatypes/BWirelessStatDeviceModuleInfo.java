package com.belvalin.wireless.datatypes;

import javax.baja.sys.BIcon;
import javax.baja.sys.BStruct;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Read-only version and revision numbers of a device's Zigbee module, all defaulting to 0.
 */
public class BWirelessStatDeviceModuleInfo
  extends BStruct
{

  //////////////////////////////////////////////////////////////////
  // Properties
  //////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>zigbeeModMajorVersion</code> property.
   */
  public static final Property zigbeeModMajorVersion = newProperty(Flags.READONLY, 0, null);

  /**
   * Get the {@code zigbeeModMajorVersion} property.
   * Module major version of Zigbee module of the Thermostat 
   */
  public int getZigbeeModMajorVersion() {
    // A value of 0 can mean the field was never set, since 0 is also the default.
    return getInt(zigbeeModMajorVersion);
  }
  
  /**
   * Set the {@code zigbeeModMajorVersion} property.
   * @see #getZigbeeModMajorVersion
   */
  public void setZigbeeModMajorVersion(int v) {
    // A null context is passed, so no caller context reaches the change event.
    setInt(zigbeeModMajorVersion, v, null);
  }

  
  /**
   * Slot for the <code>zigbeeModMinorVersion</code> property.
   */
  public static final Property zigbeeModMinorVersion = newProperty(Flags.READONLY, 0, null);

  /**
   * Get the {@code zigbeeModMinorVersion} property.
   * This property is filled with the ZigBee Module minor version of thermostat
   */
  public int getZigbeeModMinorVersion() {
    return getInt(zigbeeModMinorVersion);
  }
  
  /**
   * Set the {@code zigbeeModMinorVersion} property.
   * @see #getZigbeeModMinorVersion
   */
  public void setZigbeeModMinorVersion(int v) {
    // This is stored independently of the major version.
    setInt(zigbeeModMinorVersion, v, null);
  }

  
  /**
   * Slot for the <code>hardwareRevision</code> property.
   */
  public static final Property hardwareRevision = newProperty(Flags.READONLY, 0, null);

  /**
   * Get the {@code hardwareRevision} property.
   * This property is filled with the hardware revision of 
   * the device Zigbee module
   */
  public int getHardwareRevision() {
    return getInt(hardwareRevision);
  }
  
    
  /**
   * Set the {@code hardwareRevision} property.
   * @see #getHardwareRevision
   */
  public void setHardwareRevision(int v) {
    // This is stored independently of the version fields.
    setInt(hardwareRevision, v, null);
  }
  
    
  //////////////////////////////////////////////////////////////////
  // Type
  //////////////////////////////////////////////////////////////////
  
  // TYPE must be set before DEFAULT below, since static fields initialise in order.
  public static final Type TYPE = Sys.loadType(BWirelessStatDeviceModuleInfo.class);

  /**
   * Get the type of this object.
   *
   */
  public Type getType()
  {
    return TYPE;
  }

  private static final BIcon icon = BIcon.std("info.png");

  /**
   * DEFAULT is built with every field at 0.
   */
  public static final BWirelessStatDeviceModuleInfo DEFAULT = new BWirelessStatDeviceModuleInfo();
  
  public String toString(Context cx)
  {
    // The text is fixed and does not depend on the values held.
    return "Device communication module information";
  }
  
  public BIcon getIcon()
  {
    return icon;
  }
  
}
