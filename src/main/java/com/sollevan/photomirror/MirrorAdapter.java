/*
 * Adds nothing to StickerAdapter; it shows activity.assetItems in the same way.
 */
package com.sollevan.photomirror;

import android.content.Context;

/**
 * The thumbnails of the mirror panel.
 */
public class MirrorAdapter extends StickerAdapter {

	public MirrorAdapter(Context context, EditorActivity activity) {
		super(context, activity);
	}
}
