package com.belvalin.wireless.datatypes;

import com.belvalin.wireless.WirelessConst;

import javax.baja.sys.BIcon;
import javax.baja.sys.BStruct;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BWirelessStatCoordAddressInfo holds the Zigbee
 * and IEEE addresses of the coordinator
 */
public class BWirelessStatCoordAddressInfo
  extends BStruct
    implements WirelessConst
{

  /**
   * Slot for the <code>zigbeeAddress</code> property.
   */
  public static final Property zigbeeAddress = newProperty(Flags.READONLY, "", null);

  /**
   * Get the {@code zigbeeAddress} property.
   * This property is filled with the Coordinator Zigbee address.
   */
  public String getZigbeeAddress() {
    // The default value is an empty string.
    return getString(zigbeeAddress);
  }
  
  /**
   * Set the {@code zigbeeAddress} property.
   * @see #getZigbeeAddress
   */
  public void setZigbeeAddress(String v) {
    // A null context is passed, so no caller context reaches the change event.
    setString(zigbeeAddress, v, null);
  }

    
  /**
   * Slot for the <code>IEEEAddress</code> property.
   */
  public static final Property IEEEAddress = newProperty(Flags.READONLY, "", null);

  /**
   * Get the {@code IEEEAddress} property.
   * This property is filled with the Coordinator IEEE address.
   */
  public String getIEEEAddress() {
    return getString(IEEEAddress);
  }
  
  /**
   * Set the {@code IEEEAddress} property.
   * @see #getIEEEAddress
   */
  public void setIEEEAddress(String v) {
    setString(IEEEAddress, v, null);
  }
  
  //////////////////////////////////////////////////////////////////
  // Type
  //////////////////////////////////////////////////////////////////

  // TYPE must be set before DEFAULT is built further down, since static fields initialise in
  // order.
  public static final Type TYPE = Sys.loadType(BWirelessStatCoordAddressInfo.class);

  public Type getType()
  {
    return TYPE;
  }

  /**
   * This struct uses the same icon as BWirelessStatDeviceAddressInfo.
   */
  private static final BIcon icon = BIcon.std("upgrade.png");

  /**
   * DEFAULT keeps both addresses as empty strings, because the constructor skips null arguments.
   */
  public static final BWirelessStatCoordAddressInfo DEFAULT = new BWirelessStatCoordAddressInfo(0, null, null);
  
  public String toString(Context cx)
  {
    // The text is fixed and does not depend on the addresses held.
    return "Coordinator adress information";
  }
  
  public BIcon getIcon()
  {
    return icon;
  }

  public BWirelessStatCoordAddressInfo()
  {
  }

  /**
   * nwk is never stored, and a null address leaves that property at its current value.
   */
  public BWirelessStatCoordAddressInfo(int nwk, String zigbeeA, String ieee)
  {
    if (zigbeeA != null)
      setZigbeeAddress(zigbeeA);
    if (ieee != null)
      setIEEEAddress(ieee);
  }
  
}
