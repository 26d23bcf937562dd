/*
 * Adds nothing to StickerAdapter; it shows activity.assetItems in the same way.
 */
package com.sollevan.photomirror;

import android.content.Context;

/**
 * The thumbnails of the effect panel.
 */
public class EffectAdapter extends StickerAdapter {

	public EffectAdapter(Context context, EditorActivity activity) {
		super(context, activity);
	}
}
