/*
 * Base binding for a layout holding one SuperRecyclerView and a BaseXmlModel. Unlike the other
 * bases, the model field is named model, not mModel; the implementing setModel must store into it,
 * since getModel returns only that field.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.libra.superrecyclerview.SuperRecyclerView;
import com.solmeno.id3.ui.base.BaseXmlModel;

public abstract class ActivityRecyclerviewBinding extends ViewDataBinding {

    public final SuperRecyclerView recyclerView;

    protected BaseXmlModel model;

    public ActivityRecyclerviewBinding(Object bindingComponent, View root, int localFieldCount, SuperRecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setModel(BaseXmlModel model);

    public BaseXmlModel getModel() {
        return model;
    }
}
