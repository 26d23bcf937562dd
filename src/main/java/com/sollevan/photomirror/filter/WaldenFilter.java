/*
 * Scales blue to 85% and then adds a blue-heavy offset, so blue rises in the shadows (0 becomes
 * 0.15) and falls behind red and green in the highlights.
 */
package com.sollevan.photomirror.filter;

import android.content.Context;

/**
 * Washed out: less blue in the lights, more in the shadows.
 */
public class WaldenFilter extends ToneFilter {

	public WaldenFilter(Context context) {
		super("\tc = c * vec3(1.0, 1.0, 0.85) + vec3(0.05, 0.05, 0.15);\n");
	}
}
