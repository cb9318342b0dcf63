package com.ih.paywallet.act;

import java.lang.reflect.UndeclaredThrowableException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Time-based one-time password (TOTP, RFC 6238): the pay code that MyWallet_QRCodeFragment shows.
 * The key and the time step are hex strings; the time step is the 16-digit hex count of 30-second
 * steps since the epoch.
 */
public class TOTP {

	/**
	 * Indexed by the number of digits, so returnDigits must decode to 0 through 8.
	 */
	private static final int[] DIGITS_POWER = { 1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000 };

	private TOTP() {
	}

	/** HMAC of text under keyBytes with the named algorithm (HmacSHA1, HmacSHA256, HmacSHA512). */
	private static byte[] hmac(String crypto, byte[] keyBytes, byte[] text) {
		try {
			Mac hmac = Mac.getInstance(crypto);
			hmac.init(new SecretKeySpec(keyBytes, "RAW"));
			return hmac.doFinal(text);
		} catch (GeneralSecurityException gse) {
			// Rethrows an unknown algorithm or a rejected key unchecked.
			throw new UndeclaredThrowableException(gse);
		}
	}

	/** Hex string to bytes; the leading "10" keeps leading zero bytes, and is dropped again. */
	private static byte[] hexStr2Bytes(String hex) {
		// For "00ff" this parses 0x1000ff, giving bytes 10 00 ff, and keeps 00 ff. This needs an
		// even number of hex digits so that the first byte is exactly 0x10.
		byte[] bArray = new BigInteger("10" + hex, 16).toByteArray();
		byte[] ret = new byte[bArray.length - 1];
		System.arraycopy(bArray, 1, ret, 0, ret.length);
		return ret;
	}

	/**
	 * The code for key (hex) at time (hex time step, padded to 16 digits), returnDigits long, with
	 * crypto as the HMAC algorithm.
	 */
	public static String generateTOTP(String key, String time, String returnDigits, String crypto) {
		int codeDigits = Integer.decode(returnDigits).intValue();
		// Pads to 16 hex digits, which is 8 bytes: the big-endian step counter that gets hashed.
		while (time.length() < 16) {
			time = "0" + time;
		}
		byte[] msg = hexStr2Bytes(time);
		byte[] k = hexStr2Bytes(key);
		byte[] hash = hmac(crypto, k, msg);

		// dynamic truncation: the low 4 bits of the last byte pick 4 bytes, read as a 31-bit number
		int offset = hash[hash.length - 1] & 0xf;
		// Masking the top bit keeps binary non-negative, so the remainder is never negative. The
		// offset is at most 15, so bytes 15 to 18 fit in a 20-byte SHA-1 hash.
		int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
				| ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
		// For example, 1357872921 % 1000000 = 872921.
		int otp = binary % DIGITS_POWER[codeDigits];

		String result = Integer.toString(otp);
		// Zero-pads to the full length, e.g. 4321 with 6 digits becomes "004321".
		while (result.length() < codeDigits) {
			result = "0" + result;
		}
		return result;
	}
}
