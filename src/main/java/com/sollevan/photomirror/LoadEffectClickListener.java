/*
 * Fills the list with overlays through loadEffects and opens the hue panel in the same tap.
 */
package com.sollevan.photomirror;

import android.view.View;

/**
 * The bar's effect button: lists the overlays and shows the hue panel.
 */
public class LoadEffectClickListener implements View.OnClickListener {
	final EditorActivity activity;

	public LoadEffectClickListener(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadEffects();
		activity.controlLayout.setVisibility(View.VISIBLE);
	}
}
