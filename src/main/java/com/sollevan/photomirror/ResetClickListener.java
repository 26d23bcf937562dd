/*
 * Resets the hue slider.
 */
package com.sollevan.photomirror;

import android.view.View;

/**
 * Sets the hue back to 180; the seek bar's listener does the rest.
 */
public class ResetClickListener implements View.OnClickListener {
	final EditorActivity activity;

	public ResetClickListener(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Setting the progress, rather than calling rotateHue directly, lets HueSeekBarListener
		// update hueValue, the label and the overlay together.
		activity.hueSeekBar.setProgress(180);
	}
}
