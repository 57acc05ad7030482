/*
 * Exercises thermostats on the network: discovery from an unknown heartbeat, sample devices,
 * adding and removing, heartbeats, pings, duplicate addresses, RSSI, nav children and the thread
 * pool. Frames either come from the simulated coordinator or, through report, go straight into the
 * unsolicited handler; replies are checked among the frames the coordinator received.
 */
package com.belvalin.wireless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belvalin.wireless.comm.BWirelessStatThreadPool;
import com.belvalin.wireless.messages.WirelessStatReceivedMessage;
import com.belvalin.wireless.ui.BCreateSampleDevice;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import javax.baja.nav.BINavNode;
import javax.baja.sys.BComponent;
import javax.baja.sys.BRelTime;
import javax.baja.sys.NotRunningException;
import org.junit.Test;

/**
 * Thermostats on the network.
 */
public class DevicesTest extends StationFixture
{
  /**
   * Payload of a 0000/02 reply; the tests expect a thermostat sending it to show firmware 43,
   * which names model VT7350C5000W.
   */
  private static final String INFO_43 = "2B0102031A2B001122334455667705";

  @Test
  public void unknownThermostatIsDiscovered() throws Exception
  {
    startNetwork(0);
    coordinator.send(7, "0001", "02", "11", "00", 0x50);
    // A heartbeat from an address with no device makes the network send a 0000 frame to that
    // address.
    assertTrue(await(() -> coordinator.received().stream().anyMatch(f -> f.type.equals("0000") && f.address == 7)));

    coordinator.send(7, "0000", "02", "12", INFO_43, 0x50);
    assertTrue(await(() -> sent("0000", "03") == 1));
    // Discovered devices are named model name, underscore, comm address, and are not yet added.
    BWirelessStatDevice device = (BWirelessStatDevice) network.getDiscoveredDevices().get("VT7350C5000W_7");
    assertNotNull(device);
    assertEquals(43, device.getThermostatFirmwareNumber());
    assertEquals("0011223344556677", device.getAddressInfo().getIEEEAddress());
    assertEquals("1A2B", device.getAddressInfo().getZigbeeAddress());
    assertFalse(device.getAdded());
  }

  @Test
  public void noDeviceIsMadeBeforeSteadyStateOrOutsideTheTable() throws Exception
  {
    network = new BWirelessStatNetwork();
    // Before the network runs the reply builds nothing; devArray is static, so it is shared by
    // every network instance.
    network.getUnsolicitedReceiveHandler().processResponse(report(7, "0000", "02", INFO_43));
    assertNull(BWirelessStatNetwork.devArray[7]);
    assertEquals(0, network.getDiscoveredDevices().getChildComponents().length);

    startNetwork(0);
    // Address 300, outside the table, is ignored even while the network runs.
    network.getUnsolicitedReceiveHandler().processResponse(report(300, "0000", "02", INFO_43));
    assertEquals(0, network.getDiscoveredDevices().getChildComponents().length);
  }

  @Test
  public void sampleDeviceIsCreatedDisabled() throws Exception
  {
    startNetwork(0);
    BCreateSampleDevice info = new BCreateSampleDevice();
    info.setModelNumber(61);
    info.setCommAddress(9);
    // Model 61 names VT7200F5000W, so the device is VT7200F5000W_9 and is the same instance stored
    // in devArray[9].
    network.invoke(BWirelessStatNetwork.createDynamicDevice, info, null);

    BWirelessStatDevice device = (BWirelessStatDevice) network.getDiscoveredDevices().get("VT7200F5000W_9");
    assertEquals(9, device.getCommAddress());
    assertEquals("VT7200F5000W", device.getDeviceInfo().getModelName().getTag());
    assertTrue(BWirelessStatNetwork.devArray[9] == device);
  }

  @Test
  public void addRemoveMovesTheDeviceAndItsPoints() throws Exception
  {
    startNetwork(0);
    BCreateSampleDevice info = new BCreateSampleDevice();
    info.setCommAddress(255);
    // With no model set, the sample device gets the VT7350C5000W name.
    network.invoke(BWirelessStatNetwork.createDynamicDevice, info, null);
    BWirelessStatDevice device = (BWirelessStatDevice) network.getDiscoveredDevices().get("VT7350C5000W_255");

    // Each call toggles: adding creates the points and sends 0003 with 01, removing deletes them
    // and sends 0003 with 00.
    device.AddRemoveToNetwork();
    assertTrue(device.getAdded());
    assertNotNull(device.getPoints().get("RoomTemp"));
    assertTrue(await(() -> coordinator.received().stream().anyMatch(f -> f.type.equals("0003") && f.address == 255 && f.data.equals("01"))));

    device.AddRemoveToNetwork();
    assertFalse(device.getAdded());
    assertNull(device.getPoints().get("RoomTemp"));
    assertTrue(await(() -> coordinator.received().stream().anyMatch(f -> f.type.equals("0003") && f.address == 255 && f.data.equals("00"))));
  }

  @Test
  public void heartbeatWithOtherAddedFlagIsAnsweredWith0003() throws Exception
  {
    startNetwork(0);
    addDevice(3, 43);
    // The heartbeat flag 00 differs from the added device, so the 0003 reply carries 01; at
    // address 1 the flag 01 is answered with 00. Both heartbeats draw a 0001/03.
    coordinator.send(3, "0001", "02", "21", "00", 0x50);
    assertTrue(await(() -> coordinator.received().stream().anyMatch(f -> f.type.equals("0003") && f.address == 3 && f.data.equals("01"))));

    network.invoke(BWirelessStatNetwork.createDynamicDevice, new BCreateSampleDevice(), null);
    coordinator.send(1, "0001", "02", "22", "01", 0x50);
    assertTrue(await(() -> coordinator.received().stream().anyMatch(f -> f.type.equals("0003") && f.address == 1 && f.data.equals("00"))));
    assertEquals(2, sent("0001", "03"));
  }

  @Test
  public void staleHeartbeatPutsTheDeviceDownUntilTheNextOne() throws Exception
  {
    startNetwork(0);
    network.getMonitor().setPingFrequency(BRelTime.make(1000));
    BWirelessStatDevice device = addDevice(4, 43);
    // Sleeping 1100 ms passes the 1000 ms ping frequency, so the next ping finds the heartbeat
    // stale.
    Thread.sleep(1100);
    device.postPing();

    assertTrue(device.isDown());
    assertEquals("Heartbeat failed", device.getFaultCause());
    // The down device is then queried once with 0000/00 and its cause changes to Communication
    // failure; a fresh heartbeat restores it.
    assertTrue(await(() -> sent("0000", "00") == 1));
    assertTrue(await(() -> device.getFaultCause().equals("Communication failure")));

    coordinator.send(4, "0001", "02", "31", "01", 0x50);
    assertTrue(await(() -> device.getStatus().isOk()));
  }

  @Test
  public void duplicateAddressFaultsUntilAcknowledged() throws Exception
  {
    startNetwork(0);
    BWirelessStatDevice device = addDevice(5, 43);
    // A 0F02/02 from address 0 whose data 05 matches the device's comm address flags it as a
    // duplicate.
    coordinator.send(0, "0F02", "02", "41", "05", 0x50);
    assertTrue(await(() -> device.getDuplicate()));

    // The status is recomputed on ping: fault while the duplicate flag stands, ok after
    // AckDuplcate.
    device.postPing();
    assertTrue(device.getStatus().isFault());
    assertEquals("Duplicate device comm address", device.getFaultCause());

    device.AckDuplcate();
    device.postPing();
    assertTrue(device.getStatus().isOk());
  }

  @Test
  public void addedStatusIsSentAgain() throws Exception
  {
    startNetwork(0);
    addDevice(6, 43);
    ((BWirelessStatDevice) network.get("stat6")).SendAddedStatus();
    assertTrue(await(() -> coordinator.received().stream().anyMatch(f -> f.type.equals("0003") && f.address == 6 && f.data.equals("01"))));
  }

  @Test
  public void rssiIsRequestedAndReported() throws Exception
  {
    startNetwork(0);
    BWirelessStatDevice device = addDevice(8, 43);
    device.requestRSSI();
    assertTrue(await(() -> sent("0004", "00") == 1));

    // Data 2A is read as RSSI 42 and the last send argument becomes the signal strength; the 01
    // form with data 002B gives 43.
    coordinator.send(8, "0004", "02", "51", "2A", 0x33);
    assertTrue(await(() -> device.getRSSI() == 42));
    assertEquals(0x33, device.getSignalStrength());
    coordinator.send(8, "0004", "01", "52", "002B", 0x34);
    assertTrue(await(() -> device.getRSSI() == 43));
  }

  @Test
  public void navChildrenKeepDiscoveredDevicesAndDevices() throws Exception
  {
    startNetwork(0);
    addDevice(2, 43);
    BINavNode[] kids = network.getNavChildren();

    // Exactly two children in this order: the discovered devices component, then the added device.
    assertEquals(Arrays.asList(network.getDiscoveredDevices(), network.get("stat2")), Arrays.asList(kids));
  }

  @Test
  public void threadPoolRunsPostedTasksWhileRunning() throws Exception
  {
    BWirelessStatThreadPool pool = new BWirelessStatThreadPool();
    station.add("Pool", pool);
    station.startStation();
    CountDownLatch ran = new CountDownLatch(1);
    pool.post(ran::countDown);
    assertTrue(ran.await(5, TimeUnit.SECONDS));

    // Removing the pool from the station stops it, after which post must throw
    // NotRunningException.
    station.remove("Pool");
    try
    {
      pool.post(ran::countDown);
      throw new AssertionError("posted while stopped");
    }
    catch (NotRunningException e)
    {
      // refused
    }
  }

  /**
   * Builds a received message with its fields and CRC flag already set, so processResponse can be
   * called without the coordinator or a running station.
   */
  private static WirelessStatReceivedMessage report(int address, String type, String cmd, String data)
  {
    WirelessStatReceivedMessage m = new WirelessStatReceivedMessage(("3C00" + type + cmd + "0001" + data).getBytes(), 0);
    m.setCommAddress(address);
    m.setMsgType(type);
    m.setCommandType(cmd);
    m.setTransactionSequence("01");
    m.setData(new StringBuffer(data));
    m.setCRCValid(true);
    return m;
  }
}
