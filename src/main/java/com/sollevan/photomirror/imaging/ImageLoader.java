/*
 * Decodes an image file down-sampled so the bitmap stays no smaller than a target size, using a
 * bounds-only pass followed by the real decode.
 */
package com.sollevan.photomirror.imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageLoader {

	/**
	 * Decodes the file with the largest power-of-two sample size that keeps both sides at least
	 * size[0] x size[1]. Example: a 4000x3000 photo for a 1080 square samples by 2 to 2000x1500,
	 * as 4 would give 1000x750. Returns null when the file is no image.
	 */
	public static Bitmap decodeBitmap(Context context, int[] size, String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This pass only fills outWidth and outHeight; it keeps no pixels and returns null.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);

		int sampleSize = 1;
		// Doubling stops before either side would drop below its target. For a non-image outWidth
		// is -1, so with a positive target the loop never runs.
		while (options.outWidth / (sampleSize * 2) >= size[0]
				&& options.outHeight / (sampleSize * 2) >= size[1]) {
			sampleSize *= 2;
		}

		options.inJustDecodeBounds = false;
		// inSampleSize only takes effect now that inJustDecodeBounds is off.
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(path, options);
	}
}
