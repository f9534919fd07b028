/*
 * Unchecked wrapper that ThemeTest expects when decrypting a stream fails.
 */
package com.labs.nubble.bots.exception;

public class ConfigException extends RuntimeException {

	public ConfigException(Throwable cause) {
		super(cause);
	}
}
