/*
 * Checks two ways a network's start is refused in a running station. Without a licence, started()
 * throws FeatureNotLicensedException, and by then no serial port has been opened and no frame has
 * reached the coordinator. A second network in the same station is put in fault with a duplicate
 * cause, and its own started() throws IllegalStateException.
 */
package com.belvalin.wireless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.belvalin.wireless.comm.WirelessStatComm;
import javax.baja.license.FeatureNotLicensedException;
import org.junit.Test;

/**
 * Starting the network in a station.
 */
public class NetworkStartTest extends StationFixture
{
  @Test
  public void unlicensedStartIsRefusedBeforeThePortOpens() throws Exception
  {
    BWirelessStatNetwork network = new BWirelessStatNetwork();
    station.add("WirelessStatNetwork", network);
    station.startStation();

    // Both checks come after startStation, so the refused start must have left the port unset and
    // the frame list empty.
    assertNull(((WirelessStatComm) network.getComm()).getSerialPort());
    assertTrue(coordinator.received().isEmpty());
    try
    {
      network.started();
      fail("started without a licence");
    }
    catch (FeatureNotLicensedException e)
    {
      assertEquals("wirelessStat is NOT licensed", e.getMessage());
    }
  }

  @Test
  public void secondNetworkConfigFails() throws Exception
  {
    station.add("First", new BWirelessStatNetwork());
    BWirelessStatNetwork second = new BWirelessStatNetwork();
    station.add("Second", second);
    station.startStation();

    // The fault is already set by the station start, before started() is called by hand below.
    assertEquals("Duplicate Wireless Network", second.getFaultCause());
    assertTrue(second.getStatus().isFault());
    try
    {
      second.started();
      fail("a second network started");
    }
    catch (IllegalStateException e)
    {
      assertEquals("Only one Wireless Network allowed per station!", e.getMessage());
    }
  }
}
