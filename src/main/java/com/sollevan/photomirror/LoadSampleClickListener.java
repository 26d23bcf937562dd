/*
 * Hands the sample button's tap to EditorActivity.loadSamples.
 */
package com.sollevan.photomirror;

import android.view.View;

/**
 * The bar's sample button: lists the sample art.
 */
public class LoadSampleClickListener implements View.OnClickListener {
	final EditorActivity activity;

	public LoadSampleClickListener(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadSamples();
	}
}
