/*
 * Binds a DeviceAddWifiXmlModel to a screen of buttons, text fields, a GIF image, a list and
 * several panels. Each observable the model exposes is registered under a local field id from 0 to
 * 13, and a change on it sets that field's own bit in mDirtyFlags. setModel and invalidateAll also
 * set bits and request a rebind. executeBindings then takes and clears those bits under the object
 * lock and re-reads only the observables whose bits are set. From them it derives texts,
 * drawables, visibilities and click listeners and pushes them into the views. Two text watchers
 * write edits in nameEdit and passwordEdit back into the model, and they are attached whenever a
 * full invalidation is bound.
 */
package com.solmeno.id3.ui.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmeno.id3.ui.module.device.xmlmodel.DeviceAddWifiXmlModel;
import com.solmeno.id3.ui.view.UIEditText;
import com.solmeno.id3.ui.view.UIShadowLayout;
import com.solmeno.id3.ui.view.UITextView;

import pl.droidsonroids.gif.GifImageView;

import androidx.databinding.DataBindingComponent;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.ViewBindingAdapter;

public class ActivityDeviceBleAddWifiCurtainBindingImpl extends ActivityDeviceBleAddWifiCurtainBinding   {
    
    /**
     * No included layouts are mapped, so this stays null and titleBar is bound from a plain view
     * instead.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the more_progress id to slot 20 of the bindings array, the slot the constructor
        // hands to the superclass as its ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.smarthome.app.connector.R.id.more_progress, 20);
    }

    /**
     * Bits 0x1 to 0x2000 belong to the fourteen observables: 0x1 description, 0x2 model, 0x4 hint,
     * 0x8 enabled, 0x10 button, 0x20 visible, 0x40 state, 0x80 getPassword, 0x100 tip, 0x200 name,
     * 0x400 getTitle, 0x800 ble, 0x1000 drawable and 0x2000 mode. Bit 0x4000 marks a full
     * invalidation. The field is read and written only inside synchronized(this). It starts at -1,
     * but the constructor's invalidateAll replaces that with 0x4000.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    /**
     * Null when slot 19 of the bindings array is empty, so code using it must check first.
     */
    public final LayoutTitlebarBinding titleBar;
    public final UIShadowLayout inputShadowLayout;
    public final UITextView inputTitleText;
    public final LinearLayout inputLayout;
    public final UIEditText passwordEdit;
    public final Button bottomButton;
    public final UIShadowLayout topShadowLayout;
    public final UITextView topText;
    public final RelativeLayout stateLayout;
    public final TextView stateText;
    public final UITextView primaryInfoText;
    public final UITextView secondaryInfoText;

    public ActivityDeviceBleAddWifiCurtainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects the 21 views of the inflated tree into an array indexed as the layout numbered
        // them, then hands off to the array constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    
    public ActivityDeviceBleAddWifiCurtainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of local observable fields, matching ids 0 to 13 in onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 14
            , (ImageView) bindings[18]
            , (Button) bindings[9]
            , (Button) bindings[10]
            , (UIEditText) bindings[15]
            , (GifImageView) bindings[4]
            , (ImageView) bindings[20]
            , (RecyclerView) bindings[16]
            , (UITextView) bindings[1]
            );
        // Clears the tag each bound view carried from the layout, so every bound view's tag starts
        // out null.
        this.iconImage.setTag(null);
        this.nextButton.setTag(null);
        this.optionButton.setTag(null);
        this.nameEdit.setTag(null);
        this.gifImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Wraps the included title bar view in its own binding when slot 19 holds a view.
        this.titleBar = bindings[19] != null ? LayoutTitlebarBinding.bind((View) bindings[19]) : null;
        this.inputShadowLayout = (UIShadowLayout) bindings[11];
        this.inputShadowLayout.setTag(null);
        this.inputTitleText = (UITextView) bindings[12];
        this.inputTitleText.setTag(null);
        this.inputLayout = (LinearLayout) bindings[13];
        this.inputLayout.setTag(null);
        this.passwordEdit = (UIEditText) bindings[14];
        this.passwordEdit.setTag(null);
        this.bottomButton = (Button) bindings[17];
        this.bottomButton.setTag(null);
        this.topShadowLayout = (UIShadowLayout) bindings[2];
        this.topShadowLayout.setTag(null);
        this.topText = (UITextView) bindings[3];
        this.topText.setTag(null);
        this.stateLayout = (RelativeLayout) bindings[5];
        this.stateLayout.setTag(null);
        this.stateText = (TextView) bindings[6];
        this.stateText.setTag(null);
        this.primaryInfoText = (UITextView) bindings[7];
        this.primaryInfoText.setTag(null);
        this.secondaryInfoText = (UITextView) bindings[8];
        this.secondaryInfoText.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        // Marks root as belonging to this binding. invalidateAll then queues the first full bind,
        // which is also the pass that attaches the text watchers.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Static accessor that passwordWatcher uses to reach passwordEdit from inside its anonymous
     * class.
     */
    public static UIEditText getPasswordEdit(ActivityDeviceBleAddWifiCurtainBindingImpl binding) {
        return binding.passwordEdit;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((DeviceAddWifiXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSsid((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModel((DeviceAddWifiXmlModel) object, fieldId);
            case 2 :
                return onChangeHint((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeButton((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeVisible((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeState((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeTip((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeName((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangePassword((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeBle((ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeDrawable((ObservableField<Drawable>) object, fieldId);
            case 13 :
                return onChangeMode((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler reacts only to fieldId 0, the whole-object change these observables
     * report, by OR-ing its own bit into mDirtyFlags and returning true. Any other fieldId returns
     * false and leaves the flags alone.
     */
    public final boolean onChangeSsid(ObservableField<String> Ssid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is part of every observable mask in executeBindings. A change on the model itself
     * therefore re-runs every model-keyed block, which re-reads the getters and re-registers any
     * new field objects.
     */
    public final boolean onChangeModel(DeviceAddWifiXmlModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHint(ObservableField<String> Hint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEnabled(ObservableBoolean Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeState(ObservableBoolean State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * The visible bit 0x20 lies inside the state mask 0x4062, because visible only feeds
     * nextButton's visibility and is read only when state is false.
     */
    public final boolean onChangeVisible(ObservableBoolean Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBle(ObservableBoolean Ble, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTip(ObservableField<String> Tip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDrawable(ObservableField<Drawable> Drawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMode(ObservableInt Mode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeButton(ObservableField<String> Button, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeName(ObservableField<String> Name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePassword(ObservableField<String> Password, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(DeviceAddWifiXmlModel Model) {
        // Moves the change listener from the previous model to this one under local id 1 before
        // storing it. Changes on a dropped model then no longer mark this binding dirty.
        updateRegistration(1, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners on this binding under property id 2, the same id setVariable maps to
        // the model.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are snapshot and cleared under the lock. Changes that arrive while the views
        // are being updated then set fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Model may be null. Every getter below is guarded and falls back to null, false or 0, so
        // a null model blanks texts and listeners rather than throwing.
        DeviceAddWifiXmlModel Model = this.model;
        int ModelBleVisibility;
        String ModelButtonGet;
        String ModelNameGet;
        boolean ModelStateGet;
        int ModelStateOffVisibility;
        String NextButtonText;
        boolean IsModeOne;
        String ModelTitleGet;
        View.OnClickListener ModelNextClick;
        String ModelTipGet;
        int ModeOneVisibility;
        Drawable NextButtonBackground;
        int ModelStateOnVisibility;
        boolean NotModelState;
        View.OnClickListener ModelOptionClick;
        String ModelHintGet;
        int ModelEnabledVisibility;
        Drawable ModelDrawableGet;
        int ModeTwoVisibility;
        int ModeThreeVisibility;
        boolean IsModeTwo;
        String ModelPasswordGet;
        String ModelSsidGet;

        // bits above 0x4000 only record which side of each conditional was taken
        if ((dirtyFlags & 0x7fffL) != 0) {
            if ((dirtyFlags & 0x4003L) != 0) {
                // Re-registering id 0 moves the listener when the model returns a different field
                // object. The text feeds both info texts, but only one of them is visible at a
                // time, chosen by state.
                ObservableField<String> ModelSsid = Model != null ? Model.getDescription() : null;
                updateRegistration(0, ModelSsid);
                ModelSsidGet = ModelSsid != null ? ModelSsid.get() : null;
            } else {
                ModelSsidGet = null;
            }
            if ((dirtyFlags & 0x4006L) != 0) {
                // The hint text feeds stateText.
                ObservableField<String> ModelHint = Model != null ? Model.getHint() : null;
                updateRegistration(2, ModelHint);
                ModelHintGet = ModelHint != null ? ModelHint.get() : null;
            } else {
                ModelHintGet = null;
            }
            // The click listeners are plain getters with no observer. They refresh only when the
            // model bit or a full invalidation is set.
            if ((dirtyFlags & 0x4002L) != 0 && Model != null) {
                ModelOptionClick = Model.getOptionClickListener();
                ModelNextClick = Model.getNextClickListener();
            } else {
                ModelOptionClick = null;
                ModelNextClick = null;
            }
            // Example: enabled true gives the red selector, the exit string and optionButton
            // VISIBLE (0). Enabled false gives the blue selector, the next string and optionButton
            // GONE (8).
            long enabledFlags = dirtyFlags & 0x400aL;
            if (enabledFlags != 0) {
                ObservableBoolean ModelEnabled = Model != null ? Model.getEnabled() : null;
                updateRegistration(3, ModelEnabled);
                boolean ModelEnabledGet = ModelEnabled != null ? ModelEnabled.get() : false;
                if (enabledFlags != 0) {
                    if (ModelEnabledGet) {
                        dirtyFlags |= 0x4000000L | 0x400000000L | 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x2000000L | 0x200000000L | 0x20000000000L;
                    }
                }
                // The drawable is looked up through nextButton's own context, so it follows that
                // view's theme.
                NextButtonBackground = AppCompatResources.getDrawable(nextButton.getContext(),
                        ModelEnabledGet ? com.smarthome.app.connector.R.drawable.selector_bg_bt_red
                        : com.smarthome.app.connector.R.drawable.selector_bg_bt_blue);
                ModelEnabledVisibility = ModelEnabledGet ? 0 : 8;
                if (ModelEnabledGet) {
                    NextButtonText = nextButton.getResources().getString(com.smarthome.app.connector.R.string.exit);
                } else {
                    NextButtonText = nextButton.getResources().getString(com.smarthome.app.connector.R.string.next);
                }
            } else {
                NextButtonBackground = null;
                NextButtonText = null;
                ModelEnabledVisibility = 0;
            }
            if ((dirtyFlags & 0x4012L) != 0) {
                // The button text feeds titleText, not a Button.
                ObservableField<String> ModelButton = Model != null ? Model.getButton() : null;
                updateRegistration(4, ModelButton);
                ModelButtonGet = ModelButton != null ? ModelButton.get() : null;
            } else {
                ModelButtonGet = null;
            }
            // Example: state true hides gifImage and secondaryInfoText, shows stateLayout and
            // primaryInfoText, and disables nextButton. State false does the reverse and
            // re-enables nextButton.
            long stateFlags = dirtyFlags & 0x4062L;
            if (stateFlags != 0) {
                ObservableBoolean ModelState = Model != null ? Model.getState() : null;
                updateRegistration(6, ModelState);
                ModelStateGet = ModelState != null ? ModelState.get() : false;
                // 0x20000 records that state is false, and it is the only bit that lets visible be
                // read further down. 0x40000 records true.
                if (stateFlags != 0) {
                    if (ModelStateGet) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x4042L) != 0) {
                    if (ModelStateGet) {
                        dirtyFlags |= 0x400000L | 0x4000000000L | 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x200000L | 0x2000000000L | 0x8000000000L;
                    }
                }
                if ((dirtyFlags & 0x4042L) != 0) {
                    NotModelState = !ModelStateGet;
                    // Visibilities here are 0 (View.VISIBLE) or 8 (View.GONE). Only one of the two
                    // state values can be 0 at a time.
                    ModelStateOffVisibility = ModelStateGet ? 8 : 0;
                    ModelStateOnVisibility = ModelStateGet ? 0 : 8;
                } else {
                    NotModelState = false;
                    ModelStateOffVisibility = 0;
                    ModelStateOnVisibility = 0;
                }
            } else {
                ModelStateGet = false;
                NotModelState = false;
                ModelStateOffVisibility = 0;
                ModelStateOnVisibility = 0;
            }
            if ((dirtyFlags & 0x4082L) != 0) {
                // The getPassword field feeds passwordEdit, and passwordWatcher writes edits back
                // into that same field.
                ObservableField<String> ModelTitle = Model != null ? Model.getPassword() : null;
                updateRegistration(7, ModelTitle);
                ModelTitleGet = ModelTitle != null ? ModelTitle.get() : null;
            } else {
                ModelTitleGet = null;
            }
            if ((dirtyFlags & 0x4102L) != 0) {
                // The tip text becomes bottomButton's label.
                ObservableField<String> ModelTip = Model != null ? Model.getTip() : null;
                updateRegistration(8, ModelTip);
                ModelTipGet = ModelTip != null ? ModelTip.get() : null;
            } else {
                ModelTipGet = null;
            }
            if ((dirtyFlags & 0x4202L) != 0) {
                // The name field feeds nameEdit, and nameWatcher writes edits back into it.
                ObservableField<String> ModelName = Model != null ? Model.getName() : null;
                updateRegistration(9, ModelName);
                ModelNameGet = ModelName != null ? ModelName.get() : null;
            } else {
                ModelNameGet = null;
            }
            if ((dirtyFlags & 0x4402L) != 0) {
                // The getTitle field feeds both inputTitleText and topText.
                ObservableField<String> ModelPassword = Model != null ? Model.getTitle() : null;
                updateRegistration(10, ModelPassword);
                ModelPasswordGet = ModelPassword != null ? ModelPassword.get() : null;
            } else {
                ModelPasswordGet = null;
            }
            long bleFlags = dirtyFlags & 0x4802L;
            if (bleFlags != 0) {
                ObservableBoolean ModelBle = Model != null ? Model.getBle() : null;
                updateRegistration(11, ModelBle);
                boolean ModelBleGet = ModelBle != null ? ModelBle.get() : false;
                if (bleFlags != 0) {
                    dirtyFlags |= ModelBleGet ? 0x1000000000L : 0x800000000L;
                }
                // The mapping is inverted: ble true hides iconImage (8), and ble false shows it.
                ModelBleVisibility = ModelBleGet ? 8 : 0;
            } else {
                ModelBleVisibility = 0;
            }
            if ((dirtyFlags & 0x5002L) != 0) {
                // The drawable goes into gifImage, replacing whatever it showed.
                ObservableField<Drawable> ModelDrawable = Model != null ? Model.getDrawable() : null;
                updateRegistration(12, ModelDrawable);
                ModelDrawableGet = ModelDrawable != null ? ModelDrawable.get() : null;
            } else {
                ModelDrawableGet = null;
            }
            // Mode 1 shows recyclerView, mode 2 shows inputLayout and mode 3 shows
            // topShadowLayout. Any other value, including the 0 used for a null mode, hides all
            // three.
            long modeFlags = dirtyFlags & 0x6002L;
            if (modeFlags != 0) {
                ObservableInt ModelMode = Model != null ? Model.getMode() : null;
                updateRegistration(13, ModelMode);
                int ModelModeGet = ModelMode != null ? ModelMode.get() : 0;
                IsModeTwo = ModelModeGet == 2;
                IsModeOne = ModelModeGet == 1;
                boolean IsModeThree = ModelModeGet == 3;
                if (modeFlags != 0) {
                    dirtyFlags |= IsModeTwo ? 0x10000000L : 0x8000000L;
                }
                if ((dirtyFlags & 0x6002L) != 0) {
                    // These branch bits decide the listeners further down. 0x100000000000 (mode 1)
                    // fetches the bottom listener, and 0x80000000000 (any other mode) fetches the
                    // next listener afresh.
                    if (IsModeOne) {
                        dirtyFlags |= 0x10000L | 0x100000000L | 0x100000000000L;
                    } else {
                        dirtyFlags |= 0x8000L | 0x80000000L | 0x80000000000L;
                    }
                }
                if ((dirtyFlags & 0x6002L) != 0) {
                    dirtyFlags |= IsModeThree ? 0x1000000L : 0x800000L;
                }
                ModeOneVisibility = IsModeOne ? 0 : 8;
                ModeTwoVisibility = IsModeTwo ? 0 : 8;
                ModeThreeVisibility = IsModeThree ? 0 : 8;
            } else {
                ModeThreeVisibility = 0;
                ModeTwoVisibility = 0;
                IsModeTwo = false;
                IsModeOne = false;
                ModeOneVisibility = 0;
            }
        } else {
            // Nothing relevant is dirty, so all values take defaults. Every view update below is
            // gated by the same bits, so no view is touched.
            ModelBleVisibility = 0;
            ModelNameGet = null;
            ModeThreeVisibility = 0;
            ModelStateOnVisibility = 0;
            ModelEnabledVisibility = 0;
            ModelDrawableGet = null;
            ModeTwoVisibility = 0;
            ModelStateOffVisibility = 0;
            ModelOptionClick = null;
            NextButtonText = null;
            NextButtonBackground = null;
            NotModelState = false;
            ModelSsidGet = null;
            ModelStateGet = false;
            ModelHintGet = null;
            ModelTipGet = null;
            ModelTitleGet = null;
            ModelPasswordGet = null;
            IsModeTwo = false;
            ModeOneVisibility = 0;
            ModelNextClick = null;
            IsModeOne = false;
            ModelButtonGet = null;
        }
        // Visible is read only when state was just found false (bit 0x20000), since nextButton's
        // visibility ignores it otherwise. Visible true gives GONE (8).
        long visibleFlags = dirtyFlags & 0x20000L;
        int ModelVisibleVisibility;
        if (visibleFlags != 0) {
            ObservableBoolean ModelVisible = Model != null ? Model.getVisible() : null;
            updateRegistration(5, ModelVisible);
            boolean ModelVisibleGet = ModelVisible != null ? ModelVisible.get() : false;
            if (visibleFlags != 0) {
                dirtyFlags |= ModelVisibleGet ? 0x100000L : 0x80000L;
            }
            ModelVisibleVisibility = ModelVisibleGet ? 8 : 0;
        } else {
            ModelVisibleVisibility = 0;
        }
        long inputFlags = dirtyFlags & 0x6002L;
        int InputVisibility;
        if (inputFlags != 0) {
            // the input area shows in mode 1 and in mode 2
            if (IsModeOne) {
                // This reuses IsModeTwo as the mode 1 or mode 2 flag only after ModeTwoVisibility
                // was already taken from the plain mode value. inputLayout therefore still follows
                // mode 2 alone, and moving this step above the mode block would show inputLayout
                // in mode 1 too.
                IsModeTwo = true;
            }
            if (inputFlags != 0) {
                dirtyFlags |= IsModeTwo ? 0x40000000L : 0x20000000L;
            }
            InputVisibility = IsModeTwo ? 0 : 8;
        } else {
            InputVisibility = 0;
        }
        // The bottom listener is fetched only when the mode is 1 and the model is set; otherwise
        // it is null.
        View.OnClickListener ModelBottomClick = (dirtyFlags & 0x100000000000L) != 0 && Model != null ? Model.getBottomClickListener() : null;
        // Outside mode 1 the next listener is fetched afresh. In mode 1 this falls back to the
        // value from the click-listener block, which is null unless the model bit was set.
        View.OnClickListener ModelNextClickChecked = (dirtyFlags & 0x80000000000L) != 0 && Model != null ? Model.getNextClickListener() : ModelNextClick;
        long nextVisibleFlags = dirtyFlags & 0x4062L;
        // Example: state true gives GONE whatever visible holds. State false with visible true
        // gives GONE, and state false with visible false gives VISIBLE (0).
        int NextButtonVisibility = nextVisibleFlags != 0 ? (ModelStateGet ? 8 : ModelVisibleVisibility) : 0;
        long modeViewFlags = dirtyFlags & 0x6002L;
        // Example: in mode 1 bottomButton gets the bottom listener. In modes 2 and 3 it gets the
        // same next listener as nextButton.
        View.OnClickListener BottomButtonClick = modeViewFlags != 0 ? (IsModeOne ? ModelBottomClick : ModelNextClickChecked) : null;
        if ((dirtyFlags & 0x4802L) != 0) {
            this.iconImage.setVisibility(ModelBleVisibility);
        }
        if ((dirtyFlags & 0x400aL) != 0) {
            ViewBindingAdapter.setBackground(this.nextButton, NextButtonBackground);
            TextViewBindingAdapter.setText(this.nextButton, NextButtonText);
            this.optionButton.setVisibility(ModelEnabledVisibility);
        }
        if ((dirtyFlags & 0x4042L) != 0) {
            this.nextButton.setEnabled(NotModelState);
            this.gifImage.setVisibility(ModelStateOffVisibility);
            this.stateLayout.setVisibility(ModelStateOnVisibility);
            this.primaryInfoText.setVisibility(ModelStateOnVisibility);
            this.secondaryInfoText.setVisibility(ModelStateOffVisibility);
        }
        if ((dirtyFlags & 0x4002L) != 0) {
            this.nextButton.setOnClickListener(ModelNextClickChecked);
            this.optionButton.setOnClickListener(ModelOptionClick);
        }
        if (nextVisibleFlags != 0) {
            this.nextButton.setVisibility(NextButtonVisibility);
        }
        if ((dirtyFlags & 0x4202L) != 0) {
            TextViewBindingAdapter.setText(this.nameEdit, ModelNameGet);
        }
        // The watchers are attached only on a full invalidation, once per invalidateAll rather
        // than on every rebind. Edits before the first bind are not written back.
        if ((dirtyFlags & 0x4000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, nameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, null, null, null, passwordWatcher);
        }
        if ((dirtyFlags & 0x5002L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.gifImage, ModelDrawableGet);
        }
        if (modeViewFlags != 0) {
            // InputVisibility is VISIBLE in modes 1 and 2 and GONE otherwise, so inputShadowLayout
            // can show while inputLayout stays hidden.
            this.inputShadowLayout.setVisibility(InputVisibility);
            this.inputLayout.setVisibility(ModeTwoVisibility);
            this.bottomButton.setOnClickListener(BottomButtonClick);
            this.topShadowLayout.setVisibility(ModeThreeVisibility);
            this.recyclerView.setVisibility(ModeOneVisibility);
        }
        if ((dirtyFlags & 0x4402L) != 0) {
            TextViewBindingAdapter.setText(this.inputTitleText, ModelPasswordGet);
            TextViewBindingAdapter.setText(this.topText, ModelPasswordGet);
        }
        if ((dirtyFlags & 0x4082L) != 0) {
            TextViewBindingAdapter.setText(this.passwordEdit, ModelTitleGet);
        }
        if ((dirtyFlags & 0x4102L) != 0) {
            TextViewBindingAdapter.setText(this.bottomButton, ModelTipGet);
        }
        if ((dirtyFlags & 0x4006L) != 0) {
            TextViewBindingAdapter.setText(this.stateText, ModelHintGet);
        }
        if ((dirtyFlags & 0x4003L) != 0) {
            TextViewBindingAdapter.setText(this.primaryInfoText, ModelSsidGet);
            TextViewBindingAdapter.setText(this.secondaryInfoText, ModelSsidGet);
        }
        if ((dirtyFlags & 0x4012L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, ModelButtonGet);
        }
    }
    /**
     * Copies nameEdit's text into the model's name field, and does nothing while the model or that
     * field is null. Storing the text fires onChangeName, which sets bit 0x200 and schedules
     * nameEdit to be rebound from the stored value.
     */
    public InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String nameEditText = TextViewBindingAdapter.getTextString(ActivityDeviceBleAddWifiCurtainBindingImpl.this.nameEdit);
            DeviceAddWifiXmlModel Model = ActivityDeviceBleAddWifiCurtainBindingImpl.this.model;
            if (Model != null) {
                ObservableField<String> ModelName = Model.getName();
                if (ModelName != null) {
                    ModelName.set(nameEditText);
                }
            }
        }
    };
    /**
     * Edits in passwordEdit are written into the model's password, the same field the binding
     * writes into passwordEdit. Nothing is stored while the model or its password is null.
     */
    public InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String passwordEditText = TextViewBindingAdapter.getTextString(ActivityDeviceBleAddWifiCurtainBindingImpl.getPasswordEdit(ActivityDeviceBleAddWifiCurtainBindingImpl.this));
            DeviceAddWifiXmlModel Model = ActivityDeviceBleAddWifiCurtainBindingImpl.this.model;
            if (Model != null) {
                ObservableField<String> ModelTitle = Model.getPassword();
                if (ModelTitle != null) {
                    ModelTitle.set(passwordEditText);
                }
            }
        }
    };
}
