/*
 * Hands the capture button's tap to EditorActivity.showPhotoPicker.
 */
package com.sollevan.photomirror;

import android.view.View;

/**
 * The bar's capture button: opens the photo picker, to start over with another photo.
 */
public class CaptureClickListener implements View.OnClickListener {
	final EditorActivity activity;

	public CaptureClickListener(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showPhotoPicker();
	}
}
