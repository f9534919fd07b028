/*
 * Each test places a reader inside an object or array, then asserts what the next read gives after
 * promoteNameToValue. The tests cover JsonReader, which exposes its wrapped Gson stream reader as
 * in, and JsonTreeReader built from a parsed tree. A value where a name is expected must raise
 * IllegalStateException carrying the reader's position.
 */
package com.google.b.d;

import static org.junit.Assert.assertEquals;

import com.google.b.b.a.JsonTreeReader;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.StringReader;

import org.junit.Test;

public class bTest {

	private static JsonReader reader(String json) {
		return new JsonReader(new com.google.gson.stream.JsonReader(new StringReader(json)));
	}

	@Test
	public void promotesPendingNameToString() throws IOException {
		// The names are double-quoted, single-quoted and unquoted; the last two parse only because
		// the reader is set lenient first.
		for (String json : new String[] { "{\"a\": 1}", "{'a': 1}", "{a: 1}" }) {
			JsonReader reader = reader(json);
			reader.in.setLenient(true);
			reader.in.beginObject();
			new b().promoteNameToValue(reader);
			assertEquals(JsonToken.STRING, reader.peek());
			assertEquals("a", reader.in.nextString());
		}
	}

	@Test
	public void refusesValueWithItsPosition() throws IOException {
		JsonReader reader = reader("[\n  1]");
		reader.in.beginArray();
		try {
			new b().promoteNameToValue(reader);
			throw new AssertionError("promoted a value");
		} catch (IllegalStateException e) {
			assertEquals("Expected a name but was NUMBER  at line 2 column 4", e.getMessage());
		}
	}

	@Test
	public void promotesThroughTree() throws IOException {
		JsonTreeReader reader = new JsonTreeReader(JsonParser.parseString("{\"a\": 1}"));
		reader.in.beginObject();
		new b().promoteNameToValue(reader);
		assertEquals("a", reader.in.nextString());
	}
}
