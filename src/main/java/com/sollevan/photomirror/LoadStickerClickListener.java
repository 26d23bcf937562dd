/*
 * Hands the sticker button's tap to EditorActivity.loadStickers.
 */
package com.sollevan.photomirror;

import android.view.View;

/**
 * The bar's sticker button: lists the stickers.
 */
public class LoadStickerClickListener implements View.OnClickListener {
	final EditorActivity activity;

	public LoadStickerClickListener(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadStickers();
	}
}
