/*
 * A mutable holder for a single FilterType; type stays null until setType is called.
 */
package com.sollevan.photomirror;

/**
 * One entry of the filter list: which filter its position applies.
 */
public class FilterItem {
	private FilterType type;

	public FilterType getType() {
		return type;
	}

	public void setType(FilterType type) {
		this.type = type;
	}
}
