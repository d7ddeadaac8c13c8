/*
 * Binding for the media layout. It locates the root, an included title bar and four views by id.
 * Having no variables or observables, each bind pass only clears the dirty bits.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ActivityFeedbackMediaBindingImpl extends ActivityFeedbackMediaBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The ids iv, image, video and placeholder map to slots 2, 3, 4 and 5 of the 6-slot bindings
     * array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.smarthome.app.connector.R.id.iv, 2);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.image, 3);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.video, 4);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.placeholder, 5);
    }
    // views
    public final com.solmeno.id3.ui.databinding.LayoutTitlebarBinding titleBar;
    public final android.widget.FrameLayout mboundView0;

    public ActivityFeedbackMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityFeedbackMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes imageView, 2 thumbnailView, 5 placeholderView and 4 videoView; there are
        // zero observable slots.
        super(bindingComponent, root, 0
            , (com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.VideoView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // titleBar is null when slot 1 is absent.
        this.titleBar = bindings[1] != null ? com.solmeno.id3.ui.databinding.LayoutTitlebarBinding.bind((android.view.View) bindings[1]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag and stands for all bindings.
                mDirtyFlags = 0x1L;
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
        // The layout has no variables; every id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change is ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the bits is the whole pass; hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): all bindings
    flag mapping end*/
}
