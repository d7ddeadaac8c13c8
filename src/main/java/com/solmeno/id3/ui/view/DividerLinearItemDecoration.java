/*
 * Item decoration for a RecyclerView with a LinearLayoutManager. It reserves dividerSize after
 * each item and paints the divider drawable in that gap, leaving none after the last item.
 * getItemOffsets makes the room for each item, and onDraw paints beneath the children: horizontal
 * lines for a VERTICAL list and vertical lines for a HORIZONTAL one. When the adapter is a
 * WrapperAdapter, the first and last positions are treated as header and footer; they get no
 * divider, and the other positions are shifted down by one.
 */
package com.solmeno.id3.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.libra.superrecyclerview.WrapperAdapter;

public class DividerLinearItemDecoration extends RecyclerView.ItemDecoration {
	/**
	 * 设置divider对象
	 */
	public Drawable divider;
	/**
	 * dividerSize is the thickness in pixels of both the reserved gap and the drawn line.
	 * orientation must equal a LinearLayoutManager constant; for any other value nothing is
	 * reserved or drawn.
	 */
	public int dividerSize;
	public int orientation;

	public DividerLinearItemDecoration(Context context, Drawable divider, int dividerSize, int orientation) {
		this.divider = divider;
		this.dividerSize = dividerSize;
		this.orientation = orientation;

	}

	/**
	 * 绘制横向分割线
	 */
	public void drawHorizontal(Canvas c, RecyclerView parent) {
		int childCount = getItemCount(parent);
		int dividerSize = this.dividerSize;
		if (parent.getAdapter() instanceof WrapperAdapter) {
			// Positions 1 to count - 2 skip the header and footer, and comparing i - 1 against
			// count - 2 turns them into content indices. With 7 items, the last content item,
			// position 5, gets no line.
			for (int i = 1; i < childCount - 1; i++) {
				// findViewByPosition returns null for positions that are not laid out, so only
				// attached items are drawn even though the loop covers every adapter position.
				View child = parent.getLayoutManager().findViewByPosition(i);
				if (child != null) {
					ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
					int left = child.getLeft() - params.leftMargin;
					int right = child.getRight() + params.rightMargin + dividerSize;
					int top = child.getBottom() + params.bottomMargin;
					int bottom = top + dividerSize;
					if (!isLastHorizontal(parent, i - 1, childCount - 2)) {
						divider.setBounds(left, top, right, bottom);
						divider.draw(c);
					}
				}
			}
		} else {
			for (int i = 0; i < childCount; i++) {
				View child = parent.getLayoutManager().findViewByPosition(i);
				if (child != null) {
					ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
					int left = child.getLeft() - params.leftMargin;
					// In this branch the line reaches past the child's right edge by the
					// drawable's intrinsic width rather than by dividerSize.
					int right = child.getRight() + params.rightMargin + divider.getIntrinsicWidth();
					int top = child.getBottom() + params.bottomMargin;
					int bottom = top + dividerSize;
					// Without a wrapper, only the last position, count - 1, gets no line.
					if (!isLastHorizontal(parent, i, childCount)) {
						divider.setBounds(left, top, right, bottom);
						divider.draw(c);
					}
				}
			}
		}

	}

	/**
	 * 绘制竖向分割线
	 */
	public void drawVertical(Canvas c, RecyclerView parent) {

		int childCount = getItemCount(parent);
		int dividerSize = this.dividerSize;
		//section head and footer item
		if (parent.getAdapter() instanceof WrapperAdapter) {
			for (int i = 1; i < childCount - 1; i++) {
				View child = parent.getLayoutManager().findViewByPosition(i);
				if (child != null) {
					ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
					int top = child.getTop() - params.topMargin;
					int bottom = child.getBottom() + params.bottomMargin;
					// The vertical line starts at the child's right margin, is dividerSize wide,
					// and spans the child's height plus its top and bottom margins.
					int left = child.getRight() + params.rightMargin;
					int right = left + dividerSize;
					if (!isLastVertical(parent, i - 1, childCount - 2)) {
						divider.setBounds(left, top, right, bottom);
						divider.draw(c);
					}
				}
			}
		} else {
			for (int i = 0; i < childCount; i++) {
				View child = parent.getLayoutManager().findViewByPosition(i);
				if (child != null) {
					ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
					int top = child.getTop() - params.topMargin;
					int bottom = child.getBottom() + params.bottomMargin;
					int left = child.getRight() + params.rightMargin;
					int right = left + dividerSize;
					if (!isLastVertical(parent, i, childCount)) {
						divider.setBounds(left, top, right, bottom);
						divider.draw(c);
					}
				}
			}
		}
	}

	public final int getItemCount(RecyclerView parent) {
		int childCount;
		RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
		if (layoutManager instanceof LinearLayoutManager) {
			childCount = layoutManager.getItemCount();
		} else {
			// Returning -1 for other layout managers makes the draw loops run zero times.
			childCount = -1;
		}
		return childCount;
	}

	/**
	 * 是否是横向列表的最后一个Item
	 */
	public final boolean isLastVertical(RecyclerView parent, int position, int totalItemCount) {
		RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
		if (layoutManager instanceof LinearLayoutManager && orientation == LinearLayoutManager.HORIZONTAL) {
			// Applies only when orientation is HORIZONTAL, the case drawVertical handles;
			// otherwise no item counts as last.
			return position == totalItemCount - 1;
		}
		return false;
	}

	/**
	 * 是否是竖直列表的最后一个Item
	 */
	public final boolean isLastHorizontal(RecyclerView parent, int position, int totalItemCount) {
		RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
		// Applies only when orientation is VERTICAL, the case drawHorizontal handles; otherwise no
		// item counts as last.
		if (layoutManager instanceof LinearLayoutManager && orientation == LinearLayoutManager.VERTICAL) {
			return position == totalItemCount - 1;
		}
		return false;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
		// This uses the layout position and the adapter's item count, while drawing uses the
		// layout manager's count.
		int currentPosition = parent.getChildViewHolder(view).getLayoutPosition();
		int size = parent.getAdapter().getItemCount();
		if (parent.getAdapter() instanceof WrapperAdapter) {
			// The header and footer keep zero offsets.
			if (currentPosition <= 0 || currentPosition >= size - 1) {
				return;
			}
			if (orientation == LinearLayoutManager.VERTICAL) {
				outRect.bottom = dividerSize;
				// For the last content item the gap is removed: with 7 items, position 5 gives 4
				// == 5 - 1, so its bottom offset becomes 0.
				if (isLastHorizontal(parent, currentPosition - 1, size - 2)) {
					outRect.bottom = 0;
				}
			} else if (orientation == LinearLayoutManager.HORIZONTAL) {
				outRect.right = dividerSize;
				if (isLastVertical(parent, currentPosition - 1, size - 2)) {
					outRect.right = 0;
				}
			}
		} else {
			if (orientation == LinearLayoutManager.VERTICAL) {
				outRect.bottom = dividerSize;
				if (isLastHorizontal(parent, currentPosition, size)) {
					outRect.bottom = 0;
				}
			} else if (orientation == LinearLayoutManager.HORIZONTAL) {
				outRect.right = dividerSize;
				if (isLastVertical(parent, currentPosition, size)) {
					outRect.right = 0;
				}
			}
		}

	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		if (orientation == LinearLayoutManager.HORIZONTAL) {
			// onDraw paints before the children, so the dividers sit under the item views.
			drawVertical(c, parent);
		} else if (orientation == LinearLayoutManager.VERTICAL) {
			drawHorizontal(c, parent);
		}
	}

}
