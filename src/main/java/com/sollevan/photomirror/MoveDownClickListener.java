/*
 * Hands the down button's tap to EditorActivity.moveStickerDown.
 */
package com.sollevan.photomirror;

import android.view.View;

/**
 * Moves the selected sticker down.
 */
public class MoveDownClickListener implements View.OnClickListener {
	final EditorActivity activity;

	public MoveDownClickListener(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.moveStickerDown();
	}
}
