/*
 * Runs the editor under Robolectric as a manual launcher: the file named by the photo property
 * goes through the gallery path, and the laid-out window is rendered to a PNG at the path in the
 * screen property.
 */
package com.sollevan.photomirror;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start, not a test: launches the editor, picks -Dphoto through the gallery and
 * writes the screen as a PNG to -Dscreen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartEditor {

	@Test
	public void start() throws Exception {
		EditorActivity activity = Editor.start();
		// Throws NullPointerException when -Dphoto is not set.
		Editor.pickFromGallery(activity, new File(System.getProperty("photo")));
		// Runs queued main-thread work before the window is drawn.
		ShadowLooper.idleMainLooper();

		View screen = activity.getWindow().getDecorView();
		// Sized to the decor view's laid-out dimensions; a zero size makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
				Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream(System.getProperty("screen"));
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
