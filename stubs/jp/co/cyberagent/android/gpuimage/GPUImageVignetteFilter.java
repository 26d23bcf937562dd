/*
 * Stand-in for the GPU image library's vignette filter, under the name the editor calls.
 * No shader is run here.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.PointF;

public class GPUImageVignetteFilter extends GPUImageFilter {

	/**
	 * All four arguments are dropped here; the library applies them.
	 */
	public GPUImageVignetteFilter(PointF center, float[] color, float start, float end) {
	}
}
