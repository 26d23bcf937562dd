/*
 * Hides controlLayout, the hue panel, when that panel is tapped.
 */
package com.sollevan.photomirror;

import android.view.View;

/**
 * A tap on the hue panel itself hides it.
 */
public class ControlLayoutClickListener implements View.OnClickListener {
	final EditorActivity activity;

	public ControlLayoutClickListener(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.controlLayout.setVisibility(View.GONE);
	}
}
