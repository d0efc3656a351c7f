package com.minovo.android.util;

/**
 * Hand-written Base64 using the A–Z, a–z, 0–9, '+', '/' alphabet with '=' padding.
 */
public class Base64 {

	private Base64() {}

	/**
	 * 바이트 배열을 Base64 형식의 문자열로 인코딩한다.
	 * @param src 바이트 배열
	 * @return Base64 문자열
	 */
	public static final String encode(byte[] src) {
		
		if (src == null) return null;

		// Two zero bytes are appended so the last group can read index+1 and index+2. Output
		// length is tmp.length/3*4, e.g. 4 bytes give tmp 6 and 8 characters.
		byte[] tmp = new byte[src.length + 2];
		System.arraycopy(src, 0, tmp, 0, src.length);

		byte xlate[] = new byte[tmp.length / 3 * 4];

		int src_index = 0, dst_index = 0;
		while (src_index < src.length) {
			// The masks are octal: 077 keeps the low six bits, 017 four bits, 003 two bits.
			xlate[dst_index + 0] = (byte) ((tmp[src_index]     >>> 2) & 077);                   // 77 = 00111111
			xlate[dst_index + 1] = (byte) (((tmp[src_index]    <<  4) & 077) | ((tmp[src_index + 1] >>> 4) & 017));  // 77 = 00111111, 17 = 00001111
			xlate[dst_index + 2] = (byte) (((tmp[src_index + 1]<<  2) & 077) | ((tmp[src_index + 2] >>> 6) & 003));  // 77 = 00111111, 03 = 00000011
			xlate[dst_index + 3] = (byte) ( (tmp[src_index + 2]       & 077));                    // 77 = 00111111
			src_index += 3;
			dst_index += 4;
		}

		// bytes to ascii string
		for (int i = 0; i < xlate.length; i++) {
			if (xlate[i] < 26) {
				xlate[i] += 'A';
			} else if (xlate[i] < 52) {
				xlate[i] += ('a' - 26);
			} else if (xlate[i] < 62) {
				xlate[i] += ('0'- 52);
			} else if (xlate[i] < 63) {
				xlate[i] = '+';
			} else {
				xlate[i] = '/';
			}
		}

		// add padding
		for (int i = xlate.length - 1; i > src.length * 4 / 3; i--) {
			xlate[i] = '=';
		}

		return (new String(xlate));
	}

	/**
	 * 문자열을 Base64 형식의 문자열로 인코딩한다.
	 * @param src 인코딩할 문자열
	 * @return Base64 문자열
	 */
	public static final String encode(String src) {
		// getBytes uses the platform default charset.
		return encode(src.getBytes());
	}

	/**
	 * Base64 형식의 문자열을 디코딩한다.
	 * @param src Base64 형식의 문자열
	 * @return 디코딩된 바이트 배열
	 */
	public static final byte[] decode(String src) {
		if (src == null) return null;
		return decode(src.getBytes());
	}

	/**
	 * Base64 형식의 바이트 배열을 디코딩한다.
	 * @param tmp Base64 형식의 바이트 배열
	 * @return 디코딩된 바이트 배열
	 */
	public static final byte[] decode(byte[] tmp) {

		int i;
		// Trailing '=' are skipped. Each 4-character group yields one byte fewer than its
		// characters, e.g. "QUJD" gives 3 bytes and "QUI=" gives 2.
		for (i = tmp.length; tmp[i-1] == '='; i--) { }

		byte[] dest = new byte[i - tmp.length / 4];

		// ascii to 6bit
		for (i = 0; i < tmp.length; i++) {
			if (tmp[i] == '=') {
				tmp[i] = 0;
			} else if (tmp[i] == '/') {
				tmp[i] = 63;
			} else if (tmp[i] == '+') {
				tmp[i] = 62;
			} else if (tmp[i] >= '0' && tmp[i] <= '9') {
				// '0' (48)+4 gives 52, 'a' (97)-71 gives 26, and 'A'-65 gives 0.
				tmp[i] = (byte) (tmp[i] + 4);
			} else if (tmp[i] >= 'a' && tmp[i] <= 'z') {
				tmp[i] = (byte) (tmp[i] - 71);
			} else if (tmp[i] >= 'A' && tmp[i] <= 'Z') {
				tmp[i] = (byte) (tmp[i] - 65);
			}
		}

		int tmp_index = 0, dest_index = 0;
		// Decodes full 3-byte groups. The one or two trailing bytes of the last group are handled
		// below.
		while (dest_index < dest.length - 2) {
			dest[dest_index++] = (byte) (((tmp[tmp_index] <<  2) & 0xff)         | ((tmp[tmp_index + 1] >>> 4) & 003));
			dest[dest_index++] = (byte) (((tmp[tmp_index + 1] << 4) & 0xff)  | ((tmp[tmp_index + 2] >>> 2) & 017));
			dest[dest_index++] = (byte) (((tmp[tmp_index + 2] << 6) & 0xff)| (tmp[tmp_index + 3] & 077));
			tmp_index += 4;
		}

		if (dest_index < dest.length)
			dest[dest_index] = (byte) (((tmp[tmp_index] << 2) & 0xff) | ((tmp[tmp_index + 1] >>> 4) & 003));

		if (++dest_index < dest.length) {
			dest[dest_index++] = (byte) (((tmp[tmp_index + 1] << 4) & 0xff)  | ((tmp[tmp_index + 2] >>> 2) & 017));
		}

		return dest;
	}
}
