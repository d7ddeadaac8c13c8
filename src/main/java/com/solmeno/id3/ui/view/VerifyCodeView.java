/*
 * Stacks a transparent number field over a row of grey TextView boxes inside a FrameLayout, so
 * taps and typing reach the field while the boxes show the digits. A TextWatcher on the field
 * calls showCode after every edit; showCode redraws all boxes and then notifies the listener.
 */
package com.solmeno.id3.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of boxes, one per digit of a verification code. The digits go into one hidden field that
 * covers the row; each change is shown in the boxes and reported, and a full code is reported as
 * complete.
 */
public class VerifyCodeView extends FrameLayout {

	/**
	 * Sets the box count, the field's length limit and the length that counts as complete.
	 */
	public static final int CODE_LENGTH = 6;

	public interface InputCompleteListener {
		void onInputComplete();

		void onInputChanged();
	}

	private final TextView[] boxes = new TextView[CODE_LENGTH];
	private final EditText editText;
	private InputCompleteListener inputCompleteListener;

	public VerifyCodeView(Context context) {
		this(context, null);
	}

	public VerifyCodeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LinearLayout row = new LinearLayout(context);
		for (int i = 0; i < CODE_LENGTH; i++) {
			boxes[i] = new TextView(context);
			boxes[i].setGravity(Gravity.CENTER);
			boxes[i].setTextSize(20);
			boxes[i].setBackgroundColor(Color.LTGRAY);
			// Width 0 with weight 1 splits the row equally among the boxes; the 4-pixel side
			// margins are raw pixels.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
			params.setMargins(4, 0, 4, 0);
			row.addView(boxes[i], params);
		}
		addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		editText = new EditText(context);
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		// The length filter keeps the text at six characters or fewer, so showCode never sees a
		// longer code.
		editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
		editText.setBackground(null);
		// Transparent text, no background and no cursor hide the field while it still takes focus
		// and input.
		editText.setTextColor(Color.TRANSPARENT);
		editText.setCursorVisible(false);
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				showCode(s.toString());
			}
		});
		// Added after the row, so it lies on top and receives the touches.
		addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	private void showCode(String code) {
		for (int i = 0; i < CODE_LENGTH; i++) {
			// Positions past the text's end are blanked, so deleting a digit clears its box.
			boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
		}
		if (inputCompleteListener != null) {
			inputCompleteListener.onInputChanged();
			// onInputChanged runs on every edit; onInputComplete also runs each time an edit
			// leaves exactly six characters.
			if (code.length() == CODE_LENGTH) {
				inputCompleteListener.onInputComplete();
			}
		}
	}

	public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
		this.inputCompleteListener = inputCompleteListener;
	}

	/**
	 * The digits typed so far.
	 */
	public String getEditContent() {
		return editText.getText().toString();
	}

	public void clearInput() {
		// Goes through the watcher: all boxes are blanked and onInputChanged fires.
		editText.setText("");
	}
}
