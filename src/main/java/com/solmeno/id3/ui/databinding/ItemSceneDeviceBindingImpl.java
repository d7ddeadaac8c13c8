/*
 * Binds one scene-setting row to a SceneSettingItemXmlModel. setModel registers the model and sets
 * a dirty bit. Each observable field reports changes through onFieldChange, which turns its local
 * id into a bit of mDirtyFlags. executeBindings then snapshots and clears those bits and writes
 * only the views whose inputs changed. It first reads the flagged fields and records in a local
 * copy which side of each condition was taken, then reads fields that only one side needs, then
 * updates the views. Three inverse listeners copy the switch and check box states back into the
 * model. Every access to mDirtyFlags in this class holds the object's lock.
 */
package com.solmeno.id3.ui.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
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
import com.solmeno.id3.ui.module.scene.xmlmodel.SceneSettingItemXmlModel;
import com.solmeno.id3.ui.view.DeviceSeekBar;
import com.solmeno.id3.ui.view.SwitchButton;
import com.solmeno.id3.ui.view.UITextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Keeps the 13 views declared below next to the base class's seek bars, bars and subtitle. It
 * reads the model through mModel, a field it inherits, both in the inverse listeners and in
 * executeBindings.
 */
public class ItemSceneDeviceBindingImpl extends ItemSceneDeviceBinding  {

    /**
     * Views that carry an id but no binding expression: index 16 to index 19, passed to the base
     * constructor as bindings[16] to bindings[19].
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        // Keyed by view resource id, valued by binding-array slot. Filled once when the class
        // loads, before any constructor calls mapBindings with it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.smarthome.app.connector.R.id.container, 16);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.guideline4, 17);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.colorBar, 18);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.seekBar3, 19);
    }
    // views
    public final LinearLayout rootLayout;
    /**
     * Each view field is assigned exactly once in the constructor from a fixed slot of the
     * bindings array. A slot number that no longer matches the layout's order would fail the cast
     * at construction.
     */
    public final android.widget.ImageView picView;
    public final com.solmeno.id3.ui.view.SwitchButton switchButton;
    public final androidx.constraintlayout.widget.ConstraintLayout checkBoxLayout;
    public final android.widget.CheckBox leftCheckBox;
    public final android.widget.CheckBox rightCheckBox;
    public final android.view.View divider;
    public final com.solmeno.id3.ui.view.UITextView titleText;
    public final android.widget.RadioButton radioButton;
    public final android.widget.ImageView statusIcon;
    public final android.widget.ImageView statusIconRight;
    public final android.widget.LinearLayout statusLayout;
    public final android.widget.LinearLayout seekBarLayout;
    // listeners
    public InverseBindingListener switchButtonCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after the user toggles the switch. The new checked state is copied into
            // model.switchChecked, which in turn sets bit 5 and schedules a pass that writes the
            // same value back.
            boolean checked = switchButton.isChecked();
            // mModel is read once into a local, so the null check and the write act on the same
            // model even if setModel replaces it meanwhile.
            SceneSettingItemXmlModel model = mModel;
            // With no model, or a model without this field, the toggle stays only in the view and
            // is lost on the next full pass.
            if (model != null) {
                ObservableBoolean switchCheckedField = model.getSwitchChecked();
                if (switchCheckedField != null) {
                    switchCheckedField.set(checked);
                }
            }
        }
    };
    /**
     * Copies the left box's state into leftCheckBoxChecked. executeBindings derives the right box
     * as the negation of that one field, so this field drives both boxes.
     */
    public InverseBindingListener leftCheckBoxCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = leftCheckBox.isChecked();
            SceneSettingItemXmlModel model = mModel;
            if (model != null) {
                ObservableBoolean leftCheckedField = model.getLeftCheckBoxChecked();
                if (leftCheckedField != null) {
                    leftCheckedField.set(checked);
                }
            }
        }
    };
    public InverseBindingListener rightCheckBoxCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Example: the user checks the right box, so checked is true, the left field becomes
            // false, and the next pass sets leftChecked to false and rightChecked to true. The two
            // boxes therefore act as a pair in which exactly one is checked.
            boolean checked = rightCheckBox.isChecked();
            SceneSettingItemXmlModel model = mModel;
            if (model != null) {
                ObservableBoolean leftCheckedField = model.getLeftCheckBoxChecked();
                if (leftCheckedField != null) {
                    // the right box is the inverse of the left one
                    leftCheckedField.set(!checked);
                }
            }
        }
    };
    // pending binding updates, one bit per observable plus branch bits
    public long mDirtyFlags = -1L;
    /**
     * mapBindings walks the view tree under root and fills an array of 20 slots. Bound views are
     * found through their layout tags, and the four views that only carry an id are found through
     * sViewsWithIds.
     */
    public ItemSceneDeviceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 20 is the number of views in the layout; indices 0..15 are bound views, and 16 to 19
        // come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    /**
     * Passes to the base class, in this order, the colour bar, container, guideline, top and
     * bottom device seek bars, light seek bar, a null slot and the subtitle text. The remaining
     * views are stored in this class's own fields.
     */
    public ItemSceneDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 33 is the count of local field ids, 0..32, that onFieldChange and updateRegistration
        // use.
        super(bindingComponent, root, 33
            , (com.solmeno.id3.ui.view.ColorBarView) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (com.solmeno.id3.ui.view.DeviceSeekBar) bindings[9]
            , (com.solmeno.id3.ui.view.DeviceSeekBar) bindings[10]
            , (com.solmeno.id3.ui.view.DeviceSeekBar) bindings[19]
            , null
            , (com.solmeno.id3.ui.view.UITextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that carried the view's binding slot, since mapBindings has already used
        // it. The same is done for every bound view below.
        this.rootLayout.setTag(null);
        this.picView = (android.widget.ImageView) bindings[1];
        this.picView.setTag(null);
        this.switchButton = (com.solmeno.id3.ui.view.SwitchButton) bindings[11];
        this.switchButton.setTag(null);
        this.checkBoxLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[12];
        this.checkBoxLayout.setTag(null);
        this.leftCheckBox = (android.widget.CheckBox) bindings[13];
        this.leftCheckBox.setTag(null);
        this.rightCheckBox = (android.widget.CheckBox) bindings[14];
        this.rightCheckBox.setTag(null);
        this.divider = (android.view.View) bindings[15];
        this.divider.setTag(null);
        this.titleText = (com.solmeno.id3.ui.view.UITextView) bindings[3];
        this.titleText.setTag(null);
        this.radioButton = (android.widget.RadioButton) bindings[4];
        this.radioButton.setTag(null);
        this.statusIcon = (android.widget.ImageView) bindings[5];
        this.statusIcon.setTag(null);
        this.statusIconRight = (android.widget.ImageView) bindings[6];
        this.statusIconRight.setTag(null);
        this.statusLayout = (android.widget.LinearLayout) bindings[7];
        this.statusLayout.setTag(null);
        this.seekBarLayout = (android.widget.LinearLayout) bindings[8];
        this.seekBarLayout.setTag(null);
        // These three views are stored by the base class. Their tags are cleared here, after super
        // has run.
        this.topSeekBar.setTag(null);
        this.bottomSeekBar.setTag(null);
        this.subtitleText.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from the view.
        setRootTag(root);
        // Must come last, after every field is assigned. It sets bit 30, so the first
        // executeBindings fills every view and also attaches the inverse listeners, which are only
        // set when that bit is present.
        invalidateAll();
    }
    /**
     * Overwrites rather than ORs the flags. Bit 30 alone is enough, because every mask tested in
     * executeBindings includes it, so every block runs on the next pass.
     */
    public void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 0x40000000L;
        }
        // Called outside the lock, so scheduling the pass never waits while the flags are held.
        requestRebind();
    }

    /**
     * Reports true while any bit waits for executeBindings. The pass clears mDirtyFlags to 0 at
     * its start, so this turns false as soon as a pass has taken its snapshot.
     */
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
     * Dispatches on the local id given to updateRegistration. Ids 0 to 29 each set the bit of the
     * same number, for example id 9 sets bit 9 (0x200). Ids 30 to 32 all set bit 3. A true return
     * asks the base class to rebind. Any other id returns false and nothing is scheduled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 and id 28 both observe model.getBottomOnly(). The two registrations give
                // that field two bits: bit 0 feeds the bottom seek bar's visibility and bit 28
                // feeds the top seek bar's visibility.
                return onChangeModelBottomOnly((ObservableBoolean) object, fieldId);
            case 1 :
                // The model itself is observed at id 1. That is the same bit setModel sets, and
                // bit 1 is in every mask, so a whole-model change re-reads all fields.
                return onChangeModel((com.solmeno.id3.ui.module.scene.xmlmodel.SceneSettingItemXmlModel) object, fieldId);
            case 2 :
                return onChangeModelBottomProgress((ObservableInt) object, fieldId);
            case 3 :
                return onChangeModelSelected((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelTopSecondaryProgress((ObservableInt) object, fieldId);
            case 5 :
                return onChangeModelSwitchChecked((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeModelDividerVisible((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeModelTopSeekMode((ObservableInt) object, fieldId);
            case 8 :
                return onChangeModelBottomStatusMode((ObservableInt) object, fieldId);
            case 9 :
                return onChangeModelTopProgress((ObservableInt) object, fieldId);
            case 10 :
                return onChangeModelTopLeftStatusDrawable((ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 11 :
                return onChangeModelBottomRightStatusDrawable((ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 12 :
                return onChangeModelImageUri((ObservableField<Object>) object, fieldId);
            case 13 :
                return onChangeModelRadioChecked((ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeModelBottomSeekBarHidden((ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeModelSubtitleText((ObservableField<String>) object, fieldId);
            case 16 :
                return onChangeModelSwitchVisible((ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeModelTitleText((ObservableField<String>) object, fieldId);
            case 18 :
                return onChangeModelTopRightStatusDrawable((ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 19 :
                return onChangeModelCheckBoxLayoutVisible((ObservableBoolean) object, fieldId);
            case 20 :
                return onChangeModelBottomSeekBarVisible((ObservableBoolean) object, fieldId);
            case 21 :
                return onChangeModelLeftCheckBoxChecked((ObservableBoolean) object, fieldId);
            case 22 :
                return onChangeModelBottomSeekMode((ObservableInt) object, fieldId);
            case 23 :
                return onChangeModelTopAltMode((ObservableBoolean) object, fieldId);
            case 24 :
                return onChangeModelTopStatusMode((ObservableInt) object, fieldId);
            case 25 :
                return onChangeModelTopEnabled((ObservableBoolean) object, fieldId);
            case 26 :
                return onChangeModelBottomLeftStatusDrawable((ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 27 :
                return onChangeModelTopCenterStatusDrawable((ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 28 :
                return onChangeModelBottomOnlyForTopSeekBar((ObservableBoolean) object, fieldId);
            case 29 :
                return onChangeModelRadioVisible((ObservableBoolean) object, fieldId);
            case 30 :
            case 31 :
            case 32 :
                // These three ids share one handler because they all set bit 3.
                return onChangeModelLightRow(fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, which data binding uses for a change of the observable's whole value, sets
     * the bit; any other field id returns false. Every handler below follows the same pattern,
     * each with its own bit.
     */
    public final boolean onChangeModelBottomOnly(ObservableBoolean ModelBottomOnly, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 is part of every mask in executeBindings, so this rebuilds the whole row, including
     * the click listeners, which are not observable themselves.
     */
    public final boolean onChangeModel(com.solmeno.id3.ui.module.scene.xmlmodel.SceneSettingItemXmlModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 reaches only the bottom seek bar's mask (0x40400006), so a progress change re-runs
     * that adapter call alone.
     */
    public final boolean onChangeModelBottomProgress(ObservableInt ModelBottomProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 drives the selected block (mask 0x4000000a) and also the light row block (mask
     * 0x4000001a). That light row block is why ids 30 to 32 reuse this bit.
     */
    public final boolean onChangeModelSelected(ObservableBoolean ModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 is part of the top seek bar's mask, so all of the top bar's arguments are re-read
     * together when the secondary progress moves.
     */
    public final boolean onChangeModelTopSecondaryProgress(ObservableInt ModelTopSecondaryProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 guards the switch's setChecked. The switch's inverse listener writes the same field,
     * so a toggle by the user comes back here once as a model change.
     */
    public final boolean onChangeModelSwitchChecked(ObservableBoolean ModelSwitchChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelDividerVisible(ObservableBoolean ModelDividerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7, the top seek mode, shares the top seek bar mask with progress, secondary progress,
     * alt mode and enabled.
     */
    public final boolean onChangeModelTopSeekMode(ObservableInt ModelTopSeekMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelBottomStatusMode(ObservableInt ModelBottomStatusMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelTopProgress(ObservableInt ModelTopProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelTopLeftStatusDrawable(ObservableField<android.graphics.drawable.Drawable> ModelTopLeftStatusDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelBottomRightStatusDrawable(ObservableField<android.graphics.drawable.Drawable> ModelBottomRightStatusDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelImageUri(ObservableField<Object> ModelImageUri, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelRadioChecked(ObservableBoolean ModelRadioChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 is not tested in the first part of executeBindings. It reaches the bottom seek bar's
     * visibility through mask 0x40104003, and the field is only read when bit 50 is set later in
     * the same pass.
     */
    public final boolean onChangeModelBottomSeekBarHidden(ObservableBoolean ModelBottomSeekBarHidden, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelSubtitleText(ObservableField<String> ModelSubtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 affects the switch's own visibility and also seekBarLayout, because a visible switch
     * hides the seek bar layout.
     */
    public final boolean onChangeModelSwitchVisible(ObservableBoolean ModelSwitchVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelTitleText(ObservableField<String> ModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelTopRightStatusDrawable(ObservableField<android.graphics.drawable.Drawable> ModelTopRightStatusDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 affects checkBoxLayout and also seekBarLayout, since both masks 0x40080002 and
     * 0x40090002 contain it.
     */
    public final boolean onChangeModelCheckBoxLayoutVisible(ObservableBoolean ModelCheckBoxLayoutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20 is in the bottom visibility mask. The field itself is read in the second part of the
     * pass, only when the row is not bottom only.
     */
    public final boolean onChangeModelBottomSeekBarVisible(ObservableBoolean ModelBottomSeekBarVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelLeftCheckBoxChecked(ObservableBoolean ModelLeftCheckBoxChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelBottomSeekMode(ObservableInt ModelBottomSeekMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 23 chooses which top callback is fetched. A change re-runs the top seek bar block and
     * sets branch bit 34 or 33.
     */
    public final boolean onChangeModelTopAltMode(ObservableBoolean ModelTopAltMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelTopStatusMode(ObservableInt ModelTopStatusMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelTopEnabled(ObservableBoolean ModelTopEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelBottomLeftStatusDrawable(ObservableField<android.graphics.drawable.Drawable> ModelBottomLeftStatusDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelTopCenterStatusDrawable(ObservableField<android.graphics.drawable.Drawable> ModelTopCenterStatusDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 28 is the second registration of the bottomOnly field. It feeds only the top seek bar's
     * visibility, through mask 0x50000002.
     */
    public final boolean onChangeModelBottomOnlyForTopSeekBar(ObservableBoolean ModelBottomOnly, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelRadioVisible(ObservableBoolean ModelRadioVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Ids 30..32 observe the light row's level flag, second progress and colour flag. They mark
     * bit 3, which the light row mask reads.
     */
    private boolean onChangeModelLightRow(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The order matters. updateRegistration moves id 1's listener from any earlier model to this
     * one; then the field is stored, bit 1 is set and a rebind is requested. The pass that follows
     * moves all other registrations to the new model's fields. Passing null unregisters the model,
     * and the pass falls back to null text and drawables, zero values and false flags, so most
     * optional views go GONE.
     */
    public void setModel(com.solmeno.id3.ui.module.scene.xmlmodel.SceneSettingItemXmlModel Model) {
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 2 is the variable id, the same one setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 exists. Any other id returns false and nothing changes.
        if (2 == variableId) {
            // A value of another type makes the cast throw ClassCastException before anything is
            // stored.
            setModel((com.solmeno.id3.ui.module.scene.xmlmodel.SceneSettingItemXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Snapshots and clears mDirtyFlags under the lock, so changes that arrive during the pass set
     * fresh bits for the next pass. Bits 0 to 30 select the first-part blocks. Branch bits 31 to
     * 58 are added only to the local copy and never stored. Each view write at the end is guarded
     * by the same mask that computed its value, so default values assigned in skipped blocks never
     * reach a view.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once. Every block below uses this local, so one pass never mixes two models.
        SceneSettingItemXmlModel model = mModel;
        int bottomProgressValue;
        boolean switchVisible;
        boolean checkBoxLayoutVisible;
        int radioVisibility;
        int topSecondaryProgressValue;
        Drawable selectedDrawable;
        int topSeekModeValue;
        View.OnClickListener topRightStatusClick;
        int statusIconVisibility;
        View.OnClickListener statusIconClick;
        View.OnClickListener topOpenClick;
        View.OnClickListener topStopClick;
        View.OnClickListener topCloseClick;
        View.OnClickListener topCenterStatusClick;
        View.OnClickListener bottomCloseClick;
        DeviceSeekBar.ProgressListener bottomSeekCallback;
        View.OnClickListener bottomOpenClick;
        int bottomSeekModeValue;
        boolean switchChecked;
        View.OnClickListener topLeftStatusClick;
        View.OnClickListener statusIconRightClick;
        View.OnClickListener radioClick;
        View.OnClickListener leftCheckBoxClick;
        View.OnClickListener rightCheckBoxClick;
        int bottomStatusModeValue;
        Drawable bottomRightStatusDrawable;
        Object imageUri;
        String subtitleTextValue;
        int switchVisibility;
        String titleTextValue;
        View.OnClickListener switchClick;
        int checkBoxLayoutVisibility;
        boolean leftChecked;
        boolean rightChecked;
        int topStatusModeValue;
        Drawable bottomLeftStatusDrawable;
        int topProgressValue;
        boolean topEnabled;
        boolean topAltMode;
        boolean bottomOnly;
        int dividerVisibility;
        ObservableBoolean checkBoxLayoutVisibleField;
        Drawable topCenterStatusDrawable;
        Drawable topLeftStatusDrawable;
        Drawable topRightStatusDrawable;
        int topSeekBarVisibility;
        int statusLayoutVisibility;
        boolean radioChecked;
        // Only bits 0 to 30 come from the stored flags. When none of them is set, the else branch
        // gives every local its default and the rest of the pass changes nothing.
        if ((0x7fffffffL & dirtyFlags) != 0L) {
            // The mask holds bits 30, 25, 23, 9, 7, 4 and 1: invalidate-all, topEnabled,
            // topAltMode, topProgress, topSeekMode, topSecondaryProgress and the model. They are
            // read together because deviceSeekBar takes all of them in one call.
            long topSeekBarFlags = dirtyFlags & 0x42800292L;
            if (topSeekBarFlags != 0L) {
                ObservableInt topSecondaryProgressField;
                ObservableInt topSeekModeField;
                ObservableInt topProgressField;
                ObservableBoolean topAltModeField;
                ObservableBoolean topEnabledField;
                // The click listeners are plain getters with no registration. They are refreshed
                // whenever this block runs, whichever of its bits caused it.
                if (model != null) {
                    topLeftStatusClick = model.getTopLeftStatusClick();
                    topSecondaryProgressField = model.getTopSecondaryProgress();
                    topSeekModeField = model.getTopSeekMode();
                    topProgressField = model.getTopProgress();
                    topOpenClick = model.getTopOpenClick();
                    topStopClick = model.getTopStopClick();
                    topAltModeField = model.getTopAltMode();
                    topRightStatusClick = model.getTopRightStatusClick();
                    topCloseClick = model.getTopCloseClick();
                    topCenterStatusClick = model.getTopCenterStatusClick();
                    topEnabledField = model.getTopEnabled();
                } else {
                    topLeftStatusClick = null;
                    topSecondaryProgressField = null;
                    topProgressField = null;
                    topSeekModeField = null;
                    topAltModeField = null;
                    topRightStatusClick = null;
                    topEnabledField = null;
                    topOpenClick = null;
                    topStopClick = null;
                    topCloseClick = null;
                    topCenterStatusClick = null;
                }
                // Each call attaches a listener to the current field under its local id. A null
                // field removes the old listener, which keeps the registrations in step with the
                // current model.
                updateRegistration(4, topSecondaryProgressField);
                updateRegistration(7, topSeekModeField);
                updateRegistration(9, topProgressField);
                updateRegistration(23, topAltModeField);
                updateRegistration(25, topEnabledField);
                if (topSecondaryProgressField != null) {
                    topSecondaryProgressValue = topSecondaryProgressField.get();
                } else {
                    topSecondaryProgressValue = 0;
                }
                if (topSeekModeField != null) {
                    topSeekModeValue = topSeekModeField.get();
                } else {
                    topSeekModeValue = 0;
                }
                topProgressValue = topProgressField != null ? topProgressField.get() : 0;
                if (topAltModeField != null) {
                    topAltMode = topAltModeField.get();
                } else {
                    topAltMode = false;
                }
                // Records which callback the second part must fetch: bit 34 when alt mode is on,
                // bit 33 otherwise. Example: with topAltMode true, only getTopAltSeekCallback is
                // called and topSeekCallback stays null.
                if (topSeekBarFlags != 0L) {
                    if (topAltMode) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                topEnabled = topEnabledField != null ? topEnabledField.get() : false;
            } else {
                topLeftStatusClick = null;
                topSecondaryProgressValue = 0;
                topProgressValue = 0;
                topSeekModeValue = 0;
                topEnabled = false;
                topAltMode = false;
                topRightStatusClick = null;
                topOpenClick = null;
                topStopClick = null;
                topCloseClick = null;
                topCenterStatusClick = null;
            }
            // The mask holds bits 30, 20, 14, 1 and 0. The hidden and visible flags are included
            // because the bottom bar's visibility combines all three, so it is recomputed when any
            // of them changes.
            long bottomOnlyFlags = dirtyFlags & 0x40104003L;
            if (bottomOnlyFlags != 0L) {
                ObservableBoolean bottomOnlyField;
                if (model != null) {
                    bottomOnlyField = model.getBottomOnly();
                } else {
                    bottomOnlyField = null;
                }
                updateRegistration(0, bottomOnlyField);
                if (bottomOnlyField != null) {
                    bottomOnly = bottomOnlyField.get();
                } else {
                    bottomOnly = false;
                }
                if (bottomOnlyFlags != 0L) {
                    // Bit 58 marks bottom only and bit 57 the opposite. Only bit 57 makes the
                    // second part read bottomSeekBarVisible, since a bottom-only row shows the bar
                    // regardless of that flag.
                    if (bottomOnly) {
                        dirtyFlags |= 0x400000000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000000L;
                    }
                }
            } else {
                bottomOnly = false;
            }
            // The mask holds bits 30, 22, 2 and 1, so the bottom bar's mode, progress, callback
            // and open/close clicks are refreshed together.
            if ((dirtyFlags & 0x40400006L) != 0L) {
                ObservableInt bottomProgressField;
                ObservableInt bottomSeekModeField;
                if (model != null) {
                    bottomProgressField = model.getBottomProgress();
                    bottomCloseClick = model.getBottomCloseClick();
                    bottomSeekCallback = model.getBottomSeekCallback();
                    bottomOpenClick = model.getBottomOpenClick();
                    bottomSeekModeField = model.getBottomSeekMode();
                } else {
                    bottomSeekModeField = null;
                    bottomProgressField = null;
                    bottomCloseClick = null;
                    bottomSeekCallback = null;
                    bottomOpenClick = null;
                }
                updateRegistration(2, bottomProgressField);
                updateRegistration(22, bottomSeekModeField);
                if (bottomProgressField != null) {
                    bottomProgressValue = bottomProgressField.get();
                } else {
                    bottomProgressValue = 0;
                }
                if (bottomSeekModeField != null) {
                    bottomSeekModeValue = bottomSeekModeField.get();
                } else {
                    bottomSeekModeValue = 0;
                }
            } else {
                bottomProgressValue = 0;
                bottomSeekModeValue = 0;
                bottomCloseClick = null;
                bottomSeekCallback = null;
                bottomOpenClick = null;
            }
            // The mask holds bits 30, 3 and 1. Light row changes also arrive through bit 3, so
            // they re-run this block too.
            long selectedFlags = dirtyFlags & 0x4000000aL;
            if (selectedFlags != 0L) {
                ObservableBoolean selectedField;
                if (model != null) {
                    selectedField = model.getSelected();
                } else {
                    selectedField = null;
                }
                updateRegistration(3, selectedField);
                boolean selected;
                if (selectedField != null) {
                    selected = selectedField.get();
                } else {
                    selected = false;
                }
                if (selectedFlags != 0L) {
                    long flagsWithIcons;
                    long flagsWithLayout;
                    if (selected) {
                        flagsWithIcons = dirtyFlags | 0x1000000000L | 0x4000000000L;
                        flagsWithLayout = 70368744177664L;
                    } else {
                        flagsWithIcons = dirtyFlags | 0x800000000L | 0x2000000000L;
                        flagsWithLayout = 35184372088832L;
                    }
                    dirtyFlags = flagsWithIcons | flagsWithLayout;
                }
                // statusIconRight gets the ok selector when selected and the close selector
                // otherwise. The drawable is loaded from the view's own context each time this
                // block runs.
                selectedDrawable = AppCompatResources.getDrawable(statusIconRight.getContext(),
                        selected ? com.smarthome.app.connector.R.drawable.scene_dev_ok_selector
                        : com.smarthome.app.connector.R.drawable.ic_close_selector);
                // Selected hides statusIcon (8, View.GONE) and shows statusLayout (0,
                // View.VISIBLE); unselected does the reverse. A null model or field counts as
                // unselected.
                if (selected) {
                    statusIconVisibility = 8;
                } else {
                    statusIconVisibility = 0;
                }
                if (selected) {
                    statusLayoutVisibility = 0;
                } else {
                    statusLayoutVisibility = 8;
                }
            } else {
                // Defaults only. The write at the end uses the same mask, which is zero on this
                // path.
                statusLayoutVisibility = 0;
                selectedDrawable = null;
                statusIconVisibility = 0;
            }
            // The mask holds bits 30, 5 and 1. A null model or field leaves the switch unchecked.
            if ((dirtyFlags & 0x40000022L) != 0L) {
                ObservableBoolean switchCheckedField;
                if (model != null) {
                    switchCheckedField = model.getSwitchChecked();
                } else {
                    switchCheckedField = null;
                }
                updateRegistration(5, switchCheckedField);
                if (switchCheckedField != null) {
                    switchChecked = switchCheckedField.get();
                } else {
                    switchChecked = false;
                }
            } else {
                switchChecked = false;
            }
            // The mask holds bits 30, 6 and 1.
            long dividerFlags = dirtyFlags & 0x40000042L;
            if (dividerFlags != 0L) {
                ObservableBoolean dividerVisibleField;
                if (model != null) {
                    dividerVisibleField = model.getDividerVisible();
                } else {
                    dividerVisibleField = null;
                }
                updateRegistration(6, dividerVisibleField);
                boolean dividerVisible;
                if (dividerVisibleField != null) {
                    dividerVisible = dividerVisibleField.get();
                } else {
                    dividerVisible = false;
                }
                if (dividerFlags != 0L) {
                    dirtyFlags |= dividerVisible ? 1099511627776L : 549755813888L;
                }
                // GONE when the flag is false. A null model or field reads as false, so it hides
                // the divider.
                if (!dividerVisible) {
                    dividerVisibility = 8;
                } else {
                    dividerVisibility = 0;
                }
            } else {
                dividerVisibility = 0;
            }
            // Follows the model alone, through bit 1 or bit 30. Swapping a listener inside the
            // same model reaches the views only after setModel or invalidateAll.
            if ((0x40000002L & dirtyFlags) != 0L && model != null) {
                statusIconClick = model.getStatusIconClick();
                switchClick = model.getSwitchClick();
                statusIconRightClick = model.getStatusIconRightClick();
                radioClick = model.getRadioClick();
                leftCheckBoxClick = model.getLeftCheckBoxClick();
                rightCheckBoxClick = model.getRightCheckBoxClick();
            } else {
                statusIconClick = null;
                switchClick = null;
                statusIconRightClick = null;
                radioClick = null;
                leftCheckBoxClick = null;
                rightCheckBoxClick = null;
            }
            // Bottom status mode, bit 8. A null field gives mode 0.
            if ((dirtyFlags & 0x40000102L) != 0L) {
                ObservableInt bottomStatusModeField;
                if (model != null) {
                    bottomStatusModeField = model.getBottomStatusMode();
                } else {
                    bottomStatusModeField = null;
                }
                updateRegistration(8, bottomStatusModeField);
                if (bottomStatusModeField != null) {
                    bottomStatusModeValue = bottomStatusModeField.get();
                } else {
                    bottomStatusModeValue = 0;
                }
            } else {
                bottomStatusModeValue = 0;
            }
            // Each drawable block from here on reads one ObservableField, registers it under its
            // id and yields null when the model or the field is missing. The setter at the end
            // then receives that null.
            if ((dirtyFlags & 0x40000402L) != 0L) {
                ObservableField<Drawable> topLeftStatusDrawableField;
                if (model != null) {
                    topLeftStatusDrawableField = model.getTopLeftStatusDrawable();
                } else {
                    topLeftStatusDrawableField = null;
                }
                updateRegistration(10, topLeftStatusDrawableField);
                if (topLeftStatusDrawableField != null) {
                    topLeftStatusDrawable = topLeftStatusDrawableField.get();
                } else {
                    topLeftStatusDrawable = null;
                }
            } else {
                topLeftStatusDrawable = null;
            }
            if ((dirtyFlags & 0x40000802L) != 0L) {
                ObservableField<Drawable> bottomRightStatusDrawableField;
                if (model != null) {
                    bottomRightStatusDrawableField = model.getBottomRightStatusDrawable();
                } else {
                    bottomRightStatusDrawableField = null;
                }
                updateRegistration(11, bottomRightStatusDrawableField);
                if (bottomRightStatusDrawableField != null) {
                    bottomRightStatusDrawable = bottomRightStatusDrawableField.get();
                } else {
                    bottomRightStatusDrawable = null;
                }
            } else {
                bottomRightStatusDrawable = null;
            }
            // The image source is an Object read from bit 12's field. The picView block near the
            // end takes it with a placeholder.
            if ((dirtyFlags & 0x40001002L) != 0L) {
                ObservableField<Object> imageUriField;
                if (model != null) {
                    imageUriField = model.getImageUri();
                } else {
                    imageUriField = null;
                }
                updateRegistration(12, imageUriField);
                if (imageUriField != null) {
                    imageUri = imageUriField.get();
                } else {
                    imageUri = null;
                }
            } else {
                imageUri = null;
            }
            // Radio checked, bit 13. A null field gives an unchecked button.
            if ((dirtyFlags & 0x40002002L) != 0L) {
                ObservableBoolean radioCheckedField;
                if (model != null) {
                    radioCheckedField = model.getRadioChecked();
                } else {
                    radioCheckedField = null;
                }
                updateRegistration(13, radioCheckedField);
                if (radioCheckedField != null) {
                    radioChecked = radioCheckedField.get();
                } else {
                    radioChecked = false;
                }
            } else {
                radioChecked = false;
            }
            // Subtitle text, bit 15. A null value is passed to setText as is.
            if ((dirtyFlags & 0x40008002L) != 0L) {
                ObservableField<String> subtitleTextField;
                if (model != null) {
                    subtitleTextField = model.getSubtitleText();
                } else {
                    subtitleTextField = null;
                }
                updateRegistration(15, subtitleTextField);
                if (subtitleTextField != null) {
                    subtitleTextValue = subtitleTextField.get();
                } else {
                    subtitleTextValue = null;
                }
            } else {
                subtitleTextValue = null;
            }
            // The mask holds bits 30, 19, 16 and 1. Bit 19 is included because seekBarLayout,
            // which uses switchVisible, also depends on the check box layout.
            if ((dirtyFlags & 0x40090002L) != 0L) {
                ObservableBoolean switchVisibleField;
                if (model != null) {
                    switchVisibleField = model.getSwitchVisible();
                } else {
                    switchVisibleField = null;
                }
                updateRegistration(16, switchVisibleField);
                if (switchVisibleField != null) {
                    switchVisible = switchVisibleField.get();
                } else {
                    switchVisible = false;
                }
                // Bits 32 and 31 are only set when the switch's own inputs (bit 16, 1 or 30)
                // changed.
                if ((dirtyFlags & 0x40010002L) != 0L) {
                    dirtyFlags |= switchVisible ? 4294967296L : 2147483648L;
                }
                // Bit 55 (switch hidden) tells the second part to read checkBoxLayoutVisible,
                // which seekBarLayout needs in that case. Bit 56 marks the visible side.
                if ((dirtyFlags & 0x40090002L) != 0L) {
                    if (switchVisible) {
                        dirtyFlags |= 0x100000000000000L;
                    } else {
                        dirtyFlags |= 0x80000000000000L;
                    }
                }
                // The mask test keeps switchVisibility at 0 when only bit 19 brought the pass
                // here. The switch is only written under the bit-16 mask anyway.
                if ((dirtyFlags & 0x40010002L) != 0L && !switchVisible) {
                    switchVisibility = 8;
                } else {
                    switchVisibility = 0;
                }
            } else {
                switchVisible = false;
                switchVisibility = 0;
            }
            if ((dirtyFlags & 0x40020002L) != 0L) {
                ObservableField<String> titleTextField;
                if (model != null) {
                    titleTextField = model.getTitleText();
                } else {
                    titleTextField = null;
                }
                updateRegistration(17, titleTextField);
                if (titleTextField != null) {
                    titleTextValue = titleTextField.get();
                } else {
                    titleTextValue = null;
                }
            } else {
                titleTextValue = null;
            }
            if ((dirtyFlags & 0x40040002L) != 0L) {
                ObservableField<Drawable> topRightStatusDrawableField;
                if (model != null) {
                    topRightStatusDrawableField = model.getTopRightStatusDrawable();
                } else {
                    topRightStatusDrawableField = null;
                }
                updateRegistration(18, topRightStatusDrawableField);
                if (topRightStatusDrawableField != null) {
                    topRightStatusDrawable = topRightStatusDrawableField.get();
                } else {
                    topRightStatusDrawable = null;
                }
            } else {
                topRightStatusDrawable = null;
            }
            // The mask holds bits 30, 19 and 1. The field local is kept outside this block because
            // the second part may reuse it.
            long checkBoxLayoutFlags = dirtyFlags & 0x40080002L;
            if (checkBoxLayoutFlags != 0L) {
                if (model != null) {
                    checkBoxLayoutVisibleField = model.getCheckBoxLayoutVisible();
                } else {
                    checkBoxLayoutVisibleField = null;
                }
                updateRegistration(19, checkBoxLayoutVisibleField);
                if (checkBoxLayoutVisibleField != null) {
                    checkBoxLayoutVisible = checkBoxLayoutVisibleField.get();
                } else {
                    checkBoxLayoutVisible = false;
                }
                if (checkBoxLayoutFlags != 0L) {
                    if (checkBoxLayoutVisible) {
                        dirtyFlags |= 0x40000000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000000L;
                    }
                }
                // Visible gives 0 and hidden gives 8. A null model or field hides the layout.
                if (checkBoxLayoutVisible) {
                    checkBoxLayoutVisibility = 0;
                } else {
                    checkBoxLayoutVisibility = 8;
                }
            } else {
                // Cleared so the second part fetches the field from the model itself when bit 55
                // needs it.
                checkBoxLayoutVisibleField = null;
                checkBoxLayoutVisibility = 0;
                checkBoxLayoutVisible = false;
            }
            if ((dirtyFlags & 0x40200002L) != 0L) {
                ObservableBoolean leftCheckedField;
                if (model != null) {
                    leftCheckedField = model.getLeftCheckBoxChecked();
                } else {
                    leftCheckedField = null;
                }
                updateRegistration(21, leftCheckedField);
                if (leftCheckedField != null) {
                    leftChecked = leftCheckedField.get();
                } else {
                    leftChecked = false;
                }
                // The right box is always the negation of the left. A null field reads as false,
                // so the left box ends up unchecked and the right box checked.
                rightChecked = !leftChecked;
            } else {
                leftChecked = false;
                rightChecked = false;
            }
            // Top status mode, bit 24. It is passed to setStatusMode on the top bar.
            if ((dirtyFlags & 0x41000002L) != 0L) {
                ObservableInt topStatusModeField;
                if (model != null) {
                    topStatusModeField = model.getTopStatusMode();
                } else {
                    topStatusModeField = null;
                }
                updateRegistration(24, topStatusModeField);
                if (topStatusModeField != null) {
                    topStatusModeValue = topStatusModeField.get();
                } else {
                    topStatusModeValue = 0;
                }
            } else {
                topStatusModeValue = 0;
            }
            if ((dirtyFlags & 0x44000002L) != 0L) {
                ObservableField<Drawable> bottomLeftStatusDrawableField;
                if (model != null) {
                    bottomLeftStatusDrawableField = model.getBottomLeftStatusDrawable();
                } else {
                    bottomLeftStatusDrawableField = null;
                }
                updateRegistration(26, bottomLeftStatusDrawableField);
                if (bottomLeftStatusDrawableField != null) {
                    bottomLeftStatusDrawable = bottomLeftStatusDrawableField.get();
                } else {
                    bottomLeftStatusDrawable = null;
                }
            } else {
                bottomLeftStatusDrawable = null;
            }
            if ((dirtyFlags & 0x48000002L) != 0L) {
                ObservableField<Drawable> topCenterStatusDrawableField;
                if (model != null) {
                    topCenterStatusDrawableField = model.getTopCenterStatusDrawable();
                } else {
                    topCenterStatusDrawableField = null;
                }
                updateRegistration(27, topCenterStatusDrawableField);
                if (topCenterStatusDrawableField != null) {
                    topCenterStatusDrawable = topCenterStatusDrawableField.get();
                } else {
                    topCenterStatusDrawable = null;
                }
            } else {
                topCenterStatusDrawable = null;
            }
            // The mask holds bits 30, 28 and 1. getBottomOnly is read again under id 28, so one
            // change of that field sets bits 0 and 28 and both seek bars re-evaluate.
            long topVisibilityFlags = dirtyFlags & 0x50000002L;
            if (topVisibilityFlags != 0L) {
                ObservableBoolean bottomOnlyField;
                if (model != null) {
                    bottomOnlyField = model.getBottomOnly();
                } else {
                    bottomOnlyField = null;
                }
                updateRegistration(28, bottomOnlyField);
                boolean bottomOnlyForTop;
                if (bottomOnlyField != null) {
                    bottomOnlyForTop = bottomOnlyField.get();
                } else {
                    bottomOnlyForTop = false;
                }
                if (topVisibilityFlags != 0L) {
                    dirtyFlags |= bottomOnlyForTop ? 4398046511104L : 2199023255552L;
                }
                // Bottom only hides the top seek bar: true gives 8 (GONE), false gives 0
                // (VISIBLE).
                if (bottomOnlyForTop) {
                    topSeekBarVisibility = 8;
                } else {
                    topSeekBarVisibility = 0;
                }
            } else {
                topSeekBarVisibility = 0;
            }
            // The mask holds bits 30, 29 and 1.
            long radioVisibilityFlags = 0x60000002L & dirtyFlags;
            if (radioVisibilityFlags != 0L) {
                ObservableBoolean radioVisibleField;
                if (model != null) {
                    radioVisibleField = model.getRadioVisible();
                } else {
                    radioVisibleField = null;
                }
                updateRegistration(29, radioVisibleField);
                boolean radioVisible;
                if (radioVisibleField != null) {
                    radioVisible = radioVisibleField.get();
                } else {
                    radioVisible = false;
                }
                if (radioVisibilityFlags != 0L) {
                    dirtyFlags |= radioVisible ? 17592186044416L : 8796093022208L;
                }
                // Shown only when radioVisible is true. A null model or field gives 8, so the
                // radio button is hidden.
                radioVisibility = radioVisible ? 0 : 8;
            } else {
                radioVisibility = 0;
            }
        } else {
            // No stored bit is set. Every value is a default, and no view write below will run.
            checkBoxLayoutVisibleField = null;
            switchChecked = false;
            topRightStatusDrawable = null;
            imageUri = null;
            topLeftStatusDrawable = null;
            topCenterStatusDrawable = null;
            topSeekBarVisibility = 0;
            statusLayoutVisibility = 0;
            radioChecked = false;
            leftChecked = false;
            dividerVisibility = 0;
            titleTextValue = null;
            topProgressValue = 0;
            topEnabled = false;
            topAltMode = false;
            bottomOnly = false;
            bottomProgressValue = 0;
            switchVisible = false;
            checkBoxLayoutVisible = false;
            topStatusModeValue = 0;
            bottomLeftStatusDrawable = null;
            bottomRightStatusDrawable = null;
            bottomStatusModeValue = 0;
            subtitleTextValue = null;
            statusIconClick = null;
            switchVisibility = 0;
            checkBoxLayoutVisibility = 0;
            rightChecked = false;
            radioVisibility = 0;
            bottomSeekModeValue = 0;
            bottomSeekCallback = null;
            bottomOpenClick = null;
            bottomCloseClick = null;
            switchClick = null;
            topSeekModeValue = 0;
            topLeftStatusClick = null;
            topCenterStatusClick = null;
            topRightStatusClick = null;
            topOpenClick = null;
            topCloseClick = null;
            topStopClick = null;
            topSecondaryProgressValue = 0;
            selectedDrawable = null;
            statusIconVisibility = 0;
            statusIconRightClick = null;
            radioClick = null;
            leftCheckBoxClick = null;
            rightCheckBoxClick = null;
        }
        // values that depend on branch bits set above
        boolean bottomSeekBarVisible;
        DeviceSeekBar.ProgressListener topAltSeekCallback;
        DeviceSeekBar.ProgressListener topSeekCallback;
        // The second part runs only when a branch bit from the first part asks for a value that
        // one side needs: bit 55 (switch hidden), 57 (not bottom only), 34 (alt mode) or 33
        // (normal mode).
        if ((dirtyFlags & 0x280000600000000L) != 0L) {
            // With the switch hidden, seekBarLayout depends on checkBoxLayoutVisible. The first
            // part skips that field when only bit 16 changed, so it is fetched and registered
            // under id 19 here. With a null model the local from the first part is used.
            if ((dirtyFlags & 0x80000000000000L) != 0L) {
                if (model != null) {
                    checkBoxLayoutVisibleField = model.getCheckBoxLayoutVisible();
                }
                updateRegistration(19, checkBoxLayoutVisibleField);
                if (checkBoxLayoutVisibleField != null) {
                    checkBoxLayoutVisible = checkBoxLayoutVisibleField.get();
                }
                if ((dirtyFlags & 0x40080002L) != 0L) {
                    dirtyFlags |= checkBoxLayoutVisible ? 18014398509481984L : 9007199254740992L;
                }
            }
            // Bit 57: the row is not bottom only, so the bottom bar's visibility depends on
            // bottomSeekBarVisible.
            long bottomVisibleFlags = dirtyFlags & 0x200000000000000L;
            if (bottomVisibleFlags != 0L) {
                ObservableBoolean bottomSeekBarVisibleField;
                if (model != null) {
                    bottomSeekBarVisibleField = model.getBottomSeekBarVisible();
                } else {
                    bottomSeekBarVisibleField = null;
                }
                updateRegistration(20, bottomSeekBarVisibleField);
                if (bottomSeekBarVisibleField != null) {
                    bottomSeekBarVisible = bottomSeekBarVisibleField.get();
                } else {
                    bottomSeekBarVisible = false;
                }
                // Bit 50 when the bar may show, which makes the code below read
                // bottomSeekBarHidden; bit 49 otherwise.
                if (bottomVisibleFlags != 0L) {
                    if (bottomSeekBarVisible) {
                        dirtyFlags |= 0x4000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000L;
                    }
                }
            } else {
                bottomSeekBarVisible = false;
            }
            // Only the callback for the current mode is fetched. The other one stays null.
            topAltSeekCallback = (dirtyFlags & 0x400000000L) != 0L && model != null ? model.getTopAltSeekCallback() : null;
            if ((dirtyFlags & 0x200000000L) != 0L && model != null) {
                topSeekCallback = model.getTopSeekCallback();
            } else {
                topSeekCallback = null;
            }
        } else {
            topAltSeekCallback = null;
            bottomSeekBarVisible = false;
            topSeekCallback = null;
        }
        // Normal mode gets topSeekCallback and alt mode gets topAltSeekCallback. Outside the top
        // mask the value is null and the adapter call that takes it does not run.
        DeviceSeekBar.ProgressListener topSeekCallbackValue = (dirtyFlags & 0x42800292L) != 0L ? !topAltMode ? topSeekCallback : topAltSeekCallback : null;
        long seekBarLayoutFlags = dirtyFlags & 0x40090002L;
        int seekBarLayoutVisibility;
        if (seekBarLayoutFlags != 0L) {
            // A visible switch counts as a visible check box layout, so seekBarLayout is hidden
            // when either one is shown. Example: switch hidden and layout hidden gives 0; switch
            // shown, or switch hidden with layout shown, gives 8. This overwrites the local, and
            // nothing after this point reads it.
            if (switchVisible) {
                checkBoxLayoutVisible = true;
            }
            if (seekBarLayoutFlags != 0L) {
                dirtyFlags |= checkBoxLayoutVisible ? 281474976710656L : 140737488355328L;
            }
            if (checkBoxLayoutVisible) {
                seekBarLayoutVisibility = 8;
            } else {
                seekBarLayoutVisibility = 0;
            }
        } else {
            seekBarLayoutVisibility = 0;
        }
        // Bit 50, set only when the row is not bottom only and bottomSeekBarVisible is true.
        long bottomHiddenFlags = dirtyFlags & 0x4000000000000L;
        int bottomHiddenVisibility;
        if (bottomHiddenFlags != 0L) {
            ObservableBoolean bottomSeekBarHiddenField;
            if (model != null) {
                bottomSeekBarHiddenField = model.getBottomSeekBarHidden();
            } else {
                bottomSeekBarHiddenField = null;
            }
            updateRegistration(14, bottomSeekBarHiddenField);
            boolean bottomSeekBarHidden;
            if (bottomSeekBarHiddenField != null) {
                bottomSeekBarHidden = bottomSeekBarHiddenField.get();
            } else {
                bottomSeekBarHidden = false;
            }
            if (bottomHiddenFlags != 0L) {
                dirtyFlags |= bottomSeekBarHidden ? 4503599627370496L : 2251799813685248L;
            }
            if (bottomSeekBarHidden) {
                bottomHiddenVisibility = 8;
            } else {
                bottomHiddenVisibility = 0;
            }
        } else {
            bottomHiddenVisibility = 0;
        }
        // For a row that is not bottom only, the result is 8 when bottomSeekBarVisible is false.
        // Otherwise it is 8 or 0 depending on bottomSeekBarHidden. Example: visible true and
        // hidden false gives 0; visible true and hidden true gives 8.
        int bottomToggleVisibility = (dirtyFlags & 0x200000000000000L) != 0L ? bottomSeekBarVisible ? bottomHiddenVisibility : 8 : 0;
        long bottomSeekBarFlags = dirtyFlags & 0x40104003L;
        int bottomSeekBarVisibility;
        if (bottomSeekBarFlags != 0L) {
            // Bottom only overrides the other two flags and shows the bar. Example: bottomOnly
            // false and bottomSeekBarVisible false gives 8, so the bottom bar is GONE.
            bottomSeekBarVisibility = bottomOnly ? 0 : bottomToggleVisibility;
        } else {
            bottomSeekBarVisibility = 0;
        }
        // The picture gets a placeholder made from the backgroundColor resource and the small
        // picture corner radius. A null imageUri is passed to the adapter as is.
        if ((dirtyFlags & 0x40001002L) != 0L) {
            ImageView view = picView;
            ColorDrawable placeholder = Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(view, com.smarthome.app.connector.R.color.backgroundColor));
            Boolean trueValue = Boolean.TRUE;
            ViewBindingAdapterKt.imageUri(view, imageUri, placeholder, null, trueValue, trueValue,
                    picView.getResources().getDimension(com.smarthome.app.connector.R.dimen.corner_radius_pic_small));
        }
        // The mask holds bits 30, 5 and 1.
        if ((0x40000022L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(switchButton, switchChecked);
        }
        // All six click listeners are replaced together from the model. With a null model they are
        // all cleared.
        if ((0x40000002L & dirtyFlags) != 0L) {
            switchButton.setOnClickListener(switchClick);
            leftCheckBox.setOnClickListener(leftCheckBoxClick);
            rightCheckBox.setOnClickListener(rightCheckBoxClick);
            radioButton.setOnClickListener(radioClick);
            statusIcon.setOnClickListener(statusIconClick);
            statusIconRight.setOnClickListener(statusIconRightClick);
        }
        if ((dirtyFlags & 0x40010002L) != 0L) {
            switchButton.setVisibility(switchVisibility);
        }
        // The inverse listeners are attached only when bit 30 is set: on the first pass after
        // construction or after invalidateAll. They read mModel when they fire, so setModel does
        // not need to attach them again.
        if ((0x40000000L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setListeners(switchButton, null, switchButtonCheckedListener);
            CompoundButtonBindingAdapter.setListeners(leftCheckBox, null, leftCheckBoxCheckedListener);
            CompoundButtonBindingAdapter.setListeners(rightCheckBox, null, rightCheckBoxCheckedListener);
        }
        if ((dirtyFlags & 0x40080002L) != 0L) {
            checkBoxLayout.setVisibility(checkBoxLayoutVisibility);
        }
        // Both boxes are written from the one left field, so they always show opposite states
        // after a pass.
        if ((0x40200002L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(leftCheckBox, leftChecked);
            CompoundButtonBindingAdapter.setChecked(rightCheckBox, rightChecked);
        }
        if ((0x40000042L & dirtyFlags) != 0L) {
            divider.setVisibility(dividerVisibility);
        }
        if ((0x40020002L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(titleText, titleTextValue);
        }
        if ((0x40002002L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(radioButton, radioChecked);
        }
        if ((0x60000002L & dirtyFlags) != 0L) {
            radioButton.setVisibility(radioVisibility);
        }
        // statusIcon, statusIconRight's drawable and statusLayout are written together, all from
        // the selected flag.
        if ((dirtyFlags & 0x4000000aL) != 0L) {
            statusIcon.setVisibility(statusIconVisibility);
            ImageViewBindingAdapter.setImageDrawable(statusIconRight, selectedDrawable);
            statusLayout.setVisibility(statusLayoutVisibility);
        }
        // Shares the switch-visibility mask, because seekBarLayoutVisibility was computed under
        // it.
        if ((dirtyFlags & 0x40090002L) != 0L) {
            seekBarLayout.setVisibility(seekBarLayoutVisibility);
        }
        // Bit 28 is the bottomOnly registration that belongs to the top bar.
        if ((0x50000002L & dirtyFlags) != 0L) {
            topSeekBar.setVisibility(topSeekBarVisibility);
        }
        if ((0x48000002L & dirtyFlags) != 0L) {
            topSeekBar.setCenterStatusDrawable(topCenterStatusDrawable);
        }
        if ((0x40000402L & dirtyFlags) != 0L) {
            topSeekBar.setLeftStatusDrawable(topLeftStatusDrawable);
        }
        if ((0x40040002L & dirtyFlags) != 0L) {
            topSeekBar.setRightStatusDrawable(topRightStatusDrawable);
        }
        if ((0x41000002L & dirtyFlags) != 0L) {
            topSeekBar.setStatusMode(topStatusModeValue);
        }
        // One call sets the top bar's mode, callback, progress, enabled state, five click
        // listeners and secondary progress. The nulls fill adapter arguments that this row does
        // not bind.
        if ((dirtyFlags & 0x42800292L) != 0L) {
            ViewBindingAdapterKt.deviceSeekBar(topSeekBar, topSeekModeValue, topSeekCallbackValue, topProgressValue, null, topEnabled, null,
                    topLeftStatusClick, topCenterStatusClick, topRightStatusClick, topOpenClick,
                    topCloseClick, topStopClick, topSecondaryProgressValue, null, null);
        }
        // Uses the mask value taken after both parts, so changes in bottomOnly, visible or hidden
        // all reach this write.
        if (bottomSeekBarFlags != 0L) {
            bottomSeekBar.setVisibility(bottomSeekBarVisibility);
        }
        if ((0x44000002L & dirtyFlags) != 0L) {
            bottomSeekBar.setLeftStatusDrawable(bottomLeftStatusDrawable);
        }
        if ((0x40000802L & dirtyFlags) != 0L) {
            bottomSeekBar.setRightStatusDrawable(bottomRightStatusDrawable);
        }
        if ((0x40000102L & dirtyFlags) != 0L) {
            bottomSeekBar.setStatusMode(bottomStatusModeValue);
        }
        // The bottom bar binds only mode, callback, progress and the open and close clicks.
        // Secondary progress is fixed at 0 and enabled is passed as null.
        if ((dirtyFlags & 0x40400006L) != 0L) {
            ViewBindingAdapterKt.deviceSeekBar(bottomSeekBar, bottomSeekModeValue, bottomSeekCallback, bottomProgressValue, null, null, null,
                    null, null, null, bottomOpenClick, bottomCloseClick,
                    null, 0, null, null);
        }
        if ((dirtyFlags & 0x40008002L) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, subtitleTextValue);
        }
        // The light bar and the colour bar of a light row, on a model, selected or light level
        // change.
        if ((dirtyFlags & 0x4000001aL) != 0L) {
            // Ids 30 to 32 are registered again on every run of this block. Their changes come
            // back through onChangeModelLightRow as bit 3, which re-runs this block. A null model
            // removes the three registrations.
            updateRegistration(30, model != null ? model.getHasLightLevel() : null);
            updateRegistration(31, model != null ? model.getProgress2() : null);
            updateRegistration(32, model != null ? model.getHasColor() : null);
            // With a null model the light bar is GONE (8). Otherwise it is shown only while
            // getHasLightLevel is true.
            seekBar3.setVisibility(model != null && model.getHasLightLevel().get() ? 0 : 8);
            // With a null model the progress is 0. Otherwise it is taken from getProgress2.
            seekBar3.setProgress(model != null ? model.getProgress2().get() : 0);
            // The listener is replaced on every run. With a null model it is cleared.
            seekBar3.setOnProgressChangedListener(model != null ? model.getOnLightSeekBarChange() : null);
            // The colour bar follows getHasColor in the same way, and is GONE when there is no
            // model.
            colorBar.setVisibility(model != null && model.getHasColor().get() ? 0 : 8);
        }
    }

}
