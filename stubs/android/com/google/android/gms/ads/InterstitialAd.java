/*
 * Plain stand-in for the ad service's interstitial: it fetches and shows no ad. A load finishes
 * on the main looper's next turn, as the service's load does not finish at once; show() writes
 * one log line only for a loaded ad, which it uses up, so a run can see that one was shown.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {

	private String adUnitId;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		loaded = false;
		new Handler(Looper.getMainLooper()).post(() -> loaded = true);
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (loaded) {
			loaded = false;
			Log.i("InterstitialAd", "show " + adUnitId);
		}
	}
}
