/*
 * Exposes one fixed file, tempphoto.jpg in the app's files directory, through a content Uri so
 * that another app can open it. Only openFile and getType do anything. query, insert, delete and
 * update do no work.
 */
package com.sollevan.photomirror;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Serves the temp photo in the app's files directory, for reading and writing, so a camera app
 * can write there when external storage is not mounted. Every Uri of this authority is that one
 * file.
 */
public class TempPhotoProvider extends ContentProvider {
	/**
	 * The authority in this Uri is the one the provider has to be registered under for the Uri to
	 * reach it.
	 */
	public static final Uri CONTENT_URI = Uri
			.parse("content://com.sollevan.photomirror.tempphoto/tempphoto.jpg");

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		// The Uri is ignored, so every path under the authority opens the same file. The mode
		// string decides read or write access, and a missing file opened read-only throws
		// FileNotFoundException.
		return ParcelFileDescriptor.open(new File(getContext().getFilesDir(), "tempphoto.jpg"),
				ParcelFileDescriptor.parseMode(mode));
	}

	@Override
	public String getType(Uri uri) {
		// Every Uri reports JPEG, matching the single file served.
		return "image/jpeg";
	}

	@Override
	public boolean onCreate() {
		// Returning true marks the provider as ready; it has nothing to set up.
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		// Querying is not supported: the result is always null, and insert, delete and update
		// below always report nothing done.
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
