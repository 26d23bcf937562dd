/*
 * Only makes textLayout visible; TextOkClickListener hides it again once the text is placed.
 */
package com.sollevan.photomirror;

import android.view.View;

/**
 * The bar's text button: shows the text panel.
 */
public class LoadTextFontClickListener implements View.OnClickListener {
	final EditorActivity activity;

	public LoadTextFontClickListener(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.textLayout.setVisibility(View.VISIBLE);
	}
}
