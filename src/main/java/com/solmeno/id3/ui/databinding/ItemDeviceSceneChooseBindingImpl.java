/*
 * Binds a four-view row to a TimerAddItemXmlModel. The scene logo goes to the first image through
 * imageUri, the scene name goes to the text view, and a checked boolean shows or hides the second
 * image. The model's click listener is placed on the root layout. setModel and observed field
 * changes set dirty bits and request a rebind, after which executeBindings clears the bits and
 * redraws the bound views. Observer slot 0 holds the model, and slots 1 to 3 hold the logo, name
 * and checked fields.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmeno.id3.ui.app.ViewBindingAdapterKt;
import com.solmeno.id3.ui.module.timer.xmlmodel.TimerAddItemXmlModel;
import com.solmeno.id3.ui.view.UITextView;

public class ItemDeviceSceneChooseBindingImpl extends ItemDeviceSceneChooseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final LinearLayout mboundView0;
    public final ImageView mboundView1;
    public final UITextView mboundView2;
    public final ImageView mboundView3;
    // dirty flags: bit 0 the model, one bit per observable slot, the last bit invalidateAll
    public long mDirtyFlags = -1L;

    public ItemDeviceSceneChooseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns the four tagged views in index order, with the root at index 0 and
        // no includes or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemDeviceSceneChooseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are four observer slots: the model plus its three observable fields.
        super(bindingComponent, root, 4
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
            // This sets bit 4, just above slot bits 0 to 3, and replaces the initial -1 or any
            // earlier bits.
            mDirtyFlags = 0x10L;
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
        // Id 2 is the model variable; any other id returns false and leaves the binding untouched.
        if (2 == variableId) {
            setModel((TimerAddItemXmlModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(TimerAddItemXmlModel model) {
        // The model is watched through slot 0, so a whole-model notification on it marks the row
        // dirty; replacing the model moves the listener, and null removes it.
        updateRegistration(0, model);
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the model; slots 1 and up are its observable fields, in the order read below.
        if (fieldId == 0) {
            synchronized(this) {
                // For example, a checked change on slot 3 ORs in 1L << 3 = 0x8; only notifications
                // with property id 0 count, and any other id returns false and sets nothing.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing before reading means a change made while binding sets a fresh bit and asks
            // for another pass.
            mDirtyFlags = 0;
        }
        // Reading the model once keeps all the getters and null checks below on one instance.
        final TimerAddItemXmlModel model = this.mModel;
        ObservableField<?> modelSceneLogo = model != null ? model.getSceneLogo() : null;
        // Slots are re-registered on each pass against the fields the model holds now; with no
        // model they are set to null, which stops listening.
        updateRegistration(1, modelSceneLogo);
        ObservableField<?> modelSceneName = model != null ? model.getSceneName() : null;
        updateRegistration(2, modelSceneName);
        ObservableBoolean modelChecked = model != null ? model.getChecked() : null;
        updateRegistration(3, modelChecked);
        // This listener is not observed, so a new one on the model takes effect only at the next
        // rebind; without a model the root gets null.
        View.OnClickListener modelChildItemClick = model != null ? model.getChildItemClick() : null;
        this.mboundView0.setOnClickListener(modelChildItemClick);
        // This passes the logo value, or null when the model or field is missing, with the
        // remaining six adapter arguments set to null.
        ViewBindingAdapterKt.imageUri(this.mboundView1, modelSceneLogo != null ? modelSceneLogo.get() : null, null, null, null, null, null);
        // The scene name must be a CharSequence or null, or the cast fails.
        TextViewBindingAdapter.setText(this.mboundView2, modelSceneName != null ? (CharSequence) modelSceneName.get() : null);
        // The image is shown only when checked is true; false or any null leaves it GONE, so it
        // takes no room.
        this.mboundView3.setVisibility(modelChecked != null && modelChecked.get() ? View.VISIBLE : View.GONE);
    }
}
