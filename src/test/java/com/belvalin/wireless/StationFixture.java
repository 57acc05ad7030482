package com.belvalin.wireless;

import com.tridium.platform.BSystemPlatformService;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import javax.baja.serial.BSerialService;
import javax.baja.sys.BRelTime;
import javax.baja.sys.BStation;
import org.junit.After;
import org.junit.Before;
import standin.Coordinator;

/**
 * A stand-in station with its services and the coordinator stand-in on COM1.
 */
public abstract class StationFixture
{
  protected BStation station;
  protected Coordinator coordinator;
  protected BWirelessStatNetwork network;

  @Before
  public void makeStation()
  {
    // devArray is static, so it is cleared before and after each test, or devices registered in
    // one test would stay for the next.
    Arrays.fill(BWirelessStatNetwork.devArray, null);
    station = new BStation();
    coordinator = new Coordinator();
    BSerialService serial = new BSerialService();
    // The coordinator answers on COM1.
    serial.attach("COM1", coordinator);
    station.add("PlatformServices", new BSystemPlatformService());
    station.add("SerialService", serial);
  }

  /**
   * Behind the licence check: the network's comm is started by hand, then the network is added to
   * the running station, whose start of it is refused but reads the network info once.
   */
  protected void startNetwork(int retryCount) throws Exception
  {
    network = new BWirelessStatNetwork();
    network.setRetryCount(retryCount);
    network.setResponseTimeout(BRelTime.make(100));
    network.setSendMessageDelay(BRelTime.make(0));
    network.setInterMessageDelay(BRelTime.make(0));
    station.startStation();
    network.getComm().start();
    station.add("WirelessStatNetwork", network);
  }

  /** A device behind the licence check: added to the network and registered by hand. */
  protected BWirelessStatDevice addDevice(int address, int firmwareNumber) throws Exception
  {
    BWirelessStatDevice device = new BWirelessStatDevice();
    device.setCommAddress(address);
    device.setThermostatFirmwareNumber(firmwareNumber);
    network.add("stat" + address, device);
    network.registerDevice(device);
    return device;
  }

  /** Waits up to ten seconds for the condition. */
  protected static boolean await(BooleanSupplier condition) throws InterruptedException
  {
    // 200 tries 50 ms apart give about ten seconds, with one last check after the loop.
    for (int i = 0; i < 200; i++)
    {
      if (condition.getAsBoolean()) return true;
      Thread.sleep(50);
    }
    return condition.getAsBoolean();
  }

  /** The frames of that type and command the coordinator received. */
  protected long sent(String type, String cmd)
  {
    return coordinator.received().stream().filter(f -> f.type.equals(type) && f.cmd.equals(cmd)).count();
  }

  @After
  public void stopStation() throws Exception
  {
    // Only a started comm is stopped; network stays null in tests that never call startNetwork.
    if (network != null && network.getComm().isCommStarted()) network.getComm().stop();
    station.stopStation();
    Arrays.fill(BWirelessStatNetwork.devArray, null);
  }
}
