/*
 * Tests stickers on a loaded photo: adding stickers and samples from their panels, selecting and
 * dragging by touch, and controls that act only on the selected sticker. It also covers selection
 * from the sticker list, clearing by a tap on the photo, a missing asset, and removal of every
 * entry for one asset.
 */
package com.sollevan.photomirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import com.sollevan.photomirror.touch.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StickerTest {

	/**
	 * A photo with the first two stickers and the first sample on it, in that order.
	 */
	static EditorActivity withStickers() throws Exception {
		EditorActivity activity = Editor.withPhoto();
		activity.findViewById(R.id.btnLoadSticker).performClick();
		// Rows 0 and 1 of the sticker panel, then row 0 of the samples; each becomes a StickerView
		// in photoContainer.
		activity.rootList.performItemClick(null, 0, 0);
		activity.rootList.performItemClick(null, 1, 1);
		activity.findViewById(R.id.btnLoadSample).performClick();
		activity.rootList.performItemClick(null, 0, 0);
		return activity;
	}

	static StickerView sticker(EditorActivity activity, int index) {
		return activity.stickerViews.get(index);
	}

	static void touch(View view, int action, float x, float y) {
		// obtain(downTime, eventTime, action, x, y, metaState); with no offset the raw position
		// equals x and y, which is what StickerView measures drags by.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	@Test
	public void stickersAndSamplesGoOnThePhoto() throws Exception {
		EditorActivity activity = withStickers();

		assertEquals(3, activity.stickerViews.size());
		assertEquals(3, activity.photoContainer.getChildCount());
		// The tag holds the asset path the view came from.
		assertEquals("sample/sample_1.png", sticker(activity, 2).getTag());
		// Samples get the same layout width as stickers.
		assertEquals(activity.stickerWidth, sticker(activity, 2).getLayoutParams().width);
	}

	@Test
	public void touchSelectsAndDragsOneSticker() throws Exception {
		EditorActivity activity = withStickers();
		StickerView first = sticker(activity, 0);

		touch(first, MotionEvent.ACTION_DOWN, 10, 10);
		touch(first, MotionEvent.ACTION_MOVE, 30, 15);

		assertSame(first, activity.findSelectedSticker());
		assertSame(activity.borderImage, first.getChildAt(0));
		// The start (50, 150) plus the drag (20, 5).
		assertEquals(70f, first.getTranslationX(), 0.01f);
		assertEquals(155f, first.getTranslationY(), 0.01f);

		touch(sticker(activity, 1), MotionEvent.ACTION_DOWN, 10, 10);
		// Selecting the second sticker takes the border and edit icon from the first.
		assertEquals(0, first.getChildCount());
		assertSame(sticker(activity, 1), activity.findSelectedSticker());
	}

	@Test
	public void controlsChangeOnlyTheSelectedSticker() throws Exception {
		EditorActivity activity = withStickers();
		StickerView selected = sticker(activity, 1);
		StickerView other = sticker(activity, 0);
		touch(selected, MotionEvent.ACTION_DOWN, 10, 10);
		// The edit icon opens the sticker controls.
		activity.editIcon.performClick();
		assertEquals(View.VISIBLE, activity.stickerControlLayout.getVisibility());

		// Net effect: rotation −10 twice and +10 once, zoom +0.1 twice and −0.1 once, x +10 twice
		// and −10 once, y −10 twice and +10 once.
		for (int id : new int[] { R.id.btnrotateleft, R.id.btnrotateleft, R.id.btnrotateright,
				R.id.btnzoomin, R.id.btnzoomin, R.id.btnzoomout, R.id.btnright, R.id.btnright,
				R.id.btnleft, R.id.btnup, R.id.btnup, R.id.btndown }) {
			activity.findViewById(id).performClick();
		}

		// So −10°, scale 1.1, and (60, 140) from (50, 150).
		assertEquals(-10f, selected.getRotation(), 0.01f);
		assertEquals(1.1f, selected.getScaleX(), 0.01f);
		assertEquals(60f, selected.getTranslationX(), 0.01f);
		assertEquals(140f, selected.getTranslationY(), 0.01f);
		// The unselected sticker keeps its starting state.
		assertEquals(0f, other.getRotation(), 0.01f);
		assertEquals(1f, other.getScaleX(), 0.01f);
		assertEquals(50f, other.getTranslationX(), 0.01f);
		assertEquals(150f, other.getTranslationY(), 0.01f);

		// Deleting hides the controls and removes the sticker from both the list and the
		// container, so 3 becomes 2.
		activity.findViewById(R.id.btndeleteSticker).performClick();

		assertEquals(View.GONE, activity.stickerControlLayout.getVisibility());
		assertFalse(activity.stickerViews.contains(selected));
		assertEquals(2, activity.photoContainer.getChildCount());
	}

	@Test
	public void stickerListTapSelectsAndPhotoTapClears() throws Exception {
		EditorActivity activity = withStickers();
		assertEquals(3, activity.stickerList.getAdapter().getCount());

		// getView builds the third row, and its own click handler selects the matching sticker.
		activity.stickerList.getAdapter().getView(2, null, activity.stickerList).performClick();
		assertSame(sticker(activity, 2), activity.findSelectedSticker());

		// Shown by hand, so the photo tap can be seen to hide it.
		activity.stickerControlLayout.setVisibility(View.VISIBLE);
		activity.photoContainer.performClick();

		assertEquals(null, activity.findSelectedSticker());
		assertEquals(View.GONE, activity.stickerControlLayout.getVisibility());
	}

	@Test
	public void badAssetGivesToastAndAddsNothing() throws Exception {
		EditorActivity activity = Editor.withPhoto();

		// No such asset, so nothing is added and a toast explains.
		activity.addSticker("sticker/missing.png");

		assertEquals("Couldn't add this sticker, please select other sticker.",
				ShadowToast.getTextOfLatestToast());
		assertEquals(0, activity.photoContainer.getChildCount());
		assertTrue(activity.stickerViews.isEmpty());
	}

	@Test
	public void removeStickerDropsEveryEntryOfThatAsset() throws Exception {
		EditorActivity activity = Editor.withPhoto();
		activity.addSticker("sticker/sticker_1.png");
		activity.addSticker("sticker/sticker_1.png");
		activity.addSticker("sticker/sticker_2.png");

		// Removal goes by asset path, taking both sticker_1 entries and keeping sticker_2.
		activity.removeSticker("sticker/sticker_1.png");

		assertEquals(1, activity.stickerViews.size());
		assertEquals("sticker/sticker_2.png", sticker(activity, 0).getTag());
	}
}
