/*
 * Scrolls controlScroll sideways by one icon width.
 */
package com.sollevan.photomirror;

import android.view.View;

/**
 * Scrolls the bottom bar on by one button.
 */
public class NextControlClickListener implements View.OnClickListener {
	final EditorActivity activity;

	public NextControlClickListener(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The step equals iconSizePx, so at 96 px each tap moves the bar 96 px to the right.
		activity.controlScroll.scrollBy(activity.iconSizePx, 0);
	}
}
