// Stand-in for com.libra.superrecyclerview, which no registry serves: written from the app's callers.
package com.libra.superrecyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.libra.superrecyclerview.helper.ItemTouchHelperAdapter;

/**
 * Shows an adapter's rows between an empty header row (position 0) and an empty footer row (the
 * last position). Drag moves arrive in these positions and reach the ItemTouchHelperAdapter in
 * the wrapped adapter's own positions.
 */
public class WrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperAdapter {
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    private final Context context;
    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter adapter;
    private ItemTouchHelperAdapter itemTouchHelperAdapter;

    @SuppressWarnings("rawtypes")
    public WrapperAdapter(Context context, RecyclerView.Adapter adapter) {
        this.context = context;
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + 1, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                for (int i = 0; i < itemCount; i++) {
                    notifyItemMoved(fromPosition + 1 + i, toPosition + 1 + i);
                }
            }
        });
    }

    public void setItemTouchHelperAdapter(ItemTouchHelperAdapter itemTouchHelperAdapter) {
        this.itemTouchHelperAdapter = itemTouchHelperAdapter;
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_HEADER;
        if (position == getItemCount() - 1) return TYPE_FOOTER;
        return adapter.getItemViewType(position - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
            View view = new View(context);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType != TYPE_HEADER && viewType != TYPE_FOOTER) {
            adapter.onBindViewHolder(holder, position - 1);
        }
    }

    /** Moves between rows of the wrapped adapter only; the header and footer stay in place. */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        int last = getItemCount() - 1;
        if (itemTouchHelperAdapter == null || fromPosition <= 0 || toPosition <= 0
                || fromPosition >= last || toPosition >= last) {
            return false;
        }
        boolean moved = itemTouchHelperAdapter.onItemMove(fromPosition - 1, toPosition - 1);
        if (moved) {
            notifyItemMoved(fromPosition, toPosition);
        }
        return moved;
    }

    @Override
    public void onItemDismiss(int position) {
        if (itemTouchHelperAdapter != null && position > 0 && position < getItemCount() - 1) {
            itemTouchHelperAdapter.onItemDismiss(position - 1);
        }
    }
}
