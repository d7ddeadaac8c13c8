/*
 * Pushes the state of a DeviceSettingXmlModel into a fixed tree of mapped views, using the
 * androidx data binding runtime this class extends. The model's observable values are registered
 * in listener slots 0 to 34. When one reports a change, onFieldChange routes it to a handler that
 * sets that slot's bit in mDirtyFlags and returns true. setModel sets bit 2 and invalidateAll sets
 * bit 35, and every update mask in executeBindings contains both. executeBindings then snapshots
 * and clears the dirty words under the object lock and re-reads only the model values whose masks
 * overlap that snapshot. It re-registers their observables and finally writes text, visibility,
 * images and click listeners to just the views whose mask matched.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmeno.id3.sdk.data.Room;
import com.solmeno.id3.ui.app.ViewBindingAdapterKt;
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceSettingXmlModel;
import com.solmeno.id3.ui.view.UIShadowLayout;
import com.solmeno.id3.ui.view.UITextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Holds one final field per mapped view that receives text, visibility, an image or a click
 * listener, plus the two dirty words. The model reference mModel is inherited, and the recycler
 * and scroll views are handed to the superclass rather than stored here.
 */
public class ActivityDeviceSettingBindingImpl extends ActivityDeviceSettingBinding {

    /**
     * Nothing goes through the include table, so mapBindings receives null here; the title bar at
     * index 69 is bound by hand in the constructor instead.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives layout ids that carry no binding expression fixed slots in the bindings array, so
     * mapBindings places those views at 70, 71 and 72, where the constructor passes them to the
     * superclass. It is filled once in the static block and only read afterwards.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.smarthome.app.connector.R.id.scrollView, 70);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.sceneRecyclerView, 71);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.recyclerView, 72);
    }
    // views
    public final ConstraintLayout mboundView0;
    /**
     * Child binding for the view at index 69, or null when that slot is empty; executeBindings
     * never writes to it, so the title bar's content is driven elsewhere.
     */
    public final LayoutTitlebarBinding titlebarBinding;
    public final LinearLayout mboundView1;
    public final UITextView mboundView10;
    public final View mboundView11;
    public final LinearLayout mboundView12;
    public final UITextView mboundView13;
    public final View mboundView14;
    public final LinearLayout mboundView15;
    public final UITextView mboundView16;
    public final View mboundView17;
    public final LinearLayout mboundView18;
    public final LinearLayout mboundView19;
    public final UITextView mboundView2;
    public final UITextView mboundView20;
    public final UITextView mboundView21;
    public final UIShadowLayout mboundView22;
    public final LinearLayout mboundView23;
    public final UITextView mboundView24;
    public final UITextView mboundView25;
    public final UIShadowLayout mboundView26;
    public final UITextView mboundView27;
    public final UIShadowLayout mboundView28;
    public final Button mboundView29;
    public final LinearLayout mboundView3;
    public final UITextView mboundView30;
    public final UIShadowLayout mboundView31;
    public final LinearLayout mboundView32;
    public final UITextView mboundView33;
    public final View mboundView34;
    public final LinearLayout mboundView35;
    public final UITextView mboundView36;
    public final View mboundView37;
    public final LinearLayout mboundView38;
    public final UITextView mboundView39;
    public final ImageView mboundView4;
    public final LinearLayout mboundView40;
    public final UITextView mboundView41;
    public final View mboundView42;
    public final LinearLayout mboundView43;
    public final UITextView mboundView44;
    public final UIShadowLayout mboundView45;
    public final LinearLayout mboundView46;
    public final UITextView mboundView47;
    public final UITextView mboundView48;
    public final UIShadowLayout mboundView49;
    public final View mboundView5;
    public final LinearLayout mboundView50;
    public final UITextView mboundView51;
    public final View mboundView52;
    public final LinearLayout mboundView53;
    public final View mboundView54;
    public final LinearLayout mboundView55;
    public final UITextView mboundView56;
    public final UIShadowLayout mboundView57;
    public final LinearLayout mboundView58;
    public final UITextView mboundView59;
    public final LinearLayout mboundView6;
    public final UIShadowLayout mboundView60;
    public final LinearLayout mboundView61;
    public final UITextView mboundView62;
    public final UITextView mboundView63;
    public final UIShadowLayout mboundView64;
    public final LinearLayout mboundView65;
    public final UITextView mboundView66;
    public final UIShadowLayout mboundView67;
    public final Button mboundView68;
    public final UITextView mboundView7;
    public final View mboundView8;
    public final LinearLayout mboundView9;
    /**
     * First pending-change word. Bit n (n = 0 to 34) belongs to listener slot n, bit 2 is also set
     * by setModel, and bit 35 (0x800000000) means full rebind. It is only touched inside
     * synchronized(this). The -1 start value is overwritten by invalidateAll at the end of the
     * constructor.
     */
    public long mDirtyFlags = -1L;
    /**
     * Second pending-change word. invalidateAll zeroes it and no handler sets it, so between
     * passes it holds 0; executeBindings records per-pass branch choices in a local copy of it
     * instead.
     */
    public long mDirtyFlags_1 = -1L;

    /**
     * Entry point used at inflation: mapBindings walks root and collects the tagged views into an
     * array indexed by binding slot, then hands it to the array constructor.
     */
    public ActivityDeviceSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 73 is the array size, indices 0 to 72: 0 to 68 are bound views, 69 the title bar, and 70
        // to 72 the id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 73, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array entry to the type the layout declares for it. A missing view fails on its
     * setTag call with a NullPointerException and a wrong type fails with a ClassCastException;
     * only index 69 is checked for null.
     */
    public ActivityDeviceSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 35 tells the base class how many observable listener slots to allocate, matching slots 0
        // to 34 used by updateRegistration and onFieldChange. Indices 72, 71 and 70 hold the two
        // RecyclerViews and the NestedScrollView, which have no expressions bound here.
        super(bindingComponent, root, 35
            , (RecyclerView) bindings[72]
            , (RecyclerView) bindings[71]
            , (NestedScrollView) bindings[70]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Each mapped view's binding marker tag is cleared once lookup is done, so the view tag no
        // longer carries layout bookkeeping; the same step repeats for every mapped view below.
        this.mboundView0.setTag(null);
        this.titlebarBinding = bindings[69] != null ? LayoutTitlebarBinding.bind((View) bindings[69]) : null;
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (UITextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (UITextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (UITextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (UITextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (UITextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (UITextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (UIShadowLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (UITextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (UITextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (UIShadowLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (UITextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (UIShadowLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (Button) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (UITextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (UIShadowLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (LinearLayout) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (UITextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (View) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (LinearLayout) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (UITextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (View) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (LinearLayout) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (UITextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (LinearLayout) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (UITextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (View) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (LinearLayout) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (UITextView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (UIShadowLayout) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (LinearLayout) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (UITextView) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView48 = (UITextView) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView49 = (UIShadowLayout) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView50 = (LinearLayout) bindings[50];
        this.mboundView50.setTag(null);
        this.mboundView51 = (UITextView) bindings[51];
        this.mboundView51.setTag(null);
        this.mboundView52 = (View) bindings[52];
        this.mboundView52.setTag(null);
        this.mboundView53 = (LinearLayout) bindings[53];
        this.mboundView53.setTag(null);
        this.mboundView54 = (View) bindings[54];
        this.mboundView54.setTag(null);
        this.mboundView55 = (LinearLayout) bindings[55];
        this.mboundView55.setTag(null);
        this.mboundView56 = (UITextView) bindings[56];
        this.mboundView56.setTag(null);
        this.mboundView57 = (UIShadowLayout) bindings[57];
        this.mboundView57.setTag(null);
        this.mboundView58 = (LinearLayout) bindings[58];
        this.mboundView58.setTag(null);
        this.mboundView59 = (UITextView) bindings[59];
        this.mboundView59.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView60 = (UIShadowLayout) bindings[60];
        this.mboundView60.setTag(null);
        this.mboundView61 = (LinearLayout) bindings[61];
        this.mboundView61.setTag(null);
        this.mboundView62 = (UITextView) bindings[62];
        this.mboundView62.setTag(null);
        this.mboundView63 = (UITextView) bindings[63];
        this.mboundView63.setTag(null);
        this.mboundView64 = (UIShadowLayout) bindings[64];
        this.mboundView64.setTag(null);
        this.mboundView65 = (LinearLayout) bindings[65];
        this.mboundView65.setTag(null);
        this.mboundView66 = (UITextView) bindings[66];
        this.mboundView66.setTag(null);
        this.mboundView67 = (UIShadowLayout) bindings[67];
        this.mboundView67.setTag(null);
        this.mboundView68 = (Button) bindings[68];
        this.mboundView68.setTag(null);
        this.mboundView7 = (UITextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so the data binding runtime can find the binding
        // again from the view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so views are initialised even
        // before setModel. With mModel still null, every observable reads as false and every field
        // text as null, while the four saved/unSaved labels show their false-state string.
        invalidateAll();
    }

    /**
     * Overwrites both words instead of OR-ing into them. One bit is enough because bit 35 is part
     * of every update mask, so the next pass recomputes and rewrites every group. requestRebind
     * runs outside the lock.
     */
    @Override
    public void invalidateAll() {
        // bit 0x800000000 marks a full rebind
        synchronized(this) {
                // For example, the next pass sees 0x800000000; since 0x800000000 & 0x800000005 is
                // non-zero, the countdown rows are redone like every other group, and the same
                // holds for the click-listener mask 0x800000004.
                mDirtyFlags = 0x800000000L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    /**
     * Reports a pending rebind as soon as either dirty word has any bit set. It reads under the
     * same lock the handlers and executeBindings use, so it never sees a half-cleared pair.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0 && mDirtyFlags_1 == 0) {
                return false;
            }
            return true;
        }
    }

    /**
     * Sets a variable by numeric id. Only id 2 is known and goes to setModel, where a value of
     * another type throws ClassCastException. Any other id leaves the binding untouched and
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((com.solmeno.id3.ui.module.device.xmlmodel.DeviceSettingXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Switches the observed model. updateRegistration moves listener slot 2 from the previous
     * model to this one, or just drops it for null. The next pass then re-registers every child
     * observable of the new model in slots 0 to 34 and 34 is followed the same way.
     */
    @Override
    public void setModel(com.solmeno.id3.ui.module.device.xmlmodel.DeviceSettingXmlModel Model) {
        updateRegistration(2, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 is in every update mask, so a new model refreshes all views, including the
            // click listeners, which are otherwise only rewritten on a full rebind.
            mDirtyFlags |= 0x4L;
        }
        // Tells callbacks registered on this binding that variable 2 changed; it does not itself
        // touch any view.
        notifyPropertyChanged(2);
        // Schedules executeBindings for later instead of binding now, so several changes before
        // the next frame are applied in a single pass.
        super.requestRebind();
    }

    /**
     * Receives a change from the observable registered under localFieldId and hands it to that
     * slot's handler. The casts rely on each slot holding the type executeBindings registered
     * there. A true result makes the runtime request a rebind; an unknown slot returns false and
     * nothing is scheduled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model value each slot follows is fixed by the updateRegistration calls in
        // executeBindings, not by these handler names. For example, slot 0 follows getCountdown,
        // slot 3 and slot 30 both follow getPowerOn, and slots 17 and 28 both follow
        // getShowAdvanced.
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onPrimaryFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onModelChanged((com.solmeno.id3.ui.module.device.xmlmodel.DeviceSettingXmlModel) object, fieldId);
            case 3 :
                return onVibrateFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onCheckedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onTitleFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onPowerFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onLabelChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onPanelChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onTimerFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onRoomNameChanged((androidx.databinding.ObservableField<com.solmeno.id3.sdk.data.Room>) object, fieldId);
            case 12 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onSceneFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onDisplayFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onHeaderChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onImageChanged((androidx.databinding.ObservableField<java.lang.Object>) object, fieldId);
            case 17 :
                return onRoomFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onIconChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onTitleTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onSubtitleTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onLockFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 22 :
                return onAlarmFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 23 :
                return onMuteFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 24 :
                return onStatusFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 25 :
                return onEnableChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 26 :
                return onSaveFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 27 :
                return onSyncFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 28 :
                return onAuxFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 29 :
                return onDelayFlagChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 30 :
                return onNightFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 31 :
                return onStatusTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 32 :
                return onChannelChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 33 :
                return onSecondaryFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 34 :
                return onAdvancedFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 2 watches the model object itself. fieldId 0 is the whole-object notification, which
     * sets bit 0x4 and so refreshes every model-backed view. A notification for any single
     * property id returns false and schedules nothing, so per-property changes on the model only
     * reach the views through the child observables.
     */
    public final boolean onModelChanged(com.solmeno.id3.ui.module.device.xmlmodel.DeviceSettingXmlModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 follows model.getModelName(). A set on that field arrives with fieldId 0 and marks
     * bit 0x80, which only the text of mboundView24 depends on. Every handler below follows this
     * pattern: other field ids return false, and the bit is OR-ed in under the lock.
     */
    public final boolean onLabelChanged(androidx.databinding.ObservableField<java.lang.String> LabelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 follows model.getSerialNumber(); bit 0x200 refreshes the text of both mboundView47
     * and mboundView66, which always show the same string.
     */
    public final boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> SubtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 follows model.getTitleText(); bit 0x20 refreshes only the text of mboundView10.
     */
    public final boolean onTitleFieldChanged(androidx.databinding.ObservableField<java.lang.String> TitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 follows model.getDeviceInfo(); bit 0x10000 reloads the image in mboundView4 through
     * ViewBindingAdapterKt.imageUri.
     */
    public final boolean onImageChanged(androidx.databinding.ObservableField<java.lang.Object> image, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 follows model.getPowerOnText(); bit 0x1000 refreshes the text of mboundView16.
     */
    public final boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> TitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 follows model.getReady(); bit 0x100 toggles mboundView54 and mboundView55 between
     * VISIBLE and GONE.
     */
    public final boolean onPanelChanged(androidx.databinding.ObservableBoolean Panel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 follows model.getBusy(). Bit 0x8000 flips mboundView38 and mboundView40 in opposite
     * directions, and it also re-evaluates the four position rows through the (dirty || busy)
     * rule.
     */
    public final boolean onHeaderChanged(androidx.databinding.ObservableBoolean header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18 follows model.getLocked(); bit 0x40000 switches the text of mboundView36 between the
     * saved and unSaved strings.
     */
    public final boolean onIconChanged(androidx.databinding.ObservableBoolean Checked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 25 follows model.getDirty(). Bit 0x2000000 re-evaluates the visibility of mboundView32,
     * 34, 35 and 37, which also depends on busy.
     */
    public final boolean onEnableChanged(androidx.databinding.ObservableBoolean flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 32, model.visibleOnMain, drives mboundView67.
     */
    public final boolean onChannelChanged(androidx.databinding.ObservableBoolean Checked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 follows model.getPositionSet(); bit 0x10 switches the text of mboundView39 between
     * the saved and unSaved strings.
     */
    public final boolean onCheckedChanged(androidx.databinding.ObservableBoolean Checked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 follows model.getTimerEnabled(); bit 0x2 toggles mboundView44 and mboundView45.
     */
    public final boolean onPrimaryFlagChanged(androidx.databinding.ObservableBoolean flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 33 follows model.getHidden(); bit 0x200000000 toggles mboundView59 and mboundView60.
     * Bits above 31 need the long literal, and the same holds for slots 32 and 34.
     */
    public final boolean onSecondaryFlagChanged(androidx.databinding.ObservableBoolean flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 28, model.showAdvanced, drives mboundView48 and mboundView49.
     */
    public final boolean onAuxFlagChanged(androidx.databinding.ObservableBoolean flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0 follows model.getCountdown(); bit 0x1 toggles mboundView56 and mboundView57.
     */
    public final boolean onEnabledChanged(androidx.databinding.ObservableBoolean flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 34 follows model.getScanning(); bit 0x400000000 switches the text of mboundView41
     * between the saved and unSaved strings.
     */
    public final boolean onAdvancedFlagChanged(androidx.databinding.ObservableBoolean flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 follows model.getRunning(); bit 0x2000 toggles mboundView30 and mboundView31.
     */
    public final boolean onSceneFlagChanged(androidx.databinding.ObservableBoolean Display, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24 follows model.getInverted(); bit 0x1000000 toggles mboundView17 and mboundView18.
     */
    public final boolean onStatusFlagChanged(androidx.databinding.ObservableBoolean flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22 follows model.getRotationVisible(). Bit 0x400000 drives mboundView53 directly and,
     * together with switchVisible, mboundView52.
     */
    public final boolean onAlarmFlagChanged(androidx.databinding.ObservableBoolean flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 follows model.getSaving(); bit 0x400 toggles mboundView25 and mboundView26.
     */
    public final boolean onTimerFlagChanged(androidx.databinding.ObservableBoolean flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 follows model.getAutoMode(); bit 0x40 toggles mboundView8 and mboundView9.
     */
    public final boolean onPowerFlagChanged(androidx.databinding.ObservableBoolean flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21 follows model.getCalibrated(). Bit 0x200000 shows mboundView11 and mboundView12 when
     * true, and mboundView5 and mboundView6 when false.
     */
    public final boolean onLockFlagChanged(androidx.databinding.ObservableBoolean flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23 follows model.getExpanded(); bit 0x800000 toggles mboundView63 and mboundView64.
     */
    public final boolean onMuteFlagChanged(androidx.databinding.ObservableBoolean flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 26 follows model.getSwitchVisible(). Bit 0x4000000 drives mboundView50 on its own and
     * mboundView52 in combination with rotationVisible.
     */
    public final boolean onSaveFlagChanged(androidx.databinding.ObservableBoolean flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 27 follows model.getPaired(); bit 0x8000000 toggles mboundView42 and mboundView43.
     */
    public final boolean onSyncFlagChanged(androidx.databinding.ObservableBoolean flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17, model.showAdvanced, drives mboundView27 and mboundView28.
     */
    public final boolean onRoomFlagChanged(androidx.databinding.ObservableBoolean flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 follows model.getShowFavorite(); bit 0x4000 switches the text of mboundView33
     * between the saved and unSaved strings.
     */
    public final boolean onDisplayFlagChanged(androidx.databinding.ObservableBoolean flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 follows model.getPowerOn(); bit 0x8 toggles mboundView14 and mboundView15. Slot 30
     * registers the same getter with its own listener and drives a different pair of views.
     */
    public final boolean onVibrateFlagChanged(androidx.databinding.ObservableBoolean flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 30 follows model.getPowerOn(); bit 0x40000000 toggles mboundView21 and mboundView22,
     * independently of slot 3's rows.
     */
    public final boolean onNightFlagChanged(androidx.databinding.ObservableBoolean flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 29 follows model.getHintText(); bit 0x20000000 refreshes the text of mboundView62.
     */
    public final boolean onDelayFlagChanged(androidx.databinding.ObservableField<java.lang.String> text, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19 follows model.getSubtitle(); bit 0x80000 refreshes the text of both mboundView13 and
     * mboundView7.
     */
    public final boolean onTitleTextChanged(androidx.databinding.ObservableField<java.lang.String> text, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20 follows model.getDeviceName(); bit 0x100000 refreshes the text of mboundView2.
     */
    public final boolean onSubtitleTextChanged(androidx.databinding.ObservableField<java.lang.String> text, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 follows model.getRoom(). Only a set on the field itself is seen here; the Room's
     * name is read when the pass runs, and bit 0x800 then refreshes the text of mboundView20.
     */
    public final boolean onRoomNameChanged(androidx.databinding.ObservableField<com.solmeno.id3.sdk.data.Room> room, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 31 follows model.getFirmwareVersion(); bit 0x80000000 refreshes the text of
     * mboundView51.
     */
    public final boolean onStatusTextChanged(androidx.databinding.ObservableField<java.lang.String> text, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in the pass scheduled by requestRebind. Each value group follows the same steps: test
     * its mask, fetch the observable from the model (a null model gives null), re-register it in
     * its slot so later sets are heard, then read it with false or null as the fallback. The
     * result is then turned into VISIBLE/GONE, a string or a listener. The apply phase at the end
     * tests the same masks, so a default computed while a mask is clear is never written.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        long dirtyFlags_1;
        // Copies and zeroes both words in one locked step. A handler firing after this sets bits
        // for a new pass instead of being lost, and bits later OR-ed into the local copies stay
        // local to this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Read once into a local, so every group in this pass works from the same model reference.
        DeviceSettingXmlModel model = mModel;
        // Stays null; it serves as the scanning fallback when model is null, the same result the
        // other groups get from their null branch.
        ObservableBoolean unboundScanning = null;
        String modelScanningText = null;
        boolean modelEnabledGet;
        ObservableBoolean modelEnabled;
        boolean modelDirtyGet;
        boolean modelVisibleOnMainGet;
        String modelModelNameGet;
        View.OnClickListener modelAddTimerClick;
        View.OnClickListener modelRoomClick;
        View.OnClickListener modelAddRemoteClick;
        View.OnClickListener modelTopPositionClick;
        View.OnClickListener modelAutoPositionClick;
        View.OnClickListener modelBottomPositionClick;
        View.OnClickListener modelUpdateWifiClick;
        String modelLockedText;
        String modelTitleTextGet;
        String modelPowerOnTextGet;
        String modelRoomName;
        String modelShowFavoriteText;
        int busyVisibility;
        Object modelDeviceInfoGet;
        View.OnClickListener modelSwitchModeClick;
        String modelShowAdvancedText;
        String modelDeviceNameGet;
        String modelHintGet;
        String modelFirmwareVersionGet;
        ObservableBoolean modelBusy;
        View.OnClickListener modelAutoSetLimitClick;
        View.OnClickListener modelLightSettingClick;
        View.OnClickListener modelIconClick;
        View.OnClickListener modelRotationDirectionClick;
        View.OnClickListener modelDeleteClick;
        View.OnClickListener modelNameClick;
        int notBusyVisibility;
        int onlineVisibility;
        View.OnClickListener modelFavPositionClick;
        View.OnClickListener modelReportClick;
        int visibleOnMainVisibility;
        View.OnClickListener modelTiltPositionClick;
        boolean modelBusyGet;
        int enabledVisibility;
        View.OnClickListener modelFirmwareClick;
        int calibratedVisibility;
        int notCalibratedVisibility;
        String modelSubtitleGet;
        int powerOnRowVisibility;
        int invertedVisibility;
        int powerOnCardVisibility;
        int savingVisibility;
        int hasRemoteVisibility;
        int runningVisibility;
        int pairedVisibility;
        int timerEnabledVisibility;
        String modelSerialNumberGet;
        int delayVisibility;
        int readyVisibility;
        int countdownVisibility;
        int hiddenVisibility;
        int expandedVisibility;
        int autoModeVisibility;

        // 0xfffffffff covers bits 0 to 35, that is every handler bit plus the full-rebind bit. The
        // block is skipped only when the first word has nothing pending, and in that case the else
        // branch just gives each local a default.
        if ((dirtyFlags & 0xfffffffffL) != 0) {


            // Click listeners are plain getters, not observables, so they are read only when bit 2
            // (new model) or bit 35 (full rebind) is set. With a null model, every listener below
            // becomes null.
            if (((dirtyFlags & 0x800000004L) != 0) && (model != null)) {
                    // read Model.switchModeClick
                    modelSwitchModeClick = model.getSwitchModeClick();
                    // read Model.autoSetLimitClick
                    modelAutoSetLimitClick = model.getAutoSetLimitClick();
                    // read Model.addTimerClick
                    modelAddTimerClick = model.getAddTimerClick();
                    // read Model.lightSettingClick
                    modelLightSettingClick = model.getLightSettingClick();
                    // read Model.iconClick
                    modelIconClick = model.getIconClick();
                    // read Model.roomClick
                    modelRoomClick = model.getRoomClick();
                    // read Model.favPositionClick
                    modelFavPositionClick = model.getFavPositionClick();
                    // read Model.firmwareClick
                    modelFirmwareClick = model.getFirmwareClick();
                    // read Model.addRemoteClick
                    modelAddRemoteClick = model.getAddRemoteClick();
                    // read Model.rotationDirectionClick
                    modelRotationDirectionClick = model.getRotationDirectionClick();
                    // read Model.topPositionClick
                    modelTopPositionClick = model.getTopPositionClick();
                    // read Model.deleteClick
                    modelDeleteClick = model.getDeleteClick();
                    // read Model.nameClick
                    modelNameClick = model.getNameClick();
                    // read Model.autoPositionClick
                    modelAutoPositionClick = model.getAutoPositionClick();
                    // read Model.reportClick
                    modelReportClick = model.getReportClick();
                    // read Model.tiltPositionClick
                    modelTiltPositionClick = model.getTiltPositionClick();
                    // read Model.bottomPositionClick
                    modelBottomPositionClick = model.getBottomPositionClick();
                    // read Model.updateWifiClick
                    modelUpdateWifiClick = model.getUpdateWifiClick();
            } else {
                    // These nulls reach the views only when the listener mask is set and the model
                    // is null; with the mask clear, the setters are skipped.
                    modelSwitchModeClick = null;
                    modelAutoSetLimitClick = null;
                    modelAddTimerClick = null;
                    modelLightSettingClick = null;
                    modelIconClick = null;
                    modelRoomClick = null;
                    modelFavPositionClick = null;
                    modelFirmwareClick = null;
                    modelAddRemoteClick = null;
                    modelRotationDirectionClick = null;
                    modelTopPositionClick = null;
                    modelDeleteClick = null;
                    modelNameClick = null;
                    modelAutoPositionClick = null;
                    modelReportClick = null;
                    modelTiltPositionClick = null;
                    modelBottomPositionClick = null;
                    modelUpdateWifiClick = null;
            }


                // Slot 0 group: bit 0x1, bit 0x4 or bit 35 re-reads model.getCountdown(), whose
                // value drives mboundView56 and mboundView57.
                long countdownDirty = dirtyFlags & 0x800000005L;
                if (countdownDirty != 0) {


                        // read Model.countdown
                        ObservableBoolean modelCountdown = (model != null) ? model.getCountdown() : null;
                        // Attaches slot 0's listener to whatever observable the model returns now,
                        // dropping the one from a previous model; null simply unregisters. Each
                        // group below re-registers its slot the same way.
                        updateRegistration(0, modelCountdown);
                        // A null model or a null observable reads as false, which makes the rows
                        // GONE.
                        boolean modelCountdownGet = (modelCountdown != null) ? modelCountdown.get() : false;


                        if (countdownDirty != 0) {

                                // Records the branch taken in the local word only: 35184372088832
                                // is 1L << 45 for true and 17592186044416 is 1L << 44 for false.
                                // The other groups record their branch in the same way with their
                                // own bit pairs.
                                dirtyFlags |= modelCountdownGet ? 35184372088832L : 17592186044416L;
                        }
                    // read Model.countdown ? View.VISIBLE:View.GONE
                        countdownVisibility = modelCountdownGet ? View.VISIBLE : View.GONE;
                } else {
                        // This 0 is never written, because the setter for mboundView56 and
                        // mboundView57 checks the same mask.
                        countdownVisibility = 0;
                }


                // Slot 1 group: bit 0x2 re-reads model.getTimerEnabled() for mboundView44 and
                // mboundView45.
                long timerEnabledDirty = dirtyFlags & 0x800000006L;
                if (timerEnabledDirty != 0) {


                        // read Model.timerEnabled
                        ObservableBoolean modelTimerEnabled = (model != null) ? model.getTimerEnabled() : null;
                        updateRegistration(1, modelTimerEnabled);
                        boolean modelTimerEnabledGet = (modelTimerEnabled != null) ? modelTimerEnabled.get() : false;


                        if (timerEnabledDirty != 0) {

                                // Here the branch bit goes to the second local word: 131072 is 1L
                                // << 17 and 65536 is 1L << 16.
                                dirtyFlags_1 |= modelTimerEnabledGet ? 131072L : 65536L;
                        }
                    // read Model.timerEnabled ? View.VISIBLE:View.GONE
                        timerEnabledVisibility = modelTimerEnabledGet ? View.VISIBLE : View.GONE;
                } else {
                        timerEnabledVisibility = 0;
                }


                // Slot 3 group: mask 0x80000000c is bits 2, 3 and 35, so model.getPowerOn() is
                // re-read for mboundView14 and mboundView15.
                long powerOnRowDirty = dirtyFlags & 0x80000000cL;
                if (powerOnRowDirty != 0) {


                        // read Model.powerOn
                        ObservableBoolean modelPowerOn = (model != null) ? model.getPowerOn() : null;
                        updateRegistration(3, modelPowerOn);
                        boolean modelPowerOnGet = (modelPowerOn != null) ? modelPowerOn.get() : false;


                        if (powerOnRowDirty != 0) {

                                dirtyFlags |= modelPowerOnGet ? 9007199254740992L : 4503599627370496L;
                        }
                    // read Model.powerOn ? View.VISIBLE:View.GONE
                        powerOnRowVisibility = modelPowerOnGet ? View.VISIBLE : View.GONE;
                } else {
                        powerOnRowVisibility = 0;
                }


                // Slot 4 group: reads model.getPositionSet(); true picks R.string.saved and false
                // picks R.string.unSaved, resolved through mboundView39's resources for that
                // view's text.
                long lockedDirty = dirtyFlags & 0x800000014L;
                if (lockedDirty != 0) {


                        // read Model.positionSet
                        ObservableBoolean modelLocked = (model != null) ? model.getPositionSet() : null;
                        updateRegistration(4, modelLocked);
                        boolean modelLockedGet = (modelLocked != null) ? modelLocked.get() : false;


                        if (lockedDirty != 0) {

                                dirtyFlags_1 |= modelLockedGet ? 512L : 256L;
                        }
                    // read Model.positionSet ? @string/saved : @string/unSaved
                        modelLockedText = modelLockedGet ? mboundView39.getResources().getString(com.smarthome.app.connector.R.string.saved) : mboundView39.getResources().getString(com.smarthome.app.connector.R.string.unSaved);
                } else {
                        modelLockedText = null;
                }


                // Slot 5 group: a null model, a null field or a null value all give null text for
                // mboundView10.
                if ((dirtyFlags & 0x800000024L) != 0) {


                        // read Model.titleText
                        ObservableField<String> modelTitleText = (model != null) ? model.getTitleText() : null;
                        updateRegistration(5, modelTitleText);


                        if (modelTitleText != null) {
                            // read Model.titleText.get()
                            modelTitleTextGet = modelTitleText.get();
                        } else {
                            modelTitleTextGet = null;
                        }
                } else {
                        modelTitleTextGet = null;
                }


                // Slot 6 group: model.getAutoMode() controls mboundView8 and mboundView9.
                long autoModeDirty = dirtyFlags & 0x800000044L;
                if (autoModeDirty != 0) {


                        // read Model.autoMode
                        ObservableBoolean modelAutoMode = (model != null) ? model.getAutoMode() : null;
                        updateRegistration(6, modelAutoMode);
                        boolean modelAutoModeGet = (modelAutoMode != null) ? modelAutoMode.get() : false;


                        if (autoModeDirty != 0) {

                                dirtyFlags |= modelAutoModeGet ? 8796093022208L : 4398046511104L;
                        }
                    // read Model.autoMode ? View.VISIBLE : View.GONE
                        autoModeVisibility = modelAutoModeGet ? View.VISIBLE : View.GONE;
                } else {
                        autoModeVisibility = 0;
                }


                // Slot 7 group: model.getModelName() supplies the text of mboundView24.
                if ((dirtyFlags & 0x800000084L) != 0) {


                        // read Model.modelName
                        ObservableField<String> modelModelName = (model != null) ? model.getModelName() : null;
                        updateRegistration(7, modelModelName);


                        if (modelModelName != null) {
                            // read Model.modelName.get()
                            modelModelNameGet = modelModelName.get();
                        } else {
                            modelModelNameGet = null;
                        }
                } else {
                        modelModelNameGet = null;
                }


                // Slot 8 group: model.getReady() controls mboundView54 and mboundView55; its
                // branch bits go to the second word (1L << 27 or 1L << 26).
                long readyDirty = dirtyFlags & 0x800000104L;
                if (readyDirty != 0) {


                        // read Model.ready
                        ObservableBoolean modelReady = (model != null) ? model.getReady() : null;
                        updateRegistration(8, modelReady);
                        boolean modelReadyGet = (modelReady != null) ? modelReady.get() : false;


                        if (readyDirty != 0) {

                                dirtyFlags_1 |= modelReadyGet ? 134217728L : 67108864L;
                        }
                    // read Model.ready ? View.VISIBLE : View.GONE
                        readyVisibility = modelReadyGet ? View.VISIBLE : View.GONE;
                } else {
                        readyVisibility = 0;
                }


                // Slot 9 group: model.getSerialNumber() supplies one string used for both
                // mboundView47 and mboundView66.
                if ((dirtyFlags & 0x800000204L) != 0) {


                        // read Model.serialNumber
                        ObservableField<String> modelSerialNumber = (model != null) ? model.getSerialNumber() : null;
                        updateRegistration(9, modelSerialNumber);


                        if (modelSerialNumber != null) {
                            // read Model.serialNumber.get()
                            modelSerialNumberGet = modelSerialNumber.get();
                        } else {
                            modelSerialNumberGet = null;
                        }
                } else {
                        modelSerialNumberGet = null;
                }


                // Slot 10 group: model.getSaving() controls mboundView25 and mboundView26.
                long savingDirty = dirtyFlags & 0x800000404L;
                if (savingDirty != 0) {


                        // read Model.saving
                        ObservableBoolean modelSaving = (model != null) ? model.getSaving() : null;
                        updateRegistration(10, modelSaving);
                        boolean modelSavingGet = (modelSaving != null) ? modelSaving.get() : false;


                        if (savingDirty != 0) {

                                dirtyFlags_1 |= modelSavingGet ? 8L : 4L;
                        }
                    // read Model.saving ? View.VISIBLE : View.GONE
                        savingVisibility = modelSavingGet ? View.VISIBLE : View.GONE;
                } else {
                        savingVisibility = 0;
                }


                // Slot 11 group: a null model, a null field or a null Room each give a null name,
                // so mboundView20 then shows no text; otherwise Room.getName() is used.
                if ((dirtyFlags & 0x800000804L) != 0) {


                        // read Model.room
                        ObservableField<Room> modelRoom = (model != null) ? model.getRoom() : null;
                        updateRegistration(11, modelRoom);


                        // read Model.room.get()
                        Room modelRoomGet = (modelRoom != null) ? modelRoom.get() : null;


                        if (modelRoomGet != null) {
                            // read Model.room.get().getName()
                            modelRoomName = modelRoomGet.getName();
                        } else {
                            modelRoomName = null;
                        }
                } else {
                        modelRoomName = null;
                }


                // Slot 12 group: model.getPowerOnText() supplies the text of mboundView16.
                if ((dirtyFlags & 0x800001004L) != 0) {


                        // read Model.powerOnText
                        ObservableField<String> modelPowerOnText = (model != null) ? model.getPowerOnText() : null;
                        updateRegistration(12, modelPowerOnText);


                        if (modelPowerOnText != null) {
                            // read Model.powerOnText.get()
                            modelPowerOnTextGet = modelPowerOnText.get();
                        } else {
                            modelPowerOnTextGet = null;
                        }
                } else {
                        modelPowerOnTextGet = null;
                }


                // Slot 13 group: model.getRunning() controls mboundView30 and mboundView31.
                long runningDirty = dirtyFlags & 0x800002004L;
                if (runningDirty != 0) {


                        // read Model.running
                        ObservableBoolean modelRunning = (model != null) ? model.getRunning() : null;
                        updateRegistration(13, modelRunning);
                        boolean modelRunningGet = (modelRunning != null) ? modelRunning.get() : false;


                        if (runningDirty != 0) {

                                dirtyFlags_1 |= modelRunningGet ? 8192L : 4096L;
                        }
                    // read Model.running ? View.VISIBLE:View.GONE
                        runningVisibility = modelRunningGet ? View.VISIBLE : View.GONE;
                } else {
                        runningVisibility = 0;
                }


                // Slot 14 group: model.getShowFavorite() picks saved or unSaved, resolved through
                // mboundView33's resources.
                long showFavoriteDirty = dirtyFlags & 0x800004004L;
                if (showFavoriteDirty != 0) {


                        // read Model.showFavorite
                        ObservableBoolean modelShowFavorite = (model != null) ? model.getShowFavorite() : null;
                        updateRegistration(14, modelShowFavorite);
                        boolean modelShowFavoriteGet = (modelShowFavorite != null) ? modelShowFavorite.get() : false;


                        if (showFavoriteDirty != 0) {

                                // The true branch sets bit 63 (Long.MIN_VALUE), so the local word
                                // can become negative. Every test in this method masks the word
                                // and compares with 0, which still works for the sign bit.
                                dirtyFlags |= modelShowFavoriteGet ? Long.MIN_VALUE : 4611686018427387904L;
                        }
                    // read Model.showFavorite ? @string/saved : @string/unSaved
                        modelShowFavoriteText = modelShowFavoriteGet ? mboundView33.getResources().getString(com.smarthome.app.connector.R.string.saved) : mboundView33.getResources().getString(com.smarthome.app.connector.R.string.unSaved);
                } else {
                        modelShowFavoriteText = null;
                }


                // Slot 15 group: one read of model.getBusy() gives two opposite visibilities,
                // mboundView38 when not busy and mboundView40 when busy. modelBusy and
                // modelBusyGet live outside the block because the position-row rule needs them
                // later.
                long busyDirtyMask = dirtyFlags & 0x800008004L;
                if (busyDirtyMask != 0) {


                        // read Model.busy
                        modelBusy = (model != null) ? model.getBusy() : null;
                        updateRegistration(15, modelBusy);
                        modelBusyGet = (modelBusy != null) ? modelBusy.get() : false;


                        if (busyDirtyMask != 0) {
                            if (modelBusyGet) {
                                    // Both branch bits for busy go to the second word: 0x2 and
                                    // 0x80000 when true, 0x1 and 0x40000 when false.
                                    dirtyFlags_1 |= 0x2L | 0x80000L;
                            }
                            else {
                                    dirtyFlags_1 |= 0x1L | 0x40000L;
                            }
                        }
                    // read Model.busy ? View.GONE:View.VISIBLE
                        notBusyVisibility = modelBusyGet ? View.GONE : View.VISIBLE;
                    // read Model.busy ? View.VISIBLE:View.GONE
                        busyVisibility = modelBusyGet ? View.VISIBLE : View.GONE;
                } else {
                        // With the busy mask clear, busy is taken as false here; the dirty-only
                        // path further down re-reads the real value when the position rows need
                        // it.
                        modelBusy = null;
                        modelBusyGet = false;
                        notBusyVisibility = 0;
                        busyVisibility = 0;
                }


                // Slot 16 group: the deviceInfo value stays an untyped Object and is passed
                // unchanged to the image adapter for mboundView4.
                if ((dirtyFlags & 0x800010004L) != 0) {


                        // read Model.deviceInfo
                        ObservableField<Object> modelDeviceInfo = (model != null) ? model.getDeviceInfo() : null;
                        updateRegistration(16, modelDeviceInfo);


                        if (modelDeviceInfo != null) {
                            // read Model.deviceInfo.get()
                            modelDeviceInfoGet = modelDeviceInfo.get();
                        } else {
                            modelDeviceInfoGet = null;
                        }
                } else {
                        modelDeviceInfoGet = null;
                }


                // Slot 17 group: reads getShowAdvanced, the same getter slot 28 reads. Each slot
                // keeps its own listener and bit, so mboundView27/28 and mboundView48/49 are
                // refreshed under separate masks.
                long hasRemoteDirty = dirtyFlags & 0x800020004L;
                if (hasRemoteDirty != 0) {


                        // read Model.showAdvanced
                        ObservableBoolean modelHasRemote = (model != null) ? model.getShowAdvanced() : null;
                        updateRegistration(17, modelHasRemote);
                        boolean modelHasRemoteGet = (modelHasRemote != null) ? modelHasRemote.get() : false;


                        if (hasRemoteDirty != 0) {

                                dirtyFlags |= modelHasRemoteGet ? 144115188075855872L : 72057594037927936L;
                        }
                    // read Model.showAdvanced ? View.VISIBLE:View.GONE
                        hasRemoteVisibility = modelHasRemoteGet ? View.VISIBLE : View.GONE;
                } else {
                        hasRemoteVisibility = 0;
                }


                // Slot 18 group: model.getLocked() picks saved or unSaved, resolved through
                // mboundView36's resources.
                long showAdvancedDirty = dirtyFlags & 0x800040004L;
                if (showAdvancedDirty != 0) {


                        // read Model.locked
                        ObservableBoolean modelShowAdvanced = (model != null) ? model.getLocked() : null;
                        updateRegistration(18, modelShowAdvanced);
                        boolean modelShowAdvancedGet = (modelShowAdvanced != null) ? modelShowAdvanced.get() : false;


                        if (showAdvancedDirty != 0) {

                                dirtyFlags |= modelShowAdvancedGet ? 549755813888L : 274877906944L;
                        }
                    // read Model.locked ? @string/saved : @string/unSaved
                        modelShowAdvancedText = modelShowAdvancedGet ? mboundView36.getResources().getString(com.smarthome.app.connector.R.string.saved) : mboundView36.getResources().getString(com.smarthome.app.connector.R.string.unSaved);
                } else {
                        modelShowAdvancedText = null;
                }


                // Slot 19 group: model.getSubtitle() supplies one string shown in both
                // mboundView13 and mboundView7.
                if ((dirtyFlags & 0x800080004L) != 0) {


                        // read Model.subtitle
                        ObservableField<String> modelSubtitle = (model != null) ? model.getSubtitle() : null;
                        updateRegistration(19, modelSubtitle);


                        if (modelSubtitle != null) {
                            // read Model.subtitle.get()
                            modelSubtitleGet = modelSubtitle.get();
                        } else {
                            modelSubtitleGet = null;
                        }
                } else {
                        modelSubtitleGet = null;
                }


                // Slot 20 group: model.getDeviceName() supplies the text of mboundView2.
                if ((dirtyFlags & 0x800100004L) != 0) {


                        // read Model.deviceName
                        ObservableField<String> modelDeviceName = (model != null) ? model.getDeviceName() : null;
                        updateRegistration(20, modelDeviceName);


                        if (modelDeviceName != null) {
                            // read Model.deviceName.get()
                            modelDeviceNameGet = modelDeviceName.get();
                        } else {
                            modelDeviceNameGet = null;
                        }
                } else {
                        modelDeviceNameGet = null;
                }


                // Slot 21 group: a single calibrated read gives complementary visibilities. For
                // example, true makes mboundView11 and mboundView12 VISIBLE and mboundView5 and
                // mboundView6 GONE, and false does the reverse.
                long calibratedDirty = dirtyFlags & 0x800200004L;
                if (calibratedDirty != 0) {


                        // read Model.calibrated
                        ObservableBoolean modelCalibrated = (model != null) ? model.getCalibrated() : null;
                        updateRegistration(21, modelCalibrated);
                        boolean modelCalibratedGet = (modelCalibrated != null) ? modelCalibrated.get() : false;


                        if (calibratedDirty != 0) {
                            if (modelCalibratedGet) {
                                    // Calibrated true records bit 55 in the first word and 0x20 in
                                    // the second; false records bit 54 and 0x10.
                                    dirtyFlags |= 0x80000000000000L;
                                    dirtyFlags_1 |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x40000000000000L;
                                    dirtyFlags_1 |= 0x10L;
                            }
                        }
                    // read Model.calibrated ? View.VISIBLE:View.GONE
                        calibratedVisibility = modelCalibratedGet ? View.VISIBLE : View.GONE;
                    // read Model.calibrated ? View.GONE:View.VISIBLE
                        notCalibratedVisibility = modelCalibratedGet ? View.GONE : View.VISIBLE;
                } else {
                        notCalibratedVisibility = 0;
                        calibratedVisibility = 0;
                }


                // Slot 22 group: modelEnabled and modelEnabledGet are declared outside because the
                // switchVisible path may read rotationVisible again. enabledVisibility feeds
                // mboundView53 directly and mboundView52 through switchVisible.
                if ((dirtyFlags & 0x800400004L) != 0) {


                        // read Model.rotationVisible
                        modelEnabled = (model != null) ? model.getRotationVisible() : null;
                        updateRegistration(22, modelEnabled);


                        // read Model.rotationVisible.get()
                        modelEnabledGet = (modelEnabled != null) ? modelEnabled.get() : false;
                        // Inside this block the first word already overlaps 0x800400004, so this
                        // test passes and the branch bit (1L << 51 for true, 1L << 50 for false)
                        // is recorded.
                        if ((dirtyFlags & 0x2000000800400004L) != 0) {

                                dirtyFlags |= modelEnabledGet ? 2251799813685248L : 1125899906842624L;
                        }
                    // read Model.rotationVisible.get() ? View.VISIBLE : View.GONE
                        enabledVisibility = modelEnabledGet ? View.VISIBLE : View.GONE;
                } else {
                        modelEnabled = null;
                        modelEnabledGet = false;
                        enabledVisibility = 0;
                }


                // Slot 23 group: model.getExpanded() controls mboundView63 and mboundView64.
                long expandedDirty = dirtyFlags & 0x800800004L;
                if (expandedDirty != 0) {


                        // read Model.expanded
                        ObservableBoolean modelExpanded = (model != null) ? model.getExpanded() : null;
                        updateRegistration(23, modelExpanded);
                        boolean modelExpandedGet = (modelExpanded != null) ? modelExpanded.get() : false;


                        if (expandedDirty != 0) {

                                dirtyFlags |= modelExpandedGet ? 137438953472L : 68719476736L;
                        }
                    // read Model.expanded ? View.VISIBLE : View.GONE
                        expandedVisibility = modelExpandedGet ? View.VISIBLE : View.GONE;
                } else {
                        expandedVisibility = 0;
                }


                // Slot 24 group: model.getInverted() controls mboundView17 and mboundView18.
                long invertedDirty = dirtyFlags & 0x801000004L;
                if (invertedDirty != 0) {


                        // read Model.inverted
                        ObservableBoolean modelInverted = (model != null) ? model.getInverted() : null;
                        updateRegistration(24, modelInverted);
                        boolean modelInvertedGet = (modelInverted != null) ? modelInverted.get() : false;


                        if (invertedDirty != 0) {

                                dirtyFlags_1 |= modelInvertedGet ? 2097152L : 1048576L;
                        }
                    // read Model.inverted ? View.VISIBLE : View.GONE
                        invertedVisibility = modelInvertedGet ? View.VISIBLE : View.GONE;
                } else {
                        invertedVisibility = 0;
                }


                // Slot 25 group: the mask 0x802008004 includes busy's bit 0x8000 as well as
                // dirty's 0x2000000, because the four position rows depend on both. This block
                // reads only dirty and leaves busy to the busy block or to the re-read below.
                long dirtyStateDirty = dirtyFlags & 0x802008004L;
                if (dirtyStateDirty != 0) {


                        // read Model.dirty
                        ObservableBoolean modelDirty = (model != null) ? model.getDirty() : null;
                        updateRegistration(25, modelDirty);


                        // read Model.dirty.get()
                        modelDirtyGet = (modelDirty != null) ? modelDirty.get() : false;
                        if (dirtyStateDirty != 0) {
                            if (modelDirtyGet) {
                                    // Bit 0x8000 of the second word marks dirty as true; the rows
                                    // are then GONE whatever busy is.
                                    dirtyFlags_1 |= 0x8000L;
                            }
                            else {
                                    // Bit 0x4000 marks dirty as false, the only case in which busy
                                    // decides the rows; it triggers the busy re-read after the
                                    // main block.
                                    dirtyFlags_1 |= 0x4000L;
                            }
                        }
                } else {
                        modelDirtyGet = false;
                }


                // Slot 26 group: the mask also contains rotationVisible's bit 0x400000, because
                // mboundView52 combines switchVisible with rotationVisible, so either change
                // re-reads switchVisible.
                long visibleOnMainEnabledDirty = dirtyFlags & 0x804400004L;
                if (visibleOnMainEnabledDirty != 0) {


                        // read Model.switchVisible
                        ObservableBoolean modelVisibleOnMain = (model != null) ? model.getSwitchVisible() : null;
                        updateRegistration(26, modelVisibleOnMain);


                        // read Model.switchVisible.get()
                        modelVisibleOnMainGet = (modelVisibleOnMain != null) ? modelVisibleOnMain.get() : false;
                        if (visibleOnMainEnabledDirty != 0) {
                            if (modelVisibleOnMainGet) {
                                    // Bit 61 records switchVisible as true. It later triggers a
                                    // fresh read of rotationVisible, because only then does
                                    // mboundView52 take enabledVisibility.
                                    dirtyFlags |= 0x2000000000000000L;
                            }
                            else {
                                    // Bit 60 records switchVisible as false; mboundView52 is then
                                    // GONE without consulting rotationVisible.
                                    dirtyFlags |= 0x1000000000000000L;
                            }
                        }
                        // This narrower mask leaves out rotationVisible's bit, because
                        // mboundView50 depends on switchVisible alone.
                        long visibleOnMainOnlyDirty = dirtyFlags & 0x804000004L;
                        if (visibleOnMainOnlyDirty != 0) {

                                dirtyFlags_1 |= modelVisibleOnMainGet ? 2048L : 1024L;
                        }
                    // read Model.switchVisible ? View.VISIBLE : View.GONE
                        if (visibleOnMainOnlyDirty != 0 && !modelVisibleOnMainGet) {
                                visibleOnMainVisibility = View.GONE;
                        } else {
                                visibleOnMainVisibility = View.VISIBLE;
                        }
                } else {
                        modelVisibleOnMainGet = false;
                        visibleOnMainVisibility = 0;
                }


                // Slot 27 group: model.getPaired() controls mboundView42 and mboundView43.
                long pairedDirty = dirtyFlags & 0x808000004L;
                if (pairedDirty != 0) {


                        // read Model.paired
                        ObservableBoolean modelPaired = (model != null) ? model.getPaired() : null;
                        updateRegistration(27, modelPaired);
                        boolean modelPairedGet = (modelPaired != null) ? modelPaired.get() : false;


                        if (pairedDirty != 0) {

                                dirtyFlags |= modelPairedGet ? 576460752303423488L : 288230376151711744L;
                        }
                    // read Model.paired ? View.VISIBLE:View.GONE
                        pairedVisibility = modelPairedGet ? View.VISIBLE : View.GONE;
                } else {
                        pairedVisibility = 0;
                }


                // Slot 28 group: a second registration of getShowAdvanced under its own listener,
                // with branch bits in the second word (1L << 23 or 1L << 22).
                long delayVisibleDirty = dirtyFlags & 0x810000004L;
                if (delayVisibleDirty != 0) {


                        // read Model.showAdvanced
                        ObservableBoolean modelDelayVisible = (model != null) ? model.getShowAdvanced() : null;
                        updateRegistration(28, modelDelayVisible);
                        boolean modelDelayVisibleGet = (modelDelayVisible != null) ? modelDelayVisible.get() : false;


                        if (delayVisibleDirty != 0) {

                                dirtyFlags_1 |= modelDelayVisibleGet ? 8388608L : 4194304L;
                        }
                    // read Model.showAdvanced ? View.VISIBLE : View.GONE
                        delayVisibility = modelDelayVisibleGet ? View.VISIBLE : View.GONE;
                } else {
                        delayVisibility = 0;
                }


                // Slot 29 group: model.getHintText() supplies the text of mboundView62.
                if ((dirtyFlags & 0x820000004L) != 0) {


                        // read Model.hintText
                        ObservableField<String> modelHint = (model != null) ? model.getHintText() : null;
                        updateRegistration(29, modelHint);


                        if (modelHint != null) {
                            // read Model.hint.get()
                            modelHintGet = modelHint.get();
                        } else {
                            modelHintGet = null;
                        }
                } else {
                        modelHintGet = null;
                }


                // Slot 30 group: getPowerOn again under its own slot. It drives mboundView21 and
                // mboundView22, while slot 3 drives mboundView14 and mboundView15 from the same
                // getter.
                long powerOnCardDirty = dirtyFlags & 0x840000004L;
                if (powerOnCardDirty != 0) {


                        // read Model.powerOn
                        ObservableBoolean powerOn = (model != null) ? model.getPowerOn() : null;
                        updateRegistration(30, powerOn);
                        boolean powerOnGet = (powerOn != null) ? powerOn.get() : false;


                        if (powerOnCardDirty != 0) {

                                dirtyFlags |= powerOnGet ? 562949953421312L : 281474976710656L;
                        }
                    // read Model.powerOn ? View.VISIBLE:View.GONE
                        powerOnCardVisibility = powerOnGet ? View.VISIBLE : View.GONE;
                } else {
                        powerOnCardVisibility = 0;
                }


                // Slot 31 group: model.getFirmwareVersion() supplies the text of mboundView51.
                if ((dirtyFlags & 0x880000004L) != 0) {


                        // read Model.firmwareVersion
                        ObservableField<String> modelFirmwareVersion = (model != null) ? model.getFirmwareVersion() : null;
                        updateRegistration(31, modelFirmwareVersion);


                        if (modelFirmwareVersion != null) {
                            // read Model.firmwareVersion.get()
                            modelFirmwareVersionGet = modelFirmwareVersion.get();
                        } else {
                            modelFirmwareVersionGet = null;
                        }
                } else {
                        modelFirmwareVersionGet = null;
                }


                long onlineDirty = dirtyFlags & 0x900000004L;
                if (onlineDirty != 0) {


                        // read Model.visibleOnMain
                        ObservableBoolean modelOnline = (model != null) ? model.getVisibleOnMain() : null;
                        updateRegistration(32, modelOnline);
                        boolean modelOnlineGet = (modelOnline != null) ? modelOnline.get() : false;


                        if (onlineDirty != 0) {

                                dirtyFlags |= modelOnlineGet ? 140737488355328L : 70368744177664L;
                        }
                    // read Model.visibleOnMain ? View.VISIBLE:View.GONE
                        onlineVisibility = modelOnlineGet ? View.VISIBLE : View.GONE;
                } else {
                        onlineVisibility = 0;
                }


                // Slot 33 group: model.getHidden() true makes mboundView59 and mboundView60
                // VISIBLE, and false makes them GONE.
                long hiddenDirty = dirtyFlags & 0xa00000004L;
                if (hiddenDirty != 0) {


                        // read Model.hidden
                        ObservableBoolean modelHidden = (model != null) ? model.getHidden() : null;
                        updateRegistration(33, modelHidden);
                        boolean modelHiddenGet = (modelHidden != null) ? modelHidden.get() : false;


                        if (hiddenDirty != 0) {

                                dirtyFlags_1 |= modelHiddenGet ? 33554432L : 16777216L;
                        }
                    // read Model.hidden ? View.VISIBLE : View.GONE
                        hiddenVisibility = modelHiddenGet ? View.VISIBLE : View.GONE;
                } else {
                        hiddenVisibility = 0;
                }


                // Slot 34 group: model.getScanning() picks saved or unSaved through mboundView41's
                // resources. There is no else branch, since modelScanningText already starts as
                // null.
                long scanningDirty = dirtyFlags & 0xc00000004L;
                if (scanningDirty != 0) {


                        // read Model.scanning
                        ObservableBoolean modelScanning = (model != null) ? model.getScanning() : unboundScanning;
                        updateRegistration(34, modelScanning);
                        boolean modelScanningGet = (modelScanning != null) ? modelScanning.get() : false;


                        if (scanningDirty != 0) {

                                dirtyFlags |= modelScanningGet ? 2199023255552L : 1099511627776L;
                        }
                    // read Model.scanning ? @string/saved : @string/unSaved
                        modelScanningText = modelScanningGet ? mboundView41.getResources().getString(com.smarthome.app.connector.R.string.saved) : mboundView41.getResources().getString(com.smarthome.app.connector.R.string.unSaved);
                }
        } else {
                // Nothing in the first word is pending. Every local gets a neutral value only so
                // that it is definitely assigned. None of them is written, because every apply
                // test below checks bits 0 to 35, and the two follow-up checks depend on bits that
                // are only set inside the skipped block.
                modelRoomClick = null;
                modelBottomPositionClick = null;
                modelTiltPositionClick = null;
                modelFavPositionClick = null;
                modelAutoPositionClick = null;
                modelFirmwareClick = null;
                modelNameClick = null;
                modelAddRemoteClick = null;
                modelUpdateWifiClick = null;
                modelTopPositionClick = null;
                modelAddTimerClick = null;
                modelIconClick = null;
                modelBusy = null;
                modelDeleteClick = null;
                modelLightSettingClick = null;
                modelReportClick = null;
                modelAutoSetLimitClick = null;
                modelRotationDirectionClick = null;
                modelSwitchModeClick = null;
                modelDeviceInfoGet = null;
                modelEnabled = null;
                modelSubtitleGet = null;
                modelTitleTextGet = null;
                modelPowerOnTextGet = null;
                modelDeviceNameGet = null;
                modelRoomName = null;
                modelModelNameGet = null;
                modelShowFavoriteText = null;
                modelShowAdvancedText = null;
                modelLockedText = null;
                modelScanningText = null;
                modelSerialNumberGet = null;
                modelFirmwareVersionGet = null;
                modelHintGet = null;
                modelBusyGet = false;
                onlineVisibility = 0;
                expandedVisibility = 0;
                hiddenVisibility = 0;
                countdownVisibility = 0;
                visibleOnMainVisibility = 0;
                delayVisibility = 0;
                timerEnabledVisibility = 0;
                pairedVisibility = 0;
                notBusyVisibility = 0;
                runningVisibility = 0;
                hasRemoteVisibility = 0;
                savingVisibility = 0;
                powerOnCardVisibility = 0;
                invertedVisibility = 0;
                powerOnRowVisibility = 0;
                notCalibratedVisibility = 0;
                calibratedVisibility = 0;
                enabledVisibility = 0;
                modelEnabledGet = false;
                modelDirtyGet = false;
                modelVisibleOnMainGet = false;
                autoModeVisibility = 0;
                readyVisibility = 0;
                busyVisibility = 0;
        }
        // Follow-up read of busy, run when dirty read false in this pass. Example: dirty goes from
        // true to false while busy stays true, so only 0x2000000 is pending. The busy block is
        // skipped and leaves modelBusyGet false, the dirty block records 0x4000, and this read
        // restores busy as true, so the position rows stay GONE.
        if ((dirtyFlags_1 & 0x4000L) != 0) {
                // read Model.busy
                ObservableBoolean busyObservable = (model != null) ? model.getBusy() : modelBusy;
                updateRegistration(15, busyObservable);
                if (busyObservable != null) {
                    // A null observable keeps the earlier value, which is false unless the busy
                    // block already read the real one.
                    modelBusyGet = busyObservable.get();
                }
                long busyDirty = dirtyFlags & 0x800008004L;
                int busyDirtySign = busyDirty < 0L ? -1 : busyDirty == 0L ? 0 : 1;
        }
        // Follow-up read of rotationVisible, run when switchVisible is true in this pass. Example:
        // only switchVisible goes true (0x4000000), so the rotationVisible block is skipped and
        // bit 61 is set. This read then yields the real flag, and enabledVisibility reaches
        // mboundView52.
        if ((dirtyFlags & 0x2000000000000000L) != 0) {
                // read Model.rotationVisible
                ObservableBoolean enabledObservable = (model != null) ? model.getRotationVisible() : modelEnabled;
                // Registers slot 22 again from the same getter. mboundView53 is still written only
                // under its own mask, so when that mask is clear this recomputed value affects
                // mboundView52 alone.
                updateRegistration(22, enabledObservable);
                if (enabledObservable != null) {
                    modelEnabledGet = enabledObservable.get();
                }
                if ((dirtyFlags & 0x2000000800400004L) != 0) {

                        dirtyFlags |= modelEnabledGet ? 2251799813685248L : 1125899906842624L;
                }
                enabledVisibility = modelEnabledGet ? View.VISIBLE : View.GONE;
        }
        // mboundView52 combines two flags: GONE when switchVisible is false, otherwise
        // rotationVisible's VISIBLE or GONE. For example, switchVisible true with rotationVisible
        // false gives GONE, and both true gives VISIBLE.
        long visibleOnMainDirty = dirtyFlags & 0x804400004L;
        int enabledOnMainVisibility;
        if (visibleOnMainDirty != 0) {
                // read Model.switchVisible ? enabledVisibility : View.GONE
                enabledOnMainVisibility = modelVisibleOnMainGet ? enabledVisibility : View.GONE;
        } else {
                enabledOnMainVisibility = 0;
        }
        // The four position rows follow (dirty || busy) ? GONE : VISIBLE. For example, dirty false
        // and busy false shows them, and either flag true hides all four.
        long positionRowsDirty = dirtyFlags & 0x802008004L;
        int positionRowsVisibility;
        if (positionRowsDirty != 0) {
                // read (Model.dirty || Model.busy) ? View.GONE : View.VISIBLE
                positionRowsVisibility = (modelDirtyGet || modelBusyGet) ? View.GONE : View.VISIBLE;
        } else {
                positionRowsVisibility = 0;
        }
        // Listeners are rewritten only for a new model or a full rebind, so swapping a listener
        // inside the model without setModel or invalidateAll leaves the earlier listener on the
        // view.
        if ((dirtyFlags & 0x800000004L) != 0) {
            this.mboundView1.setOnClickListener(modelNameClick);
            this.mboundView18.setOnClickListener(modelAddRemoteClick);
            this.mboundView19.setOnClickListener(modelRoomClick);
            this.mboundView23.setOnClickListener(modelUpdateWifiClick);
            this.mboundView29.setOnClickListener(modelAddTimerClick);
            this.mboundView3.setOnClickListener(modelIconClick);
            this.mboundView32.setOnClickListener(modelTopPositionClick);
            this.mboundView35.setOnClickListener(modelBottomPositionClick);
            this.mboundView38.setOnClickListener(modelFavPositionClick);
            this.mboundView40.setOnClickListener(modelAutoPositionClick);
            this.mboundView43.setOnClickListener(modelTiltPositionClick);
            this.mboundView46.setOnClickListener(modelFirmwareClick);
            this.mboundView50.setOnClickListener(modelSwitchModeClick);
            this.mboundView53.setOnClickListener(modelRotationDirectionClick);
            this.mboundView55.setOnClickListener(modelAutoSetLimitClick);
            this.mboundView58.setOnClickListener(modelReportClick);
            this.mboundView61.setOnClickListener(modelLightSettingClick);
            // mboundView65 receives the same firmware listener as mboundView46, so both rows start
            // the same action.
            this.mboundView65.setOnClickListener(modelFirmwareClick);
            this.mboundView68.setOnClickListener(modelDeleteClick);
        }
        // TextViewBindingAdapter.setText leaves the view untouched when the new text has the same
        // content and treats null like empty text; the same applies to every text write below.
        if ((dirtyFlags & 0x800000024L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, modelTitleTextGet);
        }
        // Calibrated and not-calibrated visibilities are always written together, so the two pairs
        // can never both be VISIBLE after a pass.
        if ((dirtyFlags & 0x800200004L) != 0) {
            this.mboundView11.setVisibility(calibratedVisibility);
            this.mboundView12.setVisibility(calibratedVisibility);
            this.mboundView5.setVisibility(notCalibratedVisibility);
            this.mboundView6.setVisibility(notCalibratedVisibility);
        }
        // Both views always receive the same subtitle string.
        if ((dirtyFlags & 0x800080004L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, modelSubtitleGet);
            TextViewBindingAdapter.setText(this.mboundView7, modelSubtitleGet);
        }
        if ((dirtyFlags & 0x80000000cL) != 0) {
            this.mboundView14.setVisibility(powerOnRowVisibility);
            this.mboundView15.setVisibility(powerOnRowVisibility);
        }
        if ((dirtyFlags & 0x800001004L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView16, modelPowerOnTextGet);
        }
        if ((dirtyFlags & 0x801000004L) != 0) {
            this.mboundView17.setVisibility(invertedVisibility);
            this.mboundView18.setVisibility(invertedVisibility);
        }
        if ((dirtyFlags & 0x800100004L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, modelDeviceNameGet);
        }
        if ((dirtyFlags & 0x800000804L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView20, modelRoomName);
        }
        if ((dirtyFlags & 0x840000004L) != 0) {
            this.mboundView21.setVisibility(powerOnCardVisibility);
            this.mboundView22.setVisibility(powerOnCardVisibility);
        }
        if ((dirtyFlags & 0x800000084L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView24, modelModelNameGet);
        }
        if ((dirtyFlags & 0x800000404L) != 0) {
            this.mboundView25.setVisibility(savingVisibility);
            this.mboundView26.setVisibility(savingVisibility);
        }
        if ((dirtyFlags & 0x800020004L) != 0) {
            this.mboundView27.setVisibility(hasRemoteVisibility);
            this.mboundView28.setVisibility(hasRemoteVisibility);
        }
        if ((dirtyFlags & 0x800002004L) != 0) {
            this.mboundView30.setVisibility(runningVisibility);
            this.mboundView31.setVisibility(runningVisibility);
        }
        // Uses the combined mask computed above, so a change to either dirty or busy rewrites all
        // four rows.
        if (positionRowsDirty != 0) {
            this.mboundView32.setVisibility(positionRowsVisibility);
            this.mboundView34.setVisibility(positionRowsVisibility);
            this.mboundView35.setVisibility(positionRowsVisibility);
            this.mboundView37.setVisibility(positionRowsVisibility);
        }
        if ((dirtyFlags & 0x800004004L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView33, modelShowFavoriteText);
        }
        if ((dirtyFlags & 0x800040004L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView36, modelShowAdvancedText);
        }
        // Busy's two visibilities are written together, so exactly one of mboundView38 and
        // mboundView40 is VISIBLE after the pass.
        if ((dirtyFlags & 0x800008004L) != 0) {
            this.mboundView38.setVisibility(notBusyVisibility);
            this.mboundView40.setVisibility(busyVisibility);
        }
        if ((dirtyFlags & 0x800000014L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView39, modelLockedText);
        }
        // The image is refreshed from the deviceInfo value. The last argument is the small picture
        // corner radius, converted to pixels by getDimension, and the other arguments are fixed
        // for this view.
        if ((dirtyFlags & 0x800010004L) != 0) {
            ImageView deviceImage = this.mboundView4;
            Boolean trueFlag = Boolean.TRUE;
            ViewBindingAdapterKt.imageUri(deviceImage, modelDeviceInfoGet, null, null, trueFlag, trueFlag,
                    deviceImage.getResources().getDimension(com.smarthome.app.connector.R.dimen.corner_radius_pic_small));
        }
        // Written under the scanning mask, bits 2, 34 and 35.
        if ((dirtyFlags & 0xc00000004L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView41, modelScanningText);
        }
        if ((dirtyFlags & 0x808000004L) != 0) {
            this.mboundView42.setVisibility(pairedVisibility);
            this.mboundView43.setVisibility(pairedVisibility);
        }
        if ((dirtyFlags & 0x800000006L) != 0) {
            this.mboundView44.setVisibility(timerEnabledVisibility);
            this.mboundView45.setVisibility(timerEnabledVisibility);
        }
        // Both views always receive the same serial number string.
        if ((dirtyFlags & 0x800000204L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView47, modelSerialNumberGet);
            TextViewBindingAdapter.setText(this.mboundView66, modelSerialNumberGet);
        }
        if ((dirtyFlags & 0x810000004L) != 0) {
            this.mboundView48.setVisibility(delayVisibility);
            this.mboundView49.setVisibility(delayVisibility);
        }
        // Uses switchVisible's narrow mask, so a change to rotationVisible alone never touches
        // mboundView50.
        if ((dirtyFlags & 0x804000004L) != 0) {
            this.mboundView50.setVisibility(visibleOnMainVisibility);
        }
        if ((dirtyFlags & 0x880000004L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView51, modelFirmwareVersionGet);
        }
        // Uses the wide mask, so a change to either switchVisible or rotationVisible rewrites
        // mboundView52.
        if (visibleOnMainDirty != 0) {
            this.mboundView52.setVisibility(enabledOnMainVisibility);
        }
        // Written only under rotationVisible's own mask; the follow-up read for switchVisible does
        // not reach mboundView53 unless this mask is also set.
        if ((dirtyFlags & 0x800400004L) != 0) {
            this.mboundView53.setVisibility(enabledVisibility);
        }
        if ((dirtyFlags & 0x800000104L) != 0) {
            this.mboundView54.setVisibility(readyVisibility);
            this.mboundView55.setVisibility(readyVisibility);
        }
        if ((dirtyFlags & 0x800000005L) != 0) {
            this.mboundView56.setVisibility(countdownVisibility);
            this.mboundView57.setVisibility(countdownVisibility);
        }
        if ((dirtyFlags & 0xa00000004L) != 0) {
            this.mboundView59.setVisibility(hiddenVisibility);
            this.mboundView60.setVisibility(hiddenVisibility);
        }
        if ((dirtyFlags & 0x820000004L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView62, modelHintGet);
        }
        if ((dirtyFlags & 0x800800004L) != 0) {
            this.mboundView63.setVisibility(expandedVisibility);
            this.mboundView64.setVisibility(expandedVisibility);
        }
        if ((dirtyFlags & 0x900000004L) != 0) {
            this.mboundView67.setVisibility(onlineVisibility);
        }
        // mboundView8 and mboundView9 follow autoMode, written under the mask with bits 2, 6 and
        // 35.
        if ((dirtyFlags & 0x800000044L) != 0) {
            this.mboundView8.setVisibility(autoModeVisibility);
            this.mboundView9.setVisibility(autoModeVisibility);
        }
    }
}
