/*
 * Drives the editor's text tool under Robolectric: addText clicks through it as a user would, and
 * drawnIn checks a sticker's bitmap for an exact colour. Each test starts from Editor.withPhoto
 * and then checks the stickers, the typeface or the toast.
 */
package com.sollevan.photomirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import com.devsmart.android.ui.HorizontalListView;
import com.sollevan.photomirror.touch.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextTest {

	static void addText(EditorActivity activity, int colorPosition, String text) {
		// The colour item is clicked on a new view built by the adapter (null convertView), so
		// only a click listener set on that view itself fires, not the list's item listener.
		activity.findViewById(R.id.btnLoadTextFont).performClick();
		((HorizontalListView) activity.findViewById(R.id.hsvcolor)).getAdapter()
				.getView(colorPosition, null, null).performClick();
		activity.textInput.setText(text);
		activity.findViewById(R.id.imgok).performClick();
	}

	/**
	 * Whether the sticker's image holds a pixel of that colour.
	 */
	static boolean drawnIn(StickerView sticker, int color) {
		Bitmap image = sticker.getImage();
		for (int x = 0; x < image.getWidth(); x++) {
			for (int y = 0; y < image.getHeight(); y++) {
				// An exact int match, alpha included, so blended edge pixels don't count; the scan
				// stops at the first hit.
				if (image.getPixel(x, y) == color) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void textsGoOnThePhotoInTheirColours() throws Exception {
		EditorActivity activity = Editor.withPhoto();
		// Positions 2 and 6 are used both to read the expected colour and to click, so colorNames
		// and the colour adapter must keep the same order.
		int red = Color.parseColor(activity.colorNames.get(2));
		int blue = Color.parseColor(activity.colorNames.get(6));

		addText(activity, 2, "Hi");
		// Confirming hides the text layout and clears the input, so the second addText starts
		// clean.
		assertEquals(View.GONE, activity.textLayout.getVisibility());
		assertEquals("", activity.textInput.getText().toString());
		addText(activity, 6, "Yo");

		assertEquals(2, activity.photoContainer.getChildCount());
		StickerView first = activity.stickerViews.get(0);
		StickerView second = activity.stickerViews.get(1);
		assertEquals("Hi", first.getTag());
		// Each sticker holds its own colour and not the other one, so picking blue for the second
		// text did not repaint the first.
		assertTrue(drawnIn(first, red) && !drawnIn(first, blue));
		assertTrue(drawnIn(second, blue) && !drawnIn(second, red));
	}

	@Test
	public void fontTapSetsTheTypeface() throws Exception {
		EditorActivity activity = Editor.withPhoto();
		// Set to DEFAULT first so that assertNotSame proves the tap changed it.
		activity.fontTypeface = Typeface.DEFAULT;

		((HorizontalListView) activity.findViewById(R.id.hsvfont)).getAdapter()
				.getView(0, null, null).performClick();

		assertNotSame(Typeface.DEFAULT, activity.fontTypeface);
		assertSame(activity.fontTypeface, activity.textInput.getTypeface());
	}

	@Test
	public void emptyTextGivesToastAndNoSticker() throws Exception {
		EditorActivity activity = Editor.withPhoto();

		addText(activity, 2, "");

		assertEquals(0, activity.photoContainer.getChildCount());
		assertEquals("Please enter some text.", ShadowToast.getTextOfLatestToast());
	}
}
