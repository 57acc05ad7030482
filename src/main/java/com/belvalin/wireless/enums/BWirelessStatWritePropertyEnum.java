/*
 * Enumerates fifteen write settings as a frozen enum: notWritable at ordinal 0, writableAtDefault
 * at 1, and thirteen writableAtIn values at 2 to 14. Each int constant seeds one shared instance,
 * and make turns an ordinal or a tag back into that instance through the range read from
 * notWritable.
 */
package com.belvalin.wireless.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BWirelessStatWritePropertyEnum extends BFrozenEnum
{

	public static final int NOT_WRITABLE = 0;

	public static final int WRITABLE_AT_DEFAULT = 1;

	public static final int WRITABLE_AT_IN_2 = 2;

	public static final int WRITABLE_AT_IN_3 = 3;

	public static final int WRITABLE_AT_IN_4 = 4;

	public static final int WRITABLE_AT_IN_5 = 5;

	/**
	 * Ordinals stay contiguous while the input numbers in the names skip 6 and 8: up to
	 * WRITABLE_AT_IN_5 the ordinal equals the input number, but from here on it does not, so
	 * writableAtIn7 has ordinal 6 and writableAtIn16 has ordinal 14, and the input number cannot
	 * be computed from the ordinal by a fixed offset.
	 */
	public static final int WRITABLE_AT_IN_7 = 6;

	public static final int WRITABLE_AT_IN_9 = 7;

	public static final int WRITABLE_AT_IN_10 = 8;
	
	public static final int WRITABLE_AT_IN_11 = 9;
	
	public static final int WRITABLE_AT_IN_12 = 10;
	
	public static final int WRITABLE_AT_IN_13 = 11;
	
	public static final int WRITABLE_AT_IN_14 = 12;
	
	public static final int WRITABLE_AT_IN_15 = 13;
	
	public static final int WRITABLE_AT_IN_16 = 14;

	// ////////////////////////////////////////////////////////////////
	// Enum Ranges
	// ////////////////////////////////////////////////////////////////

	public static final BWirelessStatWritePropertyEnum notWritable = new BWirelessStatWritePropertyEnum(NOT_WRITABLE);

	public static final BWirelessStatWritePropertyEnum writableAtDefault = new BWirelessStatWritePropertyEnum(WRITABLE_AT_DEFAULT);

	public static final BWirelessStatWritePropertyEnum writableAtIn2 = new BWirelessStatWritePropertyEnum(WRITABLE_AT_IN_2);

	public static final BWirelessStatWritePropertyEnum writableAtIn3 = new BWirelessStatWritePropertyEnum(WRITABLE_AT_IN_3);

	public static final BWirelessStatWritePropertyEnum writableAtIn4 = new BWirelessStatWritePropertyEnum(WRITABLE_AT_IN_4);

	public static final BWirelessStatWritePropertyEnum writableAtIn5 = new BWirelessStatWritePropertyEnum(WRITABLE_AT_IN_5);

	public static final BWirelessStatWritePropertyEnum writableAtIn7 = new BWirelessStatWritePropertyEnum(WRITABLE_AT_IN_7);

	public static final BWirelessStatWritePropertyEnum writableAtIn9 = new BWirelessStatWritePropertyEnum(WRITABLE_AT_IN_9);

	public static final BWirelessStatWritePropertyEnum writableAtIn10 = new BWirelessStatWritePropertyEnum(WRITABLE_AT_IN_10);
	
	public static final BWirelessStatWritePropertyEnum writableAtIn11 = new BWirelessStatWritePropertyEnum(WRITABLE_AT_IN_11);
	
	public static final BWirelessStatWritePropertyEnum writableAtIn12 = new BWirelessStatWritePropertyEnum(WRITABLE_AT_IN_12);
	
	public static final BWirelessStatWritePropertyEnum writableAtIn13 = new BWirelessStatWritePropertyEnum(WRITABLE_AT_IN_13);
	
	public static final BWirelessStatWritePropertyEnum writableAtIn14 = new BWirelessStatWritePropertyEnum(WRITABLE_AT_IN_14);
	
	public static final BWirelessStatWritePropertyEnum writableAtIn15 = new BWirelessStatWritePropertyEnum(WRITABLE_AT_IN_15);
	
	public static final BWirelessStatWritePropertyEnum writableAtIn16 = new BWirelessStatWritePropertyEnum(WRITABLE_AT_IN_16);

	/**
	 * Returns the shared instance for an ordinal, so make(8) gives writableAtIn10, not a setting
	 * tied to input 8.
	 */
	public static BWirelessStatWritePropertyEnum make(int ordinal)
	{
		return (BWirelessStatWritePropertyEnum) notWritable.getRange().get(ordinal, false);
	}

	public static BWirelessStatWritePropertyEnum make(String tag)
	{
		return (BWirelessStatWritePropertyEnum) notWritable.getRange().get(tag);
	}

	/**
	 * Private, so the fifteen static fields remain the only values; a new write setting needs both
	 * a new int constant and a new field here.
	 */
	private BWirelessStatWritePropertyEnum(int ordinal)
	{
		super(ordinal);
	}

	// ////////////////////////////////////////////////////////////////
	// Type
	// ////////////////////////////////////////////////////////////////

	public Type getType()
	{
		return TYPE;
	}

	/**
	 * Declared after the instance fields, so static initialization creates all fifteen values
	 * before Sys.loadType runs.
	 */
	public static final Type TYPE = Sys.loadType(BWirelessStatWritePropertyEnum.class);

}
