/*
 * Helpers that start an EditorActivity, write test files into its cache directory, drive the photo
 * picker and the gallery result through Robolectric shadows, and read pixels back from the bitmap
 * behind photoContainer.
 */
package com.sollevan.photomirror;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Test helper: starts the editor and feeds it a photo as a user would, through the picker.
 */
class Editor {

	static EditorActivity start() {
		// When setup returns the picker dialog is already showing, which pickFromGallery relies
		// on.
		return Robolectric.buildActivity(EditorActivity.class).setup().get();
	}

	/**
	 * A PNG, red on its left half and blue on its right, but for a green bottom quarter.
	 */
	static File redBluePhoto(File dir, int width, int height) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.BLUE);
		Paint paint = new Paint();
		paint.setColor(Color.RED);
		// Red covers x 0 to width/2 over the full height, x 0–200 for a width of 400.
		canvas.drawRect(0, 0, width / 2, height, paint);
		paint.setColor(Color.GREEN);
		// Drawn last, green overwrites both colours from y = height*3/4 down, which is 225 for a
		// height of 300.
		canvas.drawRect(0, height * 3 / 4, width, height, paint);
		File file = new File(dir, "photo.png");
		FileOutputStream out = new FileOutputStream(file);
		// PNG is lossless, so the colours read back exactly; the quality value has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}

	/**
	 * A text file, which no decoder takes for an image.
	 */
	static File notAnImage(File dir) throws Exception {
		File file = new File(dir, "note.txt");
		FileOutputStream out = new FileOutputStream(file);
		out.write("no image".getBytes());
		out.close();
		return file;
	}

	/**
	 * Picks the gallery item of the shown picker and answers it with the file.
	 */
	static void pickFromGallery(EditorActivity activity, File file) {
		// Item 0 is the camera, item 1 the gallery.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		// The gallery request the click started; receiveResult answers it with RESULT_OK as if the
		// user had chosen the file.
		Intent request = shadowOf(activity).getNextStartedActivity();
		shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(file)));
	}

	static EditorActivity withPhoto() throws Exception {
		EditorActivity activity = start();
		// The 400x300 photo ends up as a 320x320 square.
		pickFromGallery(activity, redBluePhoto(activity.getCacheDir(), 400, 300));
		return activity;
	}

	/**
	 * The bitmap the photo area shows.
	 */
	static Bitmap shown(EditorActivity activity) {
		// Throws ClassCastException if the background is some other drawable, and
		// NullPointerException if there is none.
		return ((BitmapDrawable) activity.photoContainer.getBackground()).getBitmap();
	}

	/**
	 * The shown colours at the given points, x and y in turn.
	 */
	static int[] colors(EditorActivity activity, int... points) {
		// Points come as x, y pairs; an odd last value is ignored.
		int[] colors = new int[points.length / 2];
		for (int i = 0; i < colors.length; i++) {
			colors[i] = shown(activity).getPixel(points[2 * i], points[2 * i + 1]);
		}
		return colors;
	}
}
