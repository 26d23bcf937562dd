/*
 * Stand-in for the GPU image library's monochrome filter, under the name the editor calls.
 * No shader is run here.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageMonochromeFilter extends GPUImageFilter {

	/**
	 * Intensity and colour are dropped here; the library applies them.
	 */
	public GPUImageMonochromeFilter(float intensity, float[] color) {
	}
}
