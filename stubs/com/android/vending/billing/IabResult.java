/* Stand-in for the in-app billing result: a response code, zero for success. */
package com.android.vending.billing;

public class IabResult {
	private final int response;

	/**
	 * Takes no message, unlike the real result, which is built with one.
	 */
	public IabResult(int response) {
		this.response = response;
	}

	public int a() {
		return response;
	}

	public boolean b() {
		return response == IabHelper.RESPONSE_OK;
	}

	public boolean c() {
		return !b();
	}

	@Override
	public String toString() {
		return "IabResult: response " + response;
	}
}
