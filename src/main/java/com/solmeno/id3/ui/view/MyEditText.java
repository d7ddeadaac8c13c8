/*
 * Edit text that keeps the caret at the end of its text and ignores a touch-down arriving within
 * 500 ms of the previous one.
 */
package com.solmeno.id3.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText {

	public long lastTouchTime = 0;

	public MyEditText(Context context) {
		super(context);
	}

	public MyEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void onSelectionChanged(int selStart, int selEnd) {
		super.onSelectionChanged(selStart, selEnd);
		// Any selection, whether a tap mid-text or a drag-select, collapses to a caret after the
		// last character.
		setSelection(this.getText().length());
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			long temp = System.currentTimeMillis();
			// swallow a second touch that comes within 500 ms
			if (temp - lastTouchTime < 500) {
				// The timestamp moves even when a touch is swallowed. Downs at 0, 300 and 700 ms
				// are therefore all swallowed after the first, since each gap is under 500 ms.
				lastTouchTime = temp;
				return true;
			}
			lastTouchTime = temp;
		}
		return super.onTouchEvent(event);
	}
}
