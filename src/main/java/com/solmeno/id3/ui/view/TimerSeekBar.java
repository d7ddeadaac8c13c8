package com.solmeno.id3.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The bar that sets a timer's offset in minutes, from the left threshold (before) to the right
 * one (after); the middle is no offset. A drag is reported to the ProgressListener.
 */
public class TimerSeekBar extends AppCompatSeekBar {

	public interface ProgressListener {
		void onProgressChanged(TimerSeekBar timerSeekBar);

		void onStartTracking(TimerSeekBar timerSeekBar);

		void onStopTracking(TimerSeekBar timerSeekBar);
	}

	private ProgressListener progressListener;

	public TimerSeekBar(Context context) {
		this(context, null);
	}

	public TimerSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setMin(-120);
		setMax(120);
		setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (fromUser && progressListener != null) {
					progressListener.onProgressChanged(TimerSeekBar.this);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				if (progressListener != null) {
					progressListener.onStartTracking(TimerSeekBar.this);
				}
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				if (progressListener != null) {
					progressListener.onStopTracking(TimerSeekBar.this);
				}
			}
		});
	}

	public void setOnProgressChangedListener(ProgressListener progressListener) {
		this.progressListener = progressListener;
	}

	/**
	 * The earliest offset, a negative number of minutes.
	 */
	public void setLeftThreshold(int leftThreshold) {
		setMin(leftThreshold);
	}

	/**
	 * The latest offset, a positive number of minutes.
	 */
	public void setRightThreshold(int rightThreshold) {
		setMax(rightThreshold);
	}
}
