/*
 * Lets the user pick a photo from the camera or the gallery, copies it to a temp file, decodes and
 * scales it, and builds a square composite from centered strips or squares of the photo and
 * flipped copies of it. The composite is shown as photoContainer's background. Asset overlays are
 * blended over it, while a GPU filter replaces it with a filtered render. Stickers are child views
 * of the same container, and the button handlers act on the first one that has child views. Saving
 * and sharing encode the container's drawing cache as JPEG. initViews must set AppUtils sizes and
 * paths before any photo loads or composite is built.
 */
package com.sollevan.photomirror;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.devsmart.android.ui.HorizontalListView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.sollevan.photomirror.filter.AmaroFilter;
import com.sollevan.photomirror.filter.BrannanFilter;
import com.sollevan.photomirror.filter.EarlybirdFilter;
import com.sollevan.photomirror.filter.HefeFilter;
import com.sollevan.photomirror.filter.HudsonFilter;
import com.sollevan.photomirror.filter.I1977Filter;
import com.sollevan.photomirror.filter.InkwellFilter;
import com.sollevan.photomirror.filter.LomoFilter;
import com.sollevan.photomirror.filter.LordKelvinFilter;
import com.sollevan.photomirror.filter.NashvilleFilter;
import com.sollevan.photomirror.filter.NormalFilter;
import com.sollevan.photomirror.filter.RiseFilter;
import com.sollevan.photomirror.filter.SierraFilter;
import com.sollevan.photomirror.filter.SutroFilter;
import com.sollevan.photomirror.filter.ToasterFilter;
import com.sollevan.photomirror.filter.ValenciaFilter;
import com.sollevan.photomirror.filter.WaldenFilter;
import com.sollevan.photomirror.filter.XproIIFilter;
import com.sollevan.photomirror.imaging.BitmapMirror;
import com.sollevan.photomirror.imaging.ImageLoader;
import com.sollevan.photomirror.touch.StickerFactory;
import com.sollevan.photomirror.touch.StickerListener;
import com.sollevan.photomirror.touch.StickerView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

public class EditorActivity extends Activity implements
		StickerListener {
	/**
	 * Set in initViews to 70 dp converted to pixels with AppUtils.dpToPx.
	 */
	public int iconSizePx;

	/**
	 * Photo decoded from AppUtils.tempPhotoPath and scaled so its shorter side equals the photo
	 * side. Every mirror method reads it. It is null until a load succeeds and again after a load
	 * fails, which ensurePhoto and onActivityResult test.
	 */
	Bitmap originalBitmap;

	RelativeLayout textLayout;
	/**
	 * Cleared at the start of each asset-folder load; the loaders shown add entries to the new
	 * adapter, not to this list.
	 */
	public ArrayList<String> assetItems;

	RelativeLayout controlLayout;
	HorizontalListView rootList;
	/**
	 * Name of the asset folder most recently listed into rootList. It is set before the listing is
	 * tried, and it is empty after initViews.
	 */
	public String assetFolder;

	Dialog loadingDialog = null;
	RelativeLayout photoContainer;

	private ImageView okButton;

	EditText textInput;

	TextView notificationText;
	Boolean dirty = false;
	/**
	 * Kept so showPhotoPicker does not open a second picker, and so onActivityResult can dismiss
	 * it once a photo arrives.
	 */
	private AlertDialog photoPickerDialog;
	private InterstitialAd interstitialAd;
	ImageView editIcon;

	private Paint paint;
	/**
	 * Last overlay decoded by applyOverlayAsset, already resized to the photo size; recycled when
	 * a new photo is loaded.
	 */
	Bitmap filterBitmap;
	/**
	 * Overlay currently blended over the composite, or null for the plain composite. The mirror
	 * methods blend it again after each rebuild, and applyFilter clears it.
	 */
	Bitmap overlayBitmap;
	/**
	 * Square composite of AppUtils.photoWidth by AppUtils.photoHeight built by the mirror methods.
	 * This activity owns it and recycles it before each rebuild.
	 */
	Bitmap mirroredBitmap;
	/**
	 * Stickers added by addSticker, each tagged with its asset path so removeSticker and
	 * findSticker can match it; deleteSticker also removes entries.
	 */
	ArrayList<StickerView> stickerViews;
	private ImageView nextControlButton;
	HorizontalScrollView controlScroll;
	HorizontalListView stickerList;
	TextView resetButton;
	SeekBar hueSeekBar;
	TextView hueLabel;
	/**
	 * Hue shown on hueSeekBar. It is set to 180 at start and whenever an overlay is chosen or
	 * cleared.
	 */
	int hueValue;
	/**
	 * Width given to each new sticker, half the photo side; the height follows the sticker image's
	 * aspect ratio.
	 */
	int stickerWidth;
	public ArrayList<String> colorNames;
	RelativeLayout stickerControlLayout;
	RelativeLayout stickerLayout;
	private HorizontalListView colorList;
	private HorizontalListView fontList;
	ImageView borderImage;
	Typeface fontTypeface;

	/**
	 * Filled by initFilterList with 21 entries; applyEffect uses the list position to pick the
	 * FilterType.
	 */
	private ArrayList<FilterItem> effectList;

	private GPUImage gpuImage;

	/**
	 * Lists the sticker asset folder into a new StickerAdapter on rootList. If the listing throws,
	 * files stays null and rootList keeps its previous adapter, while assetFolder already names
	 * the new folder.
	 */
	final void loadStickers() {
		assetItems.clear();
		assetFolder = "sticker";
		AssetManager assetManager = getAssets();
		String[] files = null;
		try {
			files = assetManager.list("sticker");
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (files != null) {
			StickerAdapter adapter = new StickerAdapter(this, this);
			rootList.setAdapter(adapter);
			for (String filename : files) {
				// The folder prefix makes each entry a path relative to the assets root, the form
				// that AssetManager.open takes as addSticker and applyOverlayAsset use it.
				adapter.addItem("sticker/" + filename);
			}
		}
	}

	/**
	 * Same flow as loadStickers, but for the effect folder and with an EffectAdapter.
	 */
	final void loadEffects() {
		assetItems.clear();
		assetFolder = "effect";
		AssetManager assetManager = getAssets();
		String[] files = null;
		try {
			files = assetManager.list("effect");
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (files != null) {
			EffectAdapter adapter = new EffectAdapter(this, this);
			rootList.setAdapter(adapter);
			for (String filename : files) {
				adapter.addItem("effect/" + filename);
			}
		}
	}

	/**
	 * Lists the sample folder with the same StickerAdapter type that stickers use.
	 */
	final void loadSamples() {
		assetItems.clear();
		assetFolder = "sample";
		AssetManager assetManager = getAssets();
		String[] files = null;
		try {
			files = assetManager.list("sample");
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (files != null) {
			StickerAdapter adapter = new StickerAdapter(this, this);
			rootList.setAdapter(adapter);
			for (String filename : files) {
				adapter.addItem("sample/" + filename);
			}
		}
	}

	/**
	 * Requests a banner for the adView in the layout. Any exception, such as a missing view, is
	 * swallowed so editor setup goes on.
	 */
	final void loadBannerAd() {
		try {
			final AdView adView = this.findViewById(R.id.adView);
			final AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		} catch (Exception ignored) {
		}
	}

	/**
	 * The left half shows the photo's centered strip, and the right half shows the same strip
	 * taken from the copy returned by BitmapMirror.flip(originalBitmap, true, false).
	 */
	private void mirrorLeftHalf() {
		try {
			// The previous composite is recycled before the new one is allocated, to keep peak
			// memory near one composite rather than two. It is taken off the screen first, so a
			// failed rebuild leaves no recycled bitmap to draw.
			if (mirroredBitmap != null) {
				photoContainer.setBackgroundDrawable(null);
				mirroredBitmap.recycle();
				mirroredBitmap = null;
			}
			mirroredBitmap = Bitmap.createBitmap(AppUtils.photoWidth, AppUtils.photoHeight,
					Bitmap.Config.ARGB_8888);
			Canvas combineCanvas = new Canvas(mirroredBitmap);

			// The strip is half as wide as the photo is tall and is centered horizontally, so it
			// has the 1:2 shape of a half-width destination. Example: a 1080x1440 photo gives a
			// strip 720 wide, left (1080-720)/2 = 180, right 900, full height, drawn into 540x1080
			// when the photo side is 1080.
			Rect srcRect = new Rect((originalBitmap.getWidth() - originalBitmap
					.getHeight() / 2) / 2, 0, (originalBitmap.getWidth() - originalBitmap
					.getHeight() / 2) / 2 + originalBitmap.getHeight() / 2,
					originalBitmap.getHeight());
			// The paint's bitmap filtering smooths the scaling from the strip to the half.
			combineCanvas.drawBitmap(originalBitmap, srcRect, new Rect(0, 0,
					AppUtils.photoWidth / 2, AppUtils.photoHeight), paint);

			// The flipped copy is a separate bitmap. It is recycled right after its pixels are
			// drawn, so only one temporary copy exists at a time.
			Bitmap reversedBitmap = BitmapMirror.flip(originalBitmap,
					true, false);
			// Same centered-strip arithmetic, computed from the flipped copy's own size.
			srcRect = new Rect((reversedBitmap.getWidth() - reversedBitmap
					.getHeight() / 2) / 2, 0, (reversedBitmap.getWidth() - reversedBitmap
					.getHeight() / 2) / 2 + reversedBitmap.getHeight() / 2,
					reversedBitmap.getHeight());
			combineCanvas.drawBitmap(reversedBitmap, srcRect, new Rect(
					AppUtils.photoWidth / 2, 0, AppUtils.photoWidth, AppUtils.photoHeight), paint);
			reversedBitmap.recycle();

			gpuImage.a(mirroredBitmap);
			// An overlay chosen earlier is blended again at strength 100, so it stays through a
			// change of mirror mode.
			if (overlayBitmap != null) {
				photoContainer
						.setBackgroundDrawable(new BitmapDrawable(
								BitmapMirror.overlay(mirroredBitmap, overlayBitmap, 100)));
			} else {
				photoContainer
						.setBackgroundDrawable(new BitmapDrawable(mirroredBitmap));
			}
		} catch (Exception e) {
			// Any exception, such as originalBitmap being null because no photo loaded, ends in a
			// toast. runOnUiThread posts the toast to the UI thread.
			runOnUiThread(new Runnable() {

				public void run() {
					Toast.makeText(getApplicationContext(),
							"Couldn't load photo, please select other photo.",
							Toast.LENGTH_LONG).show();
				}
			});
		} catch (OutOfMemoryError e) {
			// OutOfMemoryError is an Error, not an Exception, so it needs its own catch. If
			// createBitmap was the call that failed, mirroredBitmap stays null.
			runOnUiThread(new Runnable() {

				public void run() {
					Toast.makeText(getApplicationContext(),
							"Out of memory, please select other photo.",
							Toast.LENGTH_LONG).show();
				}
			});
		}
	}

	/**
	 * Mirror image of mirrorLeftHalf: the photo's centered strip goes on the right half and the
	 * strip from the flipped copy on the left, with the same strip arithmetic.
	 */
	private void mirrorRightHalf() {
		try {
			if (mirroredBitmap != null) {
				photoContainer.setBackgroundDrawable(null);
				mirroredBitmap.recycle();
				mirroredBitmap = null;
			}
			mirroredBitmap = Bitmap.createBitmap(AppUtils.photoWidth, AppUtils.photoHeight,
					Bitmap.Config.ARGB_8888);
			Canvas combineCanvas = new Canvas(mirroredBitmap);

			Rect srcRect = new Rect((originalBitmap.getWidth() - originalBitmap
					.getHeight() / 2) / 2, 0, (originalBitmap.getWidth() - originalBitmap
					.getHeight() / 2) / 2 + originalBitmap.getHeight() / 2,
					originalBitmap.getHeight());
			combineCanvas.drawBitmap(originalBitmap, srcRect, new Rect(
					AppUtils.photoWidth / 2, 0, AppUtils.photoWidth, AppUtils.photoHeight), paint);

			Bitmap reversedBitmap = BitmapMirror.flip(originalBitmap,
					true, false);
			srcRect = new Rect((reversedBitmap.getWidth() - reversedBitmap
					.getHeight() / 2) / 2, 0, (reversedBitmap.getWidth() - reversedBitmap
					.getHeight() / 2) / 2 + reversedBitmap.getHeight() / 2,
					reversedBitmap.getHeight());
			combineCanvas.drawBitmap(reversedBitmap, srcRect, new Rect(0, 0,
					AppUtils.photoWidth / 2, AppUtils.photoHeight), paint);
			reversedBitmap.recycle();

			gpuImage.a(mirroredBitmap);
			if (overlayBitmap != null) {
				photoContainer
						.setBackgroundDrawable(new BitmapDrawable(
								BitmapMirror.overlay(mirroredBitmap, overlayBitmap, 100)));
			} else {
				photoContainer
						.setBackgroundDrawable(new BitmapDrawable(mirroredBitmap));
			}
		} catch (Exception e) {
			runOnUiThread(new Runnable() {

				public void run() {
					Toast.makeText(getApplicationContext(),
							"Couldn't load photo, please select other photo.",
							Toast.LENGTH_LONG).show();
				}
			});
		} catch (OutOfMemoryError e) {
			runOnUiThread(new Runnable() {

				public void run() {
					Toast.makeText(getApplicationContext(),
							"Out of memory, please select other photo.",
							Toast.LENGTH_LONG).show();
				}
			});
		}
	}

	/**
	 * The top half shows a centered horizontal band of the photo, and the bottom half shows the
	 * same band from BitmapMirror.flip(originalBitmap, false, true).
	 */
	private void mirrorTopHalf() {
		try {
			if (mirroredBitmap != null) {
				photoContainer.setBackgroundDrawable(null);
				mirroredBitmap.recycle();
				mirroredBitmap = null;
			}
			mirroredBitmap = Bitmap.createBitmap(AppUtils.photoWidth, AppUtils.photoHeight,
					Bitmap.Config.ARGB_8888);
			Canvas combineCanvas = new Canvas(mirroredBitmap);

			// The band is full width and half as tall as the photo is wide, centered vertically,
			// which matches the 2:1 shape of a half-height destination. Example: 1080x1440 gives a
			// band 540 tall, top (1440-540)/2 = 450, bottom 990, drawn into 1080x540.
			Rect srcRect = new Rect(0, (originalBitmap.getHeight() - originalBitmap
					.getWidth() / 2) / 2, originalBitmap.getWidth(),
					(originalBitmap.getHeight() - originalBitmap.getWidth() / 2)
							/ 2 + originalBitmap.getWidth() / 2);
			combineCanvas.drawBitmap(originalBitmap, srcRect, new Rect(0, 0,
					AppUtils.photoWidth, AppUtils.photoHeight / 2), paint);

			Bitmap reversedBitmap = BitmapMirror.flip(originalBitmap,
					false, true);
			srcRect = new Rect(0,
					(reversedBitmap.getHeight() - reversedBitmap.getWidth() / 2) / 2,
					reversedBitmap.getWidth(),
					(reversedBitmap.getHeight() - reversedBitmap.getWidth() / 2) / 2
							+ reversedBitmap.getWidth() / 2);
			combineCanvas.drawBitmap(reversedBitmap, srcRect, new Rect(0,
					AppUtils.photoHeight / 2, AppUtils.photoWidth, AppUtils.photoHeight), paint);
			reversedBitmap.recycle();

			gpuImage.a(mirroredBitmap);
			if (overlayBitmap != null) {
				photoContainer
						.setBackgroundDrawable(new BitmapDrawable(
								BitmapMirror.overlay(mirroredBitmap, overlayBitmap, 100)));
			} else {
				photoContainer
						.setBackgroundDrawable(new BitmapDrawable(mirroredBitmap));
			}
		} catch (Exception e) {
			runOnUiThread(new Runnable() {

				public void run() {
					Toast.makeText(getApplicationContext(),
							"Couldn't load photo, please select other photo.",
							Toast.LENGTH_LONG).show();
				}
			});
		} catch (OutOfMemoryError e) {
			runOnUiThread(new Runnable() {

				public void run() {
					Toast.makeText(getApplicationContext(),
							"Out of memory, please select other photo.",
							Toast.LENGTH_LONG).show();
				}
			});
		}
	}

	/**
	 * Same bands as mirrorTopHalf with the halves swapped: the photo band goes at the bottom and
	 * the flipped band on top.
	 */
	private void mirrorBottomHalf() {
		try {
			if (mirroredBitmap != null) {
				photoContainer.setBackgroundDrawable(null);
				mirroredBitmap.recycle();
				mirroredBitmap = null;
			}
			mirroredBitmap = Bitmap.createBitmap(AppUtils.photoWidth, AppUtils.photoHeight,
					Bitmap.Config.ARGB_8888);
			Canvas combineCanvas = new Canvas(mirroredBitmap);

			Rect srcRect = new Rect(0, (originalBitmap.getHeight() - originalBitmap
					.getWidth() / 2) / 2, originalBitmap.getWidth(),
					(originalBitmap.getHeight() - originalBitmap.getWidth() / 2)
							/ 2 + originalBitmap.getWidth() / 2);
			combineCanvas.drawBitmap(originalBitmap, srcRect, new Rect(0,
					AppUtils.photoHeight / 2, AppUtils.photoWidth, AppUtils.photoHeight), paint);

			Bitmap reversedBitmap = BitmapMirror.flip(originalBitmap,
					false, true);
			srcRect = new Rect(0,
					(reversedBitmap.getHeight() - reversedBitmap.getWidth() / 2) / 2,
					reversedBitmap.getWidth(),
					(reversedBitmap.getHeight() - reversedBitmap.getWidth() / 2) / 2
							+ reversedBitmap.getWidth() / 2);
			combineCanvas.drawBitmap(reversedBitmap, srcRect, new Rect(0, 0,
					AppUtils.photoWidth, AppUtils.photoHeight / 2), paint);
			reversedBitmap.recycle();

			gpuImage.a(mirroredBitmap);
			if (overlayBitmap != null) {
				photoContainer
						.setBackgroundDrawable(new BitmapDrawable(
								BitmapMirror.overlay(mirroredBitmap, overlayBitmap, 100)));
			} else {
				photoContainer
						.setBackgroundDrawable(new BitmapDrawable(mirroredBitmap));
			}
		} catch (Exception e) {
			runOnUiThread(new Runnable() {

				public void run() {
					Toast.makeText(getApplicationContext(),
							"Couldn't load photo, please select other photo.",
							Toast.LENGTH_LONG).show();
				}
			});
		} catch (OutOfMemoryError e) {
			runOnUiThread(new Runnable() {

				public void run() {
					Toast.makeText(getApplicationContext(),
							"Out of memory, please select other photo.",
							Toast.LENGTH_LONG).show();
				}
			});
		}
	}

	/**
	 * Neither half uses the unflipped photo. The band from flip(true, false) fills the bottom and
	 * the band from flip(false, true) fills the top, with mirrorTopHalf's band arithmetic.
	 */
	private void mirrorFlipsStacked() {
		try {
			if (mirroredBitmap != null) {
				photoContainer.setBackgroundDrawable(null);
				mirroredBitmap.recycle();
				mirroredBitmap = null;
			}
			mirroredBitmap = Bitmap.createBitmap(AppUtils.photoWidth, AppUtils.photoHeight,
					Bitmap.Config.ARGB_8888);
			Canvas combineCanvas = new Canvas(mirroredBitmap);

			Bitmap reversedBitmap = BitmapMirror.flip(originalBitmap,
					true, false);
			Rect srcRect = new Rect(0,
					(reversedBitmap.getHeight() - reversedBitmap.getWidth() / 2) / 2,
					reversedBitmap.getWidth(),
					(reversedBitmap.getHeight() - reversedBitmap.getWidth() / 2) / 2
							+ reversedBitmap.getWidth() / 2);
			combineCanvas.drawBitmap(reversedBitmap, srcRect, new Rect(0,
					AppUtils.photoHeight / 2, AppUtils.photoWidth, AppUtils.photoHeight), paint);
			reversedBitmap.recycle();

			// Reusing the variable works because the previous copy is already recycled and nothing
			// else refers to it.
			reversedBitmap = BitmapMirror.flip(originalBitmap,
					false, true);
			srcRect = new Rect(0,
					(reversedBitmap.getHeight() - reversedBitmap.getWidth() / 2) / 2,
					reversedBitmap.getWidth(),
					(reversedBitmap.getHeight() - reversedBitmap.getWidth() / 2) / 2
							+ reversedBitmap.getWidth() / 2);
			combineCanvas.drawBitmap(reversedBitmap, srcRect, new Rect(0, 0,
					AppUtils.photoWidth, AppUtils.photoHeight / 2), paint);
			reversedBitmap.recycle();

			gpuImage.a(mirroredBitmap);
			if (overlayBitmap != null) {
				photoContainer
						.setBackgroundDrawable(new BitmapDrawable(
								BitmapMirror.overlay(mirroredBitmap, overlayBitmap, 100)));
			} else {
				photoContainer
						.setBackgroundDrawable(new BitmapDrawable(mirroredBitmap));
			}
		} catch (Exception e) {
			runOnUiThread(new Runnable() {

				public void run() {
					Toast.makeText(getApplicationContext(),
							"Couldn't load photo, please select other photo.",
							Toast.LENGTH_LONG).show();
				}
			});
		} catch (OutOfMemoryError e) {
			runOnUiThread(new Runnable() {

				public void run() {
					Toast.makeText(getApplicationContext(),
							"Out of memory, please select other photo.",
							Toast.LENGTH_LONG).show();
				}
			});
		}
	}

	/**
	 * The photo band goes on the bottom half. The top half gets the band from flip(originalBitmap,
	 * true, true), which sets both flags.
	 */
	private void mirrorBottomHalfRotated() {
		try {
			if (mirroredBitmap != null) {
				photoContainer.setBackgroundDrawable(null);
				mirroredBitmap.recycle();
				mirroredBitmap = null;
			}
			mirroredBitmap = Bitmap.createBitmap(AppUtils.photoWidth, AppUtils.photoHeight,
					Bitmap.Config.ARGB_8888);
			Canvas combineCanvas = new Canvas(mirroredBitmap);

			Rect srcRect = new Rect(0, (originalBitmap.getHeight() - originalBitmap
					.getWidth() / 2) / 2, originalBitmap.getWidth(),
					(originalBitmap.getHeight() - originalBitmap.getWidth() / 2)
							/ 2 + originalBitmap.getWidth() / 2);
			combineCanvas.drawBitmap(originalBitmap, srcRect, new Rect(0,
					AppUtils.photoHeight / 2, AppUtils.photoWidth, AppUtils.photoHeight), paint);

			Bitmap reversedBitmap = BitmapMirror.flip(originalBitmap,
					true, true);
			srcRect = new Rect(0,
					(reversedBitmap.getHeight() - reversedBitmap.getWidth() / 2) / 2,
					reversedBitmap.getWidth(),
					(reversedBitmap.getHeight() - reversedBitmap.getWidth() / 2) / 2
							+ reversedBitmap.getWidth() / 2);
			combineCanvas.drawBitmap(reversedBitmap, srcRect, new Rect(0, 0,
					AppUtils.photoWidth, AppUtils.photoHeight / 2), paint);
			reversedBitmap.recycle();

			gpuImage.a(mirroredBitmap);
			if (overlayBitmap != null) {
				photoContainer
						.setBackgroundDrawable(new BitmapDrawable(
								BitmapMirror.overlay(mirroredBitmap, overlayBitmap, 100)));
			} else {
				photoContainer
						.setBackgroundDrawable(new BitmapDrawable(mirroredBitmap));
			}
		} catch (Exception e) {
			runOnUiThread(new Runnable() {

				public void run() {
					Toast.makeText(getApplicationContext(),
							"Couldn't load photo, please select other photo.",
							Toast.LENGTH_LONG).show();
				}
			});
		} catch (OutOfMemoryError e) {
			runOnUiThread(new Runnable() {

				public void run() {
					Toast.makeText(getApplicationContext(),
							"Out of memory, please select other photo.",
							Toast.LENGTH_LONG).show();
				}
			});
		}
	}

	/**
	 * Side-by-side strips as in mirrorLeftHalf, both from flipped copies: flip(false, true) on the
	 * right and flip(true, false) on the left.
	 */
	private void mirrorFlipsSideBySide() {
		try {
			if (mirroredBitmap != null) {
				photoContainer.setBackgroundDrawable(null);
				mirroredBitmap.recycle();
				mirroredBitmap = null;
			}
			mirroredBitmap = Bitmap.createBitmap(AppUtils.photoWidth, AppUtils.photoHeight,
					Bitmap.Config.ARGB_8888);
			Canvas combineCanvas = new Canvas(mirroredBitmap);

			Bitmap reversedBitmap = BitmapMirror.flip(originalBitmap,
					false, true);
			Rect srcRect = new Rect((reversedBitmap.getWidth() - reversedBitmap
					.getHeight() / 2) / 2, 0, (reversedBitmap.getWidth() - reversedBitmap
					.getHeight() / 2) / 2 + reversedBitmap.getHeight() / 2,
					reversedBitmap.getHeight());
			combineCanvas.drawBitmap(reversedBitmap, srcRect, new Rect(
					AppUtils.photoWidth / 2, 0, AppUtils.photoWidth, AppUtils.photoHeight), paint);
			reversedBitmap.recycle();

			reversedBitmap = BitmapMirror.flip(originalBitmap, true,
					false);
			srcRect = new Rect((reversedBitmap.getWidth() - reversedBitmap
					.getHeight() / 2) / 2, 0, (reversedBitmap.getWidth() - reversedBitmap
					.getHeight() / 2) / 2 + reversedBitmap.getHeight() / 2,
					reversedBitmap.getHeight());
			combineCanvas.drawBitmap(reversedBitmap, srcRect, new Rect(0, 0,
					AppUtils.photoWidth / 2, AppUtils.photoHeight), paint);
			reversedBitmap.recycle();

			gpuImage.a(mirroredBitmap);
			if (overlayBitmap != null) {
				photoContainer
						.setBackgroundDrawable(new BitmapDrawable(
								BitmapMirror.overlay(mirroredBitmap, overlayBitmap, 100)));
			} else {
				photoContainer
						.setBackgroundDrawable(new BitmapDrawable(mirroredBitmap));
			}
		} catch (Exception e) {
			runOnUiThread(new Runnable() {

				public void run() {
					Toast.makeText(getApplicationContext(),
							"Couldn't load photo, please select other photo.",
							Toast.LENGTH_LONG).show();
				}
			});
		} catch (OutOfMemoryError e) {
			runOnUiThread(new Runnable() {

				public void run() {
					Toast.makeText(getApplicationContext(),
							"Out of memory, please select other photo.",
							Toast.LENGTH_LONG).show();
				}
			});
		}
	}

	/**
	 * Same two flipped copies as mirrorFlipsSideBySide with the sides swapped: flip(false, true)
	 * on the left and flip(true, false) on the right.
	 */
	private void mirrorFlipsSideBySideAlt() {
		try {
			if (mirroredBitmap != null) {
				photoContainer.setBackgroundDrawable(null);
				mirroredBitmap.recycle();
				mirroredBitmap = null;
			}
			mirroredBitmap = Bitmap.createBitmap(AppUtils.photoWidth, AppUtils.photoHeight,
					Bitmap.Config.ARGB_8888);
			Canvas combineCanvas = new Canvas(mirroredBitmap);

			Bitmap reversedBitmap = BitmapMirror.flip(originalBitmap,
					false, true);
			Rect srcRect = new Rect((reversedBitmap.getWidth() - reversedBitmap
					.getHeight() / 2) / 2, 0, (reversedBitmap.getWidth() - reversedBitmap
					.getHeight() / 2) / 2 + reversedBitmap.getHeight() / 2,
					reversedBitmap.getHeight());
			combineCanvas.drawBitmap(reversedBitmap, srcRect, new Rect(0, 0,
					AppUtils.photoWidth / 2, AppUtils.photoHeight), paint);
			reversedBitmap.recycle();

			reversedBitmap = BitmapMirror.flip(originalBitmap, true,
					false);
			srcRect = new Rect((reversedBitmap.getWidth() - reversedBitmap
					.getHeight() / 2) / 2, 0, (reversedBitmap.getWidth() - reversedBitmap
					.getHeight() / 2) / 2 + reversedBitmap.getHeight() / 2,
					reversedBitmap.getHeight());
			combineCanvas.drawBitmap(reversedBitmap, srcRect, new Rect(
					AppUtils.photoWidth / 2, 0, AppUtils.photoWidth, AppUtils.photoHeight), paint);
			reversedBitmap.recycle();

			gpuImage.a(mirroredBitmap);
			if (overlayBitmap != null) {
				photoContainer
						.setBackgroundDrawable(new BitmapDrawable(
								BitmapMirror.overlay(mirroredBitmap, overlayBitmap, 100)));
			} else {
				photoContainer
						.setBackgroundDrawable(new BitmapDrawable(mirroredBitmap));
			}
		} catch (Exception e) {
			runOnUiThread(new Runnable() {

				public void run() {
					Toast.makeText(getApplicationContext(),
							"Couldn't load photo, please select other photo.",
							Toast.LENGTH_LONG).show();
				}
			});
		} catch (OutOfMemoryError e) {
			runOnUiThread(new Runnable() {

				public void run() {
					Toast.makeText(getApplicationContext(),
							"Out of memory, please select other photo.",
							Toast.LENGTH_LONG).show();
				}
			});
		}
	}

	/**
	 * Fills four quadrants with the largest centered square of the photo and of three flipped
	 * copies: the photo top-left, flip(true, false) top-right, flip(false, true) bottom-left and
	 * flip(true, true) bottom-right.
	 */
	private void mirrorQuadrants() {
		try {
			if (mirroredBitmap != null) {
				photoContainer.setBackgroundDrawable(null);
				mirroredBitmap.recycle();
				mirroredBitmap = null;
			}
			mirroredBitmap = Bitmap.createBitmap(AppUtils.photoWidth, AppUtils.photoHeight,
					Bitmap.Config.ARGB_8888);
			Canvas combineCanvas = new Canvas(mirroredBitmap);

			Rect srcRect;
			// A landscape source gives a square as tall as the image, centered horizontally. Any
			// other source, an exact square included, gives a square as wide as the image,
			// centered vertically. Example: 1440x1080 gives left 180 and right 1260, and 1080x1440
			// gives top 180 and bottom 1260; each square is drawn into 540x540.
			if (originalBitmap.getWidth() > originalBitmap.getHeight()) {
				srcRect = new Rect((originalBitmap.getWidth() - originalBitmap
						.getHeight())
						/ 2,
						0,
						(originalBitmap.getWidth() - originalBitmap
								.getHeight()) / 2 + originalBitmap.getHeight(),
						originalBitmap.getHeight());
				combineCanvas.drawBitmap(originalBitmap, srcRect, new Rect(0,
						0, AppUtils.photoWidth / 2, AppUtils.photoHeight / 2), paint);
			} else {
				srcRect = new Rect(0, (originalBitmap.getHeight() - originalBitmap
						.getWidth()) / 2, originalBitmap.getWidth(),
						(originalBitmap.getHeight() - originalBitmap.getWidth())
								/ 2 + originalBitmap.getWidth());
				combineCanvas.drawBitmap(originalBitmap, srcRect, new Rect(0,
						0, AppUtils.photoWidth / 2, AppUtils.photoHeight / 2), paint);
			}

			// Each flipped copy gets the same orientation test, computed from its own size, before
			// it is drawn.
			Bitmap reversedBitmap = BitmapMirror.flip(originalBitmap,
					true, false);
			if (reversedBitmap.getWidth() > reversedBitmap.getHeight()) {
				srcRect = new Rect(
						(reversedBitmap.getWidth() - reversedBitmap.getHeight()) / 2,
						0,
						(reversedBitmap.getWidth() - reversedBitmap.getHeight()) / 2
								+ reversedBitmap.getHeight(),
						reversedBitmap.getHeight());
				combineCanvas.drawBitmap(reversedBitmap, srcRect, new Rect(
						AppUtils.photoWidth / 2, 0, AppUtils.photoWidth, AppUtils.photoHeight / 2), paint);
			} else {
				srcRect = new Rect(0, (reversedBitmap.getHeight() - reversedBitmap
						.getWidth()) / 2, reversedBitmap.getWidth(),
						(reversedBitmap.getHeight() - reversedBitmap.getWidth())
								/ 2 + reversedBitmap.getWidth());
				combineCanvas.drawBitmap(reversedBitmap, srcRect, new Rect(
						AppUtils.photoWidth / 2, 0, AppUtils.photoWidth, AppUtils.photoHeight / 2), paint);
			}
			reversedBitmap.recycle();

			reversedBitmap = BitmapMirror.flip(originalBitmap,
					false, true);
			if (reversedBitmap.getWidth() > reversedBitmap.getHeight()) {
				srcRect = new Rect(
						(reversedBitmap.getWidth() - reversedBitmap.getHeight()) / 2,
						0,
						(reversedBitmap.getWidth() - reversedBitmap.getHeight()) / 2
								+ reversedBitmap.getHeight(),
						reversedBitmap.getHeight());
				combineCanvas.drawBitmap(reversedBitmap, srcRect, new Rect(0,
						AppUtils.photoHeight / 2, AppUtils.photoWidth / 2, AppUtils.photoHeight), paint);
			} else {
				srcRect = new Rect(0, (reversedBitmap.getHeight() - reversedBitmap
						.getWidth()) / 2, reversedBitmap.getWidth(),
						(reversedBitmap.getHeight() - reversedBitmap.getWidth())
								/ 2 + reversedBitmap.getWidth());
				combineCanvas.drawBitmap(reversedBitmap, srcRect, new Rect(0,
						AppUtils.photoHeight / 2, AppUtils.photoWidth / 2, AppUtils.photoHeight), paint);
			}
			reversedBitmap.recycle();

			reversedBitmap = BitmapMirror.flip(originalBitmap, true,
					true);
			if (reversedBitmap.getWidth() > reversedBitmap.getHeight()) {
				srcRect = new Rect(
						(reversedBitmap.getWidth() - reversedBitmap.getHeight()) / 2,
						0,
						(reversedBitmap.getWidth() - reversedBitmap.getHeight()) / 2
								+ reversedBitmap.getHeight(),
						reversedBitmap.getHeight());
				combineCanvas.drawBitmap(reversedBitmap, srcRect, new Rect(
						AppUtils.photoWidth / 2, AppUtils.photoHeight / 2, AppUtils.photoWidth, AppUtils.photoHeight), paint);
			} else {
				srcRect = new Rect(0, (reversedBitmap.getHeight() - reversedBitmap
						.getWidth()) / 2, reversedBitmap.getWidth(),
						(reversedBitmap.getHeight() - reversedBitmap.getWidth())
								/ 2 + reversedBitmap.getWidth());
				combineCanvas.drawBitmap(reversedBitmap, srcRect, new Rect(
						AppUtils.photoWidth / 2, AppUtils.photoHeight / 2, AppUtils.photoWidth, AppUtils.photoHeight), paint);
			}
			reversedBitmap.recycle();

			gpuImage.a(mirroredBitmap);
			if (overlayBitmap != null) {
				photoContainer
						.setBackgroundDrawable(new BitmapDrawable(
								BitmapMirror.overlay(mirroredBitmap, overlayBitmap, 100)));
			} else {
				photoContainer
						.setBackgroundDrawable(new BitmapDrawable(mirroredBitmap));
			}
		} catch (Exception e) {
			runOnUiThread(new Runnable() {

				public void run() {
					Toast.makeText(getApplicationContext(),
							"Couldn't load photo, please select other photo.",
							Toast.LENGTH_LONG).show();
				}
			});
		} catch (OutOfMemoryError e) {
			runOnUiThread(new Runnable() {

				public void run() {
					Toast.makeText(getApplicationContext(),
							"Out of memory, please select other photo.",
							Toast.LENGTH_LONG).show();
				}
			});
		}
	}

	/**
	 * Same square crops as mirrorQuadrants in a different layout: the photo top-right, flip(true,
	 * false) top-left, flip(false, true) bottom-right and flip(true, true) bottom-left.
	 */
	private void mirrorQuadrantsAlt() {
		try {
			if (mirroredBitmap != null) {
				photoContainer.setBackgroundDrawable(null);
				mirroredBitmap.recycle();
				mirroredBitmap = null;
			}
			mirroredBitmap = Bitmap.createBitmap(AppUtils.photoWidth, AppUtils.photoHeight,
					Bitmap.Config.ARGB_8888);
			Canvas combineCanvas = new Canvas(mirroredBitmap);

			Rect srcRect;
			if (originalBitmap.getWidth() > originalBitmap.getHeight()) {
				srcRect = new Rect((originalBitmap.getWidth() - originalBitmap
						.getHeight())
						/ 2,
						0,
						(originalBitmap.getWidth() - originalBitmap
								.getHeight()) / 2 + originalBitmap.getHeight(),
						originalBitmap.getHeight());
				combineCanvas.drawBitmap(originalBitmap, srcRect, new Rect(
						AppUtils.photoWidth / 2, 0, AppUtils.photoWidth, AppUtils.photoHeight / 2), paint);
			} else {
				srcRect = new Rect(0, (originalBitmap.getHeight() - originalBitmap
						.getWidth()) / 2, originalBitmap.getWidth(),
						(originalBitmap.getHeight() - originalBitmap.getWidth())
								/ 2 + originalBitmap.getWidth());
				combineCanvas.drawBitmap(originalBitmap, srcRect, new Rect(
						AppUtils.photoWidth / 2, 0, AppUtils.photoWidth, AppUtils.photoHeight / 2), paint);
			}

			Bitmap reversedBitmap = BitmapMirror.flip(originalBitmap,
					true, false);
			if (reversedBitmap.getWidth() > reversedBitmap.getHeight()) {
				srcRect = new Rect(
						(reversedBitmap.getWidth() - reversedBitmap.getHeight()) / 2,
						0,
						(reversedBitmap.getWidth() - reversedBitmap.getHeight()) / 2
								+ reversedBitmap.getHeight(),
						reversedBitmap.getHeight());
				combineCanvas.drawBitmap(reversedBitmap, srcRect, new Rect(0,
						0, AppUtils.photoWidth / 2, AppUtils.photoHeight / 2), paint);
			} else {
				srcRect = new Rect(0, (reversedBitmap.getHeight() - reversedBitmap
						.getWidth()) / 2, reversedBitmap.getWidth(),
						(reversedBitmap.getHeight() - reversedBitmap.getWidth())
								/ 2 + reversedBitmap.getWidth());
				combineCanvas.drawBitmap(reversedBitmap, srcRect, new Rect(0,
						0, AppUtils.photoWidth / 2, AppUtils.photoHeight / 2), paint);
			}
			reversedBitmap.recycle();

			reversedBitmap = BitmapMirror.flip(originalBitmap,
					false, true);
			if (reversedBitmap.getWidth() > reversedBitmap.getHeight()) {
				srcRect = new Rect(
						(reversedBitmap.getWidth() - reversedBitmap.getHeight()) / 2,
						0,
						(reversedBitmap.getWidth() - reversedBitmap.getHeight()) / 2
								+ reversedBitmap.getHeight(),
						reversedBitmap.getHeight());
				combineCanvas.drawBitmap(reversedBitmap, srcRect, new Rect(
						AppUtils.photoWidth / 2, AppUtils.photoHeight / 2, AppUtils.photoWidth, AppUtils.photoHeight), paint);
			} else {
				srcRect = new Rect(0, (reversedBitmap.getHeight() - reversedBitmap
						.getWidth()) / 2, reversedBitmap.getWidth(),
						(reversedBitmap.getHeight() - reversedBitmap.getWidth())
								/ 2 + reversedBitmap.getWidth());
				combineCanvas.drawBitmap(reversedBitmap, srcRect, new Rect(
						AppUtils.photoWidth / 2, AppUtils.photoHeight / 2, AppUtils.photoWidth, AppUtils.photoHeight), paint);
			}
			reversedBitmap.recycle();

			reversedBitmap = BitmapMirror.flip(originalBitmap, true,
					true);
			if (reversedBitmap.getWidth() > reversedBitmap.getHeight()) {
				srcRect = new Rect(
						(reversedBitmap.getWidth() - reversedBitmap.getHeight()) / 2,
						0,
						(reversedBitmap.getWidth() - reversedBitmap.getHeight()) / 2
								+ reversedBitmap.getHeight(),
						reversedBitmap.getHeight());
				combineCanvas.drawBitmap(reversedBitmap, srcRect, new Rect(0,
						AppUtils.photoHeight / 2, AppUtils.photoWidth / 2, AppUtils.photoHeight), paint);
			} else {
				srcRect = new Rect(0, (reversedBitmap.getHeight() - reversedBitmap
						.getWidth()) / 2, reversedBitmap.getWidth(),
						(reversedBitmap.getHeight() - reversedBitmap.getWidth())
								/ 2 + reversedBitmap.getWidth());
				combineCanvas.drawBitmap(reversedBitmap, srcRect, new Rect(0,
						AppUtils.photoHeight / 2, AppUtils.photoWidth / 2, AppUtils.photoHeight), paint);
			}
			reversedBitmap.recycle();

			gpuImage.a(mirroredBitmap);
			if (overlayBitmap != null) {
				photoContainer
						.setBackgroundDrawable(new BitmapDrawable(
								BitmapMirror.overlay(mirroredBitmap, overlayBitmap, 100)));
			} else {
				photoContainer
						.setBackgroundDrawable(new BitmapDrawable(mirroredBitmap));
			}
		} catch (Exception e) {
			runOnUiThread(new Runnable() {

				public void run() {
					Toast.makeText(getApplicationContext(),
							"Couldn't load photo, please select other photo.",
							Toast.LENGTH_LONG).show();
				}
			});
		} catch (OutOfMemoryError e) {
			runOnUiThread(new Runnable() {

				public void run() {
					Toast.makeText(getApplicationContext(),
							"Out of memory, please select other photo.",
							Toast.LENGTH_LONG).show();
				}
			});
		}
	}

	/**
	 * Each case installs a new filter on gpuImage. Afterwards the overlay is dropped and
	 * photoContainer shows the bitmap that gpuImage returns. Exceptions propagate to applyEffect,
	 * which turns them into a toast.
	 */
	private void applyFilter(FilterType filterType, Context context) {
		switch (filterType) {
		// initFilterList maps positions to 21 of these types; the others, such as SEPIA, EDGE or
		// EMBOSS, are not in that list.
		case NONE:
			gpuImage.setFilter(new NormalFilter());
			gpuImage.a();
			break;

		case I_1977:
			gpuImage.setFilter(new I1977Filter(context));
			gpuImage.a();
			break;

		case I_AMARO:
			gpuImage.setFilter(new AmaroFilter(context));
			gpuImage.a();
			break;

		case I_BRANNAN:
			gpuImage.setFilter(new BrannanFilter(context));
			gpuImage.a();
			break;

		case I_EARLYBIRD:
			gpuImage.setFilter(new EarlybirdFilter(context));
			gpuImage.a();
			break;

		case I_HEFE:
			gpuImage.setFilter(new HefeFilter(context));
			gpuImage.a();
			break;

		case I_HUDSON:
			gpuImage.setFilter(new HudsonFilter(context));
			gpuImage.a();
			break;

		case I_INKWELL:
			gpuImage.setFilter(new InkwellFilter(context));
			gpuImage.a();
			break;

		case I_LOMO:
			gpuImage.setFilter(new LomoFilter(context));
			gpuImage.a();
			break;

		case I_LORDKELVIN:
			gpuImage.setFilter(new LordKelvinFilter(context));
			gpuImage.a();
			break;

		case I_NASHVILLE:
			gpuImage.setFilter(new NashvilleFilter(context));
			gpuImage.a();
			break;

		case I_RISE:
			gpuImage.setFilter(new RiseFilter(context));
			gpuImage.a();
			break;

		case I_SIERRA:
			gpuImage.setFilter(new SierraFilter(context));
			gpuImage.a();
			break;

		case I_SUTRO:
			gpuImage.setFilter(new SutroFilter(context));
			gpuImage.a();
			break;

		case I_TOASTER:
			gpuImage.setFilter(new ToasterFilter(context));
			gpuImage.a();
			break;

		case I_VALENCIA:
			gpuImage.setFilter(new ValenciaFilter(context));
			gpuImage.a();
			break;

		case I_WALDEN:
			gpuImage.setFilter(new WaldenFilter(context));
			gpuImage.a();
			break;

		case I_XPROII:
			gpuImage.setFilter(new XproIIFilter(context));
			gpuImage.a();
			break;
		case SEPIA:
			jp.co.cyberagent.android.gpuimage.y sepia = new jp.co.cyberagent.android.gpuimage.y();
			gpuImage.setFilter(sepia);
			gpuImage.a();
			break;
		case VIGNETTE:
			// Black vignette centered at (0.5, 0.5) in normalized coordinates, starting at 0.3 and
			// ending at 0.75.
			gpuImage.setFilter(new GPUImageVignetteFilter(
					new PointF(0.5f, 0.5f), new float[] { 0.0f, 0.0f, 0.0f }, 0.3f, 0.75f));
			gpuImage.a();
			break;
		case LOOKUP_AMATORKA:
			jp.co.cyberagent.android.gpuimage.q amatorka = new jp.co.cyberagent.android.gpuimage.q();
			// The lookup image is decoded from resources again each time this type is chosen.
			amatorka.a(BitmapFactory.decodeResource(context.getResources(),
					R.drawable.lookup_amatorka));
			gpuImage.setFilter(amatorka);
			gpuImage.a();
			break;
		case MONOCHROME:
			// Monochrome at full intensity 1.0 with the RGBA tint given.
			gpuImage.setFilter(new GPUImageMonochromeFilter(1.0f, new float[] { 0.6f, 0.45f, 0.3f, 1.0f }));
			gpuImage.a();
			break;
		case EDGE:
			jp.co.cyberagent.android.gpuimage.aa edge = new jp.co.cyberagent.android.gpuimage.aa();
			gpuImage.setFilter(edge);
			gpuImage.a();
			break;
		case GRAYSCALE:
			jp.co.cyberagent.android.gpuimage.p grayScale = new jp.co.cyberagent.android.gpuimage.p();
			gpuImage.setFilter(grayScale);
			gpuImage.a();
			break;
		case SHARPEN:
			jp.co.cyberagent.android.gpuimage.z sharpen = new jp.co.cyberagent.android.gpuimage.z();
			sharpen.a(4.0f);
			gpuImage.setFilter(sharpen);
			gpuImage.a();
			break;
		case EMBOSS:
			jp.co.cyberagent.android.gpuimage.h emboss = new jp.co.cyberagent.android.gpuimage.h();
			gpuImage.setFilter(emboss);
			gpuImage.a();
			break;
		case INVERT:
			jp.co.cyberagent.android.gpuimage.f invert = new jp.co.cyberagent.android.gpuimage.f();
			gpuImage.setFilter(invert);
			gpuImage.a();
			break;
		case SATURATION:
			jp.co.cyberagent.android.gpuimage.x saturation = new jp.co.cyberagent.android.gpuimage.x(0.3f);
			gpuImage.setFilter(saturation);
			gpuImage.a();
			break;
		}

		// Cleared so the mirror methods do not blend the old overlay over a later rebuild; the
		// filtered image now replaces what was shown.
		overlayBitmap = null;
		photoContainer
				.setBackgroundDrawable(new BitmapDrawable(gpuImage.b()));
	}

	/**
	 * Reads chunks of up to 1024 bytes until read returns -1 and writes exactly the count read
	 * each time. Neither stream is closed here, because the caller owns both. Empty input writes
	 * nothing.
	 */
	public static void copyStream(InputStream input, OutputStream output)
			throws IOException {
		final byte[] buffer = new byte[1024];
		int n;
		while ((n = input.read(buffer)) != -1) {
			output.write(buffer, 0, n);
		}
	}

	/**
	 * Maps a 1-based position to a mirror layout: 1 and 2 are side by side, 3 to 6 are stacked, 7
	 * and 8 are side-by-side flips, and 9 and 10 are quadrants. Any other value, 0 included,
	 * leaves the composite unchanged.
	 */
	void applyMirrorMode(int position) {
		if (position == 1) {
			mirrorLeftHalf();
		} else if (position == 2) {
			mirrorRightHalf();
		} else if (position == 3) {
			mirrorTopHalf();
		} else if (position == 4) {
			mirrorBottomHalf();
		} else if (position == 5) {
			mirrorFlipsStacked();
		} else if (position == 6) {
			mirrorBottomHalfRotated();
		} else if (position == 7) {
			mirrorFlipsSideBySide();
		} else if (position == 8) {
			mirrorFlipsSideBySideAlt();
		} else if (position == 9) {
			mirrorQuadrants();
		} else if (position == 10) {
			mirrorQuadrantsAlt();
		}

	}

	/**
	 * Registers the saved file in the media store by its path, with the JPEG MIME type. Exceptions
	 * reach the caller, and saveImage ignores them.
	 */
	private void insertMediaStore(String filePath) {
		ContentValues image = new ContentValues();

		image.put(MediaStore.Images.Media.DATA, filePath);
		image.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
		getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
	}

	/**
	 * Inflates the layout, fixes shared paths and sizes in AppUtils, wires each button to its
	 * listener and ends by asking for a photo. The sizes must be set first, because
	 * photoContainer's layout params, stickerWidth and the edit icon size are derived from them.
	 */
	private void initViews() {
		setContentView(R.layout.activity_editor);

		// file path
		File cameraFile;
		// With external storage mounted, the temp photo goes under Pictures on it; otherwise it
		// goes in the app's private files directory.
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			try {
				cameraFile = new File(Environment.getExternalStorageDirectory()
						+ File.separator + "Pictures", "tempphoto.jpg");
			} catch (Exception e) {
				cameraFile = new File(Environment.getExternalStorageDirectory(),
						"tempphoto.jpg");
			}
		} else {
			cameraFile = new File(this.getFilesDir(), "tempphoto.jpg");
		}
		// Shared path: the camera writes here, gallery picks are copied here, loadOriginalBitmap
		// reads it and exportTempFile overwrites it.
		AppUtils.tempPhotoPath = cameraFile.getAbsolutePath();

		File saveFile;
		// The save folder follows the same mounted test: under Pictures when mounted, under the
		// private files directory otherwise. saveImage creates it on first use.
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			try {
				saveFile = new File(Environment.getExternalStorageDirectory()
						+ File.separator + "Pictures" + File.separator
						+ AppUtils.folderName);
			} catch (Exception e) {
				saveFile = new File(Environment.getExternalStorageDirectory()
						+ File.separator + AppUtils.folderName);
			}
		} else {
			saveFile = new File(this.getFilesDir() + File.separator
					+ AppUtils.folderName);
		}
		AppUtils.saveDirPath = saveFile.getAbsolutePath();

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		// The photo is a square whose side is the screen width, and composites, overlays and
		// stickers are all sized from it. Example: a 1080-pixel-wide screen gives 1080x1080 and
		// halves of 540.
		AppUtils.photoWidth = dm.widthPixels;
		AppUtils.photoHeight = dm.widthPixels;
		iconSizePx = AppUtils.dpToPx(70, this);

		// Shared by every drawBitmap in the mirror methods; bitmap filtering smooths the scaling
		// from source rectangles to destination areas.
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);

		// colorNames and effectList are filled before the adapters at the end of this method are
		// created and before any effect can be chosen.
		loadColorNames();
		initFilterList();

		filterBitmap = null;

		stickerViews = new ArrayList<>();

		// Created before any loader clears it.
		assetItems = new ArrayList<>();
		controlScroll = findViewById(R.id.hsvcontrol);
		nextControlButton = findViewById(R.id.btnnextcontrol);
		stickerList = findViewById(R.id.hsvsticker);
		hueLabel = findViewById(R.id.tvhue);
		hueSeekBar = findViewById(R.id.sbhue);
		hueSeekBar
				.setOnSeekBarChangeListener(new HueSeekBarListener(this));
		resetButton = findViewById(R.id.tvReset);
		resetButton.bringToFront();
		resetButton.setOnClickListener(new ResetClickListener(this));
		nextControlButton.setOnClickListener(new NextControlClickListener(this));

		ImageView homeButton = findViewById(R.id.btnHome);
		homeButton.bringToFront();
		homeButton.setOnClickListener(new HomeClickListener(this));

		ImageView captureButton = findViewById(R.id.btnCapture);
		captureButton.bringToFront();
		captureButton.setOnClickListener(new CaptureClickListener(this));

		ImageView mirrorButton = findViewById(R.id.btnMirror);
		mirrorButton.bringToFront();
		mirrorButton.setOnClickListener(new MirrorClickListener(this));

		ImageView filterButton = findViewById(R.id.btnFilter);
		filterButton.bringToFront();
		filterButton.setOnClickListener(new FilterClickListener(this));

		ImageView loadStickerButton = findViewById(R.id.btnLoadSticker);
		loadStickerButton.bringToFront();
		loadStickerButton.setOnClickListener(new LoadStickerClickListener(this));

		ImageView loadEffectButton = findViewById(R.id.btnLoadEffect);
		loadEffectButton.bringToFront();
		loadEffectButton.setOnClickListener(new LoadEffectClickListener(this));

		ImageView saveButton = findViewById(R.id.btnSave);
		saveButton.bringToFront();
		saveButton.setOnClickListener(new SaveClickListener(this));

		ImageView shareButton = findViewById(R.id.btnShare);
		shareButton.bringToFront();
		shareButton.setOnClickListener(new ShareClickListener(this));

		ImageView loadTextFontButton = findViewById(R.id.btnLoadTextFont);
		loadTextFontButton.bringToFront();
		loadTextFontButton.setOnClickListener(new LoadTextFontClickListener(this));

		ImageView loadSampleButton = findViewById(R.id.btnLoadSample);
		loadSampleButton.bringToFront();
		loadSampleButton.setOnClickListener(new LoadSampleClickListener(this));

		ImageView rotateLeftButton = findViewById(R.id.btnrotateleft);
		rotateLeftButton.bringToFront();
		rotateLeftButton.setOnClickListener(new RotateLeftClickListener(this));

		ImageView rotateRightButton = findViewById(R.id.btnrotateright);
		rotateRightButton.bringToFront();
		rotateRightButton.setOnClickListener(new RotateRightClickListener(this));

		ImageView zoomInButton = findViewById(R.id.btnzoomin);
		zoomInButton.bringToFront();
		zoomInButton.setOnClickListener(new ZoomInClickListener(this));

		ImageView zoomOutButton = findViewById(R.id.btnzoomout);
		zoomOutButton.bringToFront();
		zoomOutButton.setOnClickListener(new ZoomOutClickListener(this));

		ImageView leftButton = findViewById(R.id.btnleft);
		leftButton.bringToFront();
		leftButton.setOnClickListener(new MoveLeftClickListener(this));

		ImageView rightButton = findViewById(R.id.btnright);
		rightButton.bringToFront();
		rightButton.setOnClickListener(new MoveRightClickListener(this));

		ImageView upButton = findViewById(R.id.btnup);
		upButton.bringToFront();
		upButton.setOnClickListener(new MoveUpClickListener(this));

		ImageView downButton = findViewById(R.id.btndown);
		downButton.bringToFront();
		downButton.setOnClickListener(new MoveDownClickListener(this));

		ImageView deleteStickerButton = findViewById(R.id.btndeleteSticker);
		deleteStickerButton.bringToFront();
		deleteStickerButton.setOnClickListener(new DeleteStickerClickListener(this));

		// Empty until one of the asset loaders runs.
		assetFolder = "";

		textLayout = findViewById(R.id.rltext);
		okButton = findViewById(R.id.imgok);
		textInput = findViewById(R.id.edttext);
		colorList = findViewById(R.id.hsvcolor);
		fontList = findViewById(R.id.hsvfont);

		okButton.setOnClickListener(new TextOkClickListener(this));

		// initialize icons
		stickerWidth = AppUtils.photoWidth / 2;

		// borderImage and editIcon are single views handed to every sticker in addSticker.
		borderImage = new ImageView(this);
		borderImage.setImageResource(R.drawable.bodertmp);
		borderImage.setScaleType(ImageView.ScaleType.FIT_XY);
		borderImage.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));

		editIcon = new ImageView(this);
		editIcon.setImageResource(R.drawable.icon_edit);
		editIcon.setScaleType(ImageView.ScaleType.FIT_XY);
		// The edit icon is a square one fourteenth of the photo side, 77 pixels for a 1080 side.
		editIcon.setLayoutParams(new RelativeLayout.LayoutParams(AppUtils.photoWidth / 14,
				AppUtils.photoWidth / 14));
		editIcon.setOnClickListener(new EditIconClickListener(this));

		stickerControlLayout = findViewById(R.id.rlstickercontrol);
		stickerLayout = new RelativeLayout(this);

		photoContainer = findViewById(R.id.rlsave);
		RelativeLayout.LayoutParams photoLayoutParams = new RelativeLayout.LayoutParams(
				AppUtils.photoWidth, AppUtils.photoHeight);
		photoLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// The top margin centers the photo in the screen height left after 110 dp, then moves it
		// down 25 dp. Example: if dpToPx gives 330 for 110 dp and 75 for 25 dp, a 1920-pixel
		// height gives (1920 - 330 - 1080) / 2 + 75 = 330.
		photoLayoutParams
				.setMargins(
						0,
						(dm.heightPixels - AppUtils.dpToPx(110, this) - AppUtils.photoHeight) / 2
								+ AppUtils.dpToPx(25, this), 0, 0);
		photoContainer.setLayoutParams(photoLayoutParams);
		photoContainer.setOnClickListener(new PhotoContainerClickListener(this));

		controlLayout = findViewById(R.id.rlcontrol);
		controlLayout.bringToFront();
		notificationText = findViewById(R.id.tvthongbao);
		// The control panel starts hidden.
		controlLayout.setVisibility(View.GONE);
		controlLayout.setOnClickListener(new ControlLayoutClickListener(this));

		rootList = findViewById(R.id.rootlayout);
		rootList.bringToFront();
		rootList.setOnItemClickListener(new AssetItemClickListener(this));

		// Created before ensurePhoto, so the mirror methods can use it once a photo arrives.
		gpuImage = new GPUImage(
				this);

		hueValue = 180;

		// The font is loaded from assets and then applied to the whole view tree under rlmainroot.
		fontTypeface = Typeface.createFromAsset(getAssets(),
				"font/Roboto-Light.ttf");

		loadAd();
		loadBannerAd();

		// A new instance always has originalBitmap null, so the picker opens on each create.
		ensurePhoto();

		AppUtils.applyFont(this,
				findViewById(R.id.rlmainroot), fontTypeface);

		colorList.setAdapter(new ColorAdapter(this, this));

		stickerList.setAdapter(new StickerListAdapter(this, this));

		fontList.setAdapter(new FontAdapter(this, this));
	}

	/**
	 * Asks a camera app to write its photo to the temp location, with request code 1 for
	 * onActivityResult. If no app handles the intent, nothing happens.
	 */
	final void startCamera() {
		Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		try {

			// The output target follows the same mounted test as initViews: a file URI to
			// tempPhotoPath when mounted, TempPhotoProvider.CONTENT_URI otherwise.
			i.putExtra(
					MediaStore.EXTRA_OUTPUT,
					Environment.MEDIA_MOUNTED.equals(Environment
							.getExternalStorageState()) ? Uri.fromFile(new File(
							AppUtils.tempPhotoPath)) : TempPhotoProvider.CONTENT_URI);

			i.putExtra("return-data", true);

			startActivityForResult(i, 1);
		} catch (ActivityNotFoundException e) {
		}
	}

	/**
	 * Opens a chooser for any image type with request code 2; onActivityResult copies the result
	 * to the temp path.
	 */
	final void pickPhoto() {
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.setType("image/*");
		startActivityForResult(i, 2);
	}

	/**
	 * Decodes the temp file with the photo size as the target, then scales it so its shorter side
	 * equals the photo side and its aspect ratio is kept.
	 */
	private void loadOriginalBitmap() {
		try {
			int dimensions[] = { AppUtils.photoWidth, AppUtils.photoHeight };
			originalBitmap = ImageLoader.decodeBitmap(this, dimensions,
					AppUtils.tempPhotoPath);

			// Integer math truncates. Example with a 1080 side: 2000x1500 becomes 1440x1080,
			// 1500x2000 becomes 1080x1440, and a square takes the else branch and becomes
			// 1080x1080.
			if (originalBitmap.getWidth() > originalBitmap.getHeight()) {
				dimensions[0] = AppUtils.photoHeight * originalBitmap.getWidth()
						/ originalBitmap.getHeight();
				dimensions[1] = AppUtils.photoHeight;
			} else {
				dimensions[0] = AppUtils.photoWidth;
				dimensions[1] = AppUtils.photoWidth * originalBitmap.getHeight()
						/ originalBitmap.getWidth();
			}

			originalBitmap = AppUtils.scaleBitmap(originalBitmap, dimensions[0],
					dimensions[1], originalBitmap.getConfig(), false);
		} catch (Exception e) {
			// Any failure, including a null decode result that makes getWidth throw, leaves
			// originalBitmap null, and callers report that as a photo that is too large.
			originalBitmap = null;
		} catch (OutOfMemoryError e) {
			originalBitmap = null;
		}
	}

	/**
	 * Same listing flow as loadStickers, for the mirror folder with a MirrorAdapter.
	 */
	final void loadMirrorAssets() {
		assetItems.clear();
		assetFolder = "mirror";
		AssetManager assetManager = getAssets();
		String[] files = null;
		try {
			files = assetManager.list("mirror");
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (files != null) {
			MirrorAdapter adapter = new MirrorAdapter(this, this);
			rootList.setAdapter(adapter);
			for (String filename : files) {
				adapter.addItem("mirror/" + filename);
			}
		}
	}

	/**
	 * Same listing flow, for the filter folder with a FilterAdapter.
	 */
	final void loadFilterAssets() {
		assetItems.clear();
		assetFolder = "filter";
		AssetManager assetManager = getAssets();
		String[] files = null;
		try {
			files = assetManager.list("filter");
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (files != null) {
			FilterAdapter adapter = new FilterAdapter(this, this);
			rootList.setAdapter(adapter);
			for (String filename : files) {
				adapter.addItem("filter/" + filename);
			}
		}
	}

	/**
	 * Opens the picker only while no photo is loaded.
	 */
	public void ensurePhoto() {
		if (originalBitmap == null) {
			showPhotoPicker();
		}
	}

	public void showPhotoPicker() {
		// Returns early while a picker is already showing, so repeated calls do not stack dialogs.
		if (photoPickerDialog != null && photoPickerDialog.isShowing())
			return;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.pick_a_photo);
		// The choices come from the select_photo array, and PhotoSourceClickListener handles the
		// one picked.
		builder.setItems(R.array.select_photo,
				new PhotoSourceClickListener(this));
		photoPickerDialog = builder.create();
		photoPickerDialog.show();
	}

	/**
	 * The position indexes effectList. A position outside 0 to 20 throws
	 * IndexOutOfBoundsException, which ends in the same toast as a filter failure.
	 */
	public void applyEffect(int position) {
		try {
			applyFilter(effectList.get(position).getType(), this);
		} catch (Exception e) {
			Toast.makeText(
					getApplicationContext(),
					"Couln't make photo with this effect, please try again with other effect.",
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onStickerSelected(StickerView stickerView) {
		// selecting a sticker needs no extra handling here
	}

	/**
	 * Blends an overlay asset over the current composite, or clears the overlay when the path
	 * contains _00000. Both branches reset the hue to 180 and update its label.
	 */
	public void applyOverlayAsset(String path) {
		try {
			if (path.contains("_00000")) {

				hueValue = 180;
				hueSeekBar.setProgress(hueValue);
				hueLabel.setText(getResources().getString(R.string.hue) + " "
						+ hueValue);

				overlayBitmap = null;
				// Shows the composite without any blend.
				photoContainer
						.setBackgroundDrawable(new BitmapDrawable(mirroredBitmap));
			} else {
				BitmapFactory.Options options = new BitmapFactory.Options();
				// Before Honeycomb, sets inNativeAlloc by reflection when the field exists. Any
				// failure is ignored and decoding continues.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
					try {
						java.lang.reflect.Field f = options.getClass().getField("inNativeAlloc");
						f.setBoolean(options, true);
					} catch (Exception ignored) {
					}
				}

				// With inScaled false, the asset keeps its pixel size instead of being scaled for
				// screen density.
				options.inScaled = false;

				final AssetManager am = this.getApplicationContext()
						.getAssets();
				InputStream is;
				try {
					is = am.open(path);
					filterBitmap = BitmapFactory.decodeStream(is, null, options);
					// Resized to the photo size so it lines up with the composite.
					filterBitmap = BitmapMirror.resize(filterBitmap, AppUtils.photoWidth,
							AppUtils.photoHeight);
					is.close();
				} catch (IOException | OutOfMemoryError e) {
					// Wrapping lets the outer catch turn read errors and memory errors into the
					// same toast.
					throw new RuntimeException(e);
				}

				hueValue = 180;
				hueSeekBar.setProgress(hueValue);
				hueLabel.setText(getResources().getString(R.string.hue) + " "
						+ hueValue);

				// overlayBitmap and filterBitmap now refer to the same bitmap.
				overlayBitmap = filterBitmap;
				photoContainer
						.setBackgroundDrawable(new BitmapDrawable(
								BitmapMirror.overlay(mirroredBitmap, overlayBitmap, 100)));
			}
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(),
					"Couldn't add this filter, please select other filter.",
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Encodes photoContainer's drawing cache, which holds the background and the sticker views, as
	 * a JPEG in the save folder. Returns the file's path, or an empty string on failure.
	 */
	@SuppressLint("SimpleDateFormat")
	public String saveImage() {
		photoContainer.setDrawingCacheEnabled(true);
		photoContainer.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
		Bitmap bitmap = photoContainer.getDrawingCache();

		// The file name is the date as yyyyMMdd followed by the current time in milliseconds.
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
		String date = df.format(new Date());
		String time = String.valueOf(System.currentTimeMillis());

		String savedFileName = date + time + ".jpg";
		File directory = new File(AppUtils.saveDirPath);

		// Creates the save folder on first use.
		if (!directory.exists()) {
			directory.mkdirs();
		}

		// Save file

		try {

			ByteArrayOutputStream saveOutputStream = new ByteArrayOutputStream();
			// Quality 100. The whole JPEG is built in memory before the file is written.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, saveOutputStream);

			File cropFile = new File(directory.getAbsolutePath()
					+ File.separator + savedFileName);
			cropFile.createNewFile();
			// try-with-resources closes the file stream even when the write fails.
			try (FileOutputStream cropFileOutputStream = new FileOutputStream(
					cropFile)) {
				cropFileOutputStream.write(saveOutputStream.toByteArray());
				cropFileOutputStream.flush();
			}

			// Media store failures are ignored; the file is still saved and its path returned.
			try {
				insertMediaStore(directory.getAbsolutePath() + File.separator
						+ savedFileName);
			} catch (Exception ignored) {
			}

			return directory.getAbsolutePath() + File.separator + savedFileName;
		} catch (Exception e) {
			// Any failure, such as a null drawing cache, returns an empty string.
			return "";
		} finally {
			// The cache is turned off on every exit, so the next call renders a fresh one.
			photoContainer.setDrawingCacheEnabled(false);
		}
	}

	/**
	 * Decodes a sticker asset and wraps it in a StickerView wired to the shared control views. It
	 * then sizes and places the sticker and adds it both to photoContainer and to stickerViews.
	 */
	public void addSticker(String path) {
		try {
			Bitmap bitmap = null;

			BitmapFactory.Options options = new BitmapFactory.Options();
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				try {
					java.lang.reflect.Field f = options.getClass().getField(
							"inNativeAlloc");
					f.setBoolean(options, true);
				} catch (Exception ignored) {
				}
			}

			options.inScaled = false;

			final AssetManager am = this.getApplicationContext().getAssets();
			InputStream is;
			// IOException and OutOfMemoryError are swallowed and leave bitmap null. The size
			// computation below then throws, and the outer catch shows the toast.
			try {
				is = am.open(path);
				bitmap = BitmapFactory.decodeStream(is, null, options);
				is.close();
			} catch (IOException e) {
			} catch (OutOfMemoryError e) {
			}

			// The result of StickerFactory.create is cast to StickerView; any other type throws
			// ClassCastException, which the outer catch handles.
			StickerView stickerView = (StickerView) StickerFactory.create(0, this);
			// setup hands every sticker the same control layout, text layout, sticker control
			// layout, border image, sticker list and edit icon.
			stickerView.setup(this, controlLayout, textLayout, null,
					stickerControlLayout, borderImage, stickerList, editIcon);

			stickerView.setImage(bitmap);

			// The height keeps the image's aspect ratio. Example: stickerWidth 540 and a 200x300
			// image give 540x810.
			stickerView
					.setLayoutParams(new RelativeLayout.LayoutParams(
							stickerWidth, stickerWidth * bitmap.getHeight()
									/ bitmap.getWidth()));

			// Every new sticker starts at (50, 150).
			stickerView.setPosition(50, 50 + 100);

			photoContainer.addView(stickerView);
			stickerViews.add(stickerView);
			// The asset path as tag is what removeSticker and findSticker match on.
			stickerView.setTag(path);
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(),
					"Couldn't add this sticker, please select other sticker.",
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Renders the same way as saveImage, but writes over tempPhotoPath and adds nothing to the
	 * media store. Returns that path or an empty string. The file it replaces is the one
	 * loadOriginalBitmap reads.
	 */
	public String exportTempFile() {
		photoContainer.setDrawingCacheEnabled(true);
		photoContainer.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
		Bitmap bitmap = photoContainer.getDrawingCache();

		// Save file

		try {

			ByteArrayOutputStream saveOutputStream = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, saveOutputStream);

			File cropFile = new File(AppUtils.tempPhotoPath);
			cropFile.createNewFile();
			try (FileOutputStream cropFileOutputStream = new FileOutputStream(
					cropFile)) {
				cropFileOutputStream.write(saveOutputStream.toByteArray());
				cropFileOutputStream.flush();
			}

			return AppUtils.tempPhotoPath;
		} catch (Exception e) {
			return "";
		} finally {
			photoContainer.setDrawingCacheEnabled(false);
		}
	}

	/**
	 * Drops every stickerViews entry whose tag equals the path; photoContainer is not changed
	 * here.
	 */
	public void removeSticker(String stickerPath) {
		for (int i = 0; i < stickerViews.size(); i++) {
			try {
				// An entry with a null tag throws NullPointerException, which is skipped.
				if (stickerViews.get(i).getTag().equals(stickerPath)) {
					// i-- keeps the index on the element that shifts into the removed slot.
					// Example: for [a, b, b] and path b, index 1 is removed, the loop comes back
					// to index 1 and removes the second b.
					stickerViews.remove(i--);
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Returns the first sticker whose tag equals the path, or null.
	 */
	public StickerView findSticker(String stickerPath) {
		for (int i = 0; i < stickerViews.size(); i++) {
			try {
				if (stickerViews.get(i).getTag().equals(stickerPath)) {
					return stickerViews.get(i);
				}
			} catch (Exception e) {
			}
		}

		return null;
	}

	/**
	 * Copies the color_array resource into colorNames in order.
	 */
	public void loadColorNames() {
		colorNames = new ArrayList<>();
		String[] colors = getResources().getStringArray(R.array.color_array);

		for (int i = 0; i < colors.length; i++) {
			colorNames.add(colors[i]);
		}
	}

	/**
	 * A sticker counts as selected while it has child views, and clearStickerBorders removes them.
	 * Returns the first such sticker in the order added, or null.
	 */
	public StickerView findSelectedSticker() {
		for (int i = 0; i < stickerViews.size(); i++) {
			try {
				if (stickerViews.get(i).getChildCount() != 0) {
					return stickerViews.get(i);
				}
			} catch (Exception ignored) {
			}
		}

		return null;
	}

	/**
	 * Creates and loads an interstitial with EditorAdListener attached. Failures are printed and
	 * ignored.
	 */
	public void loadAd() {
		try {
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
			AdRequest adRequest = new AdRequest.Builder().build();

			interstitialAd.loadAd(adRequest);

			interstitialAd.setAdListener(new EditorAdListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Does nothing while the interstitial has not finished loading.
	 */
	public void showAd() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	/**
	 * Removes the child views of every StickerView in photoContainer, which leaves none counted as
	 * selected. Non-sticker children are skipped.
	 */
	public void clearStickerBorders() {
		for (int i = 0; i < photoContainer.getChildCount(); i++) {
			try {
				if (photoContainer.getChildAt(i) instanceof StickerView) {
					((StickerView) photoContainer.getChildAt(i))
							.removeAllViews();
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Like the other sticker controls below, this acts only on the first selected sticker in the
	 * container's child order and then stops. Here it calls moveVertical(-10); moveStickerDown
	 * uses +10.
	 */
	public void moveStickerUp() {
		// Scans in photoContainer's child order. An exception from one child is skipped and the
		// scan goes on.
		for (int i = 0; i < photoContainer.getChildCount(); i++) {
			try {
				if (photoContainer.getChildAt(i) instanceof StickerView
						&& ((StickerView) photoContainer.getChildAt(i))
								.getChildCount() != 0) {
					((StickerView) photoContainer.getChildAt(i)).moveVertical(-10);
					break;
				}
			} catch (Exception e) {
			}
		}
	}

	public void moveStickerDown() {
		for (int i = 0; i < photoContainer.getChildCount(); i++) {
			try {
				if (photoContainer.getChildAt(i) instanceof StickerView
						&& ((StickerView) photoContainer.getChildAt(i))
								.getChildCount() != 0) {
					((StickerView) photoContainer.getChildAt(i)).moveVertical(10);
					break;
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Zooms the first selected sticker by +0.1; shrinkSticker uses -0.1.
	 */
	public void enlargeSticker() {
		for (int i = 0; i < photoContainer.getChildCount(); i++) {
			try {
				if (photoContainer.getChildAt(i) instanceof StickerView
						&& ((StickerView) photoContainer.getChildAt(i))
								.getChildCount() != 0) {
					((StickerView) photoContainer.getChildAt(i)).zoom(0.1f);
					break;
				}
			} catch (Exception e) {
			}
		}
	}

	public void shrinkSticker() {
		for (int i = 0; i < photoContainer.getChildCount(); i++) {
			try {
				if (photoContainer.getChildAt(i) instanceof StickerView
						&& ((StickerView) photoContainer.getChildAt(i))
								.getChildCount() != 0) {
					((StickerView) photoContainer.getChildAt(i)).zoom(-0.1f);
					break;
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Moves the first selected sticker by -10 horizontally; moveStickerRight uses +10.
	 */
	public void moveStickerLeft() {
		for (int i = 0; i < photoContainer.getChildCount(); i++) {
			try {
				if (photoContainer.getChildAt(i) instanceof StickerView
						&& ((StickerView) photoContainer.getChildAt(i))
								.getChildCount() != 0) {
					((StickerView) photoContainer.getChildAt(i)).moveHorizontal(-10);
					break;
				}
			} catch (Exception e) {
			}
		}
	}

	public void moveStickerRight() {
		for (int i = 0; i < photoContainer.getChildCount(); i++) {
			try {
				if (photoContainer.getChildAt(i) instanceof StickerView
						&& ((StickerView) photoContainer.getChildAt(i))
								.getChildCount() != 0) {
					((StickerView) photoContainer.getChildAt(i)).moveHorizontal(10);
					break;
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Handles camera results (request 1) and gallery results (request 2). Both paths clear
	 * stickers and overlays, load the photo from the temp path and show the left-half layout.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK || requestCode == 4) {
			if (requestCode == 1) {
				// The picker is dismissed once a result arrives.
				if (photoPickerDialog != null && photoPickerDialog.isShowing())
					photoPickerDialog.dismiss();

				// Stickers and overlays belong to the old photo, so they are removed before the
				// new one loads.
				photoContainer.removeAllViews();
				stickerViews.clear();

				if (filterBitmap != null) {
					filterBitmap.recycle();
					filterBitmap = null;
				}

				if (overlayBitmap != null) {
					overlayBitmap.recycle();
					overlayBitmap = null;
				}

				loadOriginalBitmap();
				// loadOriginalBitmap signals failure only by leaving originalBitmap null.
				if (originalBitmap == null) {
					Toast.makeText(getApplicationContext(),
							"Couldn't load photo, It's too large.",
							Toast.LENGTH_LONG).show();
				} else {
					// The left-half layout is the default for a new photo.
					mirrorLeftHalf();
				}
			} else if (requestCode == 2) {
				if (photoPickerDialog != null && photoPickerDialog.isShowing())
					photoPickerDialog.dismiss();

				try {
					photoContainer.removeAllViews();
					stickerViews.clear();

					if (filterBitmap != null) {
						filterBitmap.recycle();
						filterBitmap = null;
					}

					if (overlayBitmap != null) {
						overlayBitmap.recycle();
						overlayBitmap = null;
					}

					// The picked content is copied into tempPhotoPath first, so both sources load
					// from the same file, and try-with-resources closes both streams. A null data
					// intent throws, and the empty catch drops the result.
					try (InputStream inputStream = this.getContentResolver()
							.openInputStream(data.getData());
							FileOutputStream fileOutputStream = new FileOutputStream(
									new File(AppUtils.tempPhotoPath))) {
						copyStream(inputStream, fileOutputStream);
					}

					loadOriginalBitmap();
					if (originalBitmap == null) {
						Toast.makeText(getApplicationContext(),
								"Couldn't load photo, It's too large.",
								Toast.LENGTH_LONG).show();
					} else {
						mirrorLeftHalf();
					}
				} catch (Exception e) {
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		// One listener handles both buttons of the confirmation dialog.
		BackDialogClickListener dialogClickListener = new BackDialogClickListener(this);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Do you want to back to home?")
				.setPositiveButton("Yes", dialogClickListener)
				.setNegativeButton("No", dialogClickListener).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Loads the AsyncTask class on the main thread before anything else; any failure is
		// ignored.
		try {
			Class.forName("android.os.AsyncTask");
		} catch (Throwable ignore) {
		}
		super.onCreate(savedInstanceState);

		try {
			// Asks for a garbage collection before the large bitmaps are allocated.
			System.gc();
		} catch (Exception e) {
		}

		// The views and their state are built on every create, including a recreation after
		// rotation or a process restore.
		initViews();
	}

	/**
	 * Rotates the first selected sticker by -10.0; rotateStickerRight uses +10.0.
	 */
	public void rotateStickerLeft() {
		for (int i = 0; i < photoContainer.getChildCount(); i++) {
			try {
				if (photoContainer.getChildAt(i) instanceof StickerView
						&& ((StickerView) photoContainer.getChildAt(i))
								.getChildCount() != 0) {
					((StickerView) photoContainer.getChildAt(i)).rotate(-10.0f);
					break;
				}
			} catch (Exception e) {
			}
		}
	}

	public void rotateStickerRight() {
		for (int i = 0; i < photoContainer.getChildCount(); i++) {
			try {
				if (photoContainer.getChildAt(i) instanceof StickerView
						&& ((StickerView) photoContainer.getChildAt(i))
								.getChildCount() != 0) {
					((StickerView) photoContainer.getChildAt(i)).rotate(10.0f);
					break;
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Deletes only the first selected sticker: it hides the sticker controls, clears the sticker's
	 * child views and removes it from photoContainer and from stickerViews.
	 */
	public void deleteSticker() {
		for (int i = 0; i < photoContainer.getChildCount(); i++) {
			try {
				if (photoContainer.getChildAt(i) instanceof StickerView
						&& ((StickerView) photoContainer.getChildAt(i))
								.getChildCount() != 0) {
					stickerControlLayout.setVisibility(View.GONE);
					StickerView stickerView = ((StickerView) photoContainer
							.getChildAt(i));
					stickerView.removeAllViews();
					photoContainer.removeView(stickerView);
					stickerViews.remove(stickerView);
					break;
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Builds 21 FilterItems in position order, and applyEffect(k) uses the type set for i == k. So
	 * 0 is NONE, 1 is I_XPROII and 17 is I_1977.
	 */
	public void initFilterList() {
		effectList = new ArrayList<>();
		// Changing the count or order here changes which filter each position in applyEffect
		// selects.
		for (int i = 0; i < 21; i++) {
			FilterItem filterItem = new FilterItem();
			if (i == 0) {
				filterItem.setType(FilterType.NONE);
			} else if (i == 1) {
				filterItem.setType(FilterType.I_XPROII);
			} else if (i == 2) {
				filterItem.setType(FilterType.I_AMARO);
			} else if (i == 3) {
				filterItem.setType(FilterType.I_BRANNAN);
			} else if (i == 4) {
				filterItem.setType(FilterType.I_EARLYBIRD);
			} else if (i == 5) {
				filterItem.setType(FilterType.I_HEFE);
			} else if (i == 6) {
				filterItem.setType(FilterType.I_HUDSON);
			} else if (i == 7) {
				filterItem.setType(FilterType.I_INKWELL);
			} else if (i == 8) {
				filterItem.setType(FilterType.I_LOMO);
			} else if (i == 9) {
				filterItem.setType(FilterType.I_LORDKELVIN);
			} else if (i == 10) {
				filterItem.setType(FilterType.I_NASHVILLE);
			} else if (i == 11) {
				filterItem.setType(FilterType.I_RISE);
			} else if (i == 12) {
				filterItem.setType(FilterType.I_SIERRA);
			} else if (i == 13) {
				filterItem.setType(FilterType.I_SUTRO);
			} else if (i == 14) {
				filterItem.setType(FilterType.I_TOASTER);
			} else if (i == 15) {
				filterItem.setType(FilterType.I_VALENCIA);
			} else if (i == 16) {
				filterItem.setType(FilterType.I_WALDEN);
			} else if (i == 17) {
				filterItem.setType(FilterType.I_1977);
			} else if (i == 18) {
				filterItem.setType(FilterType.VIGNETTE);
			} else if (i == 19) {
				filterItem.setType(FilterType.LOOKUP_AMATORKA);
			} else if (i == 20) {
				filterItem.setType(FilterType.MONOCHROME);
			}

			effectList.add(filterItem);
		}
	}

}
