package com.belvalin.wireless.comm.enums;

/**
 * class BMsgTypeEnum
 * this class hold the different message type
 */
public class BMsgTypeEnum {
  /* System status 0xxx*/
  public static final String DEVICE_IDENTIFY = "0000"; // Status Msg, (0x0000)
  /**
   * The four-digit message codes are the hex value from the trailing comment, written without the
   * 0x prefix.
   */
  public static final String HEARTBEAT = "0001";                           // Status Msg, (0x0001)
  public static final String ZIGBEE_NWK_ADDRESS_REQUEST = "0002";          // Command Msg, (0x0002)
  
  /* special commands 0xxx */
  public static final String ADD_REMOVE_THERMOSTAT_NOTIFICATION = "0003";  // Status Msg, (0x0003)
  /**
   * The leading two digits group the codes, so a new code should take a free value inside the
   * group it belongs to.
   */
  public static final String REQUEST_RSSI = "0004";                        // Request Msg, (0x0004) 
  public static final String REQUEST_SPI_QUALITY = "0005";                 // Request Msg, (0x0005)

  /* Thermostat applications 01xx */
  // Frequent changes    01 00
  public static final String THERMOSTAT_FREQUENT_CHANGES = "0100";         // Status Msg, (0x0100)
  /**
   * The 0100 group is the frequent-change thermostat set, kept apart from the seldom-change set at
   * 0200.
   */
  public static final String THERMOSTAT_SETPOINTS = "0101";                 // Status Msg, (0x0101)
  public static final String THERMOSTAT_STATUS_VALUES = "0102";             // Status Msg, (0x0102)
  public static final String THERMOSTAT_COMMON_PIR_VALUES = "0103";        // Status Msg, (0x0103)
  public static final String THERMOSTAT_COMMON_PIR_STATUS = "0104";        // Status Msg, (0x0104)
  // Seldom changes      02 00
  public static final String THERMOSTAT_HUMIDITY_CONTROL = "0200";         // Status Msg, (0x0200)                        
  /**
   * The seldom-change thermostat codes share the 02 prefix and run in hex order.
   */
  public static final String THERMOSTAT_FAN_CONTROL = "0201";              // Status Msg, (0x0201)
  public static final String THERMOSTAT_VALVE_STATUS = "0202";             // Status Msg, (0x0202)
  public static final String THERMOSTAT_OUTPUT_STATUS = "0203";            // Status Msg, (0x0203)
  public static final String THERMOSTAT_HPU = "0204";                      // Status Msg, (0x0204)
  public static final String THERMOSTAT_OUTPUT_STATUS_VT7600 = "0205";     // Status Msg, (0x0205)
  public static final String THERMOSTAT_RTU = "0206";                      // Status Msg, (0x0206)
  public static final String THERMOSTAT_ECONOMIZER = "0207";               // Status Msg, (0x0207)
  public static final String THERMOSTAT_TWO_STAGE_HEATING = "0208";        // Status Msg, (0x0208)
  public static final String THERMOSTAT_TWO_STAGE_COOLING = "0209";        // Status Msg, (0x0209)
  /**
   * From here the codes use uppercase hex digits, so a lowercase string such as "020a" is not
   * equal to this one.
   */
  public static final String THERMOSTAT_SCHEDULE = "020A";                 // Status Msg, (0x020A)
  public static final String THERMOSTAT_FLOATING_VALVE_STATUS = "020B";    // Status Msg, (0x020B)
  public static final String THERMOSTAT_VT76_RH_STATUS = "020C";           // Status Msg, (0x020C)
  public static final String THERMOSTAT_VT76_RH_SETPOINTS = "020D";        // Status Msg, (0x020D)
  
  /* Configuration 05 0X */
  public static final String CONFIG_HEARTBEAT_PERIOD = "0500";             // Command Msg, (0x0500)
  /**
   * The configuration codes share the 05 prefix and are all command messages.
   */
  public static final String CONFIG_TEMPERATURE_COV = "0501";              // Command Msg, (0x0501)
  public static final String CONFIG_HEATING_COOLING_DEMAND_COV = "0502";   // Command Msg, (0x0502)
  public static final String CONFIG_ROOM_HUMIDITY_COV = "0503";            // Command Msg, (0x0503)

  /* RF module commands 0F XX */
  public static final String RF_MODULE_START_NETWORK = "0F00";             // RF Module, (0x0F00)
  /**
   * The RF module codes share the 0F prefix, written with an uppercase F.
   */
  public static final String RF_MODULE_CONFIGURE_NETWORK = "0F01";         // RF Module, (0x0F01)
  public static final String RF_MODULE_DUPLICATE_COMM = "0F02";            // RF Module, (0x0F02)
  public static final String RF_MODULE_IDENTIFY = "0F03";                  // RF Module, (0x0F03)
  
}
