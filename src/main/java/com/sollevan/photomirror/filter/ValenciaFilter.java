/*
 * Mixes 10% amber into the colour and lifts every channel by 0.03.
 */
package com.sollevan.photomirror.filter;

import android.content.Context;

/**
 * Warm fade: a light amber tint, slightly brighter.
 */
public class ValenciaFilter extends ToneFilter {

	public ValenciaFilter(Context context) {
		super("\tc = mix(c, vec3(1.0, 0.9, 0.7), 0.1) + 0.03;\n");
	}
}
