package com.solmeno.id3.ui.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row under a pager that holds its page markers.
 */
public class Indicator extends LinearLayout {

	public Indicator(Context context) {
		super(context);
	}

	public Indicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
