/*
 * Binds the timer setting screen to a TimerSettingXmlModel. setModel registers the model in slot 0
 * and requests a rebind. executeBindings reads fourteen observable fields into slots 1 to 14,
 * chooses between the clock wheels and the offset bar, shows or hides four seek bars, a color bar
 * and radio buttons from model flags, and installs the model's listeners. The three mode radio
 * buttons write their checked state back through listeners rebuilt on every pass.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.libra.wheelview.LoopView;
import com.solmeno.id3.ui.app.ViewBindingAdapterKt;
import com.smarthome.app.connector.R;
import com.solmeno.id3.ui.module.timer.xmlmodel.TimerSettingXmlModel;
import com.solmeno.id3.ui.view.ColorBarView;
import com.solmeno.id3.ui.view.DeviceSeekBar;
import com.solmeno.id3.ui.view.TimerSeekBar;
import com.solmeno.id3.ui.view.UITextView;

public class ActivityTimerSettingBindingImpl extends ActivityTimerSettingBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eighteen views have layout ids; each maps to its index in the 29-entry bindings array and
     * goes to the base constructor. The other eleven are found by binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.hourWheel, 3);
        sViewsWithIds.put(R.id.minuteWheel, 4);
        sViewsWithIds.put(R.id.secondWheel, 5);
        sViewsWithIds.put(R.id.startTimeView, 6);
        sViewsWithIds.put(R.id.endTimeView, 7);
        sViewsWithIds.put(R.id.titleView, 8);
        sViewsWithIds.put(R.id.subtitleView, 9);
        sViewsWithIds.put(R.id.guideline, 11);
        sViewsWithIds.put(R.id.seekBar1, 12);
        sViewsWithIds.put(R.id.seekBar2, 13);
        sViewsWithIds.put(R.id.seekBar3, 14);
        sViewsWithIds.put(R.id.seekBar4, 15);
        sViewsWithIds.put(R.id.colorBarView, 17);
        sViewsWithIds.put(R.id.radioButton1, 18);
        sViewsWithIds.put(R.id.radioButton2, 19);
        sViewsWithIds.put(R.id.radioButton3, 20);
        sViewsWithIds.put(R.id.recyclerView, 22);
    }
    // views
    public final LinearLayout mboundView0;
    public final LinearLayout mboundView2;
    public final ConstraintLayout mboundView10;
    public final UITextView mboundView16;
    public final Button mboundView21;
    public final Button mboundView23;
    public final LinearLayout mboundView24;
    public final RadioButton mboundView25;
    public final RadioButton mboundView26;
    public final RadioButton mboundView27;
    public final TimerSeekBar mboundView28;
    // dirty flags: bit 0 the model, one bit per observable slot, the last bit invalidateAll
    public long mDirtyFlags = -1L;

    public ActivityTimerSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 29 is the size of the bindings array, covering indices 0 to 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    public ActivityTimerSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 slots: the model in 0 and the fourteen observable fields that executeBindings
        // registers, the last two (angle and second position) at 13 and 14.
        super(bindingComponent, root, 15
            , (ColorBarView) bindings[17]
            , (UITextView) bindings[8]
            , (UITextView) bindings[9]
            , (Guideline) bindings[11]
            , (UITextView) bindings[6]
            , (UITextView) bindings[7]
            , (LoopView) bindings[3]
            , (LoopView) bindings[4]
            , (LoopView) bindings[5]
            , (RecyclerView) bindings[22]
            , (NestedScrollView) bindings[1]
            , (DeviceSeekBar) bindings[12]
            , (DeviceSeekBar) bindings[13]
            , (DeviceSeekBar) bindings[14]
            , (DeviceSeekBar) bindings[15]
            , (RadioButton) bindings[18]
            , (RadioButton) bindings[19]
            , (RadioButton) bindings[20]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView10 = (ConstraintLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView16 = (UITextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView21 = (Button) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (Button) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (RadioButton) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (RadioButton) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (RadioButton) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (TimerSeekBar) bindings[28];
        this.mboundView28.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value keeps hasPendingBindings true until executeBindings resets the
            // flags to 0.
            mDirtyFlags = 0x100L;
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
        // Variable id 2 routes to setModel, which reports the same id through
        // notifyPropertyChanged.
        if (2 == variableId) {
            setModel((TimerSettingXmlModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(TimerSettingXmlModel model) {
        // A null model unregisters slot 0, and the next pass drops slots 1 to 14 as well, because
        // every field then reads as null.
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
                // Slots run up to 14, well inside a long's 64 bits. For example, a time offset
                // change (slot 12) sets 1L << 12 = 0x1000.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    /** Writes a mode button's checked state back into its model field. */
    private static InverseBindingListener modeListener(final RadioButton button, final ObservableBoolean field) {
        return new InverseBindingListener() {
            @Override
            public void onChange() {
                if (field != null) {
                    field.set(button.isChecked());
                }
            }
        };
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are zeroed before reading, so a change during the pass triggers another pass.
            mDirtyFlags = 0;
        }
        final TimerSettingXmlModel model = this.mModel;
        ObservableField<?> modelOffsetText = model != null ? model.getOffsetText() : null;
        updateRegistration(1, modelOffsetText);
        ObservableField<?> modelDeviceName = model != null ? model.getDeviceName() : null;
        updateRegistration(2, modelDeviceName);
        ObservableBoolean modelDeviceVisible = model != null ? model.getDeviceVisible() : null;
        updateRegistration(3, modelDeviceVisible);
        ObservableField<?> modelStatusText = model != null ? model.getStatusText() : null;
        updateRegistration(4, modelStatusText);
        ObservableInt modelPosition = model != null ? model.getPosition() : null;
        updateRegistration(5, modelPosition);
        ObservableField<?> modelLightLevelText = model != null ? model.getLightLevelText() : null;
        updateRegistration(6, modelLightLevelText);
        ObservableBoolean modelSwitchChecked = model != null ? model.getSwitchChecked() : null;
        updateRegistration(7, modelSwitchChecked);
        View.OnClickListener modelSwitchOnClick = model != null ? model.getSwitchOnClick() : null;
        View.OnClickListener modelSwitchOffClick = model != null ? model.getSwitchOffClick() : null;
        View.OnClickListener modelSwitchClick = model != null ? model.getSwitchClick() : null;
        View.OnClickListener modelFavoriteClick = model != null ? model.getFavoriteClick() : null;
        View.OnClickListener modelDeleteClick = model != null ? model.getDeleteClick() : null;
        ObservableBoolean modelClockMode = model != null ? model.getClockMode() : null;
        updateRegistration(8, modelClockMode);
        ObservableBoolean modelSunriseMode = model != null ? model.getSunriseMode() : null;
        updateRegistration(9, modelSunriseMode);
        ObservableBoolean modelSunsetMode = model != null ? model.getSunsetMode() : null;
        updateRegistration(10, modelSunsetMode);
        ObservableBoolean modelOffsetHidden = model != null ? model.getOffsetHidden() : null;
        updateRegistration(11, modelOffsetHidden);
        ObservableInt modelTimeOffset = model != null ? model.getTimeOffset() : null;
        updateRegistration(12, modelTimeOffset);
        // A null clock mode field reads as false, so the offset side is chosen.
        boolean clock = modelClockMode != null && modelClockMode.get();
        // The wheels set a clock time; the offset bar and its text a sunrise or sunset shift.
        this.mboundView24.setVisibility(clock ? View.VISIBLE : View.GONE);
        // For example, clock false with offsetHidden null gives VISIBLE, while clock true or
        // offsetHidden true gives GONE. The offset bar and the offset text share this value.
        int offsetVisibility = !clock && !(modelOffsetHidden != null && modelOffsetHidden.get()) ? View.VISIBLE : View.GONE;
        this.mboundView28.setVisibility(offsetVisibility);
        this.endTimeView.setVisibility(offsetVisibility);
        // The clock radio button mirrors the same flag that shows the wheels, so the two agree
        // after every pass.
        CompoundButtonBindingAdapter.setChecked(this.mboundView25, clock);
        CompoundButtonBindingAdapter.setChecked(this.mboundView26, modelSunriseMode != null && modelSunriseMode.get());
        CompoundButtonBindingAdapter.setChecked(this.mboundView27, modelSunsetMode != null && modelSunsetMode.get());
        // New listeners replace the previous ones on every pass, so each writes into the field
        // object the model returns now.
        CompoundButtonBindingAdapter.setListeners(this.mboundView25, null, modeListener(this.mboundView25, modelClockMode));
        CompoundButtonBindingAdapter.setListeners(this.mboundView26, null, modeListener(this.mboundView26, modelSunriseMode));
        CompoundButtonBindingAdapter.setListeners(this.mboundView27, null, modeListener(this.mboundView27, modelSunsetMode));
        if (model != null && model.getOnOffsetSeekBarChange() != null) {
            // Skipped when there is no model or no offset listener, which leaves the bar's
            // previous value and listener in place. A non-null model must return a non-null time
            // offset field, as it is read here without a check. The bar's range is fixed at -120
            // to 120.
            ViewBindingAdapterKt.timeOffsetSeekBar(this.mboundView28, modelTimeOffset.get(), model.getOnOffsetSeekBarChange(), -120, 120);
        }
        TextViewBindingAdapter.setText(this.endTimeView, modelOffsetText != null ? (CharSequence) modelOffsetText.get() : null);
        TextViewBindingAdapter.setText(this.titleView, modelDeviceName != null ? (CharSequence) modelDeviceName.get() : null);
        // The device name shows only when deviceVisible is present and true.
        this.titleView.setVisibility(modelDeviceVisible != null && modelDeviceVisible.get() ? View.VISIBLE : View.GONE);
        TextViewBindingAdapter.setText(this.subtitleView, modelStatusText != null ? (CharSequence) modelStatusText.get() : null);
        ObservableInt modelAngle = model != null ? model.getAngle() : null;
        updateRegistration(13, modelAngle);
        ObservableInt modelSecondPosition = model != null ? model.getSecondPosition() : null;
        updateRegistration(14, modelSecondPosition);
        // Missing position fields read as 0. Position feeds seekBar1 and seekBar4; second position
        // feeds seekBar3 and seekBar4.
        int position = modelPosition != null ? modelPosition.get() : 0;
        int secondPosition = modelSecondPosition != null ? modelSecondPosition.get() : 0;
        boolean device = modelDeviceVisible != null && modelDeviceVisible.get();
        // These flags are read but not registered in any slot, so a change to them alone refreshes
        // nothing until another change starts a pass. With a non-null model, each getter used here
        // must return a non-null field.
        boolean wireless = model != null && model.getWirelessMode().get();
        boolean dual = model != null && model.getDualCurtain().get();
        // switches is true when either awning mode or the on/off switch is in use.
        boolean switches = model != null && (model.getAwningMode().get() || model.getSwitchOnOffVisible().get());
        // seekBar1 sets the position (open, close and pause without points), seekBar2 the angle,
        // seekBar3 the light level and seekBar4 the top and bottom rails.
        this.seekBar1.setVisibility(device && !dual && !switches ? View.VISIBLE : View.GONE);
        // The bar gets the position, the wireless flag, and the model's open, close, pause and
        // three status listeners. Each listener falls back to null when there is no model.
        ViewBindingAdapterKt.deviceSeekBar(this.seekBar1, position, model != null ? model.getOnSeekBarChange() : null, null, null, wireless, null,
                model != null ? model.getOpenClick() : null, model != null ? model.getCloseClick() : null, model != null ? model.getPauseClick() : null,
                model != null ? model.getOnLeftStatusClick() : null, model != null ? model.getOnRightStatusClick() : null,
                model != null ? model.getOnCenterStatusClick() : null, 0, null, null);
        // wireless is false for a null model, so the && stops before the model is dereferenced;
        // otherwise the bar shows when the device has an angle or is in hub mode.
        this.seekBar2.setVisibility(wireless && (model.getHasAngle().get() || model.getHubMode().get()) ? View.VISIBLE : View.GONE);
        // Hub mode widens the range to 180; for example, an angle of 90 fills half the bar in hub
        // mode and 90 of 100 otherwise.
        this.seekBar2.setMax(model != null && model.getHubMode().get() ? 180 : 100);
        this.seekBar2.setProgress(modelAngle != null ? modelAngle.get() : 0);
        this.seekBar2.setOnProgressChangedListener(model != null ? model.getOnAngleSeekBarChange() : null);
        this.seekBar2.setOnLeftStatusListener(model != null ? model.getOnAngleLeftStatusClick() : null);
        this.seekBar2.setOnRightStatusListener(model != null ? model.getOnAngleRightStatusClick() : null);
        // With a non-null model, the angle visibility, left icon and right icon fields must be
        // non-null, as they are read without a check. A null model gives status mode 0 and no
        // icons.
        this.seekBar2.setStatusMode(model != null ? model.getAngleVisibility().get() : 0);
        this.seekBar2.setLeftStatusDrawable(model != null ? model.getAngleLeftIcon().get() : null);
        this.seekBar2.setRightStatusDrawable(model != null ? model.getAngleRightIcon().get() : null);
        if (model != null) {
            // An angle button sets the angle; in hub mode the bar then reports it as a move of its own.
            View.OnClickListener angleSet = v -> {
                this.seekBar2.setProgress(model.getAngle().get());
                if (model.getOnAngleSeekBarChange() != null) model.getOnAngleSeekBarChange().onProgressChanged(this.seekBar2);
            };
            // Both angle buttons share one listener, which is replaced on every pass.
            model.setAngleLeftClickListener(angleSet);
            model.setAngleRightClickListener(angleSet);
        }
        // The light level bar shows only when light is enabled; its progress is the second
        // position.
        this.seekBar3.setVisibility(model != null && model.getLightEnabled().get() ? View.VISIBLE : View.GONE);
        this.seekBar3.setProgress(secondPosition);
        this.seekBar3.setOnProgressChangedListener(model != null ? model.getOnLightSeekBarChange() : null);
        // In dual mode one bar holds both values: position as the main progress and second
        // position as the second progress.
        this.seekBar4.setVisibility(dual ? View.VISIBLE : View.GONE);
        this.seekBar4.setProgress(position);
        this.seekBar4.setSecondProgress(secondPosition);
        this.seekBar4.setOnProgressChangedListener(model != null ? model.getOnTDBUSeekBarChange() : null);
        // The color bar needs both light enabled and the dimmer feature; either one false hides
        // it.
        this.colorBarView.setVisibility(model != null && model.getLightEnabled().get() && model.getDimmerFeature().get() ? View.VISIBLE : View.GONE);
        // With on/off hidden, both buttons are GONE and unchecked. Otherwise exactly one is
        // checked: radioButton1 for switch on and radioButton2 for off. The && also keeps
        // getSwitchOn from being read on a null model.
        boolean onOff = model != null && model.getSwitchOnOffVisible().get();
        this.radioButton1.setVisibility(onOff ? View.VISIBLE : View.GONE);
        this.radioButton2.setVisibility(onOff ? View.VISIBLE : View.GONE);
        CompoundButtonBindingAdapter.setChecked(this.radioButton1, onOff && model.getSwitchOn().get());
        CompoundButtonBindingAdapter.setChecked(this.radioButton2, onOff && !model.getSwitchOn().get());
        this.radioButton3.setVisibility(model != null && model.getAwningMode().get() ? View.VISIBLE : View.GONE);
        // The favorite button shows only while the window is active.
        this.mboundView21.setVisibility(model != null && model.getWindowActive().get() ? View.VISIBLE : View.GONE);
        TextViewBindingAdapter.setText(this.mboundView16, modelLightLevelText != null ? (CharSequence) modelLightLevelText.get() : null);
        this.radioButton1.setOnClickListener(modelSwitchOnClick);
        this.radioButton2.setOnClickListener(modelSwitchOffClick);
        this.radioButton3.setOnClickListener(modelSwitchClick);
        // radioButton3 takes its checked state from switchChecked, whether or not awning mode
        // makes it visible.
        CompoundButtonBindingAdapter.setChecked(this.radioButton3, modelSwitchChecked != null && modelSwitchChecked.get());
        this.mboundView21.setOnClickListener(modelFavoriteClick);
        this.mboundView23.setOnClickListener(modelDeleteClick);
    }
}
