/*
 * Stand-in for the GPU image library's saturation filter, under the name the editor calls.
 * No shader is run here.
 */
package jp.co.cyberagent.android.gpuimage;

public class x extends GPUImageFilter {

	/**
	 * The saturation is dropped here.
	 */
	public x(float saturation) {
	}
}
