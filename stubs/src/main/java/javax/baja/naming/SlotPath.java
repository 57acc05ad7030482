// Stand-in for the Baja host: slot path names.
package javax.baja.naming;

public final class SlotPath
{
  /** Escapes each character that may not stand in a slot name as $xx. */
  public static String escape(String s)
  {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      // Non-ASCII letters pass unescaped here; Baja escapes them.
      if (Character.isLetterOrDigit(c) || (c == '_' && i > 0)) sb.append(c);
      else sb.append('$').append(String.format("%02x", (int) c));
    }
    return sb.toString();
  }

  private SlotPath() {}
}
