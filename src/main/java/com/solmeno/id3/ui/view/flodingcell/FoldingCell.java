package com.solmeno.id3.ui.view.flodingcell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A list cell with two children: the first is its content, shown unfolded; the second its title,
 * shown folded. A fold or unfold that isn't skipped tells the listener once it is done.
 */
public class FoldingCell extends FrameLayout {

	public interface FoldingListener {
		void onFoldingChanged(boolean folded);
	}

	private boolean unfolded;
	private FoldingListener foldingListener;

	public FoldingCell(Context context) {
		super(context);
	}

	public FoldingCell(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		show();
	}

	public void setFoldingListener(FoldingListener foldingListener) {
		this.foldingListener = foldingListener;
	}

	public void fold(boolean skipAnimation) {
		change(false, skipAnimation);
	}

	public void unfold(boolean skipAnimation) {
		change(true, skipAnimation);
	}

	public void toggle(boolean skipAnimation) {
		change(!unfolded, skipAnimation);
	}

	private void change(boolean unfold, boolean skipAnimation) {
		unfolded = unfold;
		show();
		if (!skipAnimation && foldingListener != null) {
			foldingListener.onFoldingChanged(!unfolded);
		}
	}

	private void show() {
		if (getChildCount() > 1) {
			getChildAt(0).setVisibility(unfolded ? View.VISIBLE : View.GONE);
			getChildAt(1).setVisibility(unfolded ? View.GONE : View.VISIBLE);
		}
	}
}
