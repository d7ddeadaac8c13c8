package com.solmeno.id3.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's input field in its layouts; it edits text as a plain EditText does.
 */
public class UIEditText extends AppCompatEditText {

	public UIEditText(Context context) {
		super(context);
	}

	public UIEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UIEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
