/*
 * Deselects all stickers when the photo area's background is tapped.
 */
package com.sollevan.photomirror;

import android.view.View;

/**
 * A tap on the photo outside the stickers clears the selection and hides the sticker controls.
 */
public class PhotoContainerClickListener implements View.OnClickListener {
	final EditorActivity activity;

	public PhotoContainerClickListener(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Borders are cleared before the controls are hidden, so no sticker is left looking
		// selected while its controls are gone.
		activity.clearStickerBorders();
		activity.stickerControlLayout.setVisibility(View.GONE);
	}
}
