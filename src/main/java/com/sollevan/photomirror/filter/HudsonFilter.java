/*
 * A mid grey of 0.5 becomes 0.5, 0.55, 0.625, that is 0.45, 0.5 and 0.575, each plus 0.05.
 */
package com.sollevan.photomirror.filter;

import android.content.Context;

/**
 * Cold: blue lifted, red lowered, a little brighter.
 */
public class HudsonFilter extends ToneFilter {

	public HudsonFilter(Context context) {
		super("\tc = c * vec3(0.9, 1.0, 1.15) + 0.05;\n");
	}
}
