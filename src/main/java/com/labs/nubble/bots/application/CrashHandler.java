package com.labs.nubble.bots.application;

import android.content.Context;

public class CrashHandler implements Thread.UncaughtExceptionHandler{

	private final Context context;
	private final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

	public CrashHandler(Context context) {
		this.context = context;
	}

	/**
	 * Hands the throwable on to the handler that was the default before this one, for the normal
	 * crash handling.
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		defaultHandler.uncaughtException(thread, throwable);
	}

}
