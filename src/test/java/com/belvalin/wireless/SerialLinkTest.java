/*
 * Exercises the network's serial comm against the coordinator. It covers timed transmit with
 * retries and the counters it keeps, the statistics on the spy page and their reset, a fresh
 * network-info read after a port change, and rejection of replies with a bad checksum or a
 * malformed sequence. Each test first waits for retriesArray[0] to reach two, the count the
 * start-up reads leave, so later frames are not mixed with them.
 */
package com.belvalin.wireless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belvalin.wireless.comm.WirelessStatComm;
import com.belvalin.wireless.datatypes.BWirelessStatSerialHelper;
import com.belvalin.wireless.messages.WirelessStatReadRequest;
import com.belvalin.wireless.messages.WirelessStatReceivedMessage;
import java.io.StringWriter;
import javax.baja.spy.SpyWriter;
import javax.baja.sys.BRelTime;
import org.junit.Test;

/**
 * The serial link, its frames, retries and statistics.
 */
public class SerialLinkTest extends StationFixture
{
  /**
   * A raw frame of type 0F03 and cmd 00, reused as the read request below; the count of 0F03 cmd
   * 00 frames received confirms each send.
   */
  private static final byte[] IDENTIFY = { 0x40, 0x06, 0x0F, 0x03, 0x00, 0x00, 0x01, 0x13 };

  @Test
  public void transmitWithResponseCountsFirstTryAndFailures() throws Exception
  {
    startNetwork(0);
    WirelessStatComm comm = (WirelessStatComm) network.getComm();
    assertTrue(await(() -> network.retriesArray[0] == 2));

    // With the coordinator answering, the reply comes within 500 ms and is counted as a message
    // sent without retry.
    assertNotNull(comm.transmit(new WirelessStatReadRequest(IDENTIFY, IDENTIFY.length), BRelTime.make(500), 2));
    assertEquals(1, comm.getNoRetryMessages());

    coordinator.setAnswering(false);
    coordinator.clear();
    // With answers off and a retry count of 2, the frame is sent three times in all, transmit
    // returns null and one failure is counted.
    assertNull(comm.transmit(new WirelessStatReadRequest(IDENTIFY, IDENTIFY.length), BRelTime.make(100), 2));
    assertEquals(3, sent("0F03", "00"));
    assertEquals(1, comm.getMessageFailed());
  }

  @Test
  public void statisticsShowOnTheSpyPageUntilReset() throws Exception
  {
    startNetwork(0);
    assertTrue(await(() -> network.retriesArray[0] == 2));
    StringWriter page = new StringWriter();
    network.spy(new SpyWriter(page));
    assertTrue(page.toString().contains("Total Messages without retries: 2"));

    // The reset clears the counters in retriesArray that the spy page reads.
    network.resetStatistics();
    assertEquals(0, network.retriesArray[0]);
  }

  @Test
  public void serialConfigChangeAtSteadyStateReadsNetworkInfo() throws Exception
  {
    startNetwork(0);
    assertTrue(await(() -> network.retriesArray[0] == 2));
    ((BWirelessStatSerialHelper) network.getSerialPortConfig()).setPortName("COM1");

    // Changing the port name while running makes the network read 0F01 and 0F03 again, so each has
    // been sent twice.
    assertTrue(await(() -> sent("0F01", "00") == 2 && sent("0F03", "00") == 2));
  }

  @Test
  public void badChecksumIsRejected() throws Exception
  {
    startNetwork(0);
    assertTrue(await(() -> network.retriesArray[0] == 2));
    // A 0F01 read reply for PAN 500, channel 15, with its checksum off by one.
    coordinator.sendRaw(new byte[] { 0x3C, 0x0B, 0x0F, 0x01, 0x01, 0x00, 0x05, 0x00, 0x01, (byte) 0xF4, 0x0F, 0x40, 0x5B });
    // The frame above must be ignored; after a 300 ms pause the PAN id is still 0.
    Thread.sleep(300);
    assertEquals(0, network.getZigbeePanId());

    // The same frame with last byte 0x5A instead of 0x5B is accepted and sets the PAN id to 500.
    coordinator.sendRaw(new byte[] { 0x3C, 0x0B, 0x0F, 0x01, 0x01, 0x00, 0x05, 0x00, 0x01, (byte) 0xF4, 0x0F, 0x40, 0x5A });
    assertTrue(await(() -> network.getZigbeePanId() == 500));
  }

  @Test
  public void malformedHeaderIsRejected() throws Exception
  {
    startNetwork(0);
    assertTrue(await(() -> network.retriesArray[0] == 2));
    // receive runs on the test thread, so no waiting is needed. A sequence of ZZ is refused even
    // though the CRC flag is set.
    network.getComm().receive(panReply("ZZ"));
    assertEquals(0, network.getZigbeePanId());

    network.getComm().receive(panReply("05"));
    assertEquals(500, network.getZigbeePanId());
  }

  private static WirelessStatReceivedMessage panReply(String seq)
  {
    // The length 22 is that of the ASCII string: 12 header characters, 2 sequence characters and 8
    // data characters. The setters below supply the parsed fields the comm reads.
    WirelessStatReceivedMessage m = new WirelessStatReceivedMessage(("3C0B0F010100" + seq + "0001F40F").getBytes(), 22);
    m.setMsgType("0F01");
    m.setCommandType("01");
    m.setTransactionSequence(seq);
    m.setData(new StringBuffer("0001F40F"));
    m.setCRCValid(true);
    return m;
  }
}
