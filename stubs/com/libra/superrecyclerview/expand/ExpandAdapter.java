// Stand-in for com.libra.superrecyclerview, which no registry serves: written from the app's callers.
package com.libra.superrecyclerview.expand;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A list of groups, each followed by its children while it is expanded. Tapping a group row
 * expands or collapses it.
 */
public abstract class ExpandAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    private final List<ExpandItem> items = new ArrayList<>();
    private final Set<Object> expanded = new HashSet<>();
    private List<?> parents = new ArrayList<>();
    private Map<?, ? extends List<?>> children;

    public abstract VH onCreateParentViewHolder(ViewGroup parent, int viewType);

    public abstract VH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindParentViewHolder(VH holder, Object parent, boolean isExpand, int sizeOfChildren, int groupPosition);

    public abstract void onBindChildViewHolder(VH holder, ExpandItem item, int position);

    /** Shows the groups in order with the children listed for each; all expanded or all collapsed. */
    public void setList(List<?> parents, Map<?, ? extends List<?>> children, boolean expandAll) {
        this.parents = parents;
        this.children = children;
        expanded.clear();
        if (expandAll) {
            expanded.addAll(parents);
        }
        rebuild();
    }

    public ExpandItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).isParent ? TYPE_PARENT : TYPE_CHILD;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_PARENT ? onCreateParentViewHolder(parent, viewType) : onCreateChildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        ExpandItem item = items.get(position);
        if (!item.isParent) {
            onBindChildViewHolder(holder, item, position);
            return;
        }
        Object parent = item.parent;
        onBindParentViewHolder(holder, parent, expanded.contains(parent), childrenOf(parent).size(), parents.indexOf(parent));
        holder.itemView.setOnClickListener(v -> {
            if (!expanded.remove(parent)) {
                expanded.add(parent);
            }
            rebuild();
        });
    }

    private List<?> childrenOf(Object parent) {
        List<?> list = children != null ? children.get(parent) : null;
        return list != null ? list : new ArrayList<>();
    }

    private void rebuild() {
        items.clear();
        for (Object parent : parents) {
            items.add(new ExpandItem(parent, null, true));
            if (expanded.contains(parent)) {
                for (Object child : childrenOf(parent)) {
                    items.add(new ExpandItem(parent, child, false));
                }
            }
        }
        notifyDataSetChanged();
    }
}
