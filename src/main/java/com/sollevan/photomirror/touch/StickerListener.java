/*
 * Callback that StickerView.select calls with the sticker that has just become current.
 */
package com.sollevan.photomirror.touch;

public interface StickerListener {

	void onStickerSelected(StickerView stickerView);
}
