// Stand-in for the Baja host: array helpers.
package com.tridium.util;

import java.util.Arrays;

public final class ArrayUtil
{
  /** A copy of the array with the element added at the end. */
  public static Object[] addOne(Object[] array, Object element)
  {
    Object[] a = Arrays.copyOf(array, array.length + 1);
    a[array.length] = element;
    return a;
  }

  private ArrayUtil() {}
}
