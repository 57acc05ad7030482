/*
 * Drives thermostat traffic through the coordinator on COM1 and checks the points each device
 * builds from its firmware number. A report sent with cmd 02 fills the point values and is
 * acknowledged once with cmd 03 of the same type. A cmd 00 read request is answered with a cmd 01
 * frame carrying the stored data. A changed fallback on a writable point sends a cmd 02 frame and
 * puts the proxy in fault when no reply comes. Model-specific decoding, the guards on adding and
 * renaming points, and the 7FFF values sent for absent or out-of-service inputs are also covered.
 */
package com.belvalin.wireless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.belvalin.wireless.point.BWirelessStatEnumProxyExt;
import com.belvalin.wireless.point.BWirelessStatNumericProxyExt;
import com.belvalin.wireless.point.BWirelessStatNumericSensorProxyExt;
import com.belvalin.wireless.point.BWirelessStatPointDeviceExt;
import javax.baja.control.BBooleanPoint;
import javax.baja.control.BControlPoint;
import javax.baja.control.BEnumPoint;
import javax.baja.control.BEnumWritable;
import javax.baja.control.BNumericPoint;
import javax.baja.control.BNumericWritable;
import javax.baja.driver.point.BProxyExt;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.UnitDatabase;
import org.junit.Test;
import standin.Coordinator.Frame;

/**
 * Thermostat reports, read requests, writes and building points.
 */
public class PointsTest extends StationFixture
{
  /**
   * Calls startNetwork with a retry count of zero, adds one device and builds every point its
   * model lists. Tests that need a second device add it with addDevice directly instead of calling
   * this again.
   */
  private BWirelessStatDevice device(int address, int firmwareNumber) throws Exception
  {
    startNetwork(0);
    BWirelessStatDevice device = addDevice(address, firmwareNumber);
    device.getPoints().addAllPoints();
    return device;
  }

  /**
   * The casts throw ClassCastException if the named point is of another kind, and a name with no
   * point gives a NullPointerException, since get returns null for it.
   */
  private double number(BWirelessStatDevice device, String point)
  {
    return ((BNumericPoint) device.getPoints().get(point)).getOut().getValue();
  }

  private boolean bool(BWirelessStatDevice device, String point)
  {
    return ((BBooleanPoint) device.getPoints().get(point)).getOut().getValue();
  }

  private int ordinal(BWirelessStatDevice device, String point)
  {
    return ((BEnumPoint) device.getPoints().get(point)).getOut().getEnum().getOrdinal();
  }

  /**
   * Waits until at least one matching frame has arrived, failing the test through assertTrue after
   * the fixture's ten seconds (200 polls of 50 ms). It then scans the whole list keeping the
   * newest match. It returns as soon as any match exists, so an older frame of the same type and
   * command satisfies it before a newer one arrives.
   */
  private Frame last(String type, String cmd) throws Exception
  {
    assertTrue(await(() -> sent(type, cmd) > 0));
    Frame last = null;
    for (Frame f : coordinator.received()) if (f.type.equals(type) && f.cmd.equals(cmd)) last = f;
    return last;
  }

  @Test
  public void reportsFillThePointsAndAreAcknowledged() throws Exception
  {
    BWirelessStatDevice stat = device(3, 43);
    coordinator.send(3, "0100", "02", "01", "00FA006400C800320096" + "10", 0x50);
    coordinator.send(3, "0101", "02", "02", "02EE02BC0320028A02DA02B2", 0x50);
    coordinator.send(3, "0203", "02", "03", "05" + "0001" + "02" + "01", 0x50);
    coordinator.send(3, "0201", "02", "04", "000200", 0x50);
    // Only the 0201 acknowledgement is awaited, so the checks below rely on the three earlier
    // reports having been handled by then.
    assertTrue(await(() -> sent("0201", "03") == 1));

    assertEquals(25.0, number(stat, "RoomTemp"), 0.001);
    assertEquals(10.0, number(stat, "OutdoorTemp"), 0.001);
    assertEquals(20.0, number(stat, "SupplyTemp"), 0.001);
    assertEquals(50.0, number(stat, "PIHeatingDemand"), 0.001);
    assertEquals(0.0, number(stat, "PICoolingDemand"), 0.001);
    assertEquals(75.0, number(stat, "OccCoolSetpoint"), 0.001);
    assertEquals(69.0, number(stat, "StandByHeatSetpoint"), 0.001);
    assertFalse(bool(stat, "BI1Status"));
    assertTrue(bool(stat, "BI2Status"));
    assertTrue(bool(stat, "AuxStatus"));
    assertTrue(bool(stat, "UI3Status"));
    assertEquals(3, ordinal(stat, "SystemMode"));
    assertEquals(3, ordinal(stat, "FanMode"));
    assertEquals(3, ordinal(stat, "FanStatus"));
    // Each report type is acknowledged exactly once, with cmd 03 and its own type.
    assertEquals(1, sent("0100", "03"));
    assertEquals(1, sent("0101", "03"));
    assertEquals(1, sent("0203", "03"));
  }

  @Test
  public void readRequestsAreAnsweredFromThePoints() throws Exception
  {
    device(3, 43);
    // The report stores the data, then the empty cmd 00 request of the same type must be echoed
    // back in a cmd 01 frame. The reply is upper-cased before comparing, so the case of its hex
    // digits does not matter.
    coordinator.send(3, "0101", "02", "01", "02EE02C30320028A02DA02B2", 0x50);
    coordinator.send(3, "0101", "00", "02", "", 0x50);
    assertEquals("02EE02C30320028A02DA02B2", last("0101", "01").data.toUpperCase());

    coordinator.send(3, "0102", "02", "03", "01000402", 0x50);
    coordinator.send(3, "0102", "00", "04", "", 0x50);
    assertEquals("01000402", last("0102", "01").data.toUpperCase());

    coordinator.send(3, "0202", "02", "05", "0100", 0x50);
    coordinator.send(3, "0202", "00", "06", "", 0x50);
    // These two payloads hold digits only, so no case folding is needed.
    assertEquals("0100", last("0202", "01").data);

    coordinator.send(3, "0203", "02", "07", "0500010201", 0x50);
    coordinator.send(3, "0203", "00", "08", "", 0x50);
    assertEquals("0500010201", last("0203", "01").data);
  }

  @Test
  public void writesSendTheFrameAndTrackTheReply() throws Exception
  {
    BWirelessStatDevice stat = device(3, 43);
    BNumericWritable occCool = (BNumericWritable) stat.getPoints().get("OccCoolSetpoint");
    occCool.setFallback(new BStatusNumeric(76));
    // Setting the fallback triggers a 0101 write; only the first four hex digits of its data are
    // compared.
    assertEquals("02F8", last("0101", "02").data.substring(0, 4).toUpperCase());
    // retriesArray[0] is the count the spy page labels messages without retries. Start-up leaves
    // it at two, so three means the write was answered on its first try.
    assertTrue(await(() -> network.retriesArray[0] >= 3));
    assertFalse(((BProxyExt) occCool.getProxyExt()).getStatus().isFault());

    // With answers off, the next write runs out of time, and the proxy goes to fault with the
    // cause Transaction failure.
    coordinator.setAnswering(false);
    occCool.setFallback(new BStatusNumeric(77));
    assertTrue(await(() -> ((BProxyExt) occCool.getProxyExt()).getStatus().isFault()));
    assertEquals("Transaction failure", ((BProxyExt) occCool.getProxyExt()).getFaultCause());
  }

  @Test
  public void pointsAreBuiltFromTheModelFileAndGuarded() throws Exception
  {
    BWirelessStatDevice stat = device(3, 43);
    BWirelessStatPointDeviceExt points = stat.getPoints();
    // Firmware number 43 gets exactly one control point per entry of its model's point list.
    assertEquals(XWirelessStatFile.getPointListFromModelNumber(43).length, points.getChildren(BControlPoint.class).length);
    BNumericWritable roomTemp = (BNumericWritable) points.get("RoomTemp");
    assertTrue(roomTemp.getProxyExt() instanceof BWirelessStatNumericSensorProxyExt);
    // A sensor point starts with a fallback of -40 and Fahrenheit units, and its proxy's device
    // facets equal the point's facets.
    assertEquals(-40.0, roomTemp.getFallback().getValue(), 0.001);
    assertEquals(UnitDatabase.getUnit("fahrenheit"), roomTemp.getFacets().get(BFacets.UNITS));
    assertEquals(roomTemp.getFacets(), ((BProxyExt) roomTemp.getProxyExt()).getDeviceFacets());
    assertTrue(((BControlPoint) points.get("OccCoolSetpoint")).getProxyExt() instanceof BWirelessStatNumericProxyExt);
    assertTrue(((BControlPoint) points.get("FanMode")).getProxyExt() instanceof BWirelessStatEnumProxyExt);
    // FanMode starts at ordinal 3, matching the fan values the report test reads back.
    assertEquals(3, ((BEnumWritable) points.get("FanMode")).getFallback().getEnum().getOrdinal());

    // The point container refuses both a hand-made addition and a rename with
    // LocalizableRuntimeException; only a fragment of each message is checked.
    try
    {
      points.add("Extra", new BNumericWritable(), null);
      fail("point added by hand");
    }
    catch (LocalizableRuntimeException e)
    {
      assertTrue(e.getMessage().contains("cannot be added"));
    }
    try
    {
      points.rename(roomTemp.getPropertyInParent(), "Room", null);
      fail("point renamed");
    }
    catch (LocalizableRuntimeException e)
    {
      assertTrue(e.getMessage().contains("cannot be renamed"));
    }

    // deleteAllPoints leaves no control point behind, so an empty list is its only expected
    // result.
    points.deleteAllPoints();
    assertEquals(0, points.getChildren(BControlPoint.class).length);
  }

  @Test
  public void vt76AndOtherModelsDecodeDifferently() throws Exception
  {
    // Firmware 43 and firmware 0 read payloads of the same 0102 shape into different Alarms
    // ordinals, 5 and 4.
    BWirelessStatDevice fcu = device(3, 43);
    BWirelessStatDevice vt76 = addDevice(4, 0);
    vt76.getPoints().addAllPoints();

    coordinator.send(3, "0102", "02", "01", "00008400", 0x50);
    coordinator.send(4, "0102", "02", "02", "00000300", 0x50);
    coordinator.send(4, "0200", "02", "03", "01C7000001", 0x50);
    // Waiting for the 0200 acknowledgement covers all three reports sent before it.
    assertTrue(await(() -> sent("0200", "03") == 1));
    assertEquals(5, ordinal(fcu, "Alarms"));
    assertEquals(4, ordinal(vt76, "Alarms"));
    assertEquals(45.5, number(vt76, "RoomHumidity"), 0.001);
    coordinator.send(4, "0200", "00", "04", "", 0x50);
    assertTrue(last("0200", "01").data.toUpperCase().startsWith("01C7"));
    // The firmware 0 model builds no AuxCommand point, so get returns null.
    assertNull(vt76.getPoints().get("AuxCommand"));

    ((BEnumWritable) fcu.getPoints().get("FanMode")).setFallback(new BStatusEnum(BDynamicEnum.make(1)));
    // Writing FanMode ordinal 1 on firmware 43 sends a 0201 frame with data 03FFFF. The same write
    // on firmware 0 sends a 0205 frame ending in 00 instead.
    assertEquals("03FFFF", last("0201", "02").data.toUpperCase());
    ((BEnumWritable) vt76.getPoints().get("FanMode")).setFallback(new BStatusEnum(BDynamicEnum.make(1)));
    assertTrue(last("0205", "02").data.endsWith("00"));
  }

  @Test
  public void missingStandbySetpointsAndSensorsInServiceSend7FFF() throws Exception
  {
    // Firmware 61 has no StandByCoolSetpoint point. The 0101 write caused by the OccHeatSetpoint
    // change therefore ends with two 7FFF words.
    BWirelessStatDevice stat = device(9, 61);
    assertNull(stat.getPoints().get("StandByCoolSetpoint"));
    ((BNumericWritable) stat.getPoints().get("OccHeatSetpoint")).setFallback(new BStatusNumeric(68));
    assertTrue(last("0101", "02").data.toUpperCase().endsWith("7FFF7FFF"));

    BNumericWritable roomTemp = (BNumericWritable) stat.getPoints().get("RoomTemp");
    // While RoomTemp's proxy is in service, its 0100 write begins with 7FFF rather than the new
    // value.
    roomTemp.setFallback(new BStatusNumeric(70));
    assertTrue(last("0100", "02").data.toUpperCase().startsWith("7FFF"));

    ((BWirelessStatNumericSensorProxyExt) roomTemp.getProxyExt()).setOutOfService(true);
    roomTemp.setFallback(new BStatusNumeric(71));
    // last would return at once on the earlier 0100 write, so last2 is polled until the newest
    // frame begins with 02C6. Once out of service, the frame also ends with 80.
    assertTrue(await(() -> last2("0100").startsWith("02C6")));
    assertTrue(last2("0100").endsWith("80"));

    ((BWirelessStatNumericSensorProxyExt) roomTemp.getProxyExt()).setOutOfService(false);
    // After the flag is cleared, the newest 0100 frame must begin with 7FFF again, with three 0100
    // writes in all.
    assertTrue(await(() -> last2("0100").startsWith("7FFF") && sent("0100", "02") == 3));
  }

  /**
   * Returns the upper-cased data of the newest cmd 02 frame of the given type, without waiting.
   * When no frame has arrived yet it returns an empty string, on which the startsWith checks are
   * false, so it can be polled inside await.
   */
  private String last2(String type)
  {
    String data = "";
    for (Frame f : coordinator.received()) if (f.type.equals(type) && f.cmd.equals("02")) data = f.data.toUpperCase();
    return data;
  }
}
