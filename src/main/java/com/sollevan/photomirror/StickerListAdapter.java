/*
 * Adapts activity.stickerViews, the stickers placed on the photo, for a Gallery of half-size
 * thumbnails. Each thumbnail shows the sticker's current bitmap, and a tap calls select on that
 * StickerView. The count comes straight from the activity's list, so stickers added there appear
 * once the adapter is redrawn.
 */
package com.sollevan.photomirror;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.sollevan.photomirror.touch.StickerView;

/**
 * The stickers now on the photo, activity.stickerViews; a tap selects that sticker.
 */
public class StickerListAdapter extends BaseAdapter {
	final Context context;
	final EditorActivity activity;

	public StickerListAdapter(Context context, EditorActivity activity) {
		this.context = context;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.stickerViews.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.stickerViews.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final StickerView stickerView = (StickerView) getItem(position);
		ImageView imageView = new ImageView(context);
		imageView.setLayoutParams(new Gallery.LayoutParams(activity.iconSizePx / 2,
				activity.iconSizePx / 2));
		// getImage is read when the thumbnail is built, so the thumbnail shows the sticker's image
		// at that moment.
		imageView.setImageBitmap(stickerView.getImage());
		imageView.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				stickerView.select();
			}
		});
		return imageView;
	}
}
