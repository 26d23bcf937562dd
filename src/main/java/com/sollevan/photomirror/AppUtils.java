/*
 * Holds editor-wide static state and a few drawing helpers. The photo size and path fields are
 * plain static fields that other classes write and read, so each holds whatever was last set and
 * starts at 0 or null; only folderName has a default. The helpers turn dp into pixels, redraw a
 * bitmap at a new size, and set one typeface throughout a view tree.
 */
package com.sollevan.photomirror;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AppUtils {
	/**
	 * The side of the square photo area, in pixels; EditorActivity sets both from the screen width.
	 */
	public static int photoWidth;
	public static int photoHeight;
	/**
	 * The file the camera writes to and the gallery pick is copied to.
	 */
	public static String tempPhotoPath;
	public static String saveDirPath;
	/**
	 * The name of the folder the saved photos go to.
	 */
	public static String folderName = "PhotoMirror";

	public static int dpToPx(int dp, Context context) {
		// Rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, which gives 5, and 40 dp at
		// density 2.0 gives 80.
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}

	/**
	 * Returns a new bitmap of the given config with the whole bitmap drawn into width x height;
	 * filter smooths the scaling.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height,
			Bitmap.Config config, boolean filter) {
		// The source rectangle is null, so the whole input is stretched to width x height with no
		// aspect ratio kept, and the input bitmap is left unchanged.
		Bitmap scaled = Bitmap.createBitmap(width, height, config);
		Paint paint = new Paint();
		paint.setFilterBitmap(filter);
		new Canvas(scaled).drawBitmap(bitmap, null, new Rect(0, 0, width, height), paint);
		return scaled;
	}

	/**
	 * Sets the typeface on every TextView under the group, at any depth.
	 */
	public static void applyFont(Context context, ViewGroup group, Typeface typeface) {
		// TextView is tested first, so Buttons and EditTexts, which are TextViews, are caught
		// here; only ViewGroups are searched deeper.
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child instanceof TextView) {
				((TextView) child).setTypeface(typeface);
			} else if (child instanceof ViewGroup) {
				applyFont(context, (ViewGroup) child, typeface);
			}
		}
	}
}
