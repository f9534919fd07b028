/*
 * Loads encrypted assets as Android bitmaps, drawables or engine texture regions. Each loader
 * first decrypts the asset into a uniquely named temp file in the cache directory, then hands that
 * file to a decoder. Failures from opening, decrypting or decoding surface as AssetException.
 * loadBitmap and loadDrawable delete the temp file once decoding is done, while loadTextureRegion
 * does not delete it and passes a File for it to the texture source.
 */
package com.labs.nubble.bots.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.labs.nubble.bots.exception.AssetException;
import com.labs.nubble.bots.exception.ConfigException;
import com.labs.nubble.bots.texture.WrappedTextureRegion;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

public class AssetLoader {

	public Bitmap loadBitmap(final Context context, final String assetName) {
		Bitmap bitmap = null;
		try {
			// A random UUID prefix plus createTempFile gives every call its own file, so loads
			// running at the same time never write into each other's decrypted output.
			String tempName = File.createTempFile(UUID.randomUUID().toString(),
					null, context.getCacheDir()).getAbsolutePath();
			AssetDecryptor.decryptToFile(context.getAssets().open(assetName),
					tempName);
			InputStream input = new BufferedInputStream(new FileInputStream(
					tempName));
			// decodeStream returns null when the data is not a decodable image, and that null is
			// returned unchanged.
			bitmap = BitmapFactory.decodeStream(input);
			input.close();
			// Deleted only after decodeStream has consumed the whole file.
			new File(tempName).delete();
		} catch (FileNotFoundException e) {
			throw new AssetException(e);
		} catch (IOException e) {
			throw new AssetException(e);
		} catch (ConfigException e) {
			throw new AssetException(e);
		}
		return bitmap;

	}

	public org.anddev.andengine.opengl.c.a.a.a.c createTextureRegion(final int width,
			final int height, final org.anddev.andengine.opengl.c.e textureManager) {
		org.anddev.andengine.opengl.c.a.a.a.a_2 texture = new org.anddev.andengine.opengl.c.a.a.a.a_2(height, width);
		return new WrappedTextureRegion(texture, width, height);
	}
	
	public org.anddev.andengine.opengl.c.a.a.a_2 createTexture(final int width,
			final int height) {
		return new org.anddev.andengine.opengl.c.a.a.a_2(width, height,
				org.anddev.andengine.opengl.c.f.f);

	}

	public org.anddev.andengine.opengl.c.c.b loadTextureRegion(
			final Context context, final org.anddev.andengine.opengl.c.e textureManager,
			final int width, final int height, final String assetName)
			throws AssetException {

		org.anddev.andengine.opengl.c.c.b textureRegion;
		try {
			String tempName = File.createTempFile(UUID.randomUUID().toString(),
					null, context.getCacheDir()).getAbsolutePath();
			AssetDecryptor.decryptToFile(context.getAssets().open(assetName),
					tempName);
			org.anddev.andengine.opengl.c.a.a.a_2 texture = createTexture(width,
					height);
			// The texture is handed to textureManager before the region is built on it and on the
			// decrypted file.
			textureManager.a(texture);			
			textureRegion = org.anddev.andengine.opengl.c.c.c.a(texture,
					new org.anddev.andengine.opengl.c.a.a.a.b(new File(tempName)), 0, 0, true);

		} catch (IOException e) {
			throw new AssetException(e);
		} catch (ConfigException e) {
			throw new AssetException(e);
		}
		return textureRegion;
	}

	public Drawable loadDrawable(final Context context, final String assetName) {
		Drawable drawable = null;
		try {
			String tempName = File.createTempFile(UUID.randomUUID().toString(),
					null, context.getCacheDir()).getAbsolutePath();
			AssetDecryptor.decryptToFile(context.getAssets().open(assetName),
					tempName);
			// createFromPath decodes the file during this call, so deleting it on the next line
			// leaves the returned drawable intact.
			drawable = BitmapDrawable.createFromPath(tempName);
			new File(tempName).delete();

		} catch (FileNotFoundException e) {
			throw new AssetException(e);
		} catch (IOException e) {
			throw new AssetException(e);
		} catch (ConfigException e) {
			throw new AssetException(e);
		}
		return drawable;
	}

}
