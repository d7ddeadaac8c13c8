/*
 * Binds a device-control screen to a DeviceControlXmlModel: a title and a subtitle text view, a
 * TDBUSeekBar whose thumb bar line colour follows the model's enabled flag, an action button that
 * gets the model's click listener, and an included title layout that receives the model itself.
 * Each observable the screen depends on sits in a numbered slot, and a change to it sets one bit
 * in mDirtyFlags: title field 0x2, model 0x4, subtitle field 0x8, enabled 0x10, and 0x20 for a
 * full refresh. setModel and the change handlers only record bits. executeBindings later reads the
 * bits, pulls fresh values from the model and writes only the views whose masks match. The
 * included title binding is invalidated, checked and flushed together with this one.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.smarthome.app.connector.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityTdbuBindingImpl extends ActivityTdbuBinding  {

    /**
     * Describes the one included layout: the view at index 0 holds a control_title_layout whose
     * binding goes to slot 6, and 10 is the size of the bindings array that mapBindings fills.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives views without expressions fixed slots in the bindings array so the constructor can
     * pick them out by index; for example R.id.include lands at slot 5 and is wrapped as a
     * LayoutTitlebarBinding.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"control_title_layout"},
            new int[] {6},
            new int[] {R.layout.control_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include, 5);
        sViewsWithIds.put(R.id.relativeLayout, 7);
        sViewsWithIds.put(R.id.guideline6, 8);
        sViewsWithIds.put(R.id.guideline, 9);
    }
    /**
     * Views that carry expressions but are not exposed by the parent class: the root layout and
     * the two text views that receive the title and subtitle strings.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final android.widget.TextView mboundView2;
    public final android.widget.TextView mboundView3;

    public ActivityTdbuBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns a 10-entry array indexed by the
        // slots declared above; the next constructor casts each entry to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityTdbuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots this binding may register (0 to 4), matching the
        // cases in onFieldChange. The include at slot 5 is optional: when it is missing from the
        // tree, null is passed instead of a title bar binding.
        super(bindingComponent, root, 5
            , (com.solmeno.id3.ui.databinding.ControlTitleLayoutBinding) bindings[6]
            , (android.widget.Button) bindings[4]
            , (com.solmeno.id3.ui.view.TDBUSeekBar) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , bindings[5] != null ? com.solmeno.id3.ui.databinding.LayoutTitlebarBinding.bind((View) bindings[5]) : null
            , (android.widget.RelativeLayout) bindings[7]
            );
        // Registers the included binding as a child of this one; invalidateAll, hasPendingBindings
        // and executeBindings below also forward to it explicitly.
        setContainedBinding(this.controlTitleBinding);
        // The layout marks each bound view with a tag so mapBindings can find it; once the view is
        // mapped, the tag is cleared.
        this.actionButton.setTag(null);
        this.seekBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // The field initializer set every bit; this narrows the flags to the full-refresh bit and
        // schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags: 0x20 alone falls inside every mask tested in
     * executeBindings (0x24, 0x26, 0x2c, 0x34), so this one bit forces every view to be rewritten,
     * and the included binding is refreshed too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        controlTitleBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit or the included title binding still
     * has its own; it reads the flags under the same lock that guards every write.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (controlTitleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 1 and routes it to setModel; any other id is ignored and returns
     * false, so the caller knows it was not consumed.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setModel((com.solmeno.id3.ui.module.device.xmlmodel.DeviceControlXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Re-registers slot 2 on the new model, dropping the listener on the old one, then stores it,
     * sets 0x4, notifies property 1 and schedules a rebind. 0x4 lies in every mask in
     * executeBindings, so a model swap refreshes all views and re-registers the nested
     * observables.
     */
    @Override
    public void setModel(com.solmeno.id3.ui.module.device.xmlmodel.DeviceControlXmlModel Model) {
        updateRegistration(2, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Called when an observable in a numbered slot fires; each case casts to the type held in that
     * slot and forwards to a handler that marks a bit. A true result makes the framework schedule
     * a rebind, and an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.solmeno.id3.ui.databinding.ControlTitleLayoutBinding) object, fieldId);
            case 1 :
                return onChangeTitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModel((com.solmeno.id3.ui.module.device.xmlmodel.DeviceControlXmlModel) object, fieldId);
            case 3 :
                return onChangeSubtitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeBoolean((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler acts only on field id 0, the notification for the observable as a whole; any
     * other field id returns false and triggers no rebind.
     */
    public final boolean onChangeTitleLayout(com.solmeno.id3.ui.databinding.ControlTitleLayoutBinding TitleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A notification on the model sets 0x4, which re-runs every block in executeBindings.
     */
    public final boolean onChangeModel(com.solmeno.id3.ui.module.device.xmlmodel.DeviceControlXmlModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x10 matches only mask 0x34, so only the seek bar line colour is recomputed.
     */
    public final boolean onChangeBoolean(androidx.databinding.ObservableBoolean Boolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 matches only mask 0x26, so only the title text view is rewritten.
     */
    public final boolean onChangeTitleField(androidx.databinding.ObservableField<java.lang.String> TitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x8 matches only mask 0x2c, so only the subtitle text view is rewritten.
     */
    public final boolean onChangeSubtitleField(androidx.databinding.ObservableField<java.lang.String> SubtitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a change that lands while views are being
     * written sets fresh bits for the next pass and is not lost. Locals default to null, false and
     * 0, so a null model clears both texts, removes the button's listener and colours the line
     * white.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitleFieldGet = null;
        int seekBarThumbBarLineColorGetRootResourcesGetColorSeekBarIsEnabledTrans = 0;
        java.lang.String modelSubtitleFieldGet = null;
        com.solmeno.id3.ui.module.device.xmlmodel.DeviceControlXmlModel model = mModel;
        androidx.databinding.ObservableField<java.lang.String> modelTitleField = null;
        boolean seekBarIsEnabled = false;
        androidx.databinding.ObservableBoolean modelEnabled = null;
        android.view.View.OnClickListener modelClick = null;
        androidx.databinding.ObservableField<java.lang.String> modelSubtitleField = null;

        // The outer test is the union of the four masks below, so the model is read only when at
        // least one dependent view must change.
        if ((dirtyFlags & 0x3eL) != 0) {


            if ((dirtyFlags & 0x26L) != 0) {

                    if (model != null) {
                        // read model.titleField
                        modelTitleField = model.getTitleField();
                    }
                    // Moves slot 1 to the title field of the current model; passing null when the
                    // model or field is missing drops the old listener.
                    updateRegistration(1, modelTitleField);


                    if (modelTitleField != null) {
                        // read model.titleField.get()
                        modelTitleFieldGet = modelTitleField.get();
                    }
            }
            if ((dirtyFlags & 0x24L) != 0) {



                    if (model != null) {
                        // read model.click
                        modelClick = model.getClick();
                    }
            }
            // Example: a subtitle change alone leaves dirtyFlags at 0x8; 0x8 & 0x2c is non-zero
            // but 0x8 & 0x26, 0x24 and 0x34 are zero, so only this block and the subtitle setText
            // below run.
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (model != null) {
                        // read model.subtitleField
                        modelSubtitleField = model.getSubtitleField();
                    }
                    updateRegistration(3, modelSubtitleField);


                    if (modelSubtitleField != null) {
                        // read model.subtitleField.get()
                        modelSubtitleFieldGet = modelSubtitleField.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {


                    if (model != null) {
                        // read model.enabled
                        modelEnabled = model.getEnabled();
                    }
                    // Moves slot 4 to the current enabled flag; when it is null, seekBarIsEnabled
                    // stays false and the colour falls back to white.
                    updateRegistration(4, modelEnabled);


                    if (modelEnabled != null) {
                        // read model.enabled.get()
                        seekBarIsEnabled = modelEnabled.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(seekBarIsEnabled) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // thumb bar line is transparent while model.enabled is set, white otherwise
                    seekBarThumbBarLineColorGetRootResourcesGetColorSeekBarIsEnabledTrans = ViewDataBinding.getColorFromResource(seekBar, seekBarIsEnabled ? R.color.trans : R.color.white);
            }
        }
        // The title layout and the action button depend only on the model reference, so they
        // update only on a model swap or a full refresh.
        if ((dirtyFlags & 0x24L) != 0) {

            this.controlTitleBinding.setDeviceControl(model);
            this.actionButton.setOnClickListener(modelClick);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.seekBar.setThumbBarLineColor(seekBarThumbBarLineColorGetRootResourcesGetColorSeekBarIsEnabledTrans);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, modelTitleFieldGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, modelSubtitleFieldGet);
        }
        // Flushes the included binding in the same pass so it already shows the model handed to it
        // above.
        executeBindingsOn(controlTitleBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
