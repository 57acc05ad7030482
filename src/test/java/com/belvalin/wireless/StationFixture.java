package com.belvalin.wireless;

import com.tridium.platform.BSystemPlatformService;
import java.util.Arrays;
import javax.baja.serial.BSerialService;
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

  @Before
  public void makeStation()
  {
    Arrays.fill(BWirelessStatNetwork.devArray, null);
    station = new BStation();
    coordinator = new Coordinator();
    BSerialService serial = new BSerialService();
    serial.attach("COM1", coordinator);
    station.add("PlatformServices", new BSystemPlatformService());
    station.add("SerialService", serial);
  }

  @After
  public void stopStation()
  {
    station.stopStation();
    Arrays.fill(BWirelessStatNetwork.devArray, null);
  }
}
