/*
 * Builds sticker views; the type argument is accepted, but every call returns a plain StickerView.
 */
package com.sollevan.photomirror.touch;

import android.content.Context;
import android.view.View;

public class StickerFactory {

	/**
	 * Returns a new sticker view. Type 0, a plain image, is the only type there is.
	 */
	public static View create(int type, Context context) {
		return new StickerView(context);
	}
}
