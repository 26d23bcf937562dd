/*
 * Pulls each colour 20% towards mid-grey, then adds a small red and green lift, so black becomes
 * (0.15, 0.13, 0.1).
 */
package com.sollevan.photomirror.filter;

import android.content.Context;

/**
 * Faded: less contrast, slightly warm.
 */
public class SierraFilter extends ToneFilter {

	public SierraFilter(Context context) {
		super("\tc = mix(c, vec3(0.5), 0.2) + vec3(0.05, 0.03, 0.0);\n");
	}
}
