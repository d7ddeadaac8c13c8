/*
 * Keeps a row layout in step with one DeviceExistItemXmlModel. The row holds linear and constraint
 * layouts, four compound buttons, two buttons, two images, a text view and four DeviceSeekBar
 * views. Each observable the model exposes is registered under a local field id from 0 to 34. When
 * one changes, onFieldChange routes it to a handler that sets bit 1 << id in mDirtyFlags and asks
 * for a rebind; setModel and invalidateAll set bits the same way. executeBindings takes a snapshot
 * of the flags and clears them, re-reads only the observables behind the set bits, and then writes
 * only to the views those bits gate. User toggles flow the other way, through four
 * InverseBindingListener fields that copy check states back into the model.
 */
package com.solmeno.id3.ui.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.app.ViewBindingAdapterKt;
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceExistItemXmlModel;
import com.solmeno.id3.ui.view.ColorBarView;
import com.solmeno.id3.ui.view.DeviceSeekBar;
import com.solmeno.id3.ui.view.SwitchButton;
import com.solmeno.id3.ui.view.UITextView;
import com.smarthome.app.connector.R;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class ItemDeviceExistChildBindingImpl extends ItemDeviceExistChildBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two views reached purely by id are listed, at binding slots 23 and 24. The
        // constructor passes those slots to the base class as the Guideline and the ColorBarView.
        // sIncludes is null, so mapBindings expands no included layouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline4, 23);
        sViewsWithIds.put(R.id.colorSeekBar, 24);
    }
    // listeners
    public InverseBindingListener checkBoxBoolIsCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = ItemDeviceExistChildBindingImpl.this.checkBox.isChecked();
            DeviceExistItemXmlModel model = ItemDeviceExistChildBindingImpl.this.mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.checkState != null
            boolean modelCheckStateJavaLangObjectNull = false;
            // model.checkState
            ObservableBoolean modelCheckState = null;

            // If there is no model yet, or the model returns a null checkState, the toggle is not
            // stored anywhere and the method returns without writing.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                modelCheckState = model.getCheckState();

                modelCheckStateJavaLangObjectNull = (modelCheckState) != (null);
                if (modelCheckStateJavaLangObjectNull) {
                    modelCheckState.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same round trip as the check box listener, but for the switch button and model.switchState
     * (local id 4). It reads the view through the static accessor rather than the field directly.
     */
    public InverseBindingListener switchButtonIsCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = ItemDeviceExistChildBindingImpl.getSwitchButton(ItemDeviceExistChildBindingImpl.this).isChecked();
            DeviceExistItemXmlModel model = ItemDeviceExistChildBindingImpl.this.mModel;
            // model.switchState != null
            boolean modelSwitchStateJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.switchState
            ObservableBoolean modelSwitchState = null;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                modelSwitchState = model.getSwitchState();

                modelSwitchStateJavaLangObjectNull = (modelSwitchState) != (null);
                if (modelSwitchStateJavaLangObjectNull) {
                    modelSwitchState.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * checkBoxFirst writes its state straight into secondCheck. Local id 26 then rebinds both
     * checkBoxFirst and checkBoxSecond from that single value.
     */
    public InverseBindingListener checkBoxFirstBoolIsCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = ItemDeviceExistChildBindingImpl.getCheckBoxFirst(ItemDeviceExistChildBindingImpl.this).isChecked();
            // model.secondCheck
            ObservableBoolean modelSecondCheck = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            DeviceExistItemXmlModel model = ItemDeviceExistChildBindingImpl.this.mModel;
            // model.secondCheck != null
            boolean modelSecondCheckJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                modelSecondCheck = model.getSecondCheck();

                modelSecondCheckJavaLangObjectNull = (modelSecondCheck) != (null);
                if (modelSecondCheckJavaLangObjectNull) {
                    modelSecondCheck.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Together with the forward binding, which checks checkBoxSecond with !secondCheck, this makes
     * the two boxes an exclusive pair. Example: checking the second box stores secondCheck =
     * false. The rebind then unchecks checkBoxFirst, and checkBoxSecond stays checked.
     */
    public InverseBindingListener checkBoxSecondBoolIsCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_1 = ItemDeviceExistChildBindingImpl.getCheckBoxSecond(ItemDeviceExistChildBindingImpl.this).isChecked();
            DeviceExistItemXmlModel model = ItemDeviceExistChildBindingImpl.this.mModel;
            // model.secondCheck != null
            boolean modelSecondCheckJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.secondCheck
            ObservableBoolean modelSecondCheck = null;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                modelSecondCheck = model.getSecondCheck();

                modelSecondCheckJavaLangObjectNull = (modelSecondCheck) != (null);
                if (modelSecondCheckJavaLangObjectNull) {
                    // the second box is bound to the inverse of secondCheck
                    boolean value = !callbackArg_1;
                    modelSecondCheck.set(value);
                }
            }
        }
    };

    /**
     * Starts with every bit set, but the constructor ends with invalidateAll, which replaces this
     * with the single full-rebind bit. Bits 0 to 34 mirror local field ids. Bit 35 (0x800000000)
     * means rebind everything. Higher bits are set inside executeBindings to record which branch a
     * condition took.
     */
    public long mDirtyFlags = -1L;
    /**
     * A second 64-bit word for branch-record bits that do not fit in the first. It is set and read
     * only within one executeBindings pass, and invalidateAll resets it to zero.
     */
    public long mDirtyFlags_1 = -1L;
    // views
    public final LinearLayout mboundView0;
    public final LinearLayout mboundView1;
    public final LinearLayout mboundView10;
    public final SwitchButton switchButton;
    public final ConstraintLayout mboundView12;
    public final CheckBox checkBoxFirst;
    public final CheckBox checkBoxSecond;
    public final LinearLayout mboundView15;
    public final LinearLayout mboundView18;
    public final LinearLayout mboundView19;
    public final ImageView iconView;
    public final Button leftButton;
    public final Button rightButton;
    public final View mboundView22;
    public final UITextView nameText;
    public final RadioButton radioButton;
    public final ImageView arrowView;
    public final LinearLayout mboundView7;
    public final DeviceSeekBar seekBar;

    public ItemDeviceExistChildBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated tree into a 25-slot array. Slots 0 to 22 come from the
        // layout's binding tags, and slots 23 and 24 from sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 25, sIncludes, sViewsWithIds));
    }
    public ItemDeviceExistChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 35 is the number of local field ids the base class keeps listener slots for. It matches
        // ids 0 to 34 in onFieldChange. The six views passed here are held by the base class, and
        // this class uses them as checkBox and as seekBarA, seekBarB and seekBarC.
        super(bindingComponent, root, 35
            , (CheckBox) bindings[5]
            , (ColorBarView) bindings[24]
            , (Guideline) bindings[23]
            , (DeviceSeekBar) bindings[9]
            , (DeviceSeekBar) bindings[17]
            , (DeviceSeekBar) bindings[16]
            );
        // Each bound view's tag is cleared once it has been captured in a field. This leaves the
        // tags free for other use after mapping.
        this.checkBox.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.switchButton = (SwitchButton) bindings[11];
        this.switchButton.setTag(null);
        this.mboundView12 = (ConstraintLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.checkBoxFirst = (CheckBox) bindings[13];
        this.checkBoxFirst.setTag(null);
        this.checkBoxSecond = (CheckBox) bindings[14];
        this.checkBoxSecond.setTag(null);
        this.mboundView15 = (LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView18 = (LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.leftButton = (Button) bindings[20];
        this.leftButton.setTag(null);
        this.rightButton = (Button) bindings[21];
        this.rightButton.setTag(null);
        this.mboundView22 = (View) bindings[22];
        this.mboundView22.setTag(null);
        this.nameText = (UITextView) bindings[3];
        this.nameText.setTag(null);
        this.radioButton = (RadioButton) bindings[4];
        this.radioButton.setTag(null);
        this.arrowView = (ImageView) bindings[6];
        this.arrowView.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.seekBar = (DeviceSeekBar) bindings[8];
        this.seekBar.setTag(null);
        this.seekBarA.setTag(null);
        this.seekBarB.setTag(null);
        this.seekBarC.setTag(null);
        // setRootTag attaches this binding to the root view. invalidateAll then schedules the
        // first full bind, which also installs the inverse listeners.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Static accessors used by the anonymous inverse listeners to reach the view fields through
     * the enclosing binding.
     */
    public static SwitchButton getSwitchButton(ItemDeviceExistChildBindingImpl binding) {
        return binding.switchButton;
    }

    public static CheckBox getCheckBoxFirst(ItemDeviceExistChildBindingImpl binding) {
        return binding.checkBoxFirst;
    }

    public static CheckBox getCheckBoxSecond(ItemDeviceExistChildBindingImpl binding) {
        return binding.checkBoxSecond;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 35 is included in the mask of each direct view-update block in
                // executeBindings, so setting it alone forces every value to be re-read and every
                // view written. It is also the only bit that installs the inverse listeners.
                mDirtyFlags = 0x800000000L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if either flag word has a set bit. The check runs under the same
        // lock that the change handlers use when setting bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one this layout accepts. Any other id, or a call for a
        // different variable, returns false so the caller knows nothing was bound.
        if (2 == variableId) {
            setModel((com.solmeno.id3.ui.module.device.xmlmodel.DeviceExistItemXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(com.solmeno.id3.ui.module.device.xmlmodel.DeviceExistItemXmlModel model) {
        // Moves the local id 0 listener from the old model to the new one, or drops it when model
        // is null, so only the current model's changes mark bit 0.
        updateRegistration(0, model);
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the binding itself that variable 2 changed. requestRebind then
        // schedules executeBindings to apply bit 0x1.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot given to updateRegistration when the observable was
        // registered. Each case casts the sender to the type registered in that slot. An id
        // outside 0 to 34 falls through to false, which means no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.solmeno.id3.ui.module.device.xmlmodel.DeviceExistItemXmlModel) object, fieldId);
            case 1 :
                return onChangeModelProgressA((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelMaxValue((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeModelSwitchState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeModelMinValue((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeModelStatusFlag((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeModelLeftEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeModelStateB((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeModelLevelValue((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeModelLeftDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 12 :
                return onChangeModelRightDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 13 :
                return onChangeModelHighlight((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeModelImageUri((androidx.databinding.ObservableField<java.lang.Object>) object, fieldId);
            case 15 :
                return onChangeModelTextValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeModelSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeModelEnabledB((androidx.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeModelImageFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeModelSecondFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 20 :
                return onChangeModelRightDrawableB((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 21 :
                return onChangeModelArrowState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 22 :
                return onChangeModelStateC((androidx.databinding.ObservableBoolean) object, fieldId);
            case 23 :
                return onChangeModelStateD((androidx.databinding.ObservableBoolean) object, fieldId);
            case 24 :
                return onChangeModelStateE((androidx.databinding.ObservableBoolean) object, fieldId);
            case 25 :
                return onChangeModelCheckState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 26 :
                return onChangeModelSecondCheck((androidx.databinding.ObservableBoolean) object, fieldId);
            case 27 :
                return onChangeModelStatusB((androidx.databinding.ObservableInt) object, fieldId);
            case 28 :
                return onChangeModelEnabledState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 29 :
                return onChangeModelStatusMode((androidx.databinding.ObservableInt) object, fieldId);
            case 30 :
                return onChangeModelStateF((androidx.databinding.ObservableBoolean) object, fieldId);
            case 31 :
                return onChangeModelTouchEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 32 :
                return onChangeModelLeftDrawableB((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 33 :
                return onChangeModelCenterDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 34 :
                return onChangeModelStateG((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 means the whole model reported a change. Bit 0x1 appears in the mask of
     * nearly every view block, so every getter is re-read and every view rewritten except the
     * listener installation. A change reported for one specific property id is ignored and returns
     * false.
     */
    public final boolean onChangeModel(com.solmeno.id3.ui.module.device.xmlmodel.DeviceExistItemXmlModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 (local id 1, model.getProgressA()) is in mask 0x808000003. That mask re-reads
     * progressA and statusB and re-runs deviceSeekBar on seekBarA.
     */
    public final boolean onChangeModelProgressA(androidx.databinding.ObservableInt ModelProgressA, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 (local id 2, model.getTitle()) gates only the text of checkBox, through mask
     * 0x800000005.
     */
    public final boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 (local id 3, model.getMaxValue()) re-runs the seekBar configuration through mask
     * 0x890000449. It also re-runs seekBarB's configuration and listener fetch through mask
     * 0x800000009.
     */
    public final boolean onChangeModelMaxValue(androidx.databinding.ObservableInt ModelMaxValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 (local id 4, model.getSwitchState()) updates the checked state of switchButton
     * only.
     */
    public final boolean onChangeModelSwitchState(androidx.databinding.ObservableBoolean ModelSwitchState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 (local id 5, model.getVisible()) updates the visibility of mboundView22 only.
     */
    public final boolean onChangeModelVisible(androidx.databinding.ObservableBoolean ModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 (local id 6, model.getMinValue()) re-runs deviceSeekBar on both seekBar and
     * seekBarC, because it is in masks 0x890000449 and 0x880000441.
     */
    public final boolean onChangeModelMinValue(androidx.databinding.ObservableInt ModelMinValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 (local id 7, model.getStatusFlag()) updates the status mode of seekBarA only.
     */
    public final boolean onChangeModelStatusFlag(androidx.databinding.ObservableInt ModelStatusFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 (local id 8, model.getLeftEnabled()) recomputes the backgrounds and text colours
     * of both leftButton and rightButton together.
     */
    public final boolean onChangeModelLeftEnabled(androidx.databinding.ObservableBoolean ModelLeftEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 (local id 9, model.getStateB()) affects seekBarB, mboundView15 and mboundView7
     * visibility. It also re-runs the stateB block, whose mask covers stateE, arrowState and local
     * id 19 as well.
     */
    public final boolean onChangeModelStateB(androidx.databinding.ObservableBoolean ModelStateB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 (local id 10, model.getLevelValue()) re-runs deviceSeekBar on seekBar and
     * seekBarC.
     */
    public final boolean onChangeModelLevelValue(androidx.databinding.ObservableInt ModelLevelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 (local id 11, model.getLeftDrawable()) sets the left status drawable on both
     * seekBar and seekBarB.
     */
    public final boolean onChangeModelLeftDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ModelLeftDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 (local id 12, model.getRightDrawable()) sets only seekBarA's right status
     * drawable. seekBar and seekBarB take theirs from local id 20 instead.
     */
    public final boolean onChangeModelRightDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ModelRightDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 (local id 13, model.getHighlight()) updates the checked state of radioButton.
     */
    public final boolean onChangeModelHighlight(androidx.databinding.ObservableBoolean ModelHighlight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 (local id 14, model.getImageUri()) reloads iconView through
     * ViewBindingAdapterKt.imageUri.
     */
    public final boolean onChangeModelImageUri(androidx.databinding.ObservableField<java.lang.Object> ModelImageUri, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 (local id 15, model.getTextValue()) updates the text of nameText.
     */
    public final boolean onChangeModelTextValue(androidx.databinding.ObservableField<java.lang.String> ModelTextValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 (local id 16, model.getSelected()) affects the visibility of mboundView7 and
     * mboundView10.
     */
    public final boolean onChangeModelSelected(androidx.databinding.ObservableBoolean ModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 (local id 17, model.getEnabledB()) updates seekBarA visibility: VISIBLE when
     * true, GONE when false.
     */
    public final boolean onChangeModelEnabledB(androidx.databinding.ObservableBoolean ModelEnabledB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 (local id 18, model.getImageFlag()) switches checkBox's background selector and
     * shows or hides arrowView.
     */
    public final boolean onChangeModelImageFlag(androidx.databinding.ObservableBoolean ModelImageFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 (local id 19) is the slot where the seekBarB visibility step registers
     * model.getSecondFlag(). It is part of seekBarB's visibility mask.
     */
    public final boolean onChangeModelSecondFlag(androidx.databinding.ObservableBoolean ModelSecondFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000 (local id 20, model.getRightDrawableB()) sets the right status drawable on
     * seekBar and seekBarB.
     */
    public final boolean onChangeModelRightDrawableB(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ModelRightDrawableB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000 (local id 21, model.getArrowState()) affects several views. It changes
     * switchButton and seekBar visibility and the arrow icon. It also feeds the visibility of
     * mboundView15, mboundView12 and mboundView10.
     */
    public final boolean onChangeModelArrowState(androidx.databinding.ObservableBoolean ModelArrowState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400000 (local id 22, model.getStateC()) affects the visibility of mboundView12 and
     * mboundView7.
     */
    public final boolean onChangeModelStateC(androidx.databinding.ObservableBoolean ModelStateC, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800000 (local id 23, model.getStateD()) affects the visibility of mboundView18.
     */
    public final boolean onChangeModelStateD(androidx.databinding.ObservableBoolean ModelStateD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000000 (local id 24, model.getStateE()) affects the visibility of mboundView19 and
     * seekBarB.
     */
    public final boolean onChangeModelStateE(androidx.databinding.ObservableBoolean ModelStateE, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000000 (local id 25, model.getCheckState()) sets checkBox's checked state. This is
     * also the path that echoes back a write from checkBoxBoolIsCheckedAttrChanged.
     */
    public final boolean onChangeModelCheckState(androidx.databinding.ObservableBoolean ModelCheckState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000000 (local id 26, model.getSecondCheck()) sets both checkBoxFirst and its negation
     * on checkBoxSecond in the same step.
     */
    public final boolean onChangeModelSecondCheck(androidx.databinding.ObservableBoolean ModelSecondCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000000 (local id 27, model.getStatusB()) shares seekBarA's deviceSeekBar call with
     * progressA.
     */
    public final boolean onChangeModelStatusB(androidx.databinding.ObservableInt ModelStatusB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000000 (local id 28, model.getEnabledState()) is in the seekBar mask only. It
     * chooses which progress listener seekBar gets.
     */
    public final boolean onChangeModelEnabledState(androidx.databinding.ObservableBoolean ModelEnabledState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000000 (local id 29, model.getStatusMode()) sets the status mode of seekBar and
     * seekBarB.
     */
    public final boolean onChangeModelStatusMode(androidx.databinding.ObservableInt ModelStatusMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000000 belongs to local id 30. executeBindings registers model.getSecondFlag() in
     * that slot when stateD is true, and the bit is in mboundView18's visibility mask.
     */
    public final boolean onChangeModelStateF(androidx.databinding.ObservableBoolean ModelStateF, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000000 (local id 31, model.getTouchEnabled()) re-runs deviceSeekBar on seekBar and
     * seekBarC.
     */
    public final boolean onChangeModelTouchEnabled(androidx.databinding.ObservableBoolean ModelTouchEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000000 (local id 32, model.getLeftDrawableB()) sets seekBarA's left status
     * drawable.
     */
    public final boolean onChangeModelLeftDrawableB(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ModelLeftDrawableB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000000 (local id 33, model.getCenterDrawable()) sets seekBar's center status
     * drawable.
     */
    public final boolean onChangeModelCenterDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ModelCenterDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400000000 (local id 34, model.getStateG()) updates radioButton visibility: VISIBLE
     * when true, GONE when false.
     */
    public final boolean onChangeModelStateG(androidx.databinding.ObservableBoolean ModelStateG, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        long dirtyFlags_1;
        // Both words are copied and zeroed under the lock. A change arriving while views are being
        // written sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0L;
        }
        DeviceExistItemXmlModel model = mModel;
        boolean modelStateB;
        boolean notModelSelected;
        boolean modelSelected;
        ObservableBoolean modelArrowStateObservable;
        boolean notModelStateC;
        boolean modelStateC;
        boolean modelStateD;
        DeviceSeekBar.ProgressListener modelProgressListenerB;
        boolean modelStateE;
        DeviceSeekBar.ProgressListener modelProgressListenerC;
        int modelStatusFlag;
        Drawable rightButtonBackground;
        Drawable modelRightDrawable;
        int seekBarAVisibility;
        boolean modelCheckState;
        Drawable modelLeftDrawableB;
        int modelMinValue;
        int modelStatusB;
        View.OnClickListener modelClickE;
        int modelProgressA;
        View.OnClickListener modelSeekListenerB;
        DeviceSeekBar.ProgressListener modelProgressListenerA;
        View.OnClickListener modelClickB;
        int modelMaxValue;
        View.OnClickListener modelClickG;
        int arrowViewVisibility;
        int mboundView19Visibility;
        boolean modelSecondCheck;
        int radioButtonVisibility;
        Drawable modelCenterDrawable;
        boolean modelArrowState;
        String modelTitle;
        View.OnClickListener modelClickD;
        Object modelImageUri;
        int leftButtonTextColor;
        Drawable arrowDrawable;
        View.OnClickListener modelSeekListenerD;
        int mboundView22Visibility;
        int rightButtonTextColor;
        View.OnClickListener modelClickC;
        boolean notModelSecondCheck;
        Drawable checkBoxButtonDrawable;
        ObservableBoolean modelStateEObservable;
        boolean modelEnabledState;
        View.OnClickListener modelLeftClick;
        String modelTextValue;
        View.OnClickListener modelSeekListenerC;
        boolean modelHighlight;
        View.OnClickListener modelSeekListenerA;
        boolean modelTouchEnabled;
        int modelLevelValue;
        View.OnClickListener modelClickH;
        boolean notModelStateB;
        Drawable leftButtonBackground;
        boolean modelSwitchState;
        View.OnClickListener modelClickF;
        ObservableBoolean modelStateBObservable;
        ObservableBoolean modelStateCObservable;
        View.OnClickListener modelRightClick;
        int modelArrowStateVisibility;
        Drawable modelLeftDrawable;
        Drawable modelRightDrawableB;
        int modelStatusMode;
        // 0xfffffffff covers bits 0 to 35, which are the only bits handlers, setModel and
        // invalidateAll set. If none is set, the else branch just gives every local its default,
        // because Java requires each one to be assigned before use.
        if ((0xfffffffffL & dirtyFlags) != 0L) {
            // The seekBar group covers bits 0, 3, 6, 10, 28, 31 and 35 (model, max, min, level,
            // enabledState, touchEnabled, full rebind). The plain listener getters are fetched
            // here too, because they are read again only when one of these bits is set.
            long seekBarFlags = dirtyFlags & 0x890000449L;
            if (seekBarFlags != 0L) {
                ObservableInt maxValueObservable;
                ObservableInt minValueObservable;
                ObservableInt levelValueObservable;
                ObservableBoolean enabledStateObservable;
                ObservableBoolean touchEnabledObservable;
                if (model != null) {
                    modelSeekListenerA = model.getSeekListenerA();
                    maxValueObservable = model.getMaxValue();
                    minValueObservable = model.getMinValue();
                    levelValueObservable = model.getLevelValue();
                    modelRightClick = model.getRightClick();
                    modelSeekListenerB = model.getSeekListenerB();
                    enabledStateObservable = model.getEnabledState();
                    modelSeekListenerC = model.getSeekListenerC();
                    modelLeftClick = model.getLeftClick();
                    modelSeekListenerD = model.getSeekListenerD();
                    touchEnabledObservable = model.getTouchEnabled();
                } else {
                    touchEnabledObservable = null;
                    maxValueObservable = null;
                    levelValueObservable = null;
                    modelRightClick = null;
                    enabledStateObservable = null;
                    minValueObservable = null;
                    modelSeekListenerA = null;
                    modelSeekListenerB = null;
                    modelSeekListenerC = null;
                    modelLeftClick = null;
                    modelSeekListenerD = null;
                }
                // Each updateRegistration call moves that slot's listener onto the observable just
                // fetched, or drops it when the model or getter gives null. After the model is
                // replaced, only the new observables can set dirty bits.
                updateRegistration(3, maxValueObservable);
                updateRegistration(6, minValueObservable);
                updateRegistration(10, levelValueObservable);
                updateRegistration(28, enabledStateObservable);
                updateRegistration(31, touchEnabledObservable);
                if (maxValueObservable != null) {
                    modelMaxValue = maxValueObservable.get();
                } else {
                    modelMaxValue = 0;
                }
                if (minValueObservable != null) {
                    modelMinValue = minValueObservable.get();
                } else {
                    modelMinValue = 0;
                }
                modelLevelValue = levelValueObservable != null ? levelValueObservable.get() : 0;
                if (enabledStateObservable != null) {
                    modelEnabledState = enabledStateObservable.get();
                } else {
                    modelEnabledState = false;
                }
                if (seekBarFlags != 0L) {
                    // The two constants are single high bits that record whether enabledState was
                    // true or false. In the second phase, the true bit triggers fetching
                    // getProgressListenerD and the false bit triggers re-fetching
                    // getProgressListenerC. Only the listener seekBar will actually use is read.
                    dirtyFlags |= modelEnabledState ? 8796093022208L : 4398046511104L;
                }
                if (touchEnabledObservable != null) {
                    modelTouchEnabled = touchEnabledObservable.get();
                } else {
                    modelTouchEnabled = false;
                }
            } else {
                modelTouchEnabled = false;
                modelMaxValue = 0;
                modelMinValue = 0;
                modelLevelValue = 0;
                modelEnabledState = false;
                modelRightClick = null;
                modelSeekListenerA = null;
                modelSeekListenerB = null;
                modelSeekListenerC = null;
                modelLeftClick = null;
                modelSeekListenerD = null;
            }
            // seekBarA's configuration depends on progressA (bit 1) and statusB (bit 27). Its two
            // click listeners are plain getters, so they refresh with the same group.
            if ((dirtyFlags & 0x808000003L) != 0L) {
                ObservableInt progressAObservable;
                ObservableInt statusBObservable;
                if (model != null) {
                    progressAObservable = model.getProgressA();
                    modelClickC = model.getClickC();
                    modelProgressListenerA = model.getProgressListenerA();
                    modelClickB = model.getClickB();
                    statusBObservable = model.getStatusB();
                } else {
                    progressAObservable = null;
                    modelClickC = null;
                    statusBObservable = null;
                    modelProgressListenerA = null;
                    modelClickB = null;
                }
                updateRegistration(1, progressAObservable);
                updateRegistration(27, statusBObservable);
                if (progressAObservable != null) {
                    modelProgressA = progressAObservable.get();
                } else {
                    modelProgressA = 0;
                }
                if (statusBObservable != null) {
                    modelStatusB = statusBObservable.get();
                } else {
                    modelStatusB = 0;
                }
            } else {
                modelProgressA = 0;
                modelStatusB = 0;
                modelClickC = null;
                modelProgressListenerA = null;
                modelClickB = null;
            }
            if ((dirtyFlags & 0x800000005L) != 0L) {
                ObservableField<String> titleObservable;
                if (model != null) {
                    titleObservable = model.getTitle();
                } else {
                    titleObservable = null;
                }
                updateRegistration(2, titleObservable);
                if (titleObservable != null) {
                    modelTitle = titleObservable.get();
                } else {
                    modelTitle = null;
                }
            } else {
                modelTitle = null;
            }
            if ((dirtyFlags & 0x800000011L) != 0L) {
                ObservableBoolean switchStateObservable;
                if (model != null) {
                    switchStateObservable = model.getSwitchState();
                } else {
                    switchStateObservable = null;
                }
                updateRegistration(4, switchStateObservable);
                if (switchStateObservable != null) {
                    modelSwitchState = switchStateObservable.get();
                } else {
                    modelSwitchState = false;
                }
            } else {
                modelSwitchState = false;
            }
            // When visible is false, mboundView22 becomes GONE (8); otherwise it is VISIBLE (0).
            long visibleFlags = dirtyFlags & 0x800000021L;
            if (visibleFlags != 0L) {
                ObservableBoolean visibleObservable;
                if (model != null) {
                    visibleObservable = model.getVisible();
                } else {
                    visibleObservable = null;
                }
                updateRegistration(5, visibleObservable);
                boolean modelVisible;
                if (visibleObservable != null) {
                    modelVisible = visibleObservable.get();
                } else {
                    modelVisible = false;
                }
                if (visibleFlags != 0L) {
                    dirtyFlags_1 |= modelVisible ? 2L : 1L;
                }
                if (!modelVisible) {
                    mboundView22Visibility = 8;
                } else {
                    mboundView22Visibility = 0;
                }
            } else {
                mboundView22Visibility = 0;
            }
            // These five listeners are not observable, so they change only when the model is set
            // or notifies a whole-object change (bit 0) or on a full rebind.
            if ((dirtyFlags & 0x800000001L) != 0L && model != null) {
                modelClickD = model.getClickD();
                modelClickE = model.getClickE();
                modelClickF = model.getClickF();
                modelClickG = model.getClickG();
                modelClickH = model.getClickH();
            } else {
                modelClickD = null;
                modelClickE = null;
                modelClickF = null;
                modelClickG = null;
                modelClickH = null;
            }
            if ((dirtyFlags & 0x800000081L) != 0L) {
                ObservableInt statusFlagObservable;
                if (model != null) {
                    statusFlagObservable = model.getStatusFlag();
                } else {
                    statusFlagObservable = null;
                }
                updateRegistration(7, statusFlagObservable);
                if (statusFlagObservable != null) {
                    modelStatusFlag = statusFlagObservable.get();
                } else {
                    modelStatusFlag = 0;
                }
            } else {
                modelStatusFlag = 0;
            }
            // leftEnabled drives four properties at once, so its block reads the observable once
            // and derives both buttons' styles from it.
            long leftEnabledFlags = dirtyFlags & 0x800000101L;
            if (leftEnabledFlags != 0L) {
                ObservableBoolean leftEnabledObservable;
                if (model != null) {
                    leftEnabledObservable = model.getLeftEnabled();
                } else {
                    leftEnabledObservable = null;
                }
                updateRegistration(8, leftEnabledObservable);
                boolean modelLeftEnabled;
                if (leftEnabledObservable != null) {
                    modelLeftEnabled = leftEnabledObservable.get();
                } else {
                    modelLeftEnabled = false;
                }
                if (leftEnabledFlags != 0L) {
                    long extraFlags;
                    if (modelLeftEnabled) {
                        dirtyFlags |= 0x800000000000L;
                        extraFlags = 524288L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                        extraFlags = 262144L;
                    }
                    dirtyFlags_1 |= extraFlags;
                }
                // The two buttons always get opposite styles. For example, leftEnabled true gives
                // rightButton btn_radius_white with textGrayColor text, and leftButton
                // btn_radius_blue with white text. leftEnabled false swaps the two.
                rightButtonBackground = AppCompatResources.getDrawable(rightButton.getContext(),
                        modelLeftEnabled ? R.drawable.btn_radius_white
                        : R.drawable.btn_radius_blue);
                if (modelLeftEnabled) {
                    leftButtonTextColor = ViewDataBinding.getColorFromResource(leftButton, R.color.white);
                } else {
                    leftButtonTextColor = ViewDataBinding.getColorFromResource(leftButton, R.color.textGrayColor);
                }
                boolean notModelLeftEnabled = !modelLeftEnabled;
                if ((dirtyFlags & 0x800000101L) != 0L) {
                    long updatedFlags;
                    long extraFlags;
                    if (notModelLeftEnabled) {
                        updatedFlags = dirtyFlags | 0x200000000000L;
                        extraFlags = 36028797018963968L;
                    } else {
                        updatedFlags = dirtyFlags | 0x100000000000L;
                        extraFlags = 18014398509481984L;
                    }
                    dirtyFlags = updatedFlags | extraFlags;
                }
                if (notModelLeftEnabled) {
                    leftButtonBackground = AppCompatResources.getDrawable(leftButton.getContext(), R.drawable.btn_radius_white);
                } else {
                    leftButtonBackground = AppCompatResources.getDrawable(leftButton.getContext(), R.drawable.btn_radius_blue);
                }
                rightButtonTextColor = ViewDataBinding.getColorFromResource(rightButton,
                        notModelLeftEnabled ? R.color.white
                        : R.color.textGrayColor);
            } else {
                rightButtonTextColor = 0;
                leftButtonTextColor = 0;
                leftButtonBackground = null;
                rightButtonBackground = null;
            }
            // The mask adds the stateE, arrowState and id-19 bits, because seekBarB's visibility
            // needs stateB whenever any of those change. The branch bit 0x2000000000000 records
            // stateB true and drives the later stateE and secondFlag reads.
            if ((dirtyFlags & 0x801280201L) != 0L) {
                if (model != null) {
                    modelStateBObservable = model.getStateB();
                } else {
                    modelStateBObservable = null;
                }
                updateRegistration(9, modelStateBObservable);
                if (modelStateBObservable != null) {
                    modelStateB = modelStateBObservable.get();
                } else {
                    modelStateB = false;
                }
                if ((dirtyFlags & 0x801080201L) != 0L) {
                    if (modelStateB) {
                        dirtyFlags |= 0x2000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000000L;
                    }
                }
                // Records !stateB for mboundView15. When stateB is true, bit 0x1000000000 asks the
                // second phase to compute !arrowState, because the rule needs that right operand
                // only when !stateB is false.
                long stateBLayoutFlags = dirtyFlags & 0x800200201L;
                if (stateBLayoutFlags != 0L) {
                    notModelStateB = !modelStateB;
                    if (stateBLayoutFlags != 0L) {
                        if (notModelStateB) {
                            dirtyFlags |= 0x2000000000L;
                        } else {
                            dirtyFlags |= 0x1000000000L;
                        }
                    }
                } else {
                    notModelStateB = false;
                }
            } else {
                modelStateB = false;
                notModelStateB = false;
                modelStateBObservable = null;
            }
            if ((dirtyFlags & 0x800000801L) != 0L) {
                ObservableField<Drawable> leftDrawableObservable;
                if (model != null) {
                    leftDrawableObservable = model.getLeftDrawable();
                } else {
                    leftDrawableObservable = null;
                }
                updateRegistration(11, leftDrawableObservable);
                if (leftDrawableObservable != null) {
                    modelLeftDrawable = leftDrawableObservable.get();
                } else {
                    modelLeftDrawable = null;
                }
            } else {
                modelLeftDrawable = null;
            }
            if ((dirtyFlags & 0x800001001L) != 0L) {
                ObservableField<Drawable> rightDrawableObservable;
                if (model != null) {
                    rightDrawableObservable = model.getRightDrawable();
                } else {
                    rightDrawableObservable = null;
                }
                updateRegistration(12, rightDrawableObservable);
                if (rightDrawableObservable != null) {
                    modelRightDrawable = rightDrawableObservable.get();
                } else {
                    modelRightDrawable = null;
                }
            } else {
                modelRightDrawable = null;
            }
            if ((dirtyFlags & 0x800002001L) != 0L) {
                ObservableBoolean highlightObservable;
                if (model != null) {
                    highlightObservable = model.getHighlight();
                } else {
                    highlightObservable = null;
                }
                updateRegistration(13, highlightObservable);
                if (highlightObservable != null) {
                    modelHighlight = highlightObservable.get();
                } else {
                    modelHighlight = false;
                }
            } else {
                modelHighlight = false;
            }
            if ((dirtyFlags & 0x800004001L) != 0L) {
                ObservableField<Object> imageUriObservable;
                if (model != null) {
                    imageUriObservable = model.getImageUri();
                } else {
                    imageUriObservable = null;
                }
                updateRegistration(14, imageUriObservable);
                if (imageUriObservable != null) {
                    modelImageUri = imageUriObservable.get();
                } else {
                    modelImageUri = null;
                }
            } else {
                modelImageUri = null;
            }
            if ((dirtyFlags & 0x800008001L) != 0L) {
                ObservableField<String> textValueObservable;
                if (model != null) {
                    textValueObservable = model.getTextValue();
                } else {
                    textValueObservable = null;
                }
                updateRegistration(15, textValueObservable);
                if (textValueObservable != null) {
                    modelTextValue = textValueObservable.get();
                } else {
                    modelTextValue = null;
                }
            } else {
                modelTextValue = null;
            }
            // selected feeds mboundView7 and mboundView10. Bit 0x4000000000000 marks selected
            // false, which makes the second phase read stateB and stateC for mboundView7.
            // Second-word bit 64 marks selected true, which makes it read arrowState for
            // mboundView10.
            if ((dirtyFlags & 0x800610201L) != 0L) {
                ObservableBoolean selectedObservable;
                if (model != null) {
                    selectedObservable = model.getSelected();
                } else {
                    selectedObservable = null;
                }
                updateRegistration(16, selectedObservable);
                if (selectedObservable != null) {
                    modelSelected = selectedObservable.get();
                } else {
                    modelSelected = false;
                }
                if ((dirtyFlags & 0x800410201L) != 0L) {
                    if (modelSelected) {
                        dirtyFlags |= 0x8000000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000000L;
                    }
                }
                long selectedLayoutFlags = dirtyFlags & 0x800210001L;
                if (selectedLayoutFlags != 0L) {
                    notModelSelected = !modelSelected;
                    if (selectedLayoutFlags != 0L) {
                        dirtyFlags_1 |= notModelSelected ? 128L : 64L;
                    }
                } else {
                    notModelSelected = false;
                }
            } else {
                modelSelected = false;
                notModelSelected = false;
            }
            long enabledBFlags = dirtyFlags & 0x800020001L;
            if (enabledBFlags != 0L) {
                ObservableBoolean enabledBObservable;
                if (model != null) {
                    enabledBObservable = model.getEnabledB();
                } else {
                    enabledBObservable = null;
                }
                updateRegistration(17, enabledBObservable);
                boolean modelEnabledB;
                if (enabledBObservable != null) {
                    modelEnabledB = enabledBObservable.get();
                } else {
                    modelEnabledB = false;
                }
                if (enabledBFlags != 0L) {
                    dirtyFlags |= modelEnabledB ? 9007199254740992L : 4503599627370496L;
                }
                if (!modelEnabledB) {
                    seekBarAVisibility = 8;
                } else {
                    seekBarAVisibility = 0;
                }
            } else {
                seekBarAVisibility = 0;
            }
            // imageFlag true shows arrowView and gives checkBox the selector_checkbox_trans
            // background. false hides arrowView (GONE) and uses selector_checkbox.
            long imageFlagFlags = 0x800040001L & dirtyFlags;
            if (imageFlagFlags != 0L) {
                ObservableBoolean imageFlagObservable;
                if (model != null) {
                    imageFlagObservable = model.getImageFlag();
                } else {
                    imageFlagObservable = null;
                }
                updateRegistration(18, imageFlagObservable);
                boolean modelImageFlag;
                if (imageFlagObservable != null) {
                    modelImageFlag = imageFlagObservable.get();
                } else {
                    modelImageFlag = false;
                }
                if (imageFlagFlags != 0L) {
                    long extraFlags;
                    if (modelImageFlag) {
                        dirtyFlags |= 0x800000000000000L;
                        extraFlags = 512L;
                    } else {
                        dirtyFlags |= 0x400000000000000L;
                        extraFlags = 256L;
                    }
                    dirtyFlags_1 |= extraFlags;
                }
                if (modelImageFlag) {
                    arrowViewVisibility = 0;
                } else {
                    arrowViewVisibility = 8;
                }
                Context context;
                int drawableId;
                if (modelImageFlag) {
                    context = checkBox.getContext();
                    drawableId = R.drawable.selector_checkbox_trans;
                } else {
                    context = checkBox.getContext();
                    drawableId = R.drawable.selector_checkbox;
                }
                checkBoxButtonDrawable = AppCompatResources.getDrawable(context, drawableId);
            } else {
                arrowViewVisibility = 0;
                checkBoxButtonDrawable = null;
            }
            if ((dirtyFlags & 0x800100001L) != 0L) {
                ObservableField<Drawable> rightDrawableBObservable;
                if (model != null) {
                    rightDrawableBObservable = model.getRightDrawableB();
                } else {
                    rightDrawableBObservable = null;
                }
                updateRegistration(20, rightDrawableBObservable);
                if (rightDrawableBObservable != null) {
                    modelRightDrawableB = rightDrawableBObservable.get();
                } else {
                    modelRightDrawableB = null;
                }
            } else {
                modelRightDrawableB = null;
            }
            // arrowState true makes switchButton and seekBar VISIBLE and shows ic_arrow_up. false
            // makes both GONE and shows ic_arrow_down. The observable is kept in a local so the
            // second phase can reuse it when there is no model.
            long arrowStateFlags = dirtyFlags & 0x800200001L;
            if (arrowStateFlags != 0L) {
                if (model != null) {
                    modelArrowStateObservable = model.getArrowState();
                } else {
                    modelArrowStateObservable = null;
                }
                updateRegistration(21, modelArrowStateObservable);
                if (modelArrowStateObservable != null) {
                    modelArrowState = modelArrowStateObservable.get();
                } else {
                    modelArrowState = false;
                }
                if (arrowStateFlags != 0L) {
                    long extraFlags;
                    if (modelArrowState) {
                        dirtyFlags |= 0x8000000000000000L;
                        extraFlags = 32L;
                    } else {
                        dirtyFlags |= 0x4000000000000000L;
                        extraFlags = 16L;
                    }
                    dirtyFlags_1 |= extraFlags;
                }
                modelArrowStateVisibility = modelArrowState ? 0 : 8;
                arrowDrawable = AppCompatResources.getDrawable(arrowView.getContext(),
                        modelArrowState ? R.drawable.ic_arrow_up
                        : R.drawable.ic_arrow_down);
            } else {
                modelArrowState = false;
                modelArrowStateVisibility = 0;
                arrowDrawable = null;
                modelArrowStateObservable = null;
            }
            // Second-word bit 4 marks stateC true. That asks the second phase for !arrowState,
            // which mboundView12 needs only in that case.
            long stateCFlags = dirtyFlags & 0x800600001L;
            if (stateCFlags != 0L) {
                if (model != null) {
                    modelStateCObservable = model.getStateC();
                } else {
                    modelStateCObservable = null;
                }
                updateRegistration(22, modelStateCObservable);
                if (modelStateCObservable != null) {
                    modelStateC = modelStateCObservable.get();
                } else {
                    modelStateC = false;
                }
                notModelStateC = !modelStateC;
                if (stateCFlags != 0L) {
                    dirtyFlags_1 |= notModelStateC ? 8L : 4L;
                }
            } else {
                modelStateC = false;
                notModelStateC = false;
                modelStateCObservable = null;
            }
            // The mask also covers local id 30. Second-word bit 8192 marks stateD true, which is
            // the only case where the second phase reads secondFlag for mboundView18.
            long stateDFlags = dirtyFlags & 0x840800001L;
            if (stateDFlags != 0L) {
                ObservableBoolean stateDObservable;
                if (model != null) {
                    stateDObservable = model.getStateD();
                } else {
                    stateDObservable = null;
                }
                updateRegistration(23, stateDObservable);
                if (stateDObservable != null) {
                    modelStateD = stateDObservable.get();
                } else {
                    modelStateD = false;
                }
                if (stateDFlags != 0L) {
                    dirtyFlags_1 |= modelStateD ? 8192L : 4096L;
                }
            } else {
                modelStateD = false;
            }
            // stateE true hides mboundView19. When stateB is also true (bit 0x2000000000000),
            // second-word bit 0x8000 marks stateE true so that seekBarB's secondFlag visibility
            // gets computed.
            long stateEFlags = dirtyFlags & 0x801000001L;
            if (stateEFlags != 0L) {
                if (model != null) {
                    modelStateEObservable = model.getStateE();
                } else {
                    modelStateEObservable = null;
                }
                updateRegistration(24, modelStateEObservable);
                if (modelStateEObservable != null) {
                    modelStateE = modelStateEObservable.get();
                } else {
                    modelStateE = false;
                }
                if (stateEFlags != 0L) {
                    dirtyFlags |= modelStateE ? 2305843009213693952L : 1152921504606846976L;
                }
                if ((dirtyFlags & 0x2000000000000L) != 0L) {
                    if (modelStateE) {
                        dirtyFlags_1 |= 0x8000L;
                    } else {
                        dirtyFlags_1 |= 0x4000L;
                    }
                }
                if (modelStateE) {
                    mboundView19Visibility = 8;
                } else {
                    mboundView19Visibility = 0;
                }
            } else {
                modelStateE = false;
                mboundView19Visibility = 0;
                modelStateEObservable = null;
            }
            // Fetched under the same mask as seekBarB's deviceSeekBar call, 0x800000009, so the
            // listener is fresh whenever that call runs.
            modelProgressListenerB = (dirtyFlags & 0x800000009L) != 0L && model != null ? model.getProgressListenerB() : null;
            if ((dirtyFlags & 0x802000001L) != 0L) {
                ObservableBoolean checkStateObservable;
                if (model != null) {
                    checkStateObservable = model.getCheckState();
                } else {
                    checkStateObservable = null;
                }
                updateRegistration(25, checkStateObservable);
                if (checkStateObservable != null) {
                    modelCheckState = checkStateObservable.get();
                } else {
                    modelCheckState = false;
                }
            } else {
                modelCheckState = false;
            }
            // Read once and applied twice: checkBoxFirst gets modelSecondCheck and checkBoxSecond
            // gets its negation.
            if ((dirtyFlags & 0x804000001L) != 0L) {
                ObservableBoolean secondCheckObservable;
                if (model != null) {
                    secondCheckObservable = model.getSecondCheck();
                } else {
                    secondCheckObservable = null;
                }
                updateRegistration(26, secondCheckObservable);
                if (secondCheckObservable != null) {
                    modelSecondCheck = secondCheckObservable.get();
                } else {
                    modelSecondCheck = false;
                }
                notModelSecondCheck = !modelSecondCheck;
            } else {
                modelSecondCheck = false;
                notModelSecondCheck = false;
            }
            if ((dirtyFlags & 0x820000001L) != 0L) {
                ObservableInt statusModeObservable;
                if (model != null) {
                    statusModeObservable = model.getStatusMode();
                } else {
                    statusModeObservable = null;
                }
                updateRegistration(29, statusModeObservable);
                if (statusModeObservable != null) {
                    modelStatusMode = statusModeObservable.get();
                } else {
                    modelStatusMode = 0;
                }
            } else {
                modelStatusMode = 0;
            }
            if ((dirtyFlags & 0x900000001L) != 0L) {
                ObservableField<Drawable> leftDrawableBObservable;
                if (model != null) {
                    leftDrawableBObservable = model.getLeftDrawableB();
                } else {
                    leftDrawableBObservable = null;
                }
                updateRegistration(32, leftDrawableBObservable);
                if (leftDrawableBObservable != null) {
                    modelLeftDrawableB = leftDrawableBObservable.get();
                } else {
                    modelLeftDrawableB = null;
                }
            } else {
                modelLeftDrawableB = null;
            }
            // seekBarC always receives this listener. seekBar receives it only when enabledState
            // is false, a case the second phase covers separately when only enabledState changed.
            if ((dirtyFlags & 0x880000441L) != 0L && model != null) {
                modelProgressListenerC = model.getProgressListenerC();
            } else {
                modelProgressListenerC = null;
            }
            if ((dirtyFlags & 0xa00000001L) != 0L) {
                ObservableField<Drawable> centerDrawableObservable;
                if (model != null) {
                    centerDrawableObservable = model.getCenterDrawable();
                } else {
                    centerDrawableObservable = null;
                }
                updateRegistration(33, centerDrawableObservable);
                if (centerDrawableObservable != null) {
                    modelCenterDrawable = centerDrawableObservable.get();
                } else {
                    modelCenterDrawable = null;
                }
            } else {
                modelCenterDrawable = null;
            }
            // Second-word bits 2048 and 1024 record stateG. The visibility itself comes straight
            // from the value: 0 when true, 8 when false.
            long stateGFlags = dirtyFlags & 0xc00000001L;
            if (stateGFlags != 0L) {
                ObservableBoolean stateGObservable;
                if (model != null) {
                    stateGObservable = model.getStateG();
                } else {
                    stateGObservable = null;
                }
                updateRegistration(34, stateGObservable);
                boolean modelStateG;
                if (stateGObservable != null) {
                    modelStateG = stateGObservable.get();
                } else {
                    modelStateG = false;
                }
                if (stateGFlags != 0L) {
                    dirtyFlags_1 |= modelStateG ? 2048L : 1024L;
                }
                radioButtonVisibility = modelStateG ? 0 : 8;
            } else {
                radioButtonVisibility = 0;
            }
        } else {
            modelCheckState = false;
            modelSwitchState = false;
            arrowViewVisibility = 0;
            modelTouchEnabled = false;
            radioButtonVisibility = 0;
            modelHighlight = false;
            mboundView22Visibility = 0;
            modelMaxValue = 0;
            modelArrowState = false;
            modelEnabledState = false;
            mboundView19Visibility = 0;
            notModelSecondCheck = false;
            modelSecondCheck = false;
            notModelStateB = false;
            rightButtonTextColor = 0;
            leftButtonTextColor = 0;
            modelProgressA = 0;
            modelMinValue = 0;
            modelLevelValue = 0;
            modelStateB = false;
            modelStatusB = 0;
            notModelSelected = false;
            modelSelected = false;
            modelArrowStateVisibility = 0;
            notModelStateC = false;
            modelStateC = false;
            modelStateD = false;
            modelStateE = false;
            modelStatusMode = 0;
            seekBarAVisibility = 0;
            modelStatusFlag = 0;
            modelClickD = null;
            modelTitle = null;
            checkBoxButtonDrawable = null;
            modelRightClick = null;
            modelClickH = null;
            modelClickE = null;
            modelLeftClick = null;
            modelClickF = null;
            modelClickG = null;
            modelCenterDrawable = null;
            modelTextValue = null;
            modelStateEObservable = null;
            modelImageUri = null;
            modelClickC = null;
            modelStateBObservable = null;
            leftButtonBackground = null;
            modelProgressListenerA = null;
            modelSeekListenerA = null;
            modelSeekListenerD = null;
            modelSeekListenerC = null;
            arrowDrawable = null;
            modelClickB = null;
            modelSeekListenerB = null;
            modelArrowStateObservable = null;
            modelStateCObservable = null;
            modelProgressListenerB = null;
            modelProgressListenerC = null;
            modelLeftDrawable = null;
            modelRightDrawableB = null;
            modelLeftDrawableB = null;
            modelRightDrawable = null;
            rightButtonBackground = null;
        }
        boolean mboundView7Hidden;
        DeviceSeekBar.ProgressListener modelProgressListenerD;
        int secondFlagVisibility;
        boolean notModelArrowState;
        // The second phase runs only if phase one recorded a branch needing an extra operand.
        // Those branches are stateB true, enabledState either way, selected false, stateC true,
        // selected true or stateD true. Otherwise its four results take their defaults.
        if ((dirtyFlags & 0x40c1000000000L) == 0L && (dirtyFlags_1 & 0x2044L) == 0L) {
            secondFlagVisibility = 0;
            notModelArrowState = false;
            mboundView7Hidden = false;
            modelProgressListenerD = null;
        } else {
            // This runs when selected is false and mboundView7's rule needs stateB and stateC.
            // They are re-fetched here because their own blocks run only when their bits are
            // dirty, so a change to selected alone would leave them at false.
            if ((dirtyFlags & 0x4000000000000L) != 0L) {
                if (model != null) {
                    modelStateBObservable = model.getStateB();
                    modelStateCObservable = model.getStateC();
                }
                updateRegistration(9, modelStateBObservable);
                updateRegistration(22, modelStateCObservable);
                if (modelStateBObservable != null) {
                    modelStateB = modelStateBObservable.get();
                }
                if ((dirtyFlags & 0x801080201L) != 0L) {
                    if (modelStateB) {
                        dirtyFlags |= 0x2000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000000L;
                    }
                }
                if (modelStateCObservable != null) {
                    modelStateC = modelStateCObservable.get();
                }
                // mboundView7 is hidden when stateC or stateB is true. Example: selected false,
                // stateB false, stateC true gives hidden, so the view is GONE.
                mboundView7Hidden = modelStateC | modelStateC | modelStateB;
            } else {
                mboundView7Hidden = false;
            }
            // !arrowState is needed only when stateB is true (for mboundView15), stateC is true
            // (mboundView12) or selected is true (mboundView10). In every other case those rules
            // are already decided as hidden.
            if ((dirtyFlags & 0x1000000000L) == 0L && (dirtyFlags_1 & 0x44L) == 0L) {
                notModelArrowState = false;
            } else {
                // Without a model, this falls back to the observable captured in phase one, which
                // may be null, in which case arrowState keeps its earlier value.
                ObservableBoolean arrowStateObservable = model != null ? model.getArrowState() : modelArrowStateObservable;
                updateRegistration(21, arrowStateObservable);
                if (arrowStateObservable != null) {
                    modelArrowState = arrowStateObservable.get();
                }
                if ((dirtyFlags & 0x800200001L) != 0L) {
                    long extraFlags;
                    if (modelArrowState) {
                        dirtyFlags |= 0x8000000000000000L;
                        extraFlags = 32L;
                    } else {
                        dirtyFlags |= 0x4000000000000000L;
                        extraFlags = 16L;
                    }
                    dirtyFlags_1 |= extraFlags;
                }
                notModelArrowState = !modelArrowState;
            }
            modelProgressListenerD = (dirtyFlags & 0x80000000000L) != 0L && model != null ? model.getProgressListenerD() : null;
            // Reached only when stateD is true. secondFlag then decides mboundView18: VISIBLE when
            // true, GONE when false. The observable is registered under local id 30.
            long secondFlagFlags = dirtyFlags_1 & 0x2000L;
            if (secondFlagFlags != 0L) {
                ObservableBoolean secondFlagObservable;
                if (model != null) {
                    secondFlagObservable = model.getSecondFlag();
                } else {
                    secondFlagObservable = null;
                }
                updateRegistration(30, secondFlagObservable);
                boolean modelSecondFlag;
                if (secondFlagObservable != null) {
                    modelSecondFlag = secondFlagObservable.get();
                } else {
                    modelSecondFlag = false;
                }
                if (secondFlagFlags != 0L) {
                    dirtyFlags_1 |= modelSecondFlag ? 8388608L : 4194304L;
                }
                if (!modelSecondFlag) {
                    secondFlagVisibility = 8;
                } else {
                    secondFlagVisibility = 0;
                }
            } else {
                secondFlagVisibility = 0;
            }
            // This covers the case where only enabledState changed to false. The first-phase fetch
            // of getProgressListenerC would not have run, because its mask lacks bit 28.
            if ((dirtyFlags & 0x40000000000L) != 0L && model != null) {
                modelProgressListenerC = model.getProgressListenerC();
            }
        }
        long mboundView15Flags = dirtyFlags & 0x800200201L;
        int mboundView15Visibility;
        // mboundView15 is VISIBLE only when stateB and arrowState are both true. If stateB is
        // false, the view is hidden without consulting arrowState.
        if (mboundView15Flags != 0L) {
            boolean mboundView15Hidden;
            if (notModelStateB) {
                mboundView15Hidden = true;
            } else {
                mboundView15Hidden = notModelArrowState;
            }
            if (mboundView15Flags != 0L) {
                dirtyFlags_1 |= mboundView15Hidden ? 131072L : 65536L;
            }
            if (mboundView15Hidden) {
                mboundView15Visibility = 8;
            } else {
                mboundView15Visibility = 0;
            }
        } else {
            mboundView15Visibility = 0;
        }
        // seekBar gets getProgressListenerC when enabledState is false and getProgressListenerD
        // when it is true. Each was fetched in the second phase according to the branch bit
        // recorded earlier.
        DeviceSeekBar.ProgressListener seekBarProgressListener = (dirtyFlags & 0x890000449L) != 0L ? !modelEnabledState ? modelProgressListenerC : modelProgressListenerD : null;
        long mboundView7Flags = dirtyFlags & 0x800410201L;
        int mboundView7Visibility;
        if (mboundView7Flags != 0L) {
            // Being selected hides mboundView7 regardless of stateB and stateC, so the full rule
            // is selected or stateB or stateC.
            if (modelSelected) {
                mboundView7Hidden = true;
            }
            if (mboundView7Flags != 0L) {
                dirtyFlags |= mboundView7Hidden ? 2199023255552L : 1099511627776L;
            }
            mboundView7Visibility = mboundView7Hidden ? 8 : 0;
        } else {
            mboundView7Visibility = 0;
        }
        long mboundView12Flags = dirtyFlags & 0x800600001L;
        int mboundView12Visibility;
        // mboundView12 is VISIBLE only when stateC and arrowState are both true. For example,
        // stateC true with arrowState false gives GONE.
        if (mboundView12Flags != 0L) {
            boolean mboundView12Hidden;
            if (notModelStateC) {
                mboundView12Hidden = true;
            } else {
                mboundView12Hidden = notModelArrowState;
            }
            if (mboundView12Flags != 0L) {
                dirtyFlags_1 |= mboundView12Hidden ? 2097152L : 1048576L;
            }
            mboundView12Visibility = mboundView12Hidden ? 8 : 0;
        } else {
            mboundView12Visibility = 0;
        }
        long mboundView10Flags = dirtyFlags & 0x800210001L;
        int mboundView10Visibility;
        // This overwrites notModelArrowState, so it must stay after the mboundView15 and
        // mboundView12 steps that read the plain value. mboundView10 ends up VISIBLE only when
        // selected and arrowState are both true.
        if (mboundView10Flags != 0L) {
            if (notModelSelected) {
                notModelArrowState = true;
            }
            if (mboundView10Flags != 0L) {
                dirtyFlags |= notModelArrowState ? 144115188075855872L : 72057594037927936L;
            }
            mboundView10Visibility = notModelArrowState ? 8 : 0;
        } else {
            mboundView10Visibility = 0;
        }
        // mboundView18 is GONE when stateD is false; otherwise it follows secondFlag, which is
        // read under local id 30.
        int mboundView18Visibility = (dirtyFlags & 0x840800001L) != 0L ? !modelStateD ? 8 : secondFlagVisibility : 0;
        // When stateB is true, seekBarB's rule needs stateE even if its own bits were clean, so it
        // is re-read here. It then records second-word bit 0x8000 when stateE is true.
        if ((dirtyFlags & 0x2000000000000L) != 0L) {
            ObservableBoolean stateEObservable = model != null ? model.getStateE() : modelStateEObservable;
            updateRegistration(24, stateEObservable);
            if (stateEObservable != null) {
                modelStateE = stateEObservable.get();
            }
            if ((dirtyFlags & 0x801000001L) != 0L) {
                dirtyFlags |= modelStateE ? 2305843009213693952L : 1152921504606846976L;
            }
            if ((dirtyFlags & 0x2000000000000L) != 0L) {
                if (modelStateE) {
                    dirtyFlags_1 |= 0x8000L;
                } else {
                    dirtyFlags_1 |= 0x4000L;
                }
            }
        }
        long seekBarBSecondFlagFlags = dirtyFlags_1 & 0x8000L;
        int seekBarBSecondFlagVisibility;
        // Runs only when stateB and stateE are both true. It reads secondFlag under local id 19,
        // which gives the value seekBarB shows when both conditions hold.
        if (seekBarBSecondFlagFlags != 0L) {
            ObservableBoolean secondFlagObservable;
            if (model != null) {
                secondFlagObservable = model.getSecondFlag();
            } else {
                secondFlagObservable = null;
            }
            updateRegistration(19, secondFlagObservable);
            boolean modelSecondFlag;
            if (secondFlagObservable != null) {
                modelSecondFlag = secondFlagObservable.get();
            } else {
                modelSecondFlag = false;
            }
            if (seekBarBSecondFlagFlags != 0L) {
                dirtyFlags |= modelSecondFlag ? 549755813888L : 274877906944L;
            }
            if (!modelSecondFlag) {
                seekBarBSecondFlagVisibility = 8;
            } else {
                seekBarBSecondFlagVisibility = 0;
            }
        } else {
            seekBarBSecondFlagVisibility = 0;
        }
        // With stateB true but stateE false, seekBarB is forced to GONE whatever secondFlag says.
        if ((dirtyFlags & 0x2000000000000L) != 0L) {
            if (!modelStateE) {
                seekBarBSecondFlagVisibility = 8;
            }
        } else {
            seekBarBSecondFlagVisibility = 0;
        }
        long seekBarBFlags = dirtyFlags & 0x801080201L;
        // seekBarB is VISIBLE only when stateB, stateE and secondFlag are all true. For example,
        // stateB true, stateE true and secondFlag false gives 8 (GONE), and stateB false gives 8
        // at once.
        int seekBarBVisibility = seekBarBFlags != 0L ? modelStateB ? seekBarBSecondFlagVisibility : 8 : 0;
        if ((dirtyFlags & 0x800040001L) != 0L) {
            // From here on each view is written only if its mask has a set bit. A change therefore
            // touches only the views that depend on it.
            ViewBindingAdapter.setBackground(this.checkBox, checkBoxButtonDrawable);
            this.arrowView.setVisibility(arrowViewVisibility);
        }
        if ((dirtyFlags & 0x802000001L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, modelCheckState);
        }
        if ((dirtyFlags & 0x800000005L) != 0L) {
            TextViewBindingAdapter.setText(this.checkBox, modelTitle);
        }
        // Only the full-rebind bit installs these listeners, so they are attached once after
        // invalidateAll rather than on every model change. The null first argument means no extra
        // OnCheckedChangeListener is chained before the inverse listener.
        if ((0x800000000L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkBoxBoolIsCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.switchButton, null, switchButtonIsCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxFirst, null, checkBoxFirstBoolIsCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxSecond, null, checkBoxSecondBoolIsCheckedAttrChanged);
        }
        // A null listener from a missing model clears any click listener the previous model left
        // on these views.
        if ((0x800000001L & dirtyFlags) != 0L) {
            this.mboundView1.setOnClickListener(modelClickD);
            this.switchButton.setOnClickListener(modelClickE);
            this.checkBoxFirst.setOnClickListener(modelClickG);
            this.checkBoxSecond.setOnClickListener(modelClickH);
            this.leftButton.setOnClickListener(modelLeftClick);
            this.rightButton.setOnClickListener(modelRightClick);
            this.radioButton.setOnClickListener(modelClickF);
        }
        if ((dirtyFlags & 0x800210001L) != 0L) {
            this.mboundView10.setVisibility(mboundView10Visibility);
        }
        if ((0x800000011L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.switchButton, modelSwitchState);
        }
        if ((dirtyFlags & 0x800200001L) != 0L) {
            this.switchButton.setVisibility(modelArrowStateVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.arrowView, arrowDrawable);
            this.seekBar.setVisibility(modelArrowStateVisibility);
        }
        if ((dirtyFlags & 0x800600001L) != 0L) {
            this.mboundView12.setVisibility(mboundView12Visibility);
        }
        if ((0x804000001L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxFirst, modelSecondCheck);
            CompoundButtonBindingAdapter.setChecked(this.checkBoxSecond, notModelSecondCheck);
        }
        if ((dirtyFlags & 0x800200201L) != 0L) {
            this.mboundView15.setVisibility(mboundView15Visibility);
        }
        if ((dirtyFlags & 0x840800001L) != 0L) {
            this.mboundView18.setVisibility(mboundView18Visibility);
        }
        if ((dirtyFlags & 0x801000001L) != 0L) {
            this.mboundView19.setVisibility(mboundView19Visibility);
        }
        if ((0x800004001L & dirtyFlags) != 0L) {
            // The image is loaded through the project's imageUri adapter with two TRUE flags and
            // the corner_radius_pic_small dimension. Null is passed for the other two parameters.
            ImageView view = this.iconView;
            Boolean trueValue = Boolean.TRUE;
            ViewBindingAdapterKt.imageUri(view, modelImageUri, null, null, trueValue, trueValue,
                    view.getResources().getDimension(R.dimen.corner_radius_pic_small));
        }
        if ((dirtyFlags & 0x800000101L) != 0L) {
            ViewBindingAdapter.setBackground(this.leftButton, leftButtonBackground);
            this.leftButton.setTextColor(leftButtonTextColor);
            ViewBindingAdapter.setBackground(this.rightButton, rightButtonBackground);
            this.rightButton.setTextColor(rightButtonTextColor);
        }
        if ((0x800000021L & dirtyFlags) != 0L) {
            this.mboundView22.setVisibility(mboundView22Visibility);
        }
        if ((0x800008001L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, modelTextValue);
        }
        if ((0x800002001L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.radioButton, modelHighlight);
        }
        if ((0xc00000001L & dirtyFlags) != 0L) {
            this.radioButton.setVisibility(radioButtonVisibility);
        }
        if ((dirtyFlags & 0x800410201L) != 0L) {
            this.mboundView7.setVisibility(mboundView7Visibility);
        }
        if ((0xa00000001L & dirtyFlags) != 0L) {
            this.seekBar.setCenterStatusDrawable(modelCenterDrawable);
        }
        if ((0x800000801L & dirtyFlags) != 0L) {
            this.seekBar.setLeftStatusDrawable(modelLeftDrawable);
            this.seekBarB.setLeftStatusDrawable(modelLeftDrawable);
        }
        if ((0x800100001L & dirtyFlags) != 0L) {
            this.seekBar.setRightStatusDrawable(modelRightDrawableB);
            this.seekBarB.setRightStatusDrawable(modelRightDrawableB);
        }
        if ((0x820000001L & dirtyFlags) != 0L) {
            this.seekBar.setStatusMode(modelStatusMode);
            this.seekBarB.setStatusMode(modelStatusMode);
        }
        if ((dirtyFlags & 0x890000449L) != 0L) {
            // seekBar gets the full configuration: range, level, touch flag, the four seek
            // listeners, both click listeners and the progress listener chosen by enabledState.
            ViewBindingAdapterKt.deviceSeekBar(this.seekBar, modelMinValue, seekBarProgressListener, modelLevelValue, null, modelTouchEnabled, null, modelSeekListenerA, modelSeekListenerD, modelSeekListenerC,
                    modelRightClick, modelLeftClick, modelSeekListenerB, modelMaxValue, null, null);
        }
        if ((0x800020001L & dirtyFlags) != 0L) {
            this.seekBarA.setVisibility(seekBarAVisibility);
        }
        if ((0x900000001L & dirtyFlags) != 0L) {
            this.seekBarA.setLeftStatusDrawable(modelLeftDrawableB);
        }
        if ((0x800001001L & dirtyFlags) != 0L) {
            this.seekBarA.setRightStatusDrawable(modelRightDrawable);
        }
        if ((0x800000081L & dirtyFlags) != 0L) {
            this.seekBarA.setStatusMode(modelStatusFlag);
        }
        if ((0x808000003L & dirtyFlags) != 0L) {
            // seekBarA is configured from statusB and progressA, with its own listener and the
            // clickB and clickC listeners. The other parameters are null or 0.
            ViewBindingAdapterKt.deviceSeekBar(this.seekBarA, modelStatusB, modelProgressListenerA, modelProgressA, null, null, null, null, null, null, modelClickB, modelClickC,
                    null, 0, null, null);
        }
        if (seekBarBFlags != 0L) {
            this.seekBarB.setVisibility(seekBarBVisibility);
        }
        if ((0x800000009L & dirtyFlags) != 0L) {
            // seekBarB takes maxValue in the position where seekBar takes minValue. It also shares
            // seekBar's left and right click listeners and seekListenerB.
            ViewBindingAdapterKt.deviceSeekBar(this.seekBarB, modelMaxValue, modelProgressListenerB, null, null, null, null, null, null, null, modelRightClick,
                    modelLeftClick, modelSeekListenerB, 0, null, null);
        }
        if ((dirtyFlags & 0x880000441L) != 0L) {
            // seekBarC gets the same range, level, touch and seek listeners as seekBar, but always
            // uses getProgressListenerC and no click listeners.
            ViewBindingAdapterKt.deviceSeekBar(this.seekBarC, modelMinValue, modelProgressListenerC, modelLevelValue, null, modelTouchEnabled, null, modelSeekListenerA, modelSeekListenerD, modelSeekListenerC, null,
                    null, null, 0, null, null);
        }
    }
}
