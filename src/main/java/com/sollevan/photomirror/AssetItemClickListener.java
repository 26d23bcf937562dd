/*
 * Sends a tap on a thumbnail of the shared asset list to the matching EditorActivity action,
 * chosen by which panel last filled assetItems (activity.assetFolder).
 */
package com.sollevan.photomirror;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on the root list, acted on by the panel that filled it (activity.assetFolder). The n-th
 * mirror thumbnail gives layout n, and the n-th filter thumbnail the n-th filter of the list.
 */
public class AssetItemClickListener implements AdapterView.OnItemClickListener {
	final EditorActivity activity;

	public AssetItemClickListener(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The path is read for every folder, but the mirror and filter branches use only the
		// position.
		String path = activity.assetItems.get(position);
		// assetFolder must not be null here; a folder name other than these five makes the tap do
		// nothing.
		if (activity.assetFolder.equals("mirror")) {
			activity.applyMirrorMode(position + 1);
		} else if (activity.assetFolder.equals("filter")) {
			activity.applyEffect(position);
		} else if (activity.assetFolder.equals("effect")) {
			activity.applyOverlayAsset(path);
		} else if (activity.assetFolder.equals("sticker")
				|| activity.assetFolder.equals("sample")) {
			activity.addSticker(path);
		}
	}
}
