// Stand-in for the ZigBee coordinator (a device): attached to a port of the stand-in serial
// service, it reads the driver's frames, records them, answers as a coordinator and pushes the
// frames of thermostats. Its answers come only from what it was sent or configured with.
package standin;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import javax.baja.serial.SerialDevice;
import javax.baja.serial.SerialLine;

public class Coordinator implements SerialDevice
{
  /** A frame the driver sent: 0x40, length, type, cmd, address, seq, [00], data, checksum. */
  public static final class Frame
  {
    public final String type;
    public final String cmd;
    public final int address;
    public final String seq;
    public final String data;
    public final boolean checksumOk;

    Frame(String type, String cmd, int address, String seq, String data, boolean checksumOk)
    {
      this.type = type;
      this.cmd = cmd;
      this.address = address;
      this.seq = seq;
      this.data = data;
      this.checksumOk = checksumOk;
    }

    public String toString() { return type + "/" + cmd + " @" + address + " seq " + seq + " data " + data + (checksumOk ? "" : " BAD CHECKSUM"); }
  }

  private final List<Frame> frames = new ArrayList<>();
  private final ByteArrayOutputStream partial = new ByteArrayOutputStream();
  private volatile SerialLine line;
  private boolean answering = true;
  private int panId;
  private int channel;
  private int major = 1;
  private int minor = 0;
  private int shortAddress;
  private String ieee = "0000000000000000";
  private int hardwareRevision;
  private int signal = 0x40;

  public void setModuleInfo(int major, int minor, int shortAddress, String ieee, int hardwareRevision)
  {
    this.major = major;
    this.minor = minor;
    this.shortAddress = shortAddress;
    this.ieee = ieee;
    this.hardwareRevision = hardwareRevision;
  }

  /** A coordinator that does not answer, as if unplugged. */
  public synchronized void setAnswering(boolean answering) { this.answering = answering; }

  public synchronized int getPanId() { return panId; }

  public synchronized int getChannel() { return channel; }

  public synchronized List<Frame> received() { return new ArrayList<>(frames); }

  public synchronized void clear() { frames.clear(); }

  public void connected(SerialLine line) { this.line = line; }

  public synchronized void received(int b)
  {
    if (partial.size() == 0 && b != 0x40) return;
    partial.write(b);
    byte[] f = partial.toByteArray();
    if (f.length >= 2 && f.length == (f[1] & 0xff) + 2)
    {
      partial.reset();
      frame(f);
    }
  }

  private void frame(byte[] f)
  {
    int sum = 0;
    for (int i = 2; i < f.length - 1; i++) sum += f[i] & 0xff;
    String cmd = hex(f, 4, 1);
    int dataStart = cmd.equals("01") || cmd.equals("03") ? 8 : 7;
    Frame fr = new Frame(hex(f, 2, 2), cmd, f[5] & 0xff, hex(f, 6, 1),
      hex(f, dataStart, Math.max(0, f.length - 1 - dataStart)), sum % 256 == (f[f.length - 1] & 0xff));
    frames.add(fr);
    // It answers its own reads (0Fxx) and acknowledges every write; a thermostat answers its reads.
    if (!answering || !fr.checksumOk || !(cmd.equals("02") || (cmd.equals("00") && fr.type.startsWith("0F")))) return;
    String replyCmd = cmd.equals("00") ? "01" : "03";
    String data = "00";
    if (fr.type.equals("0F01") && cmd.equals("02") && fr.data.length() >= 6)
    {
      panId = Integer.parseInt(fr.data.substring(0, 4), 16);
      channel = Integer.parseInt(fr.data.substring(4, 6), 16);
    }
    else if (fr.type.equals("0F01") && cmd.equals("00"))
      data = "00" + String.format("%04X%02X", panId, channel);
    else if (fr.type.equals("0F03") && cmd.equals("00"))
      data = "00" + String.format("%02X%02X%04X", major, minor, shortAddress) + ieee + String.format("%02X", hardwareRevision);
    reply(fr.address, fr.type, replyCmd, fr.seq, data, signal);
  }

  /** Pushes a thermostat's frame to the driver. */
  public void send(int address, String type, String cmd, String seq, String data, int signal)
  {
    reply(address, type, cmd, seq, data, signal);
  }

  /** Pushes bytes as they are, checksum and all. */
  public void sendRaw(byte[] bytes) { line.send(bytes); }

  private void reply(int address, String type, String cmd, String seq, String data, int signal)
  {
    String body = type + cmd + String.format("%02X", address) + seq + data + String.format("%02X", signal);
    byte[] b = new byte[body.length() / 2 + 3];
    b[0] = 0x3C;
    b[1] = (byte) (body.length() / 2 + 1);
    int sum = 0;
    for (int i = 0; i < body.length() / 2; i++)
    {
      b[i + 2] = (byte) Integer.parseInt(body.substring(2 * i, 2 * i + 2), 16);
      sum += b[i + 2] & 0xff;
    }
    b[b.length - 1] = (byte) (sum % 256);
    line.send(b);
  }

  private static String hex(byte[] b, int from, int count)
  {
    StringBuilder sb = new StringBuilder();
    for (int i = from; i < from + count && i < b.length; i++) sb.append(String.format("%02X", b[i] & 0xff));
    return sb.toString();
  }
}
