/*
 * Binds a list screen: a LinearLayout root with an included title bar and a SuperRecyclerView
 * passed to the base class, plus a BaseXmlModel variable. One observer slot is reserved for the
 * model, whose change callback sets bit 0x1, while invalidateAll sets 0x2. executeBindings clears
 * both bits without touching any view.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.base.BaseXmlModel;
import com.smarthome.app.connector.R;

import androidx.databinding.DataBindingComponent;

public class ActivityRecyclerviewBindingImpl extends ActivityRecyclerviewBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recyclerView, 2);
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    public final LayoutTitlebarBinding mboundView1;

    public ActivityRecyclerviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    public ActivityRecyclerviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 reserves observer slot 0, the slot that onFieldChange routes to
        // onChangeModel.
        super(bindingComponent, root, 1
            , (com.libra.superrecyclerview.SuperRecyclerView) bindings[2]
            );
        this.mboundView1 = (bindings[1] != null) ? LayoutTitlebarBinding.bind((View) bindings[1]) : null;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is routed to setModel, and any other id returns false.
        if (2 == variableId) {
            setModel((BaseXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This only stores the reference; it neither registers the model at slot 0, nor marks a flag,
     * nor requests a rebind.
     */
    public void setModel(BaseXmlModel Model) {
        this.model = Model;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((BaseXmlModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(BaseXmlModel Model, int fieldId) {
        // Only field id 0 counts as a change: it raises the model bit and returns true, and other
        // ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Zeroes whatever bits were set, so hasPendingBindings is false until the next
        // invalidateAll or model change.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
