/*
 * Hands the filter button's tap to EditorActivity.loadFilterAssets.
 */
package com.sollevan.photomirror;

import android.view.View;

/**
 * The bar's filter button: lists the filters.
 */
public class FilterClickListener implements View.OnClickListener {
	final EditorActivity activity;

	public FilterClickListener(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadFilterAssets();
	}
}
