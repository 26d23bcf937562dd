/*
 * Hands the rotate-left button's tap to EditorActivity.rotateStickerLeft.
 */
package com.sollevan.photomirror;

import android.view.View;

/**
 * Rotates the selected sticker left.
 */
public class RotateLeftClickListener implements View.OnClickListener {
	final EditorActivity activity;

	public RotateLeftClickListener(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.rotateStickerLeft();
	}
}
