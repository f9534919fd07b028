/*
 * Reads a JSON asset in full into a string and maps it onto a Catalog with Gson, wrapping I/O
 * failures in CatalogException. The method is synchronized, so decodes through the same instance
 * run one at a time.
 */
package com.labs.nubble.bots.service;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.google.gson.Gson;
import com.labs.nubble.bots.exception.CatalogException;
import com.labs.nubble.bots.model.Catalog;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class CatalogDecoder {

    public synchronized Catalog decodeCatalog(final String catalogPath, Context context) throws CatalogException {
        InputStream inputStream = null;
        Log.d("EncodeDecodeService", "Trying to decode the default catalog..");
        Catalog catalogModel = null;
        AssetManager assetManager = context.getAssets();
        Reader reader = null;
        try {
            inputStream = assetManager.open(catalogPath);
            // No charset is given, so the platform default charset decodes the asset.
            reader = new InputStreamReader(inputStream);
            String json = "";
            int ch = reader.read();
            while (ch != -1) {
                json += (char) ch;
                ch = reader.read();
            }
            // Gson returns null for empty input, so an empty asset yields a null catalog instead
            // of an exception.
            catalogModel = new Gson().fromJson(json, Catalog.class);
        } catch (IOException e) {
            throw new CatalogException(e);
        } finally {
            try {
				// Closing the reader also closes the underlying stream, so the second close
				// repeats it.
				if (reader != null)
					reader.close();
                if (inputStream != null)
                    inputStream.close();
            } catch (IOException ioex) {
                ioex.printStackTrace();
                // Throwing from finally discards any exception still pending from the try block,
                // so a close failure replaces an earlier read failure.
                throw new CatalogException(ioex);
            }
        }
        return catalogModel;
    }


}
