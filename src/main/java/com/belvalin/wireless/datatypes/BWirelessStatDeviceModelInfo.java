package com.belvalin.wireless.datatypes;

import com.belvalin.wireless.XWirelessStatFile;

import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BIcon;
import javax.baja.sys.BInteger;
import javax.baja.sys.BStruct;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Read-only model name, firmware number and firmware version of a device.
 */
public class BWirelessStatDeviceModelInfo
  extends BStruct
{

  //////////////////////////////////////////////////////////////////
  // Properties
  //////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>modelName</code> property.
   */
  public static final Property modelName = newProperty(Flags.READONLY,
      BEnumRange.make(new int[]{99}, new String[]{"Unknown"}).get(99),
      BFacets.make(BFacets.FIELD_WIDTH, BInteger.make(15)));

  /**
   * Get the {@code modelName} property.
   * Model name of the device
   */
  public BDynamicEnum getModelName() {
    // The cast holds only while every value set is a BDynamicEnum, which the typed setter ensures.
    return (BDynamicEnum)get(modelName);
  }
  
  /**
   * Set the {@code modelName} property.
   * @see #getModelName
   */
  public void setModelName(BDynamicEnum v) {
    set(modelName, v, null);
  }

  
  /**
   * Slot for the <code>firmwareNumber</code> property.
   */
  public static final Property firmwareNumber = newProperty(Flags.READONLY, 0, null);

  /**
   * Get the {@code firmwareNumber} property.
   * This property is filled with the Thermostat firmware number
   */
  public int getFirmwareNumber() {
    // A value of 0 can mean the field was never set, since 0 is also the default.
    return getInt(firmwareNumber);
  }
  
  /**
   * Set the {@code firmwareNumber} property.
   * @see #getFirmwareNumber
   */
  public void setFirmwareNumber(int v) {
    // A null context is passed, so no caller context reaches the change event.
    setInt(firmwareNumber, v, null);
  }

  
  
  /**
   * Slot for the <code>firmwareVersion</code> property.
   */
  public static final Property firmwareVersion = newProperty(Flags.READONLY, 0, null);

  /**
   * Get the {@code firmwareVersion} property.
   * This property is filled with the Thermostat firmware version
   */
  public int getFirmwareVersion() {
    // A value of 0 can mean the field was never set, since 0 is also the default.
    return getInt(firmwareVersion);
  }
  
  /**
   * Set the {@code firmwareVersion} property.
   * @see #getFirmwareVersion
   */
  public void setFirmwareVersion(int v) {
    // This is stored independently of firmwareNumber.
    setInt(firmwareVersion, v, null);
  }

    
  //////////////////////////////////////////////////////////////////
  // Type
  //////////////////////////////////////////////////////////////////
  
  // TYPE must be set before DEFAULT below, because DEFAULT's constructor sets a property.
  public static final Type TYPE = Sys.loadType(BWirelessStatDeviceModelInfo.class);

  /**
   * Get the type of this object.
   *
   */
  public Type getType()
  {
    return TYPE;
  }

  /**
   * The icon is loaded once and shared by all instances.
   */
  private static final BIcon icon = BIcon.std("deviceData.png");

  /**
   * DEFAULT calls XWirelessStatFile during class initialisation, so that class must be loadable at
   * that point.
   */
  public static final BWirelessStatDeviceModelInfo DEFAULT = new BWirelessStatDeviceModelInfo();
  
  public String toString(Context cx)
  {
    // The text is fixed and does not depend on the model held.
    return "Device model information";
  }
  
  public BIcon getIcon()
  {
    return icon;
  }
  
  /**
   * The model name always comes from XWirelessStatFile and replaces the slot default.
   */
  public BWirelessStatDeviceModelInfo()
  {
    this.setModelName(XWirelessStatFile.getModelEnumRange());
  }
  
  /**
   * The enumRange argument is ignored, so this builds the same value as the no-argument
   * constructor.
   */
  public BWirelessStatDeviceModelInfo( BDynamicEnum enumRange )
  {    
    this.setModelName(XWirelessStatFile.getModelEnumRange());
  }
  
}
