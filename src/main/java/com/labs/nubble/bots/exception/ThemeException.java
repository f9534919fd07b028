/*
 * Unchecked exception that only wraps a cause and adds no message of its own.
 */
package com.labs.nubble.bots.exception;

public class ThemeException extends RuntimeException {

	public ThemeException(Throwable cause) {
		super(cause);
	}
}
