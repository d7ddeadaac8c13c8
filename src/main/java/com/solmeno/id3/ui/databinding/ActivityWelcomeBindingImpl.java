/*
 * Binds the welcome screen's views by index and has no bound data. An image at 1, a text view at 2
 * and a guideline at 3 are found by id, and the root ConstraintLayout sits at 0. Its only dirty
 * bit, 0x1, is the full-invalidation flag that invalidateAll sets. executeBindings clears that bit
 * without touching any view.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.smarthome.app.connector.R;

import androidx.databinding.DataBindingComponent;

public class ActivityWelcomeBindingImpl extends ActivityWelcomeBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView10, 1);
        sViewsWithIds.put(R.id.UITextView11, 2);
        sViewsWithIds.put(R.id.guideline9, 3);
    }
    // views
    public final ConstraintLayout rootLayout;

    public ActivityWelcomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityWelcomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super constructor takes its views in text, guideline, image order, so the indices
        // run 2, 3, 1; reordering them would throw ClassCastException at these casts.
        super(bindingComponent, root, 0
            , (com.solmeno.id3.ui.view.UITextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets the root's tag to null once the view has been captured.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so every field change is ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing.
        return true;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
