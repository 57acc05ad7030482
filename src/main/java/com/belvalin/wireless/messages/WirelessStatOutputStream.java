package com.belvalin.wireless.messages;

import java.io.ByteArrayOutputStream;

public class WirelessStatOutputStream extends ByteArrayOutputStream
{

	public void writeChar(char c)
	{
		// Only the low byte of the character is written, the twin of WirelessStatInputStream.readChar.
		write(c & 0xff);
	}
	
	/**
	 * For example, 300 is written as 44.
	 */
	public void writeInt(int i)
	{
		// Only the low byte is written, the twin of WirelessStatInputStream.readInt.
		write(i & 0xff);
	}
	
	public void writeString(String s)
	{
		// Encodes with the platform default charset. An empty string adds nothing, and null
		// throws.
		byte[] bytes = s.getBytes();

		for (int i=0; i<bytes.length; i++) {
			write(bytes[i] & 0xff);
		}
	}

	public WirelessStatOutputStream()
	{
		super();
	}

}
