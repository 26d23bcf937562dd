/*
 * Hands the zoom-in button's tap to EditorActivity.enlargeSticker.
 */
package com.sollevan.photomirror;

import android.view.View;

/**
 * Enlarges the selected sticker.
 */
public class ZoomInClickListener implements View.OnClickListener {
	final EditorActivity activity;

	public ZoomInClickListener(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.enlargeSticker();
	}
}
