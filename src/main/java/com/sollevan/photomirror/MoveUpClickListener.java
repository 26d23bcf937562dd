/*
 * Hands the up button's tap to EditorActivity.moveStickerUp.
 */
package com.sollevan.photomirror;

import android.view.View;

/**
 * Moves the selected sticker up.
 */
public class MoveUpClickListener implements View.OnClickListener {
	final EditorActivity activity;

	public MoveUpClickListener(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.moveStickerUp();
	}
}
