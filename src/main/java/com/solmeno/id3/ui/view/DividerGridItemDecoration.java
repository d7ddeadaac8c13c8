/*
 * getItemOffsets sizes each cell's gaps from its adapter position, the span count and the item
 * count. onDraw paints a bottom divider and a right divider around every attached child, using the
 * one shared drawable and size.
 */
package com.solmeno.id3.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws dividers between the cells of a GridLayoutManager list and reserves space for them: one
 * to the right of every cell but the last column, and one below every cell but the last row.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
	public Drawable divider;
	public int dividerSize;

	public DividerGridItemDecoration(Context context, Drawable divider, int dividerSize) {
		this.divider = divider;
		this.dividerSize = dividerSize;
	}

	/**
	 * Any other layout manager, or none at all, counts as a single column.
	 */
	public final int getSpanCount(RecyclerView parent) {
		RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
		if (layoutManager instanceof GridLayoutManager) {
			return ((GridLayoutManager) layoutManager).getSpanCount();
		}
		return 1;
	}

	public final boolean isLastColumn(RecyclerView parent, int position) {
		// With 3 spans, positions 2, 5 and 8 end a row.
		return (position + 1) % getSpanCount(parent) == 0;
	}

	public final boolean isLastRow(RecyclerView parent, int position, int itemCount) {
		int spanCount = getSpanCount(parent);
		// The row count is rounded up: 7 items in 3 spans give 3 rows, so positions 6 and later
		// are in the last row. Each item counts as exactly one span.
		int rows = (itemCount + spanCount - 1) / spanCount;
		return position / spanCount == rows - 1;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
		int position = parent.getChildAdapterPosition(view);
		// A view without an adapter position, or a list without an adapter, keeps the zero offsets
		// set by super.
		if (position == RecyclerView.NO_POSITION || parent.getAdapter() == null) {
			return;
		}
		int itemCount = parent.getAdapter().getItemCount();
		outRect.right = isLastColumn(parent, position) ? 0 : dividerSize;
		outRect.bottom = isLastRow(parent, position, itemCount) ? 0 : dividerSize;
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		if (divider == null) {
			return;
		}
		for (int i = 0; i < parent.getChildCount(); i++) {
			View child = parent.getChildAt(i);
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			int left = child.getLeft() - params.leftMargin;
			// The horizontal divider runs dividerSize past the right margin, filling the corner
			// where it meets the vertical divider.
			int right = child.getRight() + params.rightMargin + dividerSize;
			int top = child.getBottom() + params.bottomMargin;
			divider.setBounds(left, top, right, top + dividerSize);
			divider.draw(c);
			int verticalLeft = child.getRight() + params.rightMargin;
			divider.setBounds(verticalLeft, child.getTop() - params.topMargin, verticalLeft + dividerSize,
					child.getBottom() + params.bottomMargin);
			divider.draw(c);
		}
	}
}
