/*
 * Stand-in for the GPU image library's colour invert filter, under the name the editor calls.
 * No shader is run here.
 */
package jp.co.cyberagent.android.gpuimage;

public class f extends GPUImageFilter {
}
