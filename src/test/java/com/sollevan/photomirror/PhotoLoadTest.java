/*
 * Tests how a photo enters the editor: the two-item picker shown at start and after recreation,
 * and gallery and camera paths that both give the 320-pixel left-half mirror. It also covers the
 * provider's reads and writes of the shared temp file, and the toast and empty state when the
 * chosen file will not decode.
 */
package com.sollevan.photomirror;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PhotoLoadTest {
	/**
	 * Colours at x 40, 120, 200 and 280 on y = 160: the photo's red and blue in the left half,
	 * then their mirror on the right; y = 160 stays clear of the green bottom quarter.
	 */
	static final int[] LEFT_HALF_MIRROR = { Color.RED, Color.BLUE, Color.BLUE, Color.RED };

	@Test
	public void startShowsThePhotoPicker() {
		EditorActivity activity = Editor.start();

		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.pick_a_photo), shadowOf(dialog).getTitle());
		// Camera first, gallery second.
		assertEquals(2, shadowOf(dialog).getItems().length);
	}

	@Test
	public void recreatedEditorBuildsItsViewsAgain() {
		// recreate destroys and rebuilds the activity, and the new instance must find its views
		// and show the picker again.
		EditorActivity activity = Robolectric.buildActivity(EditorActivity.class).setup()
				.recreate().get();

		assertNotNull(activity.photoContainer);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void galleryPhotoShowsAsLeftHalfMirror() throws Exception {
		EditorActivity activity = Editor.withPhoto();

		assertArrayEquals(LEFT_HALF_MIRROR, Editor.colors(activity, 40, 160, 120, 160, 200, 160,
				280, 160));
		assertEquals(320, Editor.shown(activity).getWidth());
		// The 400x300 photo is shown as a 320x320 square.
		assertEquals(320, Editor.shown(activity).getHeight());
	}

	@Test
	public void cameraPhotoShowsAsLeftHalfMirror() throws Exception {
		EditorActivity activity = Editor.start();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent request = shadowOf(activity).getNextStartedActivity();
		// The camera is asked to write straight to the provider's URI rather than return the
		// image.
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
		Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		assertEquals(TempPhotoProvider.CONTENT_URI, output);

		// the camera app writes through the provider
		OutputStream out = activity.getContentResolver().openOutputStream(output);
		out.write(Files.readAllBytes(Editor.redBluePhoto(activity.getCacheDir(), 400, 300)
				.toPath()));
		out.close();
		// No result data: the editor must read back the photo the camera wrote through the
		// provider.
		shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);

		assertArrayEquals(LEFT_HALF_MIRROR, Editor.colors(activity, 40, 160, 120, 160, 200, 160,
				280, 160));
	}

	@Test
	public void providerWritesAndReadsTheTempPhoto() throws Exception {
		EditorActivity activity = Editor.start();
		OutputStream out = activity.getContentResolver().openOutputStream(
				TempPhotoProvider.CONTENT_URI);
		out.write(new byte[] { 1, 2, 3 });
		out.close();

		InputStream in = activity.getContentResolver().openInputStream(
				TempPhotoProvider.CONTENT_URI);
		// The bytes come back unchanged through the provider.
		assertArrayEquals(new byte[] { 1, 2, 3 }, in.readAllBytes());
		in.close();
		// The provider's URI is backed by the file at AppUtils.tempPhotoPath.
		assertArrayEquals(new byte[] { 1, 2, 3 }, Files.readAllBytes(new File(
				AppUtils.tempPhotoPath).toPath()));
	}

	@Test
	public void captureButtonOpensThePickerAgain() throws Exception {
		EditorActivity activity = Editor.withPhoto();
		// After a successful pick the picker is gone, so the button press below is what brings it
		// back.
		assertTrue(!ShadowAlertDialog.getLatestAlertDialog().isShowing());

		activity.findViewById(R.id.btnCapture).performClick();

		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void fileThatIsNoImageGivesToast() throws Exception {
		EditorActivity activity = Editor.start();
		File text = Editor.notAnImage(activity.getCacheDir());

		Editor.pickFromGallery(activity, text);

		// As this text file shows, a file that fails to decode gets this message, and the editor
		// stays empty.
		assertEquals("Couldn't load photo, It's too large.", ShadowToast.getTextOfLatestToast());
		assertNull(activity.originalBitmap);
		assertNull(activity.photoContainer.getBackground());
	}
}
