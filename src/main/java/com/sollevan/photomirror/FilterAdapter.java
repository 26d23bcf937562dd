/*
 * Adds nothing to StickerAdapter; it shows activity.assetItems in the same way.
 */
package com.sollevan.photomirror;

import android.content.Context;

/**
 * The thumbnails of the filter panel.
 */
public class FilterAdapter extends StickerAdapter {

	public FilterAdapter(Context context, EditorActivity activity) {
		super(context, activity);
	}
}
