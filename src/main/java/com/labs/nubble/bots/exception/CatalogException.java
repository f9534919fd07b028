/*
 * Unchecked wrapper that ThemeTest expects when the catalog file is missing.
 */
package com.labs.nubble.bots.exception;

public class CatalogException extends RuntimeException {

	public CatalogException(Throwable cause) {
		super(cause);
	}
}
