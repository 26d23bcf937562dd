/*
 * Stand-in for the HorizontalListView widget of the devsmart Android UI library, which no
 * registry serves. It is the platform's Gallery: a horizontal row of an adapter's views that
 * reports item clicks to its OnItemClickListener.
 */
package com.devsmart.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

public class HorizontalListView extends Gallery {

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// A list rather than a carousel: items side by side, all at full strength.
		setSpacing(0);
		setUnselectedAlpha(1.0f);
	}
}
