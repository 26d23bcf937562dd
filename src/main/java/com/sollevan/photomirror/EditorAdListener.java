/*
 * Ties the closing of an interstitial to activity.loadAd; every other ad event keeps AdListener's
 * default.
 */
package com.sollevan.photomirror;

import com.google.android.gms.ads.AdListener;

/**
 * Loads the next interstitial once the shown one is closed.
 */
public class EditorAdListener extends AdListener {
	final EditorActivity activity;

	public EditorAdListener(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		activity.loadAd();
	}
}
