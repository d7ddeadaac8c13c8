/*
 * Binds one scene tile to a SceneItemXmlModel. The visibility of a first text view, a front layout
 * with icon, name, device count and timer icon, and a back layout with a close image follows the
 * model's addVisible, frontVisible and backVisible flags. The constructor resolves twelve views,
 * four of them by view id; setModel registers the model and schedules a rebind, and
 * executeBindings rewrites every view from the current model. mDirtyFlags, guarded by
 * synchronized(this), records pending work; executeBindings clears it and re-registers nine
 * observable fields in slots 1 to 9 so changes to them reach onFieldChange.
 */
package com.solmeno.id3.ui.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.smarthome.app.connector.R;
import com.solmeno.id3.ui.app.ViewBindingAdapterKt;
import com.solmeno.id3.ui.module.home.xmlmodel.SceneItemXmlModel;
import com.solmeno.id3.ui.view.UITextView;

public class ItemSceneBindingImpl extends ItemSceneBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // These four views are placed by view id rather than binding tag: frontLayout at index 2,
        // backLayout at 8, startButton at 9 and loadingView at 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frontLayout, 2);
        sViewsWithIds.put(R.id.backLayout, 8);
        sViewsWithIds.put(R.id.startButton, 9);
        sViewsWithIds.put(R.id.loadingView, 10);
    }
    // views
    public final UITextView mboundView1;
    public final ImageView mboundView3;
    public final UITextView mboundView4;
    public final UITextView mboundView5;
    public final ImageView mboundView6;
    public final ImageView mboundView7;
    public final ImageView mboundView11;
    // dirty flags: bit 0 the model, one bit per observable slot, the last bit invalidateAll
    public long mDirtyFlags = -1L;

    public ItemSceneBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve binding indices, 0 to 11, covering the four views placed by id and the eight
        // tagged ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ItemSceneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten observable slots: the model in slot 0 and nine fields in slots 1 to 9.
        super(bindingComponent, root, 10
            , (FrameLayout) bindings[0]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[8]
            , (Button) bindings[9]
            , (ImageView) bindings[10]
            );
        // Of the base-class views, only itemLayout has its tag reset; the four views placed
        // through sViewsWithIds are not reset here.
        this.itemLayout.setTag(null);
        this.mboundView1 = (UITextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (UITextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (UITextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView11.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x400 is 1 << 10, the bit just above slots 0 to 9.
            mDirtyFlags = 0x400L;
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
        // Variable id 2 is the only one handled; a value that is not a SceneItemXmlModel fails the
        // cast.
        if (2 == variableId) {
            setModel((SceneItemXmlModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(SceneItemXmlModel model) {
        // Registers the model itself in slot 0, so its own property notifications set bit 0.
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
                // For example, a change to startLoading in slot 9 sets 1 << 9 = 0x200, still below
                // the 0x400 invalidateAll bit.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before binding, so a change raised while the views update leaves a bit set
            // and causes another pass.
            mDirtyFlags = 0;
        }
        final SceneItemXmlModel model = this.mModel;
        ObservableBoolean modelAddVisible = model != null ? model.getAddVisible() : null;
        updateRegistration(1, modelAddVisible);
        ObservableBoolean modelFrontVisible = model != null ? model.getFrontVisible() : null;
        updateRegistration(2, modelFrontVisible);
        ObservableField<?> modelSceneIcon = model != null ? model.getSceneIcon() : null;
        updateRegistration(3, modelSceneIcon);
        ObservableField<?> modelSceneName = model != null ? model.getSceneName() : null;
        updateRegistration(4, modelSceneName);
        ObservableField<?> modelDeviceCountText = model != null ? model.getDeviceCountText() : null;
        updateRegistration(5, modelDeviceCountText);
        ObservableField<?> modelTimerIcon = model != null ? model.getTimerIcon() : null;
        updateRegistration(6, modelTimerIcon);
        ObservableBoolean modelSceneEditMode = model != null ? model.getSceneEditMode() : null;
        updateRegistration(7, modelSceneEditMode);
        ObservableBoolean modelBackVisible = model != null ? model.getBackVisible() : null;
        updateRegistration(8, modelBackVisible);
        ObservableBoolean modelStartLoading = model != null ? model.getStartLoading() : null;
        updateRegistration(9, modelStartLoading);
        // The four listeners are read through plain getters and are not registered in any slot, so
        // a replaced listener reaches the views only on the next rebind.
        View.OnClickListener modelItemClick = model != null ? model.getItemClick() : null;
        View.OnClickListener modelSettingClick = model != null ? model.getSettingClick() : null;
        View.OnClickListener modelStartClick = model != null ? model.getStartClick() : null;
        View.OnClickListener modelCloseClick = model != null ? model.getCloseClick() : null;
        // Every visibility in this method is VISIBLE only when its flag is non-null and true, so
        // with no model this view, frontLayout, mboundView7, backLayout and loadingView are all
        // GONE.
        this.mboundView1.setVisibility(modelAddVisible != null && modelAddVisible.get() ? View.VISIBLE : View.GONE);
        // The same item listener goes on mboundView1 and frontLayout, so tapping either view calls
        // the same listener.
        this.mboundView1.setOnClickListener(modelItemClick);
        this.frontLayout.setVisibility(modelFrontVisible != null && modelFrontVisible.get() ? View.VISIBLE : View.GONE);
        this.frontLayout.setOnClickListener(modelItemClick);
        ViewBindingAdapterKt.imageUri(this.mboundView3, modelSceneIcon != null ? modelSceneIcon.get() : null, null, null, null, null, null);
        TextViewBindingAdapter.setText(this.mboundView4, modelSceneName != null ? (CharSequence) modelSceneName.get() : null);
        TextViewBindingAdapter.setText(this.mboundView5, modelDeviceCountText != null ? (CharSequence) modelDeviceCountText.get() : null);
        // The timer icon is set directly as a Drawable, so the field must hold a Drawable or null;
        // any other value fails the cast.
        this.mboundView6.setImageDrawable(modelTimerIcon != null ? (Drawable) modelTimerIcon.get() : null);
        this.mboundView7.setVisibility(modelSceneEditMode != null && modelSceneEditMode.get() ? View.VISIBLE : View.GONE);
        this.mboundView7.setOnClickListener(modelSettingClick);
        this.backLayout.setVisibility(modelBackVisible != null && modelBackVisible.get() ? View.VISIBLE : View.GONE);
        this.startButton.setOnClickListener(modelStartClick);
        // Only the loading image follows startLoading; this binding never changes the start
        // button's visibility.
        this.loadingView.setVisibility(modelStartLoading != null && modelStartLoading.get() ? View.VISIBLE : View.GONE);
        this.mboundView11.setOnClickListener(modelCloseClick);
    }
}
