package com.belvalin.wireless.datatypes;

import com.belvalin.wireless.WirelessConst;

import javax.baja.sys.BFacets;
import javax.baja.sys.BIcon;
import javax.baja.sys.BInteger;
import javax.baja.sys.BStruct;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

/**
 * Address Information
 */
public class BWirelessStatDeviceAddressInfo
  extends BStruct
    implements WirelessConst
{
  //////////////////////////////////////////////////////////////////
  // Properties
  //////////////////////////////////////////////////////////////////

    /**
     * Slot for the <code>commAddress</code> property.
     */
    public static final Property commAddress = newProperty(Flags.READONLY, 0, 
        BFacets.makeNumeric(BUnit.NULL,
            BInteger.make(1), BInteger.make(255) ) );

    /**
     * Get the {@code commAddress} property.
     * This property is filled with the abstract address 
     * used in system and user network
     */
    public int getCommAddress() {
      // The facets give a range of 1 to 255, while the default is 0 and the setter does not
      // enforce the range.
      return getInt(commAddress);
    }
    
    
    /**
     * Set the {@code commAddress} property.
     * @see #getCommAddress
     */
    public void setCommAddress(int v) {
      // Any int is stored as given, with no clamping to the facet range.
      setInt(commAddress, v, null);
    }

    
    /**
     * Slot for the <code>zigbeeAddress</code> property.
     */
    public static final Property zigbeeAddress = newProperty(Flags.READONLY, "", null);

    /**
     * Get the {@code zigbeeAddress} property.
     * This property is filled with the Thermostat Zigbee address.
     */
    public String getZigbeeAddress() 
    {
      // The default value is an empty string.
      return getString(zigbeeAddress);
    }
    
    /**
     * Set the {@code zigbeeAddress} property.
     * @see #getZigbeeAddress
     */
    public void setZigbeeAddress(String v) 
    {
      // A null context is passed, so no caller context reaches the change event.
      setString(zigbeeAddress, v, null);
    }
    
  /**
   * Slot for the <code>IEEEAddress</code> property.
   */
  public static final Property IEEEAddress = newProperty(Flags.READONLY, "", null);

  /**
   * Get the {@code IEEEAddress} property.
   * This property is filled with the Thermostat IEEE address.
   */
  public String getIEEEAddress() {
    // The default value is an empty string.
    return getString(IEEEAddress);
  }
  
  /**
   * Set the {@code IEEEAddress} property.
   * @see #getIEEEAddress
   */
  public void setIEEEAddress(String v) {
    // A null context is passed, so no caller context reaches the change event.
    setString(IEEEAddress, v, null);
  }
  
  //////////////////////////////////////////////////////////////////
  // Type
  //////////////////////////////////////////////////////////////////

  // TYPE must be set before DEFAULT below, since static fields initialise in order.
  public static final Type TYPE = Sys.loadType(BWirelessStatDeviceAddressInfo.class);

  public Type getType()
  {
    return TYPE;
  }

  /**
   * This struct uses the same icon as the coordinator address struct.
   */
  private static final BIcon icon = BIcon.std("upgrade.png");

  /**
   * DEFAULT has commAddress 0, which is below the facet minimum of 1, and empty address strings.
   */
  public static final BWirelessStatDeviceAddressInfo DEFAULT = new BWirelessStatDeviceAddressInfo(0, null, null);
  
  public String toString(Context cx)
  {
    // The text is fixed and does not depend on the addresses held.
    return "Device adress information";
  }
  
  public BIcon getIcon()
  {
    return icon;
  }
  
  public BWirelessStatDeviceAddressInfo()
  {
  }

  /**
   * commAddress is always stored, while a null address leaves that property unchanged.
   */
  public BWirelessStatDeviceAddressInfo(int commAddress, String zigbeeA, String ieee)
  {
    // The value is set before the strings, and it is not range-checked here either.
    this.setCommAddress(commAddress);
    if (zigbeeA != null)
      this.setZigbeeAddress(zigbeeA);
    if (ieee != null)
      this.setIEEEAddress(ieee);
  }
  
}
