/* Stand-in for the streaming JsonReader of the JSON library the app bundled under renamed packages.
 * It hands the reading on to Gson's reader, whose pending-token code peeked it reads and writes. */
package com.google.b.d;

import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Unlike Gson's reader, whose peek and doPeek throw IOException on malformed or unreadable input,
 * this stub rethrows such a failure as an IllegalStateException.
 */
public class JsonReader {
	private static final Field PEEKED = field("peeked"), LINE_NUMBER = field("lineNumber"),
			POS = field("pos"), LINE_START = field("lineStart");
	private static final Method DO_PEEK;

	static {
		try {
			DO_PEEK = com.google.gson.stream.JsonReader.class.getDeclaredMethod("doPeek");
			DO_PEEK.setAccessible(true);
		} catch (NoSuchMethodException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	/** Gson's reader, which does the reading. */
	public final com.google.gson.stream.JsonReader in;
	/** The pending token's code: 0 none; 13, 12, 14 a double-quoted, single-quoted or unquoted name. */
	int peeked;

	public JsonReader(com.google.gson.stream.JsonReader in) {
		this.in = in;
	}

	/** Gson keeps these members to its package. */
	private static Field field(String name) {
		try {
			Field field = com.google.gson.stream.JsonReader.class.getDeclaredField(name);
			field.setAccessible(true);
			return field;
		} catch (NoSuchFieldException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	/** Reads the next token's code. */
	int doPeek() {
		try {
			return peeked = (Integer) DO_PEEK.invoke(in);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e.getCause());
		}
	}

	/** The token of the pending code. */
	public JsonToken peek() {
		try {
			PEEKED.setInt(in, peeked);
			JsonToken token = in.peek();
			peeked = PEEKED.getInt(in);
			return token;
		} catch (IllegalAccessException | IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public int getLineNumber() {
		return value(LINE_NUMBER) + 1;
	}

	public int getColumnNumber() {
		return value(POS) - value(LINE_START) + 1;
	}

	private int value(Field field) {
		try {
			return field.getInt(in);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
