package com.sollevan.photomirror.filter;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * No effect: the GPU library's pass-through shaders.
 */
public class NormalFilter extends GPUImageFilter {
}
