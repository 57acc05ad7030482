/*
 * Runs the network against the simulated coordinator: the startup exchange, retry then fault,
 * starting the ZigBee network from helper edits, and a repeat identify. Each test starts the
 * network, waits with await for the visible result, then counts request frames with sent.
 */
package com.belvalin.wireless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvalin.wireless.datatypes.BWirelessStatZigbeeHelper;
import javax.baja.sys.BasicContext;
import javax.baja.sys.BInteger;
import org.junit.Test;

/**
 * The coordinator's network info, starting its ZigBee network, identify.
 */
public class CoordinatorLinkTest extends StationFixture
{
  @Test
  public void networkInfoIsReadOnceTheDescendantsStart() throws Exception
  {
    // Set before the start so the startup requests return them; 0x1A2B then shows in the address
    // info as the text "1A2B".
    coordinator.setModuleInfo(2, 7, 0x1A2B, "0011223344556677", 3);
    startNetwork(1);

    assertTrue(await(() -> network.getAddressInfo().getIEEEAddress().equals("0011223344556677")));
    assertEquals(1, sent("0F01", "00"));
    assertEquals(1, sent("0F03", "00"));
    assertEquals(2, network.getCommunicationModuleInfo().getZigbeeModMajorVersion());
    assertEquals(7, network.getCommunicationModuleInfo().getZigbeeModMinorVersion());
    assertEquals(3, network.getCommunicationModuleInfo().getHardwareRevision());
    assertEquals("1A2B", network.getAddressInfo().getZigbeeAddress());
    // Tests wait for retriesArray[0] to reach 2 before they act on the network or the helper.
    assertTrue(await(() -> network.retriesArray[0] == 2));
    assertTrue(!network.getWirelessParametersConfig().getStatus().isFault());
  }

  @Test
  public void noReplyIsRetriedThenFaultsTheLink() throws Exception
  {
    coordinator.setAnswering(false);
    startNetwork(1);

    assertTrue(await(() -> network.getWirelessParametersConfig().getStatus().isFault()));
    assertEquals("Failed to communicate with wireless communication board",
      network.getWirelessParametersConfig().getFaultCause());
    // The first request plus one retry, after which the link faults instead of asking again.
    assertEquals(2, sent("0F01", "00"));
  }

  @Test
  public void panIdEditWithContextStartsTheZigbeeNetwork() throws Exception
  {
    startNetwork(0);
    BWirelessStatZigbeeHelper helper = network.getWirelessParametersConfig();
    assertTrue(await(() -> network.retriesArray[0] == 2));
    // Only the pan id set carries a context, and just one 0F00/02 is expected with both values, so
    // the context-free channel set has to come first.
    helper.set(BWirelessStatZigbeeHelper.zigbeeChannel, BInteger.make(15), null);
    helper.set(BWirelessStatZigbeeHelper.zigbeePanId, BInteger.make(500), new BasicContext());

    assertTrue(await(() -> sent("0F00", "02") == 1));
    assertEquals(500, coordinator.getPanId());
    assertEquals(15, coordinator.getChannel());
    assertTrue(await(() -> helper.getStatus().isOk()));
  }

  @Test
  public void channelTenMarksTheHelperDown() throws Exception
  {
    startNetwork(0);
    BWirelessStatZigbeeHelper helper = network.getWirelessParametersConfig();
    assertTrue(await(() -> network.retriesArray[0] == 2));
    helper.set(BWirelessStatZigbeeHelper.zigbeePanId, BInteger.make(500), null);
    // The order is reversed from the test above: channel 10 arrives last with the context, so the
    // helper goes down with that cause.
    helper.set(BWirelessStatZigbeeHelper.zigbeeChannel, BInteger.make(10), new BasicContext());

    assertTrue(await(() -> helper.getStatus().isDown()));
    assertEquals("Channel 10 means \"no communication\"", helper.getFaultCause());
  }

  @Test
  public void identifyReadsTheModuleInfo() throws Exception
  {
    startNetwork(0);
    assertTrue(await(() -> network.retriesArray[0] == 2));
    coordinator.setModuleInfo(4, 1, 0x0042, "8899AABBCCDDEEFF", 9);
    network.RequestIdentify();

    assertTrue(await(() -> network.getAddressInfo().getIEEEAddress().equals("8899AABBCCDDEEFF")));
    // Startup already sent the first 0F03/00, so RequestIdentify makes it 2 and brings in the new
    // module values.
    assertEquals(2, sent("0F03", "00"));
    assertEquals(9, network.getCommunicationModuleInfo().getHardwareRevision());
  }
}
