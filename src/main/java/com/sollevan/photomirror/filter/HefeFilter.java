/*
 * Pushes c 30% past vec3(l), stretches it about 0.5 by 1.2, tints it by 1.05, 1.0 and 0.9, then
 * scales by 1 - 0.5d.
 */
package com.sollevan.photomirror.filter;

import android.content.Context;

/**
 * Rich and warm: more saturation and contrast, a light vignette.
 */
public class HefeFilter extends ToneFilter {

	public HefeFilter(Context context) {
		super("\tc = ((mix(vec3(l), c, 1.3) - 0.5) * 1.2 + 0.5) * vec3(1.05, 1.0, 0.9) * (1.0 - d * 0.5);\n");
	}
}
