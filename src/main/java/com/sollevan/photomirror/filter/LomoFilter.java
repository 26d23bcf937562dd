/*
 * Pushes c 50% past vec3(l), then multiplies by 1 - smoothstep(0.3, 0.75, d): unchanged up to d
 * 0.3, black from 0.75.
 */
package com.sollevan.photomirror.filter;

import android.content.Context;

/**
 * Toy camera: strong saturation and dark corners.
 */
public class LomoFilter extends ToneFilter {

	public LomoFilter(Context context) {
		super("\tc = mix(vec3(l), c, 1.5) * (1.0 - smoothstep(0.3, 0.75, d));\n");
	}
}
