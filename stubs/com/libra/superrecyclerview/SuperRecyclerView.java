// Stand-in for com.libra.superrecyclerview, which no registry serves: written from the app's callers.
package com.libra.superrecyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.smarthome.app.connector.R;

/**
 * A RecyclerView inside a pull-to-refresh layout, with an empty view over it. The empty view is
 * inflated from the layout given as app:layout_empty; pull to refresh is on once a refresh
 * listener is set.
 */
public class SuperRecyclerView extends FrameLayout {
    private final SwipeRefreshLayout swipeRefreshLayout;
    private final RecyclerView recyclerView;
    private View emptyView;

    public SuperRecyclerView(Context context) {
        this(context, null);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperRecyclerView);
        int emptyLayout = a.getResourceId(R.styleable.SuperRecyclerView_layout_empty, 0);
        a.recycle();
        if (emptyLayout != 0) {
            emptyView = LayoutInflater.from(context).inflate(emptyLayout, this, false);
            emptyView.setVisibility(GONE);
            addView(emptyView);
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public void showEmpty() {
        if (emptyView != null) emptyView.setVisibility(VISIBLE);
        swipeRefreshLayout.setVisibility(GONE);
    }

    public void hideEmpty() {
        if (emptyView != null) emptyView.setVisibility(GONE);
        swipeRefreshLayout.setVisibility(VISIBLE);
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        swipeRefreshLayout.setOnRefreshListener(listener);
        swipeRefreshLayout.setEnabled(listener != null);
    }

    public void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }
}
