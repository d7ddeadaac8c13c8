/*
 * Draws a rounded horizontal bar filled with a full hue gradient and a round thumb filled with the
 * current color, and lets the user drag the thumb to pick a hue. Construction sets up the paints,
 * reads the size attributes and decodes the thumb bitmap. onSizeChanged then works out the track
 * geometry that the touch handler and both draw methods rely on. Dragging maps thumbX to a fully
 * saturated, full-value hue and reports it through ColorChangeListener. Each draw maps
 * currentColor's hue back to thumbX, so the color, not the last touch position, decides where the
 * thumb appears.
 */
package com.solmeno.id3.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.smarthome.app.connector.R;

/**
 * This view presents a hue color selector bar with a draggable thumb.
 */
public class ColorBarView extends View {
    /** Current touch state: 0 initial, 1 bar touched */
    public static int touchState;

    public Paint thumbPaint;
    public Bitmap thumbBitmap;
    public Paint barPaint;
    public Context context;
    public int thumbResId;
    public int currentColor;
    public ColorChangeListener colorChangeListener;
    /**
     * thumbX is the thumb centre in view pixels, and the touch handler keeps it between trackLeft
     * and trackLeft + trackLength. trackTop is the top edge of the bar.
     */
    public float thumbX, trackLeft, trackTop;
    public float viewWidth, viewHeight;
    /**
     * thumbWidth follows the bitmap's aspect ratio at thumbHeight. trackLength is the view width
     * less one thumb width, the span that maps to hues 0 to 360.
     */
    public float thumbWidth, thumbHeight, trackLength, barHeight;
    public static int[] hueColors;

    public interface ColorChangeListener {
        void onColorChanging(int color);//while changing

        void onColorChanged(int color);//After the change is completed
    }

    public ColorBarView(Context context) {
        this(context, null);
        // The context field is set only on this path; the other constructors leave it unset.
        this.context = context;
    }

    public ColorBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Order matters: readAttributes sets thumbResId, which loadThumbBitmap needs in order to
        // decode the bitmap.
        initPaints(context);
        readAttributes(context, attrs);
        loadThumbBitmap();
    }

    /**
     * Update the current color from ThumbX.
     */
    public final void updateColorFromThumb() {
        // The hue is the thumb's offset along the track as a fraction of 360 degrees. For example,
        // thumbWidth 80, trackLength 600 and thumbX 340 give (340 - 40) / 600 * 360 = 180, which
        // is cyan.
        currentColor = Color.HSVToColor(new float[]{(thumbX - thumbWidth / 2) / trackLength * 360f, 1f, 1f});
    }

    private int getCurrentColor() {
        return currentColor;
    }

    /**
     * Draw the gradient bar.
     */
    public final void drawGradientBar(Canvas canvas) {
        // The gradient runs along the bar's centre line. The hue stops are spaced evenly because
        // the positions array is null, and CLAMP holds the end colors past the track ends.
        barPaint.setShader(new LinearGradient(
                trackLeft,
                trackTop + barHeight / 2,
                trackLeft + trackLength,
                trackTop + barHeight / 2, hueColors, null, Shader.TileMode.CLAMP));
        // A corner radius of half the bar height rounds both ends into a pill shape.
        canvas.drawRoundRect(new RectF(trackLeft, trackTop, trackLeft + trackLength, trackTop + barHeight),
                barHeight / 2, barHeight / 2, barPaint);
    }

    public final void drawThumb(Canvas canvas) {
        float[] hsv = new float[3];
        Color.RGBToHSV(Color.red(currentColor), Color.green(currentColor), Color.blue(currentColor), hsv);
        // This is the inverse of updateColorFromThumb, because the expression reduces to hue *
        // trackLength / 360 + thumbWidth / 2. Hue 180 on a 600 px track with an 80 px thumb puts
        // the centre back at 340. Only the hue counts, so a grey or black color lands at the left
        // end.
        thumbX = trackLength - (360 - hsv[0]) * trackLength / 360 + thumbWidth / 2;
        thumbPaint.setColor(getCurrentColor());
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        // A white disc 1 px larger than half the thumb height is drawn first, then the color disc
        // 4 px smaller, leaving a 5 px white ring. The decoded bitmap itself is never drawn.
        canvas.drawCircle(thumbX, viewHeight / 2, thumbHeight / 2 + 1, paint);
        canvas.drawCircle(thumbX, viewHeight / 2, thumbHeight / 2 - 4, thumbPaint);
    }

    private RectF getThumbRect() {
        return new RectF(thumbX - thumbWidth / 2, viewHeight / 2 - thumbHeight / 2,
                thumbX + thumbWidth / 2, viewHeight / 2 + thumbHeight / 2);
    }

    public final void initPaints(Context context) {
        initHueColors();
        touchState = 0;
        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint = new Paint();
        thumbPaint.setAntiAlias(true);
        thumbPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float currentX = event.getX();
        float currentY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Once the finger is down, this stops a scrolling parent from taking over the
                // horizontal drag; ACTION_UP allows interception again.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /** Init the 13 hue colors of the gradient, one every 30 degrees. */
    public final void initHueColors() {
        ColorBarView.hueColors = new int[13];
        float[] hsv = {0, 1, 1};
        for (int i = 0; i < hueColors.length; i++) {
            // The stops fall at 0, 30, ... 330, and for i = 12 the value is 360 % 360 = 0, so the
            // gradient ends on red as it began.
            hsv[0] = (i * 30) % 360;
            if (hsv[0] == 360) {
                hsv[0] = 359;
            }
            hueColors[i] = Color.HSVToColor(hsv);
        }
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        // Bar height defaults to 30 px and thumb height to 80 px.
        TypedArray a = context.obtainStyledAttributes(attrs, com.smarthome.app.connector.R.styleable.ColorBarView);
        if (a != null) {
            thumbResId = a.getResourceId(R.styleable.ColorBarView_colorBarThumb, R.drawable.roller_thumb_bg);
            barHeight = a.getDimension(R.styleable.ColorBarView_colorBarHeight, 30);
            thumbHeight = a.getDimension(R.styleable.ColorBarView_colorBarThumbHeight, 80);

            a.recycle();
        }
    }

    /**
     * Load and convert the thumb to Bitmap.
     */
    public final void loadThumbBitmap() {
        thumbBitmap = BitmapFactory.decodeResource(getResources(), thumbResId);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    public final int measureHeight(int heightMeasureSpec) {
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        int result = specSize;
        if (specMode == MeasureSpec.EXACTLY) {
            // EXACTLY still grows to fit the thumb or bar: a spec of 50 with thumbHeight 80 yields
            // 80.
            result = Math.max(Math.max((int) thumbHeight, (int) barHeight), specSize);
        } else if (specMode == MeasureSpec.AT_MOST) {
            // AT_MOST ignores the spec size: thumbHeight 80, barHeight 30 and padding 10 + 10 give
            // max(80, 50) = 80. Under UNSPECIFIED the spec size is used as is.
            result = Math.max((int) thumbHeight, (int) barHeight + getPaddingTop() + getPaddingBottom());
        }
        return result;
    }

    public final int measureWidth(int widthMeasureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            // Width is fixed at 200 px under AT_MOST and stays 0 under UNSPECIFIED.
            result = 200;
        }
        return result;
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawGradientBar(canvas);
        drawThumb(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewWidth = w;
        viewHeight = h;

        // This needs the decoded bitmap. With a 40 x 40 bitmap and thumbHeight 80, thumbWidth is
        // 80.
        thumbWidth = thumbHeight * ((float) thumbBitmap.getWidth() / thumbBitmap.getHeight());
        // Half a thumb of space at each end keeps the thumb inside the view at either extreme. A
        // width of 680 gives trackLength 600, starting at x 40.
        trackLength = viewWidth - thumbWidth;
        trackLeft = thumbWidth / 2;
        trackTop = viewHeight / 2 - barHeight / 2;

        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Clamping with thumbWidth 80: x 10 becomes 41, just right of hue 0, and x 700 on
                // a 600 px track becomes 640, which is hue 360 and red again. Only ACTION_MOVE
                // recomputes currentColor from this position.
                thumbX = (int) event.getX();
                if (thumbX <= thumbWidth / 2) {
                    thumbX = thumbWidth / 2 + 1;
                }
                if (thumbX >= trackLength + thumbWidth / 2) {
                    thumbX = trackLength + thumbWidth / 2;
                }
                touchState = 1;
                break;
            case MotionEvent.ACTION_MOVE:
                thumbX = (int) event.getX();
                if (thumbX <= thumbWidth / 2) {
                    thumbX = thumbWidth / 2 + 1;
                }
                if (thumbX >= trackLength + thumbWidth / 2) {
                    thumbX = trackLength + thumbWidth / 2;
                }
                // The listener sees each intermediate color while dragging; onColorChanged fires
                // only on ACTION_UP, with the last color.
                updateColorFromThumb();
                if(colorChangeListener!=null)
                {
                    colorChangeListener.onColorChanging(currentColor);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if(colorChangeListener!=null)
                {
                    colorChangeListener.onColorChanged(currentColor);
                }
                invalidate();
                break;
        }
        // Returning true for every event keeps the rest of the gesture's MOVE and UP events coming
        // to this view.
        return true;
    }

    /**
     * Set the current color.
     *
     * @param color the new color
     */
    public void setCurrentColor(int color) {
        // The thumb moves on the next draw because drawThumb derives thumbX from this color. Only
        // onColorChanging is fired here.
        this.currentColor = color;
        if(colorChangeListener!=null)
        {
            colorChangeListener.onColorChanging(color);
        }
        invalidate();
    }

    public void setOnColorChangerListener(ColorChangeListener colorChangeListener) {
        this.colorChangeListener = colorChangeListener;
    }
}
