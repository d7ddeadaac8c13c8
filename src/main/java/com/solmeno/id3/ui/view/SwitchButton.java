package com.solmeno.id3.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The app's on/off switch: a tap toggles it and reports the new state to its
 * OnCheckedChangeListener, as any CompoundButton does.
 */
public class SwitchButton extends SwitchCompat {

	public SwitchButton(Context context) {
		super(context);
	}

	public SwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
