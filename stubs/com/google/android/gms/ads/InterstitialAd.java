/*
 * Stand-in for the ad service's InterstitialAd (an ad service is not rebuilt here): show() logs the
 * unit it would show.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {

	private String adUnitId;
	private AdListener adListener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		AdRequest.deliver(adUnitId, adListener);
	}

	public void show() {
		Log.i("InterstitialAd", "showing interstitial " + adUnitId);
	}
}
