package com.belvalin.wireless.comm.enums;

/**
 * class BCmdTypeEnum
 * this class hold the different command type
 * used in the messages
 */
public class BCmdTypeEnum {

  /**
   * Codes are two-character strings, so they compare with equals rather than as numbers.
   */
  public static final String READ = "00";
  public static final String READ_RESPONSE = "01";
  public static final String WRITE = "02";
  public static final String WRITE_RESPONSE = "03";
  /**
   * This value lies outside the run of the four codes above.
   */
  public static final String INVALID = "99";

}
