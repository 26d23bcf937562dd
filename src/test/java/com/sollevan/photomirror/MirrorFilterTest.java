/*
 * Robolectric tests for the mirror and filter panels. After loading the red/blue photo, they tap
 * rootList rows and check the shown square's pixels and the filter object handed to GPUImage. They
 * also check the toasts for a tap with no photo, a tap after a failed reload and an index past the
 * filter list.
 */
package com.sollevan.photomirror;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.sollevan.photomirror.filter.XproIIFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

@RunWith(RobolectricTestRunner.class)
public class MirrorFilterTest {

	/**
	 * Simulates a tap with no row view; the position doubles as the id.
	 */
	static void tap(EditorActivity activity, int position) {
		activity.rootList.performItemClick(null, position, position);
	}

	/**
	 * The filter the activity last handed the GPU library.
	 */
	static Object filterOf(EditorActivity activity) throws Exception {
		// Reads private fields by reflection, first EditorActivity's gpuImage and then that
		// object's filter; renaming either one breaks these tests.
		Field field = EditorActivity.class.getDeclaredField("gpuImage");
		field.setAccessible(true);
		Object gpuImage = field.get(activity);
		field = gpuImage.getClass().getDeclaredField("filter");
		field.setAccessible(true);
		return field.get(gpuImage);
	}

	@Test
	public void mirrorThumbnailGivesItsLayout() throws Exception {
		EditorActivity activity = Editor.withPhoto();
		activity.findViewById(R.id.btnMirror).performClick();
		// One row per mirror layout, ten in all.
		assertEquals(10, activity.rootList.getAdapter().getCount());

		tap(activity, 1); // layout 2: the original on the right, its flip on the left
		// At y = 80, x 40 and 120 lie in the left half with the flipped copy (blue, then red), and
		// x 200 and 280 in the original (red, then blue).
		assertArrayEquals(new int[] { Color.BLUE, Color.RED, Color.RED, Color.BLUE },
				Editor.colors(activity, 40, 80, 120, 80, 200, 80, 280, 80));

		tap(activity, 8); // layout 9: four quarters, the bottom ones flipped upside down
		// Along the top, the left quarter holds the photo as loaded and the next its horizontal
		// flip.
		assertArrayEquals(new int[] { Color.RED, Color.BLUE, Color.BLUE, Color.RED },
				Editor.colors(activity, 40, 40, 120, 40, 200, 40, 280, 40));
		// Down x = 40, the top-left quarter runs from red into its green bottom by y 140; the
		// flipped quarter below starts green at 180 and reaches red at 280.
		assertArrayEquals(new int[] { Color.RED, Color.GREEN, Color.GREEN, Color.RED },
				Editor.colors(activity, 40, 40, 40, 140, 40, 180, 40, 280));
	}

	@Test
	public void filterThumbnailShowsItsFilterResult() throws Exception {
		EditorActivity activity = Editor.withPhoto();
		activity.findViewById(R.id.btnFilter).performClick();
		// Twenty-one filter rows: row 1 is XproIIFilter and row 18 the library's vignette filter.
		assertEquals(21, activity.rootList.getAdapter().getCount());

		tap(activity, 1);
		assertTrue(filterOf(activity) instanceof XproIIFilter);
		// The shown bitmap must be a new object, while sameAs compares pixels and expects them to
		// equal mirroredBitmap's here.
		assertNotSame(activity.mirroredBitmap, Editor.shown(activity));
		assertTrue(activity.mirroredBitmap.sameAs(Editor.shown(activity)));

		tap(activity, 18);
		assertTrue(filterOf(activity) instanceof GPUImageVignetteFilter);
	}

	@Test
	public void mirrorWithoutPhotoGivesToast() {
		EditorActivity activity = Editor.start();
		activity.findViewById(R.id.btnMirror).performClick();

		// With no photo loaded, the first layout cannot be built and only the toast appears.
		tap(activity, 0);

		assertEquals("Couldn't load photo, please select other photo.",
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void mirrorAfterFailedReloadLeavesNoRecycledPhotoShown() throws Exception {
		EditorActivity activity = Editor.withPhoto();
		File text = Editor.notAnImage(activity.getCacheDir());
		// The capture button reopens the picker, and picking the text file makes the reload fail.
		activity.findViewById(R.id.btnCapture).performClick();
		Editor.pickFromGallery(activity, text);
		activity.findViewById(R.id.btnMirror).performClick();

		tap(activity, 0);

		assertEquals("Couldn't load photo, please select other photo.",
				ShadowToast.getTextOfLatestToast());
		// The draw is the real check: drawing a recycled bitmap throws, so the test passes only if
		// the container no longer shows the photo dropped by the failed reload.
		activity.photoContainer.draw(new Canvas(Bitmap.createBitmap(320, 320,
				Bitmap.Config.ARGB_8888)));
	}

	@Test
	public void filterOutsideTheListGivesToast() throws Exception {
		EditorActivity activity = Editor.withPhoto();

		// 21 is one past the last row index (0 to 20), so no filter exists for it; the expected
		// text must match the app's string exactly.
		activity.applyEffect(21);

		assertEquals("Couln't make photo with this effect, please try again with other effect.",
				ShadowToast.getTextOfLatestToast());
	}
}
