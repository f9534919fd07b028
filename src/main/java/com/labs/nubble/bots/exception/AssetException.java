/*
 * Unchecked wrapper that carries the cause of a failed asset load.
 */
package com.labs.nubble.bots.exception;

public class AssetException extends RuntimeException {

	public AssetException(Throwable cause) {
		super(cause);
	}
}
