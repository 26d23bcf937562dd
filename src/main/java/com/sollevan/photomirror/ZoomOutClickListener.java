/*
 * Hands the zoom-out button's tap to EditorActivity.shrinkSticker.
 */
package com.sollevan.photomirror;

import android.view.View;

/**
 * Shrinks the selected sticker.
 */
public class ZoomOutClickListener implements View.OnClickListener {
	final EditorActivity activity;

	public ZoomOutClickListener(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.shrinkSticker();
	}
}
