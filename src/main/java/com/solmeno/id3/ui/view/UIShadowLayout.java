package com.solmeno.id3.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A card-like container that lifts its children above the page with an elevation shadow.
 */
public class UIShadowLayout extends FrameLayout {

	public UIShadowLayout(Context context) {
		this(context, null);
	}

	public UIShadowLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public UIShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		if (getElevation() == 0f) {
			setElevation(4 * getResources().getDisplayMetrics().density);
		}
	}
}
