/*
 * Binds the web-verify screen's views and tracks a model through a dirty-flag word. One
 * mapBindings pass finds the root LinearLayout, an optional title bar view and the WebView by
 * index. Bit 0x1 stands for the model and bit 0x2 for a full invalidation. invalidateAll runs at
 * the end of construction, sets 0x2 and requests a rebind. executeBindings writes to no view and
 * only clears the flags, so hasPendingBindings returns false after each pass.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.integration.xmlmodel.IntegrationLinkXmlModel;
import com.smarthome.app.connector.R;

import androidx.databinding.DataBindingComponent;

public class ActivityWebverifyBindingImpl extends ActivityWebverifyBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The web view is found by its id and placed at index 2 of the bindings array, which is
        // the slot the super constructor casts to WebView.
        sViewsWithIds.put(R.id.web, 2);
    }
    // views
    public final LayoutTitlebarBinding layoutTitlebar;
    /**
     * Index 0 of the bindings array, the layout's root view.
     */
    public final LinearLayout rootLayout;

    public ActivityWebverifyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots are mapped: 0 is the root, 1 the title bar view and 2 the web view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityWebverifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (WebView) bindings[2]
            );
        // Index 1 may be missing, and then layoutTitlebar stays null instead of wrapping a view
        // that does not exist.
        this.layoutTitlebar = (bindings[1] != null) ? LayoutTitlebarBinding.bind((View) bindings[1]) : null;
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flag word with only the invalidation bit 0x2.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observer slot this binding handles; any other slot returns
                // false.
                return onChangeModel((IntegrationLinkXmlModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(IntegrationLinkXmlModel Model, int fieldId) {
        // Only fieldId 0 marks the model dirty; any other property id sets nothing and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 is the only variable accepted; any other id leaves the binding unchanged and
        // reports false.
        if (2 == variableId) {
            setModel((IntegrationLinkXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(IntegrationLinkXmlModel Model) {
        // Only stores the reference: no observer is registered, no dirty bit is set and no rebind
        // is requested.
        this.mModel = Model;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
