/*
 * Rebuilds its children on each setContent call, adding one centred grey TextView for each
 * character of the string.
 */
package com.solmeno.id3.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows a backup code one character per box, for the user to copy down.
 */
public class BackUpCodeView extends LinearLayout {

	public BackUpCodeView(Context context) {
		super(context);
	}

	public BackUpCodeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setContent(String content) {
		// This runs before the null check, so a null content clears the view instead of leaving
		// the old code in place.
		removeAllViews();
		if (content == null) {
			return;
		}
		for (int i = 0; i < content.length(); i++) {
			TextView box = new TextView(getContext());
			box.setGravity(Gravity.CENTER);
			box.setTextSize(20);
			box.setBackgroundColor(Color.LTGRAY);
			box.setText(String.valueOf(content.charAt(i)));
			// A width of 0 with weight 1 gives each box an equal share of the row, and the 4-pixel
			// side margins separate the boxes.
			LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
			params.setMargins(4, 0, 4, 0);
			addView(box, params);
		}
	}
}
