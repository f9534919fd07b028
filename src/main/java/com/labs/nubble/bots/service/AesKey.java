/*
 * Implements SecretKey with fixed algorithm and format names. The key bytes are built anew on
 * every getEncoded call and never cached, so they depend only on the three constants.
 */
package com.labs.nubble.bots.service;

import javax.crypto.SecretKey;

/**
 * The AES key of the encrypted assets, picked from these tables by AssetDecryptor.selectChars.
 */
class AesKey implements SecretKey {
	private static final String PASS = "WkjkQJbLcwBM5u4YVBndkzftVwfFJx4N";
	private static final int[][] KK = {
			{ 13, 5, 26, 24, 27, 4, 21, 13, 8, 8, 21, 5, 12, 3, 2, 6 },
			{ 14, 11, 18, 2, 6, 21, 25, 5, 23, 29, 22, 22, 19, 26, 15, 11 } };
	private static final int[] ROWS = { 0, 1, 0, 0, 0, 0, 0, 0, 1, 1, 0, 1, 0, 1, 1, 1 };

	@Override
	public String getAlgorithm() {
		return "AES";
	}

	@Override
	public String getFormat() {
		return "RAW";
	}

	@Override
	public byte[] getEncoded() {
		// getBytes uses the platform default charset to turn the selected characters into key
		// bytes.
		return AssetDecryptor.selectChars(PASS, KK, ROWS).getBytes();
	}
}
