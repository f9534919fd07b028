/* Stand-in for the tree reader of the JSON library the app bundled under renamed packages: a reader
 * over a parsed tree, handed on to Gson's tree reader. */
package com.google.b.b.a;

import com.google.b.d.JsonReader;
import com.google.gson.JsonElement;

import java.io.IOException;

/**
 * Unlike Gson, promoteNameToValue here rethrows an IOException as an IllegalStateException.
 */
public class JsonTreeReader extends JsonReader {

	public JsonTreeReader(JsonElement element) {
		super(new com.google.gson.internal.bind.JsonTreeReader(element));
	}

	public void promoteNameToValue() {
		try {
			((com.google.gson.internal.bind.JsonTreeReader) in).promoteNameToValue();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
