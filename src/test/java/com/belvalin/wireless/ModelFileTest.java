/*
 * Checks model lookups in both directions and the full name list in its fixed order, plus the
 * answers for unknown models.
 */
package com.belvalin.wireless;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Looking up thermostat models in TstatModels.xml.
 */
public class ModelFileTest
{
  @Test
  public void modelsAnswerByNumberAndByName()
  {
    assertEquals("VT7350C5000W", XWirelessStatFile.getModelNameFromModelNumber(43));
    assertEquals(61, XWirelessStatFile.getModelNumberFromModelName("VT7200F5000W"));
    assertArrayEquals(new String[] { "VT7657B1000W", "VT7652A1000W", "VT7350C5000W", "VT7200F5000W" },
      XWirelessStatFile.getModelNameList());
  }

  @Test
  public void unknownModelsAnswerEmpty()
  {
    // Unknown entries answer an empty name and model number 0, not an exception.
    assertEquals("", XWirelessStatFile.getModelNameFromModelNumber(12));
    assertEquals(0, XWirelessStatFile.getModelNumberFromModelName("VT0000"));
  }
}
