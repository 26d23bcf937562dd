/*
 * Tints c, then lifts it by an offset, so a mid grey of 0.5 becomes 0.6, 0.51, 0.545.
 */
package com.sollevan.photomirror.filter;

import android.content.Context;

/**
 * Peach and lavender: warm mids over lifted pink-blue shadows.
 */
public class NashvilleFilter extends ToneFilter {

	public NashvilleFilter(Context context) {
		super("\tc = c * vec3(1.0, 0.92, 0.85) + vec3(0.1, 0.05, 0.12);\n");
	}
}
