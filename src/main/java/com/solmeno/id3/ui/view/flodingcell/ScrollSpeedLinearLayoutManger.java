package com.solmeno.id3.ui.view.flodingcell;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical LinearLayoutManager whose smooth scroll is slower than the default, and whose
 * vertical scrolling can be switched off while a row is being unfolded.
 */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

	/**
	 * Milliseconds a smooth scroll takes per pixel.
	 */
	private static final float MILLISECONDS_PER_PX = 0.6f;

	private boolean scrollEnabled = true;

	public ScrollSpeedLinearLayoutManger(Context context) {
		super(context);
	}

	public void setScrollEnabled(boolean scrollEnabled) {
		this.scrollEnabled = scrollEnabled;
	}

	@Override
	public boolean canScrollVertically() {
		return scrollEnabled && super.canScrollVertically();
	}

	@Override
	public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
		LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
			@Override
			protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
				return MILLISECONDS_PER_PX;
			}
		};
		scroller.setTargetPosition(position);
		startSmoothScroll(scroller);
	}
}
