// Stand-in for com.libra.superrecyclerview, which no registry serves: written from the app's callers.
package com.libra.superrecyclerview.helper;

/** Receives drag moves and swipe dismissals, with positions in the wrapped adapter's own list. */
public interface ItemTouchHelperAdapter {
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
