/*
 * Stand-in for the GPU image library's renderer (OpenGL ES, which cannot run here), under the
 * obfuscated names the editor calls. It keeps the image and the filter, but runs no shader: a
 * render request does nothing and the result is a new copy of the image.
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

public class GPUImage {
	private Bitmap image;
	private GPUImageFilter filter;

	public GPUImage(Context context) {
	}

	/**
	 * Sets the image to render.
	 */
	public void a(Bitmap bitmap) {
		image = bitmap;
	}

	public void setFilter(GPUImageFilter filter) {
		this.filter = filter;
	}

	/**
	 * Asks for a render; there is no GL surface here.
	 */
	public void a() {
	}

	/**
	 * Returns a new bitmap of the image.
	 */
	public Bitmap b() {
		// The library returns the image with the filter applied; this stub ignores the stored
		// filter.
		return image.copy(image.getConfig(), true);
	}
}
