/*
 * Writes the edited photo with exportTempFile and passes it to a chooser as an image/jpeg
 * ACTION_SEND.
 */
package com.sollevan.photomirror;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;

/**
 * Exports the photo with its stickers to the temp photo and offers it to other apps. The Uri
 * follows the same media-mounted test as startCamera: the file when external storage is mounted,
 * else TempPhotoProvider.CONTENT_URI.
 */
public class ShareClickListener implements View.OnClickListener {
	final EditorActivity activity;

	public ShareClickListener(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Clears the borders first so the selection frame is not exported.
		activity.clearStickerBorders();
		String path = activity.exportTempFile();
		// An empty path means the export failed; the method returns before any chooser opens.
		if (path.length() == 0) {
			Toast.makeText(activity.getApplicationContext(),
					"Couldn't share photo, please try again.", Toast.LENGTH_LONG).show();
			return;
		}
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/jpeg");
		// The storage state is read again at share time, so the Uri matches wherever the photo was
		// written when external storage is in the same state as at capture.
		share.putExtra(Intent.EXTRA_STREAM, Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState()) ? Uri.fromFile(new File(path))
				: TempPhotoProvider.CONTENT_URI);
		activity.startActivity(Intent.createChooser(share, "Share photo"));
	}
}
