package braviria.com.cn.core;

import java.io.UnsupportedEncodingException;

/**
 * Base64 decoding of the coordinates the Baidu conversion service returns.
 */
public final class Base64 {

	private Base64() {
	}

	/** Decodes the Base64 text s and returns the UTF-8 text it holds, e.g. "MTE2LjQ=" gives "116.4". */
	public static String decode2(String s) throws UnsupportedEncodingException {
		// Incorrect padding throws IllegalArgumentException. UnsupportedEncodingException can't
		// happen here, as every platform has UTF-8.
		return new String(android.util.Base64.decode(s, android.util.Base64.DEFAULT), "UTF-8");
	}
}
