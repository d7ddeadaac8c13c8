package com.solmeno.id3.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view in its layouts; it shows text as a plain TextView does.
 */
public class UITextView extends AppCompatTextView {

	public UITextView(Context context) {
		super(context);
	}

	public UITextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UITextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
