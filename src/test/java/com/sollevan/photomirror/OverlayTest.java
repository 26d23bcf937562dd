/*
 * Tests the overlay panel on a loaded photo. Choosing the red circle changes the square's centre
 * but not its corners, and "none" brings back mirroredBitmap itself. A mirror change keeps the
 * overlay, and the hue slider recolours it until reset restores the first colour.
 */
package com.sollevan.photomirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OverlayTest {

	/**
	 * Opens the effect panel and taps the red circle overlay, which covers the square's centre.
	 */
	static EditorActivity withOverlay() throws Exception {
		EditorActivity activity = Editor.withPhoto();
		activity.findViewById(R.id.btnLoadEffect).performClick();
		// Row 1 is the red circle; row 0, used below, removes the overlay.
		activity.rootList.performItemClick(null, 1, 1);
		return activity;
	}

	static int centre(EditorActivity activity) {
		// (160, 160) is the middle of the 320-pixel square.
		return Editor.shown(activity).getPixel(160, 160);
	}

	@Test
	public void overlayChangesThePhotoAndNoneClearsIt() throws Exception {
		EditorActivity activity = withOverlay();
		// Choosing an overlay opens the hue panel.
		assertEquals(View.VISIBLE, activity.controlLayout.getVisibility());
		assertNotEquals(activity.mirroredBitmap.getPixel(160, 160), centre(activity));
		// the corners lie outside the circle
		assertEquals(activity.mirroredBitmap.getPixel(2, 2), Editor.shown(activity).getPixel(2, 2));

		activity.rootList.performItemClick(null, 0, 0);

		assertNull(activity.overlayBitmap);
		// More than equal pixels: with no overlay the container shows the mirroredBitmap object
		// itself.
		assertSame(activity.mirroredBitmap, Editor.shown(activity));
	}

	@Test
	public void mirrorChangeKeepsTheOverlay() throws Exception {
		EditorActivity activity = withOverlay();

		// Rebuilds the square in mirror mode 2; the overlay must be drawn over the new result too.
		activity.applyMirrorMode(2);

		assertNotEquals(activity.mirroredBitmap.getPixel(160, 160), centre(activity));
	}

	@Test
	public void hueSliderShiftsTheOverlayAndResetBringsItBack() throws Exception {
		EditorActivity activity = withOverlay();
		int before = centre(activity);

		// setProgress fires the slider's listener, which must update hueValue, the label and the
		// overlay.
		activity.hueSeekBar.setProgress(300);

		assertEquals(300, activity.hueValue);
		assertEquals("Hue 300", activity.hueLabel.getText().toString());
		// Once the hue moves, overlayBitmap must differ from filterBitmap at (70, 70).
		assertNotEquals(activity.filterBitmap.getPixel(70, 70), activity.overlayBitmap
				.getPixel(70, 70));
		assertNotEquals(before, centre(activity));

		// Reset puts the slider back to 180, the value an overlay starts with, and the centre must
		// match its first colour exactly.
		activity.resetButton.performClick();

		assertEquals(180, activity.hueValue);
		assertEquals("Hue 180", activity.hueLabel.getText().toString());
		assertEquals(before, centre(activity));
	}

	@Test
	public void tapOnTheHuePanelHidesIt() throws Exception {
		EditorActivity activity = withOverlay();

		// A click anywhere on the panel closes it.
		activity.controlLayout.performClick();

		assertEquals(View.GONE, activity.controlLayout.getVisibility());
	}
}
