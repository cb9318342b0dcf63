/*
 * PkEncryptAPin checks its inputs, packs the PIN with pinBlock, RSA-encrypts the 8 bytes with
 * PKCS#1 padding and hex-encodes the result with toHex; each failure is logged and becomes an
 * empty string.
 */
package com.sellatec.citywallet.util;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

/**
 * 交易密码加密：把密码做成 PIN 块，再用服务器下发的 RSA 公钥加密。
 * 公钥为十六进制的模数（公开指数 65537）。
 */
public class Hsmcli {

	private static final String TAG = "Hsmcli";

	/**
	 * 加密 PIN
	 * @param pin 密码（4 到 12 位）
	 * @param pk 公钥模数（十六进制）
	 * @return 密文的十六进制串；公钥或密码不可用时返回 ""
	 */
	public String PkEncryptAPin(String pin, String pk) {
		// Lengths 1 to 14 pass, since "0", one hex length digit and 14 characters fill the
		// 16-character block exactly.
		if (pin == null || pk == null || pk.trim().length() == 0 || pin.length() < 1 || pin.length() > 14) {
			return "";
		}
		try {
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
					new RSAPublicKeySpec(new BigInteger(pk.trim(), 16), BigInteger.valueOf(65537)));
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, key);
			return toHex(cipher.doFinal(pinBlock(pin)));
		} catch (Exception e) {
			LogUtil.e(TAG, "密码加密失败", e);
			return "";
		}
	}

	/** PIN 块：'0'、密码长度（一位十六进制）、密码，右补 'F' 到 16 位，转成 8 个字节 */
	static byte[] pinBlock(String pin) {
		// Example: "1234" gives "041234FFFFFFFFFF", bytes 04 12 34 FF FF FF FF FF; a non-hex
		// character makes parseInt throw, which PkEncryptAPin turns into an empty string.
		StringBuilder sb = new StringBuilder("0").append(Integer.toHexString(pin.length())).append(pin);
		while (sb.length() < 16) {
			sb.append('F');
		}
		byte[] block = new byte[8];
		for (int i = 0; i < 8; i++) {
			block[i] = (byte) Integer.parseInt(sb.substring(i * 2, i * 2 + 2), 16);
		}
		return block;
	}

	private static String toHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			// Masking with 0xff keeps negative bytes from printing as sign-extended values.
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}
}
