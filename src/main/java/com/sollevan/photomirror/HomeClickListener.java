/*
 * Sends the home button through the activity's back-key handling, so the two behave the same.
 */
package com.sollevan.photomirror;

import android.view.View;

/**
 * The bar's home button: asks, as the back key does, whether to leave.
 */
public class HomeClickListener implements View.OnClickListener {
	final EditorActivity activity;

	public HomeClickListener(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
