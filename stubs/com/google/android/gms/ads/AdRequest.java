/*
 * Stand-in for the ad service's AdRequest (an ad service is not rebuilt here): an empty request.
 */
package com.google.android.gms.ads;

public final class AdRequest {

	/** The error code that the stand-ins report for a load with no ad unit id. */
	public static final int ERROR_CODE_INVALID_REQUEST = 1;

	private AdRequest() {
	}

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}

	/**
	 * An ad loads when an ad unit id is set, and fails when it is empty: tells the listener which,
	 * and returns whether it loaded.
	 */
	static boolean deliver(String adUnitId, AdListener listener) {
		boolean loaded = adUnitId != null && adUnitId.length() > 0;
		if (listener == null) {
			return loaded;
		}
		if (loaded) {
			listener.onAdLoaded();
		} else {
			listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
		}
		return loaded;
	}
}
