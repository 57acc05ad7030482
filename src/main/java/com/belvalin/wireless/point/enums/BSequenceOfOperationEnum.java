package com.belvalin.wireless.point.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Sequence of Operation sets the Sequence of Operation for change over. <br>
 * enum. The constant names, with their associated numeric values, are: <br>
 * <br>
 * <table border='1' cellspacing='0' cellpadding='1'>
 * <tr>
 * <td align='left'> coolingOnly </td>
 * <td align='right'> 1 </td>
 * </tr>
 * <tr>
 * <td align='left'> heatingOnly </td>
 * <td align='right'> 2 </td>
 * </tr>
 * <tr>
 * <td align='left'> coolingAndReheat </td>
 * <td align='right'> 3 </td>
 * </tr>
 * <tr>
 * <td align='left'> heatingAndReheat </td>
 * <td align='right'> 4 </td>
 * </tr>
 * <tr>
 * <td align='left'> cooling_heating_4P </td>
 * <td align='right'> 5 </td>
 * </tr>
 * <tr>
 * <td align='left'> cooling_heating_4PAndReht </td>
 * <td align='right'> 6 </td>
 * </tr>
 * </table>
 *
 */
public final class BSequenceOfOperationEnum
  extends BFrozenEnum
{
  /**
   * Frozen enum for the change-over sequence. Ordinals run from 1 to 6, and each equals its int
   * code, so ordinal 0 is not a member.
   */
  public final Type getType() { return TYPE; }

  public static final int
  COOLING_ONLY = 1,
  HEATING_ONLY = 2,
  COOLING_AND_REHEAT = 3,
  HEATING_AND_REHEAT = 4,
  COOLING_HEATING_4P = 5,
  COOLING_HEATING_4PAND_REHT =6 ;


  /**
   * Field names become the tags that make(String) accepts, including the underscores in
   * cooling_heating_4P. Renaming a field changes its tag.
   */
  public static final BSequenceOfOperationEnum
  coolingOnly = new BSequenceOfOperationEnum(COOLING_ONLY),
  heatingOnly = new BSequenceOfOperationEnum(HEATING_ONLY),
  coolingAndReheat = new BSequenceOfOperationEnum(COOLING_AND_REHEAT),
  heatingAndReheat = new BSequenceOfOperationEnum(HEATING_AND_REHEAT),
  cooling_heating_4P = new BSequenceOfOperationEnum(COOLING_HEATING_4P),
  cooling_heating_4PAndReht = new BSequenceOfOperationEnum(COOLING_HEATING_4PAND_REHT);

  public static final BSequenceOfOperationEnum make(int ordinal)
  {
    // Every instance shares one range, so coolingOnly is only a handle to it. Passing 5 yields
    // cooling_heating_4P.
    return (BSequenceOfOperationEnum)coolingOnly.getRange().get(ordinal, false);
  }

  public static final BSequenceOfOperationEnum make(String tag)
  {
    // The tag must match a field name exactly, for example "heatingAndReheat".
    return (BSequenceOfOperationEnum)coolingOnly.getRange().get(tag);
  }

  private BSequenceOfOperationEnum(int ordinal)
  {
    super(ordinal);
  }

  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/


  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BSequenceOfOperationEnum.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

}
