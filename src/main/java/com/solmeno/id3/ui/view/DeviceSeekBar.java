package com.solmeno.id3.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The 0..100 bar that shows and sets a device's position, light level or angle. A drag is
 * reported to the ProgressListener. Status icons sit at the two ends and the middle; a tap on one
 * calls its listener: the left, centre and right status listeners when the bar has points, else
 * the open, pause and close listeners. An offline or uncontrolled bar ignores touches.
 */
public class DeviceSeekBar extends AppCompatSeekBar {

	public interface ProgressListener {
		void onProgressChanged(DeviceSeekBar seekBar);

		void onTrackingStarted(DeviceSeekBar seekBar);

		void onTrackingStopped(DeviceSeekBar seekBar);
	}

	private ProgressListener progressListener;
	private View.OnClickListener onOpenListener, onCloseListener, onPauseListener;
	private View.OnClickListener onLeftStatusListener, onRightStatusListener, onCenterStatusListener;
	private Drawable leftStatusDrawable, centerStatusDrawable, rightStatusDrawable;
	private int statusMode;
	private int deviceMode;
	private int otherBgColor;
	private boolean control = true;
	private boolean offLine;
	private boolean hasPoint = true;
	private boolean moveAll;
	private boolean btnBackgroundByProgress;
	private int secondProgress;
	private int lastProgress;
	private float downX;

	public DeviceSeekBar(Context context) {
		this(context, null);
	}

	public DeviceSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setMax(100);
		setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (moveAll && fromUser) {
					setSecondProgress(secondProgress + progress - lastProgress);
				}
				lastProgress = progress;
				updateThumb();
				if (fromUser && progressListener != null) {
					progressListener.onProgressChanged(DeviceSeekBar.this);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				if (progressListener != null) {
					progressListener.onTrackingStarted(DeviceSeekBar.this);
				}
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				if (progressListener != null) {
					progressListener.onTrackingStopped(DeviceSeekBar.this);
				}
			}
		});
	}

	public void setOnProgressChangedListener(ProgressListener progressListener) {
		this.progressListener = progressListener;
	}

	public int getSecondProgress() {
		return secondProgress;
	}

	public void setSecondProgress(int secondProgress) {
		this.secondProgress = secondProgress;
		setSecondaryProgress(secondProgress);
	}

	public int getOtherBgColor() {
		return otherBgColor;
	}

	/**
	 * Colours the part of the track that the progress doesn't cover.
	 */
	public void setOtherBgColor(int otherBgColor) {
		this.otherBgColor = otherBgColor;
		setProgressBackgroundTintList(ColorStateList.valueOf(otherBgColor));
	}

	public boolean isControl() {
		return control;
	}

	public void setControl(boolean control) {
		this.control = control;
	}

	public void setOffLine(boolean offLine) {
		this.offLine = offLine;
		setAlpha(offLine ? 0.5f : 1f);
	}

	public void setDeviceMode(int deviceMode) {
		this.deviceMode = deviceMode;
	}

	public void setHasPoint(boolean hasPoint) {
		this.hasPoint = hasPoint;
	}

	/**
	 * With moveAll, a drag moves the second progress with the first, keeping their distance.
	 */
	public void setMoveAll(boolean moveAll) {
		this.moveAll = moveAll;
	}

	/**
	 * Puts both progresses back to 0.
	 */
	public void reset() {
		setProgress(0);
		setSecondProgress(0);
	}

	/**
	 * When set, the thumb is shown dimmed at 0 and full at any other progress.
	 */
	public void setBtnBackgroundByProgress(boolean btnBackgroundByProgress) {
		this.btnBackgroundByProgress = btnBackgroundByProgress;
		updateThumb();
	}

	private void updateThumb() {
		if (getThumb() != null) {
			getThumb().setAlpha(!btnBackgroundByProgress || getProgress() > 0 ? 255 : 128);
		}
	}

	public void setOnOpenListener(View.OnClickListener onOpenListener) {
		this.onOpenListener = onOpenListener;
	}

	public void setOnCloseListener(View.OnClickListener onCloseListener) {
		this.onCloseListener = onCloseListener;
	}

	public void setOnPauseListener(View.OnClickListener onPauseListener) {
		this.onPauseListener = onPauseListener;
	}

	public void setOnLeftStatusListener(View.OnClickListener onLeftStatusListener) {
		this.onLeftStatusListener = onLeftStatusListener;
	}

	public void setOnRightStatusListener(View.OnClickListener onRightStatusListener) {
		this.onRightStatusListener = onRightStatusListener;
	}

	public void setOnCenterStatusListener(View.OnClickListener onCenterStatusListener) {
		this.onCenterStatusListener = onCenterStatusListener;
	}

	public void setLeftStatusDrawable(Drawable leftStatusDrawable) {
		this.leftStatusDrawable = leftStatusDrawable;
		invalidate();
	}

	public void setCenterStatusDrawable(Drawable centerStatusDrawable) {
		this.centerStatusDrawable = centerStatusDrawable;
		invalidate();
	}

	public void setRightStatusDrawable(Drawable rightStatusDrawable) {
		this.rightStatusDrawable = rightStatusDrawable;
		invalidate();
	}

	/**
	 * 0 hides the status icons; any other mode shows them.
	 */
	public void setStatusMode(int statusMode) {
		this.statusMode = statusMode;
		invalidate();
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (statusMode == 0) {
			return;
		}
		int size = getHeight();
		drawStatus(canvas, leftStatusDrawable, 0, size);
		drawStatus(canvas, centerStatusDrawable, (getWidth() - size) / 2, size);
		drawStatus(canvas, rightStatusDrawable, getWidth() - size, size);
	}

	private void drawStatus(Canvas canvas, Drawable drawable, int left, int size) {
		if (drawable != null) {
			drawable.setBounds(left, 0, left + size, size);
			drawable.draw(canvas);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!control || offLine || !isEnabled()) {
			return false;
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
		} else if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) < getHeight() / 2f) {
			View.OnClickListener listener = statusListenerAt(event.getX());
			if (listener != null) {
				listener.onClick(this);
				return true;
			}
		}
		return super.onTouchEvent(event);
	}

	/**
	 * The listener of the status icon under x, if a tap there is one.
	 */
	private View.OnClickListener statusListenerAt(float x) {
		int size = getHeight();
		if (x < size) {
			return hasPoint ? onLeftStatusListener : onOpenListener;
		}
		if (x > getWidth() - size) {
			return hasPoint ? onRightStatusListener : onCloseListener;
		}
		if (Math.abs(x - getWidth() / 2f) < size / 2f) {
			return hasPoint ? onCenterStatusListener : onPauseListener;
		}
		return null;
	}
}
