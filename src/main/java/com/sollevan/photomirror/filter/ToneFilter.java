/*
 * Builds a complete GPUImage fragment shader around each look's statements. It samples the pixel
 * and sets up c, its luma l (with the standard 0.299/0.587/0.114 weights) and d, which runs from 0
 * at the centre to about 0.71 in a corner. It then runs the body and writes c back clamped, with
 * the sampled alpha.
 */
package com.sollevan.photomirror.filter;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * A per-pixel colour filter. Each look gives only the lines that change c, the pixel's colour;
 * l is its luma and d its distance from the centre, for vignettes. The result is clamped to
 * 0..1 and keeps the pixel's alpha.
 */
class ToneFilter extends GPUImageFilter {

	/**
	 * body is pasted in verbatim, so it must be complete GLSL statements ending in semicolons;
	 * they run after c, l and d are declared and before the clamp.
	 */
	ToneFilter(String body) {
		super(NO_FILTER_VERTEX_SHADER, "varying highp vec2 textureCoordinate;\n"
				+ "uniform sampler2D inputImageTexture;\n"
				+ "void main() {\n"
				+ "\tlowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
				+ "\tmediump vec3 c = color.rgb;\n"
				+ "\tmediump float l = dot(c, vec3(0.299, 0.587, 0.114));\n"
				+ "\tmediump float d = distance(textureCoordinate, vec2(0.5));\n"
				+ body
				+ "\tgl_FragColor = vec4(clamp(c, 0.0, 1.0), color.a);\n"
				+ "}\n");
	}
}
