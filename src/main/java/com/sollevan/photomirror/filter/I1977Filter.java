/*
 * Moves c 15% of the way to 1.0, 0.85, 0.85, then adds 0.06 to red and 0.02 to blue; black becomes
 * 0.21, 0.1275, 0.1475.
 */
package com.sollevan.photomirror.filter;

import android.content.Context;

/**
 * Faded pink: the colours are pulled towards a pale pink and the reds lifted.
 */
public class I1977Filter extends ToneFilter {

	public I1977Filter(Context context) {
		super("\tc = mix(c, vec3(1.0, 0.85, 0.85), 0.15) + vec3(0.06, 0.0, 0.02);\n");
	}
}
