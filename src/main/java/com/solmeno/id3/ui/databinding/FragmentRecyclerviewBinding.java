/*
 * Abstract data binding for a fragment layout whose one exposed view is a SuperRecyclerView, which
 * the subclass constructor passes in and which is kept in a final field.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.libra.superrecyclerview.SuperRecyclerView;

public abstract class FragmentRecyclerviewBinding extends ViewDataBinding {

    public final SuperRecyclerView recyclerView;

    public FragmentRecyclerviewBinding(Object bindingComponent, View root, int localFieldCount, SuperRecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
