/*
 * Hands the rotate-right button's tap to EditorActivity.rotateStickerRight.
 */
package com.sollevan.photomirror;

import android.view.View;

/**
 * Rotates the selected sticker right.
 */
public class RotateRightClickListener implements View.OnClickListener {
	final EditorActivity activity;

	public RotateRightClickListener(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.rotateStickerRight();
	}
}
