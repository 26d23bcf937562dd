/*
 * Brightens a pixel by 5% after a 12% pull towards warm gold; white clamps back to white.
 */
package com.sollevan.photomirror.filter;

import android.content.Context;

/**
 * Golden glow: a soft warm tint and a little more light.
 */
public class RiseFilter extends ToneFilter {

	public RiseFilter(Context context) {
		super("\tc = mix(c, vec3(1.0, 0.9, 0.75), 0.12) * 1.05;\n");
	}
}
