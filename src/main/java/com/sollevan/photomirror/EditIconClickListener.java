/*
 * Shows the sticker control panel from the edit icon.
 */
package com.sollevan.photomirror;

import android.view.View;

/**
 * The selected sticker's edit icon: opens the sticker controls.
 */
public class EditIconClickListener implements View.OnClickListener {
	final EditorActivity activity;

	public EditIconClickListener(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// With no sticker selected, the tap does nothing.
		if (activity.findSelectedSticker() != null) {
			activity.stickerControlLayout.setVisibility(View.VISIBLE);
		}
	}
}
