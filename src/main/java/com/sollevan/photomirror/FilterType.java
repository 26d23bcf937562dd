/*
 * Lists the filter kinds as constants.
 */
package com.sollevan.photomirror;

/**
 * The filters applyFilter knows. The I_ looks are the classes of the filter package; the others
 * are the GPU library's own filters.
 */
public enum FilterType {
	/**
	 * Declaration order sets each constant's ordinal and the order of values(), so reordering
	 * changes both.
	 */
	NONE, I_1977, I_AMARO, I_BRANNAN, I_EARLYBIRD, I_HEFE, I_HUDSON, I_INKWELL, I_LOMO,
	I_LORDKELVIN, I_NASHVILLE, I_RISE, I_SIERRA, I_SUTRO, I_TOASTER, I_VALENCIA, I_WALDEN,
	I_XPROII, SEPIA, VIGNETTE, LOOKUP_AMATORKA, MONOCHROME, EDGE, GRAYSCALE, SHARPEN, EMBOSS,
	INVERT, SATURATION
}
