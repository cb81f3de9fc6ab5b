/*
 * Hashes a string's bytes with a named MessageDigest algorithm and renders the result as lowercase
 * hex. md5 is the MD5 shortcut and gives 32 characters.
 */
package com.ixlevo.admin.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtils {

	public static String md5(final String str) {
		return digest(str, "MD5");
	}
	
	public static String digest(final String text, final String algorithm) {
		MessageDigest digest;
		try {
			digest = MessageDigest.getInstance(algorithm);
		} catch (NoSuchAlgorithmException e) {
			// An unknown algorithm name yields null rather than an exception.
			return null;
		}

		byte[] bytes = digest.digest(text.getBytes());

		StringBuilder sb = new StringBuilder();
		for (int x : bytes) {
			// OR-ing with 0x100 forces three hex digits, so the two digits taken keep a leading
			// zero: byte 0x0A becomes 10a, then 0a.
			sb.append(Integer.toHexString((x & 0xFF) | 0x100).substring(1, 3));
		}

		return sb.toString();
	}
}
