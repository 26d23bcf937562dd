/*
 * Lists the files of the "font" asset folder and shows each name drawn in its own typeface in a
 * Gallery. A tap stores the typeface in activity.fontTypeface and previews it on the text input.
 * TextOkClickListener then paints the text sticker with fontTypeface.
 */
package com.sollevan.photomirror;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.TextView;

import java.io.IOException;

/**
 * One item per file of the "font" asset folder, its name shown in that font. A tap makes it the
 * text's typeface.
 */
public class FontAdapter extends BaseAdapter {
	final Context context;
	final EditorActivity activity;
	/**
	 * Starts empty, so a failed listing leaves getCount at 0 rather than a null array.
	 */
	private String[] fonts = new String[0];

	public FontAdapter(Context context, EditorActivity activity) {
		this.context = context;
		this.activity = activity;
		try {
			// list returns bare names relative to "font", which is why getView adds the "font/"
			// prefix back.
			fonts = context.getAssets().list("font");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getCount() {
		return fonts.length;
	}

	@Override
	public Object getItem(int position) {
		return fonts[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A typeface is created from the asset on every getView call and is never cached; a file
		// that is not a readable font makes createFromAsset throw.
		final Typeface typeface = Typeface.createFromAsset(context.getAssets(), "font/"
				+ fonts[position]);
		TextView textView = new TextView(context);
		// The width wraps the name, and the height is half the icon size.
		textView.setLayoutParams(new Gallery.LayoutParams(
				Gallery.LayoutParams.WRAP_CONTENT, activity.iconSizePx / 2));
		textView.setText(fonts[position]);
		textView.setTypeface(typeface);
		textView.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// fontTypeface is the value the text sticker is painted with; setting the input's
				// typeface only previews it.
				activity.fontTypeface = typeface;
				activity.textInput.setTypeface(typeface);
			}
		});
		return textView;
	}
}
