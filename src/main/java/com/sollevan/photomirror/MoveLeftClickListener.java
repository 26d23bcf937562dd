/*
 * Hands the left button's tap to EditorActivity.moveStickerLeft.
 */
package com.sollevan.photomirror;

import android.view.View;

/**
 * Moves the selected sticker left.
 */
public class MoveLeftClickListener implements View.OnClickListener {
	final EditorActivity activity;

	public MoveLeftClickListener(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.moveStickerLeft();
	}
}
