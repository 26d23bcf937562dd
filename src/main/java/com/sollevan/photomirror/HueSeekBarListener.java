/*
 * Links the hue slider to the label, to hueValue and, while an overlay is showing, to a
 * hue-shifted overlay blended over mirroredBitmap. rotateHue builds a 4 x 5 ColorMatrix and draws
 * the source through it into a new ARGB_8888 bitmap. The slider has to be at a progress in the 0
 * to 360 range, since progress - 180 is passed on as degrees.
 */
package com.sollevan.photomirror;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.widget.SeekBar;

import com.sollevan.photomirror.imaging.BitmapMirror;

/**
 * The hue slider, 0 to 360 with 180 meaning no change. While an overlay is on, it shifts the
 * overlay's hue by value - 180 degrees, starting from the decoded overlay (filterBitmap) each
 * time, and blends the result onto the mirror; overlayBitmap keeps it for later mirror changes.
 */
public class HueSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final EditorActivity activity;

	public HueSeekBarListener(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// hueValue is kept even when no overlay is on, so later code can reuse the chosen value.
		activity.hueValue = progress;
		activity.hueLabel.setText(activity.getResources().getString(R.string.hue) + " "
				+ progress);
		// With no overlay, only the label and hueValue change.
		if (activity.overlayBitmap != null) {
			// The shift always starts from filterBitmap, never from the previous result, so shifts
			// do not add up: moving to 200 and then to 220 gives a 40 degree turn, not 20 and then
			// 40 more.
			activity.overlayBitmap = rotateHue(activity.filterBitmap, progress - 180);
			activity.photoContainer.setBackgroundDrawable(new BitmapDrawable(BitmapMirror
					.overlay(activity.mirroredBitmap, activity.overlayBitmap, 100)));
		}
	}

	/**
	 * Returns a copy with every colour turned round the hue circle by the given degrees, keeping
	 * its luminance (the usual hue-rotation matrix, with luma weights 0.213, 0.715, 0.072).
	 */
	static Bitmap rotateHue(Bitmap bitmap, float degrees) {
		// At progress 180 the angle is 0, so cos is 1 and sin is 0; every term then reduces to an
		// identity matrix and the colours are unchanged.
		float cos = (float) Math.cos(Math.toRadians(degrees));
		float sin = (float) Math.sin(Math.toRadians(degrees));
		float r = 0.213f;
		float g = 0.715f;
		float b = 0.072f;
		// The rows give red, green, blue and alpha out of the input's r, g, b, a; the fifth column
		// adds no offset, and the last row passes alpha through unchanged.
		ColorMatrix matrix = new ColorMatrix(new float[] {
				r + cos * (1 - r) - sin * r, g - cos * g - sin * g, b - cos * b + sin * (1 - b), 0, 0,
				r - cos * r + sin * 0.143f, g + cos * (1 - g) + sin * 0.140f, b - cos * b - sin * 0.283f, 0, 0,
				r - cos * r - sin * (1 - r), g - cos * g + sin * g, b + cos * (1 - b) + sin * b, 0, 0,
				0, 0, 0, 1, 0 });
		// The result is the input's size and always ARGB_8888, whatever config the input has; the
		// input itself is never modified.
		Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
				Bitmap.Config.ARGB_8888);
		Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(matrix));
		new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
		return result;
	}

	/**
	 * Only the value changes matter, so the touch start and end callbacks do nothing.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
