/*
 * Draws a rounded horizontal progress bar in three layers: a background rounded rectangle, an
 * inner filled rectangle whose width follows progress/max topped with white diagonal stripes, and
 * an optional outline. Styling comes from XML attributes read once at construction, and
 * construction also builds the paints and creates the stripe animator. In flow mode that animator
 * keeps rewriting flowOffset and invalidating, so the stripes slide, and the attach and detach
 * callbacks start and cancel it. setProgress clamps the value and reports it to a single optional
 * listener.
 */
package com.solmeno.id3.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.smarthome.app.connector.R;

import androidx.core.content.ContextCompat;

public class UpdateProgressBar extends View {

    public ProgressChangedListener listener;

    public int max = 100;
    public int progress = 0;

    public boolean progressIsFlow = false;
    public int flowOffset = 0;

    /**
     * backgroundColor and strokeColor are copied into their paints only in initPaints, so later
     * changes to these fields do not show. progressColor is reapplied on every drawProgress.
     */
    public int backgroundColor;
    public int progressColor;

    public boolean strokeEnabled = false;
    public int strokeWidth;
    public int strokeColor;

    public int padding;
    public int cornerRadius;

    public Paint backgroundPaint;
    public Paint progressPaint;
    public Paint strokePaint;

    public ValueAnimator animator = null;

    // Create programmatically
    public UpdateProgressBar(Context context) {
        super(context);
        init(context, null);
    }

    // Created from XML
    public UpdateProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public UpdateProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Attributes must be read before paints are built, because initPaints copies the colours and
     * stroke width and checks progressIsFlow when it creates the animator.
     */
    public final void init(Context context, AttributeSet attrs) {
        readAttributes(context, attrs);
        initPaints();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the stripe animation cancelled by a previous detach, but only in flow mode.
        if (animator != null && progressIsFlow && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops the infinite animator from invalidating a view that is no longer
        // on screen.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The draw order puts the outline on top of both the background and the progress fill.
        super.onDraw(canvas);
        drawBackground(canvas);
        drawProgress(canvas);
        drawStroke(canvas);
    }


    //region Properties

    public int getMax() {
        return max;
    }

    /**
     * Does not re-clamp the current progress; only setProgress clamps.
     */
    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    /**
    @ 設定顯示進度
    @ */
    public void setProgress(int progress) {
        // Clamps to the range [0, max]. For example, with max 100, an input of 150 stores 100 and
        // an input of -5 stores 0.
        if (progress < 0) {
            this.progress = 0;
        } else if (progress > max) {
            this.progress = max;
        } else {
            this.progress = progress;
        }
        // The listener gets the clamped value, and it fires even when the stored progress did not
        // change.
        invalidate();

        // Make sure we have a listener
        if ( this.listener == null ) return;

        // Call the listener
        this.listener.onProgressChanged(this, max, this.progress);
    }
    public int getProgress() {
        return progress;
    }
    public  boolean getProgressIsFlow() {
        return progressIsFlow;
    }
    public void setProgressIsFlow(boolean progressIsFlow) {
        this.progressIsFlow = progressIsFlow;
        if (animator != null) {
            if (!progressIsFlow) {
                animator.cancel();
            } else if (!animator.isStarted() && getWindowToken() != null) {
                animator.start();
            }
        }
        invalidate();
    }

    /**
     * Static helper used by the animator callback. It stores the offset on the given bar and
     * returns it unchanged.
     */
    public static int setFlowOffset(UpdateProgressBar bar, int flowOffset) {
        bar.flowOffset = flowOffset;
        return flowOffset;
    }
    //endregion

    //region Helpers

    public final void startAnimation() {
        // Builds a 1000 ms int animation with an end value of 64 that repeats forever. Each call
        // replaces the reference held in the animator field.
        animator = ValueAnimator.ofInt(64);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Parses the animated value through its string form into flowOffset, then redraws
                // so the stripes shift by that many pixels.
                setFlowOffset(UpdateProgressBar.this, new Integer(animation.getAnimatedValue().toString()));
                invalidate();
            }
        });
        // Starts here only if progressIsFlow is already true; setProgressIsFlow later starts or
        // cancels it.
        if (progressIsFlow) {

            animator.start();
        }

    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        // Defaults apply when an attribute is missing: progress 0, white background, colorAccent
        // for fill and outline, padding 10 px, corner radius 60 px, outline enabled with width 8
        // px, and flow off.
        TypedArray a = context.obtainStyledAttributes(attrs, com.smarthome.app.connector.R.styleable.UpdateProgressBarStyle);
        // Assigned directly, so this starting value is neither clamped nor reported to a listener.
        progress = a.getInt(R.styleable.UpdateProgressBarStyle_progressValue, 0);

        backgroundColor = a.getColor(R.styleable.UpdateProgressBarStyle_progressBackgroundColor, Color.parseColor("#FFFFFF"));
        progressColor = a.getColor(R.styleable.UpdateProgressBarStyle_progressColor, ContextCompat.getColor(getContext(), R.color.colorAccent));

        padding = a.getDimensionPixelSize(R.styleable.UpdateProgressBarStyle_progressPadding, 10);
        cornerRadius = a.getDimensionPixelSize(R.styleable.UpdateProgressBarStyle_progressCornerRadius, 60);

        strokeEnabled = a.getBoolean(R.styleable.UpdateProgressBarStyle_progressStrokeEnabled, true);
        strokeWidth = a.getDimensionPixelSize(R.styleable.UpdateProgressBarStyle_progressStrokeWidth, 8);
        strokeColor = a.getColor(R.styleable.UpdateProgressBarStyle_progressStrokeColor, ContextCompat.getColor(getContext(), R.color.colorAccent));

        progressIsFlow = a.getBoolean(R.styleable.UpdateProgressBarStyle_progressIsFlow, false);

        // The TypedArray must be recycled once the values are copied out.
        a.recycle();
    }

    public final void initPaints() {
        progressPaint = new Paint();
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setAntiAlias(true);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);

        strokePaint = new Paint();
        strokePaint.setColor(strokeColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setAntiAlias(true);

        // Every constructor path reaches this call through init, so each instance has an animator
        // from construction onward.
        startAnimation();
    }

    public final void drawBackground(Canvas canvas) {
        // Odd sizes are rounded down to even. For example, a width of 301 draws as 300.
        int height = getHeight() % 2 != 0 ? getHeight() - 1 : getHeight();
        int width = getWidth() % 2 != 0 ? getWidth() - 1 : getWidth();
        // Insetting by half the stroke width keeps the outline inside the view. With stroke 8 and
        // width 300, the rectangle spans x from 4 to 296. Integer division makes an odd stroke of
        // 9 inset by 4.
        RectF backgroundRect = new RectF(strokeWidth / 2, strokeWidth / 2, width - strokeWidth / 2, height - strokeWidth / 2);
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundPaint);
    }

    public final void drawStroke(Canvas canvas) {
        if (!strokeEnabled) return;
        int height = getHeight() % 2 != 0 ? getHeight() - 1 : getHeight();
        int width = getWidth() % 2 != 0 ? getWidth() - 1 : getWidth();
        // Uses the same rectangle as drawBackground, so the outline traces the background edge
        // exactly.
        RectF backgroundRect = new RectF(strokeWidth / 2, strokeWidth / 2, width - strokeWidth / 2, height - strokeWidth / 2);
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, strokePaint);
    }

    public final void drawProgress(Canvas canvas) {


        // At zero progress, neither the fill nor the stripes are drawn.
        if (progress == 0) return;
        int width = getWidth() % 2 != 0 ? getWidth() - 1 : getWidth();
        // A max of 0 gives 0% instead of dividing by zero.
        float progressPercentage = max == 0 ? 0 : ((float) progress / (float) max);

        // Inner height excludes top and bottom padding and is rounded down to even. For example,
        // height 60 with padding 10 gives 40.
        int height = (getHeight()-2*padding) % 2 != 0 ? (getHeight() - 2*padding)-1 : getHeight()-2*padding;

        // For width 300, padding 10 and progress 50 of 100, the width is 280 × 0.5 = 140. The fill
        // then runs from x = 14 to 146 with stroke 8, and from y = 14 to 46 with height 60.
        float progressWidth = (width-2*padding) * progressPercentage;

        progressPaint.setColor(progressColor);
        canvas.drawRoundRect(new RectF(padding + strokeWidth / 2, padding + strokeWidth / 2, progressWidth+padding - strokeWidth / 2, height+padding - strokeWidth / 2), cornerRadius, cornerRadius, progressPaint);

        int offset = 8;
        // The int cast applies before the division by 8. With 50% of a measured width of 300, this
        // gives 150 / 8 = 18.
        int lineTime = (int)(progressPercentage * getMeasuredWidth()) / offset;
        int maxWidth = getMeasuredWidth();
        Path pathFills = new Path();

        // Flow mode runs one extra step, leaving room for a stripe pushed in from the left by
        // flowOffset.
        int expend = progressIsFlow ? 2 : 1;
        for (int i = 0; i < lineTime + expend; i++) {
            // Only multiples of 8 draw a stripe, so stripes sit 64 px apart, the same as the
            // animator's end value. With 18 + 1 steps, i takes the values 0, 8 and 16.
            if (i % offset == 0) {
                canvas.save();
                pathFills.reset();
                // Left
                pathFills.moveTo(flowOffset + (i * offset), 0);
                // Left+Height
                pathFills.lineTo(flowOffset + (i * offset) - offset - 22, getMeasuredHeight());
                // Right+Height
                pathFills.lineTo(flowOffset + (i * offset + offset) - offset - 22, getMeasuredHeight());
                // Right
                pathFills.lineTo(flowOffset + (i * offset + offset), 0);
                // CannVas使用Path裁切

                canvas.clipPath(pathFills);
                // The fill is clipped to the stripe shape only. The restore removes the clip so
                // the next stripe starts from an unclipped canvas.
                int color = Color.parseColor("#ffffff");
                canvas.drawColor(color);
                canvas.restore();

            }
        }



    }

    /**
     * Receives the bar, its current max and the already-clamped progress.
     */
    public interface ProgressChangedListener {
        void onProgressChanged(UpdateProgressBar updateProgressBar, int max, int progress);
    }

    /**
     * 設定progress activity 進度變動監聽
     */
    public void setOnProgressChangedListener(ProgressChangedListener listener) {
        // Only one listener is kept, and a new one replaces the old. Passing null stops
        // notifications, because setProgress returns early when none is set.
        this.listener = listener;
    }
}
//endregion
