/*
 * Saves the edited photo and shows a toast with the result.
 */
package com.sollevan.photomirror;

import android.view.View;
import android.widget.Toast;

/**
 * Saves the photo with its stickers, without the selection border, and tells where it went.
 */
public class SaveClickListener implements View.OnClickListener {
	final EditorActivity activity;

	public SaveClickListener(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The borders must be cleared first, or the selection frame would be written into the
		// saved image.
		activity.clearStickerBorders();
		String path = activity.saveImage();
		// saveImage signals failure with an empty path.
		if (path.length() == 0) {
			Toast.makeText(activity.getApplicationContext(),
					"Couldn't save photo, please try again.", Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(activity.getApplicationContext(), "Saved to " + path,
					Toast.LENGTH_LONG).show();
		}
		// The ad is shown whether or not the save worked.
		activity.showAd();
	}
}
