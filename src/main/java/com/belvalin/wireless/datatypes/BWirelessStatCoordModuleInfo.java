package com.belvalin.wireless.datatypes;

import javax.baja.sys.BIcon;
import javax.baja.sys.BStruct;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Read-only version and revision numbers of the coordinator's Zigbee module, all defaulting to 0.
 */
public class BWirelessStatCoordModuleInfo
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
   * This property is filled with the Module major version of Zigbee
   * module of the Coordinator 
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
   * This property is filled with the Module minor version of Zigbee
   * module of the Coordinator 
   */
  public int getZigbeeModMinorVersion() {
    return getInt(zigbeeModMinorVersion);
  }
  
  /**
   * Set the {@code zigbeeModMinorVersion} property.
   * @see #getZigbeeModMinorVersion
   */
  public void setZigbeeModMinorVersion(int v) {
    // This is stored independently of the major version, and nothing checks the two together.
    setInt(zigbeeModMinorVersion, v, null);
  }

  
  /**
   * Slot for the <code>hardwareRevision</code> property.
   */
  public static final Property hardwareRevision = newProperty(Flags.READONLY, 0, null);

  /**
   * Get the {@code hardwareRevision} property.
   * This property is filled with the hardware revision of 
   * Coordinator Zigbee module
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
  public static final Type TYPE = Sys.loadType(BWirelessStatCoordModuleInfo.class);

  /**
   * Get the type of this object.
   *
   */
  public Type getType()
  {
    return TYPE;
  }

  /**
   * DEFAULT is built with every field at 0.
   */
  public static final BWirelessStatCoordModuleInfo DEFAULT = new BWirelessStatCoordModuleInfo();
  
  public String toString(Context cx)
  {
    // The text is fixed and does not depend on the values held.
    return "Coordinator communication module information";
  }
  
  /**
   * This struct uses the same icon as BWirelessStatDeviceModuleInfo.
   */
  private static final BIcon icon = BIcon.std("info.png");
  
  public BIcon getIcon()
  {
    return icon;
  }
  
}
