/*
 * Decrypts AES-encrypted streams into either a String or a file, wrapping every checked crypto and
 * I/O failure in ConfigException. Each call builds a fresh key with createKey and re-initialises
 * the static cipher, so the static fields only ever hold the latest call's state.
 * readAssetDecrypted feeds the fixed asset "gfx/k" into decryptStream. selectChars builds a
 * 16-character string by indexing into a source string through a two-level index table.
 */
package com.labs.nubble.bots.service;

import android.content.Context;

import com.labs.nubble.bots.exception.ConfigException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class AssetDecryptor {
	/**
	 * Static fields that are reassigned on every decrypt call rather than reused across calls.
	 */
	static SecretKey key;
	static Cipher cipher = null;

	public static String readAssetDecrypted(final Context context)
			throws ConfigException {
		InputStream clearStream;
		try {
			// Only the IOException from opening the asset is caught here, because decryptStream
			// already converts its own failures.
			clearStream = context.getAssets().open("gfx/k");
			return decryptStream(clearStream);
		} catch (IOException e) {
			throw new ConfigException(e);
		}
	}

	public static String decryptStream(InputStream clearStream)
			throws ConfigException {
		try {
			key = createKey();
			// The transformation names only the algorithm, so mode and padding are the provider's
			// defaults; input not produced with the same defaults fails in doFinal.
			cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, key);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int nread;
			// The loop ends when read returns 0 or -1; update can return fewer bytes than it was
			// given because the cipher holds back an incomplete block.
			while ((nread = clearStream.read(buffer)) > 0) {
				byte[] input = cipher.update(buffer, 0, nread);
				baos.write(input);
				baos.flush();
			}
			// doFinal emits the held-back final block and checks padding, throwing
			// BadPaddingException for a wrong key or corrupt input.
			byte[] output = cipher.doFinal();
			baos.write(output);
			clearStream.close();
			baos.close();
			// toString decodes the collected bytes with the platform default charset.
			return baos.toString();
		} catch (IllegalBlockSizeException e) {
			throw new ConfigException(e);
		} catch (BadPaddingException e) {
			throw new ConfigException(e);
		} catch (InvalidKeyException e) {
			throw new ConfigException(e);
		} catch (FileNotFoundException e) {
			throw new ConfigException(e);
		} catch (IOException e) {
			throw new ConfigException(e);
		} catch (NoSuchAlgorithmException e) {
			throw new ConfigException(e);
		} catch (NoSuchPaddingException e) {
			throw new ConfigException(e);
		}

	}

	private static SecretKey createKey() {
		return new AesKey();
	}

	/**
	 * Same decryption as decryptStream, but streamed to outputPath, which FileOutputStream creates
	 * or truncates; ConfigException is thrown without a throws clause, so it is unchecked.
	 */
	public static void decryptToFile(InputStream clearStream,
			final String outputPath) {
		File file = new java.io.File(outputPath);
		try {
			key = createKey();
			cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, key);
			OutputStream output = new FileOutputStream(file);
			byte[] buffer = new byte[1024];
			int nread;
			while ((nread = clearStream.read(buffer)) > 0) {
				byte[] input = cipher.update(buffer, 0, nread);
				output.write(input);
				output.flush();
			}
			byte[] outputBytes = cipher.doFinal();
			output.write(outputBytes);
			clearStream.close();
			output.close();
		} catch (IllegalBlockSizeException e) {
			throw new ConfigException(e);
		} catch (BadPaddingException e) {
			throw new ConfigException(e);
		} catch (InvalidKeyException e) {
			throw new ConfigException(e);
		} catch (FileNotFoundException e) {
			throw new ConfigException(e);
		} catch (IOException e) {
			throw new ConfigException(e);
		} catch (NoSuchAlgorithmException e) {
			throw new ConfigException(e);
		} catch (NoSuchPaddingException e) {
			throw new ConfigException(e);
		}
	}

	// picks one character per position: row i[pos] of kk gives the index into pass
	static String selectChars(String pass, int[][] kk, int[] i) {
		String password = "";
		for (int pos = 0; pos < 16; pos++) {
			// For example, if i[0] is 2 and kk[2][0] is 5, the first character is pass.charAt(5);
			// i needs at least 16 entries and each kk row that is read needs at least 16 columns.
			password = password + pass.charAt(kk[i[pos]][pos]);
		}
		return password;
	}

}
