/*
 * Binds a DeviceAddXmlModel to a layout with texts, an animated icon, a progress container, one
 * action button and two alternative groups chosen by the step number. The group in mboundView9
 * shows only on step 1, and the one in mboundView2 on every other step. Each observable from the
 * model is registered in its own slot 0 to 7, and a change sets one bit of mDirtyFlags; 0x2 marks
 * a new model and 0x100 a full refresh. executeBindings snapshots and clears those bits,
 * recomputes only what they cover, then writes just the matching views.
 */
package com.solmeno.id3.ui.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.device.xmlmodel.DeviceAddXmlModel;
import com.solmeno.id3.ui.view.UIShadowLayout;
import com.solmeno.id3.ui.view.UITextView;

import pl.droidsonroids.gif.GifImageView;

import androidx.databinding.DataBindingComponent;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class ActivityDeviceAddSceneDeviceBindingImpl extends ActivityDeviceAddSceneDeviceBinding {

    /**
     * No include table is given to mapBindings; slot 12 becomes a LayoutTitlebarBinding in the
     * constructor.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 13 to 15 hold views reached by id only, which the second constructor passes to the
        // superclass as scrollView, moreProgress and recyclerView.
        sViewsWithIds.put(com.smarthome.app.connector.R.id.scrollView, 13);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.more_progress, 14);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.recyclerView, 15);
    }
    // views
    public final LinearLayout mboundView0;
    public final UITextView mboundView1;
    public final UITextView mboundView10;
    public final Button mboundView11;
    public final UIShadowLayout mboundView2;
    public final UITextView mboundView3;
    // include
    public final LayoutTitlebarBinding mboundView12;
    /**
     * Receives model.icon and is hidden while busy.
     */
    public final GifImageView mboundView4;
    public final LinearLayout mboundView5;
    public final TextView mboundView6;
    public final UITextView mboundView7;
    public final UITextView mboundView8;
    /**
     * Shown only when the step equals 1; mboundView2 is its counterpart for every other step.
     */
    public final UIShadowLayout mboundView9;

    public ActivityDeviceAddSceneDeviceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 16-entry array: 0 to 12 from views carrying binding tags, and 13 to
        // 15 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActivityDeviceAddSceneDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 sizes the listener table for local field ids 0 to 7; bindings 13 to 15 must already
        // hold the expected view types or the casts fail.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            );
        // Left null when slot 12 held no view, so any use of mboundView12 needs a null check.
        this.mboundView12 = (((bindings[12] != null) ? LayoutTitlebarBinding.bind((android.view.View) bindings[12]) : null));
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag only served to locate the view during mapping, so each bound view's tag is reset
        // to null.
        this.mboundView0.setTag(null);
        this.mboundView1 = (UITextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (UITextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (UIShadowLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (UITextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (GifImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (UITextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (UITextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (UIShadowLayout) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Comes last because it schedules the first executeBindings, which writes to every field
        // assigned above.
        invalidateAll();
    }

    /**
     * Sets only 0x100, which every mask in executeBindings includes, so the next pass refreshes
     * every view. This also overrides the all-ones start value of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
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

    /**
     * Only id 2 is accepted; any other id returns false without touching state.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // variable id 2 is the model
        if (2 == variableId) {
            setModel((com.solmeno.id3.ui.module.device.xmlmodel.DeviceAddXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The new model is registered in slot 1, stored, and marked with 0x2 so every derived value is
     * re-read; property 2 is then announced and a rebind requested. Example with a null model:
     * busy is false and the step is 0, so the icon and button show, the progress container is
     * gone, mboundView9 is gone and mboundView2 is visible.
     */
    @Override
    public void setModel(com.solmeno.id3.ui.module.device.xmlmodel.DeviceAddXmlModel Model) {
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * The slot order 0 to 7 here must match the updateRegistration calls in executeBindings; an
     * unknown slot returns false, so no rebind follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePrimaryText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModel((com.solmeno.id3.ui.module.device.xmlmodel.DeviceAddXmlModel) object, fieldId);
            case 2 :
                return onChangeSecondaryText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeTertiaryText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 6 :
                return onChangeBusy((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeStep((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Like every handler below, this reacts only to field id 0, which the observable wrappers send
     * on set, and sets one bit; returning true makes the caller request a rebind.
     */
    public final boolean onChangePrimaryText(androidx.databinding.ObservableField<java.lang.String> ModelPrimaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A model change under a specific property id is ignored; only a whole-model notification
     * marks 0x2.
     */
    public final boolean onChangeModel(com.solmeno.id3.ui.module.device.xmlmodel.DeviceAddXmlModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondaryText(androidx.databinding.ObservableField<java.lang.String> ModelSecondaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Tracks the exit-mode flag, since slot 3 is registered with getExitMode() in executeBindings.
     */
    public final boolean onChangeEnabled(androidx.databinding.ObservableBoolean ModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTertiaryText(androidx.databinding.ObservableField<java.lang.String> ModelTertiaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBusy(androidx.databinding.ObservableBoolean ModelBusy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStep(androidx.databinding.ObservableInt ModelStep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking the bits and zeroing them under one lock lets a change that arrives mid-pass
        // queue another pass instead of being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the model once keeps this pass on one model even if setModel runs meanwhile;
        // that call's 0x2 bit triggers the next pass.
        DeviceAddXmlModel model = this.mModel;
        ObservableField<String> modelPrimaryText1 = null;
        String modelPrimaryText = null;
        ObservableField<String> modelSecondaryText2 = null;
        String modelSecondaryText = null;
        ObservableField<String> modelTertiaryText1 = null;
        String modelTertiaryText = null;
        ObservableBoolean modelEnabled1 = null;
        boolean modelEnabled = false;
        String modelEnabledBooleanExitButtonTextRModelEnabledBooleanNextButtonText = null;
        Drawable buttonBackground = null;
        View.OnClickListener modelActionGetKotlinFunction0ComSolmenoId3UiModuleDeviceXmlModelDeviceAddXmlModelH = null;
        ObservableField<Drawable> modelIcon1 = null;
        Drawable modelIconGet = null;
        ObservableBoolean modelBusy1 = null;
        boolean modelBusy = false;
        int iconVisibility = 0;
        int progressVisibility = 0;
        int buttonVisibility = 0;
        ObservableInt modelStep = null;
        int modelStep1 = 0;
        String javaLangStringStepModelStep = null;
        boolean javaLangStringStepModelStepInt1 = false;
        int firstStepVisibility = 0;
        int otherStepVisibility = 0;

        // 0x1ff covers bits 0x1 to 0x100. Each inner test combines one observable's bit with 0x2
        // and 0x100; for example, 0x182 guards the step.
        if ((dirtyFlags & 0x1ffL) != 0) {

            if ((dirtyFlags & 0x103L) != 0) {
                    if (model != null) {
                        // read model.primaryText
                        modelPrimaryText1 = model.getPrimaryText();
                    }
                    // Re-registering each pass moves slot 0's listener onto the field the model
                    // currently returns, or drops it when that is null.
                    updateRegistration(0, modelPrimaryText1);
                    if (modelPrimaryText1 != null) {
                        modelPrimaryText = modelPrimaryText1.get();
                    }
            }
            if ((dirtyFlags & 0x106L) != 0) {
                    if (model != null) {
                        // read model.secondaryText
                        modelSecondaryText2 = model.getSecondaryText();
                    }
                    updateRegistration(2, modelSecondaryText2);
                    if (modelSecondaryText2 != null) {
                        modelSecondaryText = modelSecondaryText2.get();
                    }
            }
            if ((dirtyFlags & 0x10aL) != 0) {
                    if (model != null) {
                        // read model.exitMode
                        modelEnabled1 = model.getExitMode();
                    }
                    updateRegistration(3, modelEnabled1);
                    if (modelEnabled1 != null) {
                        modelEnabled = modelEnabled1.get();
                    }
                    if (modelEnabled) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x200000L;
                    }
                    // in exit mode the button turns into a red exit button
                    modelEnabledBooleanExitButtonTextRModelEnabledBooleanNextButtonText = this.mboundView11.getResources()
                            .getString(modelEnabled ? com.smarthome.app.connector.R.string.exit
                            : com.smarthome.app.connector.R.string.next);
                    // A null exit-mode field leaves the flag false, giving the blue background and
                    // the next text.
                    buttonBackground = AppCompatResources.getDrawable(this.mboundView11.getContext(),
                            modelEnabled ? com.smarthome.app.connector.R.drawable.selector_bg_bt_red
                            : com.smarthome.app.connector.R.drawable.selector_bg_bt_blue);
            }
            // The listener is not observable, so it is refreshed only under 0x102, when the model
            // is replaced or everything is invalidated.
            if ((dirtyFlags & 0x102L) != 0) {
                    if (model != null) {
                        modelActionGetKotlinFunction0ComSolmenoId3UiModuleDeviceXmlModelDeviceAddXmlModelH = model.getOnClickListener();
                    }
            }
            if ((dirtyFlags & 0x112L) != 0) {
                    if (model != null) {
                        // read model.tertiaryText
                        modelTertiaryText1 = model.getTertiaryText();
                    }
                    updateRegistration(4, modelTertiaryText1);
                    if (modelTertiaryText1 != null) {
                        modelTertiaryText = modelTertiaryText1.get();
                    }
            }
            if ((dirtyFlags & 0x122L) != 0) {
                    if (model != null) {
                        // read model.icon
                        modelIcon1 = model.getIcon();
                    }
                    updateRegistration(5, modelIcon1);
                    if (modelIcon1 != null) {
                        modelIconGet = modelIcon1.get();
                    }
            }
            if ((dirtyFlags & 0x142L) != 0) {
                    if (model != null) {
                        // read model.busy
                        modelBusy1 = model.getBusy();
                    }
                    updateRegistration(6, modelBusy1);
                    if (modelBusy1 != null) {
                        modelBusy = modelBusy1.get();
                    }
                    if (modelBusy) {
                            dirtyFlags |= 0x4000L | 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L | 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    // These are the View constants. When busy, the GIF icon gets 8 (GONE), the
                    // progress container 0 (VISIBLE), and the button and mboundView8 get 4
                    // (INVISIBLE, keeping their space); not busy reverses this. The button's
                    // enabled state is never changed here.
                    iconVisibility = modelBusy ? 8 : 0;
                    progressVisibility = modelBusy ? 0 : 8;
                    buttonVisibility = modelBusy ? 4 : 0;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    if (model != null) {
                        // read model.step
                        modelStep = model.getStep();
                    }
                    updateRegistration(7, modelStep);
                    if (modelStep != null) {
                        modelStep1 = modelStep.get();
                    }
                    // Example: step 4 is boxed and passed as the only argument of stepFormat; a
                    // null step field formats 0.
                    javaLangStringStepModelStep = this.mboundView1.getResources()
                            .getString(com.smarthome.app.connector.R.string.stepFormat, Integer.valueOf(modelStep1));
                    // read model.step.get() == 1
                    javaLangStringStepModelStepInt1 = modelStep1 == 1;
                    if (javaLangStringStepModelStepInt1) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x80000L;
                    }
                    // Example: step 1 gives first 0 and other 8, showing mboundView9 and hiding
                    // mboundView2; step 2, or 0 from a null field, gives the reverse.
                    firstStepVisibility = javaLangStringStepModelStepInt1 ? 0 : 8;
                    otherStepVisibility = javaLangStringStepModelStepInt1 ? 8 : 0;
            }
        }
        // Views are written only under masks whose bits were set. For example, a busy change alone
        // (0x40) matches 0x142 and touches just the four views in that block.
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, javaLangStringStepModelStep);
            this.mboundView2.setVisibility(otherStepVisibility);
            this.mboundView9.setVisibility(firstStepVisibility);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            // mboundView8 shares this text but also follows the busy visibility set further down.
            TextViewBindingAdapter.setText(this.mboundView10, modelPrimaryText);
            TextViewBindingAdapter.setText(this.mboundView7, modelPrimaryText);
            TextViewBindingAdapter.setText(this.mboundView8, modelPrimaryText);
        }
        // A null listener, or a null model, removes whatever listener the button had.
        if ((dirtyFlags & 0x102L) != 0) {
            this.mboundView11.setOnClickListener(modelActionGetKotlinFunction0ComSolmenoId3UiModuleDeviceXmlModelDeviceAddXmlModelH);
        }
        if ((dirtyFlags & 0x10aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, modelEnabledBooleanExitButtonTextRModelEnabledBooleanNextButtonText);
            ViewBindingAdapter.setBackground(this.mboundView11, buttonBackground);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            this.mboundView11.setVisibility(buttonVisibility);
            this.mboundView4.setVisibility(iconVisibility);
            this.mboundView5.setVisibility(progressVisibility);
            this.mboundView8.setVisibility(buttonVisibility);
        }
        if ((dirtyFlags & 0x112L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, modelTertiaryText);
        }
        if ((dirtyFlags & 0x122L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, modelIconGet);
        }
        if ((dirtyFlags & 0x106L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, modelSecondaryText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
