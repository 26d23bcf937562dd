/*
 * Pulls c 40% towards vec3(l), stretches it about 0.5 by 1.3, then adds 0.04 to red and green and
 * takes 0.04 from blue.
 */
package com.sollevan.photomirror.filter;

import android.content.Context;

/**
 * Harsh and muted: less saturation, more contrast and a yellow cast.
 */
public class BrannanFilter extends ToneFilter {

	public BrannanFilter(Context context) {
		super("\tc = (mix(vec3(l), c, 0.6) - 0.5) * 1.3 + 0.5 + vec3(0.04, 0.04, -0.04);\n");
	}
}
