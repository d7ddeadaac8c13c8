// Stand-in for com.libra.superrecyclerview, which no registry serves: only the view holder base
// that the app extends.
package com.libra.superrecyclerview.swipe;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSwipeAdapter {
    public abstract static class BaseSwipeableViewHolder extends RecyclerView.ViewHolder {
        public BaseSwipeableViewHolder(View itemView) {
            super(itemView);
        }
    }
}
