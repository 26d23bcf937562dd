/*
 * Renders the text input onto a tight bitmap with a Paint, wraps it in a StickerView created by
 * StickerFactory, and places it on photoContainer. The sticker is also added to
 * activity.stickerViews, so StickerListAdapter can list it. The colour is read from the input, and
 * the typeface from activity.fontTypeface as set by FontAdapter.
 */
package com.sollevan.photomirror;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.sollevan.photomirror.touch.StickerFactory;
import com.sollevan.photomirror.touch.StickerView;

/**
 * Puts the typed text on the photo as a sticker, drawn in the input's colour and fontTypeface,
 * then closes the text panel and clears the input.
 */
public class TextOkClickListener implements View.OnClickListener {
	final EditorActivity activity;

	public TextOkClickListener(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String text = activity.textInput.getText().toString();
		// An empty input only shows a toast, and the panel stays open.
		if (text.length() == 0) {
			Toast.makeText(activity.getApplicationContext(), "Please enter some text.",
					Toast.LENGTH_LONG).show();
			return;
		}

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(activity.textInput.getCurrentTextColor());
		paint.setTypeface(activity.fontTypeface);
		// The size is 40 dp in pixels, so 80 px at density 2.0.
		paint.setTextSize(AppUtils.dpToPx(40, activity));
		Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
		// The width is the measured text width rounded up. The height is descent minus a negative
		// ascent, so an ascent of -74 and a descent of 19 give 93 px.
		Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(paint.measureText(text)),
				metrics.descent - metrics.ascent, Bitmap.Config.ARGB_8888);
		// The baseline is drawn at -ascent, so the tallest glyphs touch the top edge of the
		// bitmap.
		new Canvas(bitmap).drawText(text, 0, -metrics.ascent, paint);

		StickerView stickerView = (StickerView) StickerFactory.create(0, activity);
		// The call passes the activity's panels, list and icons to the sticker, with null as the
		// fourth argument.
		stickerView.setup(activity, activity.controlLayout, activity.textLayout, null,
				activity.stickerControlLayout, activity.borderImage, activity.stickerList,
				activity.editIcon);
		stickerView.setImage(bitmap);
		// The height keeps the bitmap's aspect ratio through integer division: a stickerWidth of
		// 300 and a 400 x 93 bitmap give 300 * 93 / 400 = 69.
		stickerView.setLayoutParams(new RelativeLayout.LayoutParams(activity.stickerWidth,
				activity.stickerWidth * bitmap.getHeight() / bitmap.getWidth()));
		stickerView.setPosition(50, 50 + 100);

		// The view is added to the container for display and to stickerViews for the sticker list;
		// both are needed.
		activity.photoContainer.addView(stickerView);
		activity.stickerViews.add(stickerView);
		// The typed text is kept as the view's tag.
		stickerView.setTag(text);

		activity.textLayout.setVisibility(View.GONE);
		// The input is cleared only after the sticker exists, so the text read above is not
		// affected.
		activity.textInput.setText("");
	}
}
