/*
 * Supplies one square colour swatch per entry of activity.colorNames to a Gallery. A tap on a
 * swatch sets the text input's colour, and TextOkClickListener later reads that colour from the
 * input.
 */
package com.sollevan.photomirror;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;

/**
 * One swatch per colour of activity.colorNames; a tap sets the text input's colour.
 */
public class ColorAdapter extends BaseAdapter {
	final Context context;
	final EditorActivity activity;

	public ColorAdapter(Context context, EditorActivity activity) {
		this.context = context;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.colorNames.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.colorNames.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Color.parseColor throws for text it cannot read, so every entry of colorNames must be a
		// valid colour string.
		final int color = Color.parseColor((String) getItem(position));
		// convertView is never reused; a new swatch is built on every call.
		View swatch = new View(context);
		// Half the icon size on each side, so an iconSizePx of 96 gives a 48 x 48 swatch.
		swatch.setLayoutParams(new Gallery.LayoutParams(activity.iconSizePx / 2,
				activity.iconSizePx / 2));
		swatch.setBackgroundColor(color);
		swatch.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				activity.textInput.setTextColor(color);
			}
		});
		return swatch;
	}
}
