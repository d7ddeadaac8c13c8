/*
 * ACTION_DOWN picks a part and stores it in dragging. Each ACTION_MOVE converts its pixel distance
 * into a progress delta and applies it to that part. UP or CANCEL clears dragging. onDraw maps
 * every progress to an x position through xOf. The thumb setters keep 0 ≤ left ≤ right ≤ 100, and
 * only the dragged part's listener is called.
 */
package com.solmeno.id3.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The bar of a top-down/bottom-up shade: two thumbs on one 0..100 track, the left one for the top
 * rail and the right one for the bottom rail, with the fabric between them. Dragging a thumb moves
 * that rail; dragging the fabric moves both. Each drag is reported to the listener of what was
 * dragged. The rails' current positions show as marks on the track.
 */
public class TDBUSeekBar extends View {

	public interface SeekBarListener {
		void onProgressChanged(TDBUSeekBar seekBar, float progress, boolean fromUser);

		void onStartTracking(TDBUSeekBar seekBar);

		void onStopTracking(TDBUSeekBar seekBar);
	}

	private static final int NONE = 0, LEFT = 1, RIGHT = 2, CENTER = 3;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private SeekBarListener leftListener, rightListener, centerListener;
	private Drawable thumbBarLineTintDrawableLeft;
	private int thumbBarLineColor = Color.GRAY;
	private float thumbBarprogressLeft;
	private float thumbBarprogressRight = 100;
	/**
	 * These are marks only, drawn as ticks; unlike the thumbs, they are not clamped.
	 */
	private int progressLeft;
	private int progressRight;
	private int dragging = NONE;
	private float lastX;

	public TDBUSeekBar(Context context) {
		super(context);
	}

	public TDBUSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public float getThumbBarprogressLeft() {
		return thumbBarprogressLeft;
	}

	public void setThumbBarprogressLeft(float progress) {
		// With the right thumb at 60, asking for 75 gives 60 and asking for -5 gives 0.
		thumbBarprogressLeft = Math.max(0, Math.min(progress, thumbBarprogressRight));
		invalidate();
	}

	public float getThumbBarprogressRight() {
		return thumbBarprogressRight;
	}

	public void setThumbBarprogressRight(float progress) {
		thumbBarprogressRight = Math.min(100, Math.max(progress, thumbBarprogressLeft));
		invalidate();
	}

	/**
	 * The top rail's current position, shown as a mark.
	 */
	public void setProgressLeft(int progressLeft) {
		this.progressLeft = progressLeft;
		invalidate();
	}

	/**
	 * The bottom rail's current position, shown as a mark.
	 */
	public void setProgressRight(int progressRight) {
		this.progressRight = progressRight;
		invalidate();
	}

	public void setThumbBarLineTintDrawableLeft(Drawable drawable) {
		thumbBarLineTintDrawableLeft = drawable;
		invalidate();
	}

	public void setThumbBarLineColor(int color) {
		thumbBarLineColor = color;
		invalidate();
	}

	public void setOnLeftProgressChangedListener(SeekBarListener listener) {
		leftListener = listener;
	}

	public void setOnRightProgressChangedListener(SeekBarListener listener) {
		rightListener = listener;
	}

	public void setOnCenterProgressChangedListener(SeekBarListener listener) {
		centerListener = listener;
	}

	private float trackStart() {
		// The track starts half the height in from the edge, so a thumb at 0 is not cut off.
		return getHeight() / 2f;
	}

	private float trackLength() {
		// A width of 500 and height of 60 give a 440 px track running from x 30 to x 470. The
		// floor of 1 keeps the move arithmetic from dividing by zero.
		return Math.max(1, getWidth() - getHeight());
	}

	private float xOf(float progress) {
		// On that track, progress 50 maps to 30 + 440 * 50 / 100 = 250.
		return trackStart() + trackLength() * progress / 100f;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float y = getHeight() / 2f;
		float radius = getHeight() / 3f;
		paint.setStrokeWidth(radius / 2);
		paint.setColor(Color.LTGRAY);
		canvas.drawLine(xOf(0), y, xOf(100), y, paint);
		paint.setColor(thumbBarLineColor);
		canvas.drawLine(xOf(thumbBarprogressLeft), y, xOf(thumbBarprogressRight), y, paint);
		paint.setColor(Color.DKGRAY);
		// The rail marks are short ticks hanging from the top edge.
		canvas.drawLine(xOf(progressLeft), 0, xOf(progressLeft), radius / 2, paint);
		canvas.drawLine(xOf(progressRight), 0, xOf(progressRight), radius / 2, paint);
		canvas.drawCircle(xOf(thumbBarprogressLeft), y, radius, paint);
		canvas.drawCircle(xOf(thumbBarprogressRight), y, radius, paint);
		if (thumbBarLineTintDrawableLeft != null) {
			int x = (int) xOf(thumbBarprogressLeft);
			int r = (int) radius;
			thumbBarLineTintDrawableLeft.setBounds(x - r, (int) y - r, x + r, (int) y + r);
			thumbBarLineTintDrawableLeft.draw(canvas);
		}
	}

	private SeekBarListener listenerOf(int part) {
		return part == LEFT ? leftListener : part == RIGHT ? rightListener : part == CENTER ? centerListener : null;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		float x = event.getX();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// The grab radius is half the height, wider than the drawn thumb radius of a
				// third.
				float radius = getHeight() / 2f;
				// When the thumbs overlap, the right one is taken if it can still move and the tap
				// is on or past them, or the left thumb sits at 0. With both thumbs at 100, only
				// the left can move, so it wins.
				boolean preferRight = thumbBarprogressLeft == thumbBarprogressRight && thumbBarprogressRight < 100
						&& (x >= xOf(thumbBarprogressRight) || thumbBarprogressLeft <= 0);
				if (Math.abs(x - xOf(thumbBarprogressLeft)) <= radius && !preferRight) {
					dragging = LEFT;
				} else if (Math.abs(x - xOf(thumbBarprogressRight)) <= radius) {
					dragging = RIGHT;
				} else if (x > xOf(thumbBarprogressLeft) && x < xOf(thumbBarprogressRight)) {
					dragging = CENTER;
				} else {
					// Returning false leaves the gesture unclaimed, so its later events are not
					// delivered to this view.
					return false;
				}
				lastX = x;
				if (listenerOf(dragging) != null) {
					listenerOf(dragging).onStartTracking(this);
				}
				return true;
			case MotionEvent.ACTION_MOVE:
				// Pixels to percent: a 44 px move on a 440 px track adds 10.
				float delta = (x - lastX) * 100f / trackLength();
				lastX = x;
				float progress;
				if (dragging == LEFT) {
					setThumbBarprogressLeft(thumbBarprogressLeft + delta);
					// Read back after the setter, so the listener gets the clamped value.
					progress = thumbBarprogressLeft;
				} else if (dragging == RIGHT) {
					setThumbBarprogressRight(thumbBarprogressRight + delta);
					progress = thumbBarprogressRight;
				} else if (dragging == CENTER) {
					// Clamped so that neither thumb leaves 0..100 and the gap stays fixed. With
					// thumbs at 20 and 90, a delta of +15 becomes +10.
					delta = Math.max(-thumbBarprogressLeft, Math.min(delta, 100 - thumbBarprogressRight));
					thumbBarprogressLeft += delta;
					thumbBarprogressRight += delta;
					invalidate();
					// A fabric drag reports the left thumb's new position.
					progress = thumbBarprogressLeft;
				} else {
					return false;
				}
				if (listenerOf(dragging) != null) {
					listenerOf(dragging).onProgressChanged(this, progress, true);
				}
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Saved before dragging is cleared, so the right listener hears the stop. The
				// method returns true only if a drag was active.
				int part = dragging;
				dragging = NONE;
				if (listenerOf(part) != null) {
					listenerOf(part).onStopTracking(this);
				}
				return part != NONE;
			default:
				return false;
		}
	}
}
