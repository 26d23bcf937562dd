/*
 * Stand-in for the GPU image library's sharpen filter, under the name the editor calls.
 * No shader is run here.
 */
package jp.co.cyberagent.android.gpuimage;

/**
 * Its a(float) drops the sharpness.
 */
public class z extends GPUImageFilter {

	/**
	 * Sets the sharpness.
	 */
	public void a(float sharpness) {
	}
}
