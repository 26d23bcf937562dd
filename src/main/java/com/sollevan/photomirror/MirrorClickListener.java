/*
 * Hands the mirror button's tap to EditorActivity.loadMirrorAssets.
 */
package com.sollevan.photomirror;

import android.view.View;

/**
 * The bar's mirror button: lists the mirror layouts.
 */
public class MirrorClickListener implements View.OnClickListener {
	final EditorActivity activity;

	public MirrorClickListener(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadMirrorAssets();
	}
}
