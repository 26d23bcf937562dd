/*
 * Applies the smoothstep curve c²(3−2c), so 0.25 drops to 0.156 and 0.75 rises to 0.844, tints
 * lights yellow and shadows blue, and darkens the corners by up to about a third.
 */
package com.sollevan.photomirror.filter;

import android.content.Context;

/**
 * Cross-processed: an S-curve of contrast, yellow lights, blue shadows, a vignette.
 */
public class XproIIFilter extends ToneFilter {

	public XproIIFilter(Context context) {
		super("\tc = (c * c * (3.0 - 2.0 * c) * vec3(1.0, 1.05, 0.85) + vec3(0.0, 0.0, 0.1)) * (1.0 - d * 0.5);\n");
	}
}
