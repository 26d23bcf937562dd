/*
 * Starts the chosen photo source from the picker dialog.
 */
package com.sollevan.photomirror;

import android.content.DialogInterface;

/**
 * The photo picker's items, in the order of R.array.select_photo: 0 the camera, 1 the gallery.
 */
public class PhotoSourceClickListener implements DialogInterface.OnClickListener {
	final EditorActivity activity;

	public PhotoSourceClickListener(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The indices follow the order of the dialog's items; any other index does nothing.
		if (which == 0) {
			activity.startCamera();
		} else if (which == 1) {
			activity.pickPhoto();
		}
	}
}
