package com.belvalin.wireless.example;

import com.belvalin.wireless.BWirelessStatNetwork;
import com.tridium.platform.BSystemPlatformService;
import javax.baja.serial.BSerialService;
import javax.baja.sys.BStation;
import javax.baja.user.BUserService;
import standin.Coordinator;

/**
 * Does the host's part: a station with its services and the coordinator stand-in on COM1, the
 * wireless network added, started, reported and stopped.
 */
public class StationExample
{
  /**
   * Runs one start and stop cycle. The printed status and frame list show what the network did on
   * COM1.
   */
  public static void main(String[] args) throws Exception
  {
    BStation station = new BStation();
    Coordinator coordinator = new Coordinator();
    BSerialService serial = new BSerialService();
    // The coordinator is attached before startStation, so frames sent while the station starts
    // already reach it.
    serial.attach("COM1", coordinator);
    station.add("PlatformServices", new BSystemPlatformService());
    station.add("UserService", new BUserService());
    station.add("SerialService", serial);
    BWirelessStatNetwork network = new BWirelessStatNetwork();
    station.add("WirelessStatNetwork", network);

    // Everything added above is started here. The three reports below are taken only after this
    // returns.
    station.startStation();

    System.out.println("Network status: " + network.getStatus());
    System.out.println("Network fault cause: " + network.getFaultCause());
    System.out.println("Frames the coordinator received: " + coordinator.received());

    station.stopStation();
  }
}
