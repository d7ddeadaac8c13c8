// Stand-in for com.libra.superrecyclerview, which no registry serves: written from the app's callers.
package com.libra.superrecyclerview.helper;

import androidx.recyclerview.widget.RecyclerView;

/** Asked to start dragging a row, for example when its handle is touched. */
public interface OnStartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
