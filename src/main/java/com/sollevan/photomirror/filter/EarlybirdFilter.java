/*
 * Averages c with vec3(l) tinted by 1.1, 0.95 and 0.75, then scales by 1 - 0.6d; at d 0.5 that
 * factor is 0.7.
 */
package com.sollevan.photomirror.filter;

import android.content.Context;

/**
 * Old print: half-way to a warm sepia, darker towards the edges.
 */
public class EarlybirdFilter extends ToneFilter {

	public EarlybirdFilter(Context context) {
		super("\tc = mix(c, vec3(l) * vec3(1.1, 0.95, 0.75), 0.5) * (1.0 - d * 0.6);\n");
	}
}
