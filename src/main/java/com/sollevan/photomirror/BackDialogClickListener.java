/*
 * Handles the leave-the-editor confirmation dialog.
 */
package com.sollevan.photomirror;

import android.content.DialogInterface;

/**
 * The buttons of "Do you want to back to home?": Yes finishes the editor, No only closes the
 * dialog.
 */
public class BackDialogClickListener implements DialogInterface.OnClickListener {
	final EditorActivity activity;

	public BackDialogClickListener(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Every button other than the positive one, whether negative or neutral, only dismisses
		// the dialog.
		if (which == DialogInterface.BUTTON_POSITIVE) {
			activity.finish();
		} else {
			dialog.dismiss();
		}
	}
}
