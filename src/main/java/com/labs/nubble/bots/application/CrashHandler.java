package com.labs.nubble.bots.application;

import android.content.Context;

public class CrashHandler implements Thread.UncaughtExceptionHandler{

	private final Context context;

	public CrashHandler(Context context) {
		this.context = context;
	}

	/**
	 * Wraps the throwable in a RuntimeException and rethrows it on the failing thread.
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable paramThrowable) {
		throw new RuntimeException(paramThrowable);
	}

}
