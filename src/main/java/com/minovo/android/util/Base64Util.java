/*
 * Encodes bytes to standard Base64 text and decodes it back with its own bit shifting. Encoding
 * pads the input with two zero bytes so each 3-byte group can be read whole. It maps each 6-bit
 * value to A-Z, a-z, 0-9, '+' or '/', then overwrites the tail with '='. Decoding counts the
 * trailing '=' to size the output, rewrites the input array to 6-bit values and packs each 4
 * characters back into 3 bytes.
 */
package com.minovo.android.util;

public class Base64Util {

	public static final String encodeBase64(String str)
	{
		// getBytes uses the platform default charset.
		return encodeBase64Bytes(str.getBytes());
	}

	public static final String encodeBase64Bytes(byte[] d) {
		if (d == null) {
			return null;
		}

		// The two extra zero bytes let the last group read data[sidx+1] and data[sidx+2] without
		// running past the end. dest gets ceil(d.length/3)*4 slots, e.g. 2 input bytes give
		// (4/3)*4 = 4.
		byte data[] = new byte[d.length + 2];
		System.arraycopy(d, 0, data, 0, d.length);
		byte dest[] = new byte[(data.length / 3) * 4];


		// 3-byte to 4-byte conversion
		for (int sidx = 0, didx=0; sidx < d.length; sidx += 3, didx += 4) {
			dest[didx]   = (byte) ((data[sidx] >>> 2) & 077);
			dest[didx+1] = (byte) ((data[sidx+1] >>> 4) & 017 |
					(data[sidx] << 4) & 077);
			dest[didx+2] = (byte) ((data[sidx+2] >>> 6) & 003 |
					(data[sidx+1] << 2) & 077);
			dest[didx+3] = (byte) (data[sidx+2] & 077);
		}

		// 0-63 to ascii printable conversion
		for (int idx = 0; idx <dest.length; idx++) {
			if (dest[idx] < 26) {
				dest[idx] = (byte)(dest[idx] + 'A');
			} else if (dest[idx] < 52) {
				dest[idx] = (byte)(dest[idx] + 'a' - 26);
			} else if (dest[idx] < 62) {
				dest[idx] = (byte)(dest[idx] + '0' - 52);
			} else if (dest[idx] < 63) {
				dest[idx] = (byte)'+';
			} else {
				dest[idx] = (byte)'/';
			}
		}

		// add padding
		for (int idx = dest.length-1; idx > (d.length * 4) / 3; idx--) {
			// Every slot past index length*4/3 becomes a pad. For example "Ma" (2 bytes) first
			// yields T, W, E, A; since idx 3 > 8/3 = 2, the A becomes '=', giving TWE=.
			dest[idx] = (byte)'=';
		}

		return  new String(dest);
	}

	public static final byte[] decodeBase64(String data) {
		if (data == null) {
			return null;
		}
		return decodeBase64Bytes(data.getBytes());
	}

	/**
	 * decode data
	 */
	public static final byte[] decodeBase64Bytes(byte[] data) {
		// character count without padding
		int len = data.length;
		// Walks back over the trailing '=' so that len counts only real characters, e.g. TWE=
		// gives len 3.
		for (int idx = data.length; data[idx-1] == (byte)'='; idx--, len--);

		// Each group of 4 characters holds 3 bytes, so the size is the character count minus one
		// per group. For TWE= that is 3 - 1 = 2 bytes.
		byte dest[] = new byte[len - data.length/4];

		// ascii printable to 0-63 conversion
		for (int idx = 0; idx < data.length; idx++) {
			// The caller's array is converted in place. '=' becomes 0 so that pad positions read
			// as zero bits.
			if (data[idx] == (byte)'=') {
				data[idx] = 0;
			} else if (data[idx] == (byte)'/') {
				data[idx] = 63;
			} else if (data[idx] == (byte)'+') {
				data[idx] = 62;
			} else if (data[idx] >= (byte)'0' && data[idx] <= (byte)'9') {
				data[idx] = (byte)(data[idx] + 52 - (byte)'0');
			} else if (data[idx] >= (byte)'a' && data[idx] <= (byte)'z') {
				data[idx] = (byte)(data[idx] + 26 - (byte)'a');
			} else if (data[idx] >= (byte)'A' && data[idx] <= (byte)'Z') {
				data[idx] = (byte)(data[idx]  - (byte)'A');
			}
		}

		// 4-byte to 3-byte conversion
		int sidx = 0, didx = 0;
		// Handles full 3-byte groups only; the last one or two bytes of a padded input are left to
		// the two checks below.
		for (; didx < dest.length-2; sidx += 4, didx += 3)
		{
			dest[didx]   = (byte) ( ((data[sidx] << 2) & 255) | ((data[sidx+1] >>> 4) & 003) );
			dest[didx+1] = (byte) ( ((data[sidx+1] << 4) & 255) | ((data[sidx+2] >>> 2) & 017) );
			dest[didx+2] = (byte) ( ((data[sidx+2] << 6) & 255) | (data[sidx+3] & 077) );
		}

		if (didx < dest.length)
		{
			dest[didx] = (byte) ( ((data[sidx] << 2)&255) | ((data[sidx+1] >>> 4)&003) );
		}

		// didx is pre-incremented to the second remaining byte. For TWE= the two checks give
		// (19<<2)|(22>>>4) = 77 'M' and ((22<<4)&255)|(4>>>2) = 97 'a'.
		if (++didx < dest.length)
		{
			dest[didx] = (byte) ( ((data[sidx+1] << 4)&255) | ((data[sidx+2] >>> 2)&017) );
		}

		return dest;
	}

}
