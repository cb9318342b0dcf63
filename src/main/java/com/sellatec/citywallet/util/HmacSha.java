/*
 * Signs a string with HMAC-SHA1 keyed by a secret, both taken as UTF-8 bytes, and returns the
 * signature as Base64 without line breaks.
 */
package com.sellatec.citywallet.util;

import android.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HMAC-SHA1 签名
 */
public final class HmacSha {

	private static final String ALGORITHM = "HmacSHA1";

	/**
	 * 用 secret 对 baseString 做 HMAC-SHA1，返回 Base64 编码的签名
	 */
	public static String getSignature(String baseString, String secret) {
		try {
			Mac mac = Mac.getInstance(ALGORITHM);
			mac.init(new SecretKeySpec(secret.getBytes("utf-8"), ALGORITHM));
			byte[] raw = mac.doFinal(baseString.getBytes("utf-8"));
			return Base64.encodeToString(raw, Base64.NO_WRAP);
		} catch (Exception e) {
			// Any failure, including a null argument, surfaces as an unchecked exception instead
			// of a null signature.
			throw new RuntimeException("签名失败", e);
		}
	}
}
