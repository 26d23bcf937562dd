/*
 * Scales c by 1.1 and adds an offset, so a mid grey of 0.5 becomes 0.57, 0.60, 0.61.
 */
package com.sollevan.photomirror.filter;

import android.content.Context;

/**
 * Bright and airy: more exposure with cool, lifted shadows.
 */
public class AmaroFilter extends ToneFilter {

	public AmaroFilter(Context context) {
		super("\tc = c * 1.1 + vec3(0.02, 0.05, 0.06);\n");
	}
}
