/*
 * Hands the delete button's tap to EditorActivity.deleteSticker.
 */
package com.sollevan.photomirror;

import android.view.View;

/**
 * Deletes the selected sticker.
 */
public class DeleteStickerClickListener implements View.OnClickListener {
	final EditorActivity activity;

	public DeleteStickerClickListener(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.deleteSticker();
	}
}
