/*
 * Static Bitmap helpers, each of which returns a new bitmap and leaves its inputs unchanged:
 * mirroring through a scale matrix, drawing one image over another with a paint alpha, and
 * filtered rescaling.
 */
package com.sollevan.photomirror.imaging;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class BitmapMirror {

	/**
	 * Returns a new mirrored copy: horizontal swaps left and right, vertical swaps top and bottom.
	 * At least one of the two must be true, or the platform may hand back the same bitmap.
	 */
	public static Bitmap flip(Bitmap bitmap, boolean horizontal, boolean vertical) {
		Matrix matrix = new Matrix();
		// A −1 scale flips about the origin; createBitmap shifts the transformed bounds back to
		// start at 0, so the output keeps the source's width and height.
		matrix.preScale(horizontal ? -1 : 1, vertical ? -1 : 1);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix,
				true);
	}

	/**
	 * Returns a new bitmap: base with top drawn over it from the top-left corner, at the given
	 * paint alpha (0 to 255).
	 */
	public static Bitmap overlay(Bitmap base, Bitmap top, int alpha) {
		// The result takes base's size and is ARGB_8888 whatever base's config; any part of top
		// beyond that size is cut off.
		Bitmap result = Bitmap.createBitmap(base.getWidth(), base.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		canvas.drawBitmap(base, 0, 0, null);
		Paint paint = new Paint();
		// At 255 top is drawn at full strength and at 0 base shows unchanged; top's own
		// transparency applies on top of this.
		paint.setAlpha(alpha);
		canvas.drawBitmap(top, 0, 0, paint);
		return result;
	}

	/**
	 * Stretches the bitmap to width x height, smoothed.
	 */
	public static Bitmap resize(Bitmap bitmap, int width, int height) {
		// There is no aspect check: 400x300 resized to 320x320 is squeezed horizontally.
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}
}
