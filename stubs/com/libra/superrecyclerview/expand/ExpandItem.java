// Stand-in for com.libra.superrecyclerview, which no registry serves: written from the app's callers.
package com.libra.superrecyclerview.expand;

/** One row of an ExpandAdapter: a group (parent) or one of its children. */
public class ExpandItem {
    final Object parent;
    final Object child;
    final boolean isParent;

    ExpandItem(Object parent, Object child, boolean isParent) {
        this.parent = parent;
        this.child = child;
        this.isParent = isParent;
    }

    public boolean isParent() {
        return isParent;
    }

    public Object getChild() {
        return child;
    }
}
