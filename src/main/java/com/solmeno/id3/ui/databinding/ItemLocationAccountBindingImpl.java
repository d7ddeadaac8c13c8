/*
 * Binds a four-view row to a LocationAccountItemXmlModel. A logo observable goes to the first
 * image through imageUri, a login name goes to the text view, and the model's delete listener goes
 * on the second image rather than the root. setModel and field notifications set dirty bits and
 * ask for a rebind, and executeBindings clears them and rewrites the three bound views. Slot 0
 * observes the model, and slots 1 and 2 observe the logo and login name.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmeno.id3.ui.app.ViewBindingAdapterKt;
import com.solmeno.id3.ui.module.location.xmlmodel.LocationAccountItemXmlModel;
import com.solmeno.id3.ui.view.UITextView;

public class ItemLocationAccountBindingImpl extends ItemLocationAccountBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final LinearLayout mboundView0;
    public final ImageView mboundView1;
    public final UITextView mboundView2;
    public final ImageView mboundView3;
    // dirty flags: bit 0 the model, one bit per observable slot, the last bit invalidateAll
    public long mDirtyFlags = -1L;

    public ItemLocationAccountBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns four tagged views in index order, root first; the null tables mean
        // there are no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemLocationAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three observer slots: one for the model, one for the logo and one for the
        // login name.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (UITextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This sets bit 3, above slot bits 0 to 2, replacing the initial -1.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 2 sets the model; other ids return false.
        if (2 == variableId) {
            setModel((LocationAccountItemXmlModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(LocationAccountItemXmlModel model) {
        // Slot 0 follows the new model and drops the old one; a null model clears it.
        updateRegistration(0, model);
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding hear about variable 2 before the rebind is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the model; slots 1 and up are its observable fields, in the order read below.
        if (fieldId == 0) {
            synchronized(this) {
                // For example, a login name change on slot 2 sets 1L << 2 = 0x4; other property
                // ids fall through to false.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the model is read, so a change that arrives mid-pass is
            // caught by a later pass.
            mDirtyFlags = 0;
        }
        // Reading the model once keeps the getters and null checks below on the same instance.
        final LocationAccountItemXmlModel model = this.mModel;
        ObservableField<?> modelLogo = model != null ? model.getLogo() : null;
        // Slots 1 and 2 are re-pointed on each pass at the model's current fields; without a model
        // both are released with null.
        updateRegistration(1, modelLogo);
        ObservableField<?> modelLoginName = model != null ? model.getLoginName() : null;
        updateRegistration(2, modelLoginName);
        // This is an unobserved plain value, so a replaced delete listener reaches the image only
        // at the next rebind; a missing model yields null.
        View.OnClickListener modelDeleteClick = model != null ? model.getDeleteClick() : null;
        // A null model or logo passes null, and the other six adapter arguments are null.
        ViewBindingAdapterKt.imageUri(this.mboundView1, modelLogo != null ? modelLogo.get() : null, null, null, null, null, null);
        // The login name must be a CharSequence or null, or the cast throws.
        TextViewBindingAdapter.setText(this.mboundView2, modelLoginName != null ? (CharSequence) modelLoginName.get() : null);
        this.mboundView3.setOnClickListener(modelDeleteClick);
    }
}
