/*
 * Boosts red, cuts blue and adds an orange offset, then darkens by up to about half in the
 * corners, where d is about 0.71.
 */
package com.sollevan.photomirror.filter;

import android.content.Context;

/**
 * Toasted: warm orange in the middle, burnt at the edges.
 */
public class ToasterFilter extends ToneFilter {

	public ToasterFilter(Context context) {
		super("\tc = (c * vec3(1.15, 1.0, 0.8) + vec3(0.1, 0.02, 0.0)) * (1.0 - d * 0.7);\n");
	}
}
