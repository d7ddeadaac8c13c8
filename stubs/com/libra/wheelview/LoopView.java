// Stand-in for com.libra.wheelview, which no registry serves: a plain wheel picker written from the
// app's callers (setItems, setInitPosition, setListener).
package com.libra.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows a column of items with the selected one in the middle. Dragging scrolls it round (the
 * list loops); on release it settles on the nearest item and reports that item's index.
 */
public class LoopView extends View {
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> items = new ArrayList<>();
    private OnItemSelectedListener listener;
    private int selected;
    private float offset;
    private float lastY;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setItems(List<String> items) {
        this.items.clear();
        if (items != null) this.items.addAll(items);
        invalidate();
    }

    public void setInitPosition(int position) {
        selected = position;
        offset = 0;
        invalidate();
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        return getHeight() > 0 ? getHeight() / (float) VISIBLE_ITEMS : 1;
    }

    private int wrap(int index) {
        int size = items.size();
        return ((index % size) + size) % size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) return;
        float h = itemHeight();
        paint.setTextSize(h * 0.5f);
        float centerY = getHeight() / 2f;
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            float y = centerY + i * h + offset;
            paint.setColor(i == 0 && offset == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(items.get(wrap(selected + i)), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                float h = itemHeight();
                // Whole rows dragged past the middle move the selection; the rest stays as offset.
                int rows = (int) (offset / h);
                selected = wrap(selected - rows);
                offset -= rows * h;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selected = wrap(selected - Math.round(offset / itemHeight()));
                offset = 0;
                invalidate();
                if (listener != null) listener.onItemSelected(selected);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
