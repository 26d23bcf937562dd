/*
 * Channels are changed separately, so a grey of 0.5 becomes red 0.655, green 0.52 and blue 0.35.
 */
package com.sollevan.photomirror.filter;

import android.content.Context;

/**
 * Burnt orange: red and green raised, blue cut.
 */
public class LordKelvinFilter extends ToneFilter {

	public LordKelvinFilter(Context context) {
		super("\tc = vec3(c.r * 1.15 + 0.08, c.g + 0.02, c.b * 0.7);\n");
	}
}
