/*
 * Adapts the activity's shared assetItems list for a Gallery, drawing each asset path as a square,
 * fit-centred thumbnail. The list is owned by the activity, so every adapter reads the same items
 * and only shows what the last panel loaded.
 */
package com.sollevan.photomirror;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the asset paths of activity.assetItems as thumbnails, iconSizePx square. The other asset
 * panels (mirror, filter, effect) use it under their own names.
 */
public class StickerAdapter extends BaseAdapter {
	final Context context;
	final EditorActivity activity;

	public StickerAdapter(Context context, EditorActivity activity) {
		this.context = context;
		this.activity = activity;
	}

	/**
	 * Appends to the activity's list and redraws; every adapter reading assetItems sees the new
	 * item.
	 */
	public void addItem(String path) {
		activity.assetItems.add(path);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return activity.assetItems.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.assetItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is never reused, so every call decodes the asset again.
		ImageView imageView = new ImageView(context);
		imageView.setLayoutParams(new Gallery.LayoutParams(activity.iconSizePx,
				activity.iconSizePx));
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		try {
			// Paths are relative to the assets root, for example a folder name followed by a file
			// name.
			InputStream is = context.getAssets().open((String) getItem(position));
			// decodeStream returns null for data it cannot decode, which leaves the thumbnail
			// blank.
			imageView.setImageBitmap(BitmapFactory.decodeStream(is));
			is.close();
		} catch (IOException e) {
		}
		// If the asset cannot be opened, the exception is dropped and an empty ImageView is still
		// returned, so the list keeps its positions.
		return imageView;
	}
}
