/*
 * Every channel becomes (l - 0.5) * 1.2 + 0.5, so an l of 0.25 gives 0.2 in all three.
 */
package com.sollevan.photomirror.filter;

import android.content.Context;

/**
 * Black and white with a little more contrast.
 */
public class InkwellFilter extends ToneFilter {

	public InkwellFilter(Context context) {
		super("\tc = vec3((l - 0.5) * 1.2 + 0.5);\n");
	}
}
