/*
 * Stand-in for the GPU image library's lookup-table filter, under the name the editor calls.
 * No shader is run here.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

/**
 * Its a(Bitmap) drops the lookup image.
 */
public class q extends GPUImageFilter {

	/**
	 * Sets the lookup image.
	 */
	public void a(Bitmap lookup) {
	}
}
