/*
 * Hands the right button's tap to EditorActivity.moveStickerRight.
 */
package com.sollevan.photomirror;

import android.view.View;

/**
 * Moves the selected sticker right.
 */
public class MoveRightClickListener implements View.OnClickListener {
	final EditorActivity activity;

	public MoveRightClickListener(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.moveStickerRight();
	}
}
