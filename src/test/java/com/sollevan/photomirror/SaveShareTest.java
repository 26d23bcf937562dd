/*
 * Tests the output side of the editor. Saving writes a 320-pixel JPEG with the sticker but without
 * the selection border, and sharing sends the same export through the temp-photo provider. Home
 * and back ask before leaving, and the next button scrolls the control bar by one icon.
 */
package com.sollevan.photomirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SaveShareTest {

	/**
	 * A photo with the first sticker on it, selected, so that it shows the border.
	 */
	static EditorActivity withSelectedSticker() throws Exception {
		EditorActivity activity = Editor.withPhoto();
		// An asset path; the sticker is placed at (50, 150).
		activity.addSticker("sticker/sticker_2.png");
		activity.stickerViews.get(0).select();
		// Runs whatever is queued on the main looper before the tests go on.
		ShadowLooper.idleMainLooper();
		return activity;
	}

	static String save(EditorActivity activity) {
		activity.findViewById(R.id.btnSave).performClick();
		String toast = ShadowToast.getTextOfLatestToast();
		assertTrue(toast, toast.startsWith("Saved to "));
		// The toast carries the written path after a fixed prefix.
		return toast.substring("Saved to ".length());
	}

	@Test
	public void saveWritesTheSquareWithStickerWithoutBorder() throws Exception {
		EditorActivity activity = withSelectedSticker();

		File saved = new File(save(activity));
		// Moves the clock on 1 ms; the second save must then land under a different file name.
		ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
		File again = new File(save(activity));

		assertNotEquals(saved, again);
		assertTrue(saved.getPath().endsWith(".jpg") && again.exists());
		// After saving, the sticker no longer holds the border and edit icon.
		assertEquals(0, activity.stickerViews.get(0).getChildCount());
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(saved.getPath(), options);
		// inJustDecodeBounds reads only the header, which is enough for the MIME type.
		assertEquals("image/jpeg", options.outMimeType);
		Bitmap bitmap = BitmapFactory.decodeFile(saved.getPath());
		assertEquals(320, bitmap.getWidth());
		assertEquals(320, bitmap.getHeight());
		// the pink square sticker (160 px wide at 50, 150) and no cyan border round it
		assertColor(Color.rgb(0xF5, 0x00, 0x57), bitmap.getPixel(130, 230));
		// Two pixels inside the sticker's left edge, where a border would lie, the photo's red
		// must show.
		assertColor(Color.RED, bitmap.getPixel(52, 230));
	}

	/**
	 * JPEG is lossy, so colours only have to agree within a summed channel difference under 40:
	 * F50057 against F00A50 differs by 5 + 10 + 7 = 22 and passes. The failure message gives the
	 * actual colour in hex.
	 */
	static void assertColor(int expected, int actual) {
		assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual))
				+ Math.abs(Color.green(expected) - Color.green(actual))
				+ Math.abs(Color.blue(expected) - Color.blue(actual)) < 40);
	}

	@Test
	public void shareSendsTheExportedPhoto() throws Exception {
		EditorActivity activity = withSelectedSticker();

		activity.findViewById(R.id.btnShare).performClick();

		// Sharing goes through a chooser that wraps the ACTION_SEND intent.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/jpeg", share.getType());
		Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
		// The export is shared through the provider URI, the same temp file the camera path uses.
		assertEquals(TempPhotoProvider.CONTENT_URI, stream);
		InputStream in = activity.getContentResolver().openInputStream(stream);
		Bitmap bitmap = BitmapFactory.decodeStream(in);
		in.close();
		assertEquals(320, bitmap.getWidth());
		assertColor(Color.rgb(0xF5, 0x00, 0x57), bitmap.getPixel(130, 230));
	}

	@Test
	public void homeAsksAndYesFinishes() throws Exception {
		EditorActivity activity = Editor.withPhoto();

		activity.findViewById(R.id.btnHome).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to back to home?", shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the click's queued work before the check that the activity is finishing.
		ShadowLooper.idleMainLooper();

		assertTrue(activity.isFinishing());
	}

	@Test
	public void backKeyAsksAndNoStays() throws Exception {
		EditorActivity activity = Editor.withPhoto();

		activity.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		// "No" must dismiss the dialog and keep the editor open.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();

		assertFalse(activity.isFinishing());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void nextScrollsTheBarOn() throws Exception {
		EditorActivity activity = Editor.withPhoto();

		activity.findViewById(R.id.btnnextcontrol).performClick();

		// One press scrolls by exactly one icon width from the start.
		assertEquals(activity.iconSizePx, activity.controlScroll.getScrollX());
	}
}
