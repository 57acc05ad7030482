/*
 * Reads a byte array as a stream of unsigned byte values. All helpers are built on read(): single
 * bytes come back as a char or an int, and strings are read at a fixed length.
 */
package com.belvalin.wireless.messages;

import java.io.ByteArrayInputStream;

public class WirelessStatInputStream extends ByteArrayInputStream
{

	public int read() {
		return super.read();
	}
	
	public char readChar()
	{
		return (char) (read() & 0xff);
	}
	
	public int readInt()
	{
		return read() & 0xff;
	}
	
	public String readString(int length)
	{
		byte[] bytes = new byte[length];

		for (int i=0; i<bytes.length; i++) {
			bytes[i] = (byte) (read() & 0xff);
		}
		
		// Bytes are decoded with the platform default charset. Reading past the end fills each
		// missing position with 0xFF.
		return new String(bytes); 
	}

	public WirelessStatInputStream(byte[] buf)
	{
		super(buf);
	}

	public WirelessStatInputStream(byte[] buf, int offset, int length)
	{
		super(buf, offset, length);
	}

	/**
	 * Reads only the first <code>length</code> bytes of <code>buf</code>.
	 */
	public WirelessStatInputStream(byte[] buf, int length)
	{
		super(buf, 0, length);
	}

}
