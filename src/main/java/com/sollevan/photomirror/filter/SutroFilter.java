/*
 * Keeps 60% of the colour over its grey and cuts green by 10%, then darkens towards the corners to
 * about 43% of the brightness.
 */
package com.sollevan.photomirror.filter;

import android.content.Context;

/**
 * Dusky: desaturated towards purple-brown with dark edges.
 */
public class SutroFilter extends ToneFilter {

	public SutroFilter(Context context) {
		super("\tc = mix(vec3(l), c, 0.6) * vec3(1.0, 0.9, 1.0) * (1.0 - d * 0.8);\n");
	}
}
