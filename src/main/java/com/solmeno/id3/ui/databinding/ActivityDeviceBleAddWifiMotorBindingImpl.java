/*
 * Binds a DeviceAddWifiXmlModel to the views of a Wi-Fi setup screen. Its observable fields become
 * text, visibility, enabled state, backgrounds and click listeners, and edits in the Wi-Fi name
 * and password fields are pushed back into the model. Each observed field has a local id from 0 to
 * 13 and a dirty bit of 1 << id; the onChange handlers set that bit under the object's lock.
 * executeBindings later reads and clears all bits at once, recomputes only the groups whose mask
 * matches, and writes only the affected views. Bit 0x4000, set by invalidateAll, is in every field
 * mask, so it forces a full refresh, and it is the only bit that attaches the text watchers.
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
import com.smarthome.app.connector.R;

import pl.droidsonroids.gif.GifImageView;

import androidx.databinding.DataBindingComponent;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.ViewBindingAdapter;

public class ActivityDeviceBleAddWifiMotorBindingImpl extends ActivityDeviceBleAddWifiMotorBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression are found by id instead of by tag: recyclerView_device
     * fills slot 23 and more_progress fills slot 24, the last two of the 25 slots passed to
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recyclerView_device, 23);
        sViewsWithIds.put(R.id.more_progress, 24);
    }
    public final ConstraintLayout rootLayout;
    /**
     * Wraps the included title bar in slot 22; stays null when that slot is empty.
     */
    public final LayoutTitlebarBinding titlebar;
    public final UITextView tipTextFirst;
    public final UITextView tipTextSecond;
    public final UIShadowLayout tipsContainer;
    public final UITextView tipsTextRight;
    public final LinearLayout wifiInputLayout;
    public final UIEditText wifiPassword;
    public final UIShadowLayout waitingProgress;
    public final Button confirmButton;
    public final UITextView wifiPasswordTipsTwo;
    public final Button nextButton;
    public final UIShadowLayout failLayout;
    public final UITextView wirelessProgress;
    public final RelativeLayout startedLayout;
    public final TextView tipTextThree;
    // Two-way binding: pushes the edited wifi name back into the model
    public InverseBindingListener wifiNameWatcher = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Runs on each text change once executeBindings has attached this listener. Setting
            // the field raises bit 0x200 through onChangeWifiNameT, which makes the next pass
            // write this same text back to wifinameEdit.
            String text = TextViewBindingAdapter.getTextString(wifinameEdit);
            DeviceAddWifiXmlModel model = mModel;
            // With no model or no field the edit is dropped and nothing is kept for a later
            // setModel.
            if (model != null) {
                ObservableField<String> wifiNameField = model.getWifiNameT();
                if (wifiNameField != null) {
                    wifiNameField.set(text);
                }
            }
        }
    };
    // Two-way binding: pushes the edited wifi password back into the model
    public InverseBindingListener wifiPasswordWatcher = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Same round trip as the name watcher, but through the password field and bit 0x80.
            String text = TextViewBindingAdapter.getTextString(wifiPassword);
            DeviceAddWifiXmlModel model = mModel;
            if (model != null) {
                ObservableField<String> wifiPasswordField = model.getWifiPasswordT();
                if (wifiPasswordField != null) {
                    wifiPasswordField.set(text);
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x2000 stand one for each observed field, and 0x4000 requests a full refresh.
     * The start value -1L has every bit set, so hasPendingBindings is true even before
     * invalidateAll runs. All reads and writes go through synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public ActivityDeviceBleAddWifiMotorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills 25 slots, tagged bound views by their tag index
        // plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public ActivityDeviceBleAddWifiMotorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of local field ids that can be registered, matching cases 0 to 13 in
        // onFieldChange.
        super(bindingComponent, root, 14
            , (ImageView) bindings[21]
            , (Button) bindings[12]
            , (Button) bindings[13]
            , (UIEditText) bindings[18]
            , (GifImageView) bindings[7]
            , (ImageView) bindings[24]
            , (RecyclerView) bindings[19]
            , (RecyclerView) bindings[23]
            , (UITextView) bindings[1]
            );
        // Each stored view has its slot tag cleared once it has been picked up from the bindings
        // array.
        this.wifiIcon.setTag(null);
        this.actionButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.wifinameEdit.setTag(null);
        this.stepIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titlebar = (bindings[22] != null) ? LayoutTitlebarBinding.bind((View) bindings[22]) : null;
        this.tipTextFirst = (UITextView) bindings[10];
        this.tipTextFirst.setTag(null);
        this.tipTextSecond = (UITextView) bindings[11];
        this.tipTextSecond.setTag(null);
        this.tipsContainer = (UIShadowLayout) bindings[14];
        this.tipsContainer.setTag(null);
        this.tipsTextRight = (UITextView) bindings[15];
        this.tipsTextRight.setTag(null);
        this.wifiInputLayout = (LinearLayout) bindings[16];
        this.wifiInputLayout.setTag(null);
        this.wifiPassword = (UIEditText) bindings[17];
        this.wifiPassword.setTag(null);
        this.waitingProgress = (UIShadowLayout) bindings[2];
        this.waitingProgress.setTag(null);
        this.confirmButton = (Button) bindings[20];
        this.confirmButton.setTag(null);
        this.wifiPasswordTipsTwo = (UITextView) bindings[3];
        this.wifiPasswordTipsTwo.setTag(null);
        this.nextButton = (Button) bindings[4];
        this.nextButton.setTag(null);
        this.failLayout = (UIShadowLayout) bindings[5];
        this.failLayout.setTag(null);
        this.wirelessProgress = (UITextView) bindings[6];
        this.wirelessProgress.setTag(null);
        this.startedLayout = (RelativeLayout) bindings[8];
        this.startedLayout.setTag(null);
        this.tipTextThree = (TextView) bindings[9];
        this.tipTextThree.setTag(null);
        this.wifiRecyclerView.setTag(null);
        this.titleText.setTag(null);
        // Links the root to this binding, then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Earlier bits are dropped, but 0x4000 alone already
                // passes every field mask in executeBindings.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including those of the initial -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Variable id 2, the same id setModel reports through notifyPropertyChanged, selects the
        // model. Any other id returns false and changes nothing.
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
    public void setModel(DeviceAddWifiXmlModel model) {
        // Observes the new model under local id 1, replacing any earlier registration for that id,
        // so whole-model notifications reach onChangeModel.
        updateRegistration(1, model);
        this.mModel = model;
        synchronized(this) {
            // Bit 0x2 is in every field mask, so a new model rereads every field and re-registers
            // each child observable under its own id.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        // Schedules executeBindings instead of running it now, so several setters in a row cause
        // one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local id given to updateRegistration. Unknown ids fall through to
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceName((ObservableField) object, fieldId);
            case 1 :
                return onChangeModel((DeviceAddWifiXmlModel) object, fieldId);
            case 2 :
                return onChangeProcessProgressT((ObservableField) object, fieldId);
            case 3 :
                return onChangeWifiNameStatus((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeTitleText((ObservableField) object, fieldId);
            case 5 :
                return onChangeStartingWifiConfig((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeStartedWifiConfigTipT((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeWifiPasswordT((ObservableField) object, fieldId);
            case 8 :
                return onChangeActionTextT((ObservableField) object, fieldId);
            case 9 :
                return onChangeWifiNameT((ObservableField) object, fieldId);
            case 10 :
                return onChangeDesT((ObservableField) object, fieldId);
            case 11 :
                return onChangeWifiPasswordStatus((ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeActionIconT((ObservableField) object, fieldId);
            case 13 :
                return onChangeDeviceConfigState((ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(DeviceAddWifiXmlModel Model, int fieldId) {
        // Only a fieldId 0 notification marks the model dirty. Other property ids are ignored and
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDeviceName(ObservableField<String> DeviceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the action button's background and text and the secondary button's
     * visibility.
     */
    public final boolean onChangeWifiNameStatus(ObservableBoolean WifiNameStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives the enabled state of two buttons and the started and not-started visibility
     * pair.
     */
    public final boolean onChangeStartedWifiConfigTipT(ObservableBoolean StartedWifiConfigTipT, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 takes effect only while the started flag is false, since the starting field is read
     * only on that branch.
     */
    public final boolean onChangeStartingWifiConfig(ObservableBoolean StartingWifiConfig, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeWifiPasswordStatus(ObservableBoolean WifiPasswordStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeActionTextT(ObservableField<String> ActionTextT, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeActionIconT(ObservableField<Drawable> ActionIconT, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 drives the four state panels, the tips container and the confirm button listener.
     */
    public final boolean onChangeDeviceConfigState(ObservableInt DeviceConfigState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleText(ObservableField<String> TitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeProcessProgressT(ObservableField<String> ProcessProgressT, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDesT(ObservableField<String> DesT, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeWifiPasswordT(ObservableField<String> WifiPasswordT, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeWifiNameT(ObservableField<String> WifiNameT, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once so every step of this pass uses the same model even if setModel runs
        // meanwhile.
        DeviceAddWifiXmlModel model = mModel;
        int wifiIconVisibility;
        String modelTitleText;
        int waitingProgressVisibility;
        String modelWifiPasswordT;
        int wifiRecyclerViewVisibility;
        Drawable actionButtonBackground;
        int startedVisibility;
        String modelProcessProgressT;
        String actionButtonText;
        int notStartedVisibility;
        View.OnClickListener secondaryClick;
        boolean actionEnabled;
        boolean configStateOne;
        View.OnClickListener actionClick;
        boolean modelStartedWifiConfigTipT;
        int secondaryButtonVisibility;
        String modelWifiNameT;
        String modelActionTextT;
        int failLayoutVisibility;
        Drawable modelActionIconT;
        int wifiInputVisibility;
        boolean configStateTwo;
        String modelDeviceName;
        String modelDesT;

        // 0x7fff covers the 15 request bits. When none is set, every local takes a default and no
        // view setter below runs, since each later test needs one of these bits or one derived
        // from them.
        if ((dirtyFlags & 0x7fffL) != 0L) {
            // Each block tests its own bit, the model bit 0x2 and the refresh bit 0x4000; for
            // example 0x4003 is refresh, model and device name.
            if ((dirtyFlags & 0x4003L) != 0L) {
                ObservableField<String> deviceNameField = null;
                if (model != null) {
                    deviceNameField = model.getDeviceName();
                }
                // Registering on every pass moves the observer onto whatever field the current
                // model returns, or drops it when that is null.
                updateRegistration(0, deviceNameField);
                if (deviceNameField != null) {
                    modelDeviceName = deviceNameField.get();
                } else {
                    modelDeviceName = null;
                }
            } else {
                modelDeviceName = null;
            }
            if ((dirtyFlags & 0x4006L) != 0L) {
                ObservableField<String> processProgressField = null;
                if (model != null) {
                    processProgressField = model.getProcessProgressT();
                }
                updateRegistration(2, processProgressField);
                if (processProgressField != null) {
                    modelProcessProgressT = processProgressField.get();
                } else {
                    modelProcessProgressT = null;
                }
            } else {
                modelProcessProgressT = null;
            }
            // The listeners come from plain getters, not observables, so they are refreshed only
            // on a model change or a full refresh.
            if ((dirtyFlags & 0x4002L) != 0L && model != null) {
                secondaryClick = model.getSecondaryClick();
                actionClick = model.getActionClick();
            } else {
                secondaryClick = null;
                actionClick = null;
            }
            long wifiNameStatusFlags = dirtyFlags & 0x400aL;
            if (wifiNameStatusFlags != 0L) {
                ObservableBoolean wifiNameStatusField = null;
                if (model != null) {
                    wifiNameStatusField = model.getWifiNameStatus();
                }
                updateRegistration(3, wifiNameStatusField);
                boolean modelWifiNameStatus = false;
                if (wifiNameStatusField != null) {
                    modelWifiNameStatus = wifiNameStatusField.get();
                }
                if (wifiNameStatusFlags != 0L) {
                    if (modelWifiNameStatus) {
                        // Bits above 0x8000 record which branch of each condition was taken.
                        // Further down, 0x80000 gates the starting field, and 0x200000000000 and
                        // 0x400000000000 pick the listener sources.
                        dirtyFlags |= 0x10000000L | 0x1000000000L | 0x100000000000L;
                    } else {
                        dirtyFlags |= 0x8000000L | 0x800000000L | 0x80000000000L;
                    }
                }
                // True gives a red selector, the exit string and a visible secondary button. False
                // gives a blue selector, the next string and a hidden secondary button.
                if (modelWifiNameStatus) {
                    actionButtonBackground = AppCompatResources.getDrawable(actionButton.getContext(), R.drawable.selector_bg_bt_red);
                } else {
                    actionButtonBackground = AppCompatResources.getDrawable(actionButton.getContext(), R.drawable.selector_bg_bt_blue);
                }
                secondaryButtonVisibility = modelWifiNameStatus ? View.VISIBLE : View.GONE;
                actionButtonText = actionButton.getResources().getString(modelWifiNameStatus ? R.string.exit : R.string.next);
            } else {
                actionButtonBackground = null;
                // These defaults are never applied, because the matching setters run only under
                // the same 0x400a mask.
                secondaryButtonVisibility = 0;
                actionButtonText = null;
            }
            if ((dirtyFlags & 0x4012L) != 0L) {
                ObservableField<String> titleTextField = null;
                if (model != null) {
                    titleTextField = model.getTitleText();
                }
                updateRegistration(4, titleTextField);
                if (titleTextField != null) {
                    modelTitleText = titleTextField.get();
                } else {
                    modelTitleText = null;
                }
            } else {
                modelTitleText = null;
            }
            // The mask includes 0x20, so a change to the starting flag reruns this block, which is
            // what can set 0x80000 and let the starting field be read again.
            long startedFlags = dirtyFlags & 0x4062L;
            if (startedFlags != 0L) {
                ObservableBoolean startedField = null;
                if (model != null) {
                    startedField = model.getStartedWifiConfigTipT();
                }
                updateRegistration(6, startedField);
                if (startedField != null) {
                    modelStartedWifiConfigTipT = startedField.get();
                } else {
                    modelStartedWifiConfigTipT = false;
                }
                if (startedFlags != 0L) {
                    if (modelStartedWifiConfigTipT) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        // 0x80000 marks the not-started case. Only then is the starting field read
                        // and registered below.
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x4042L) != 0L) {
                    if (modelStartedWifiConfigTipT) {
                        dirtyFlags |= 0x1000000L | 0x10000000000L | 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x800000L | 0x8000000000L | 0x20000000000L;
                    }
                }
                if ((dirtyFlags & 0x4042L) != 0L) {
                    // Example: started true disables the action and next buttons, hides the step
                    // icon and second tip, and shows the first tip and the started layout. False
                    // reverses each of these.
                    actionEnabled = !modelStartedWifiConfigTipT;
                    notStartedVisibility = modelStartedWifiConfigTipT ? View.GONE : View.VISIBLE;
                    startedVisibility = modelStartedWifiConfigTipT ? View.VISIBLE : View.GONE;
                } else {
                    actionEnabled = false;
                    notStartedVisibility = 0;
                    startedVisibility = 0;
                }
            } else {
                modelStartedWifiConfigTipT = false;
                actionEnabled = false;
                notStartedVisibility = 0;
                startedVisibility = 0;
            }
            if ((dirtyFlags & 0x4082L) != 0L) {
                ObservableField<String> wifiPasswordField = null;
                if (model != null) {
                    wifiPasswordField = model.getWifiPasswordT();
                }
                updateRegistration(7, wifiPasswordField);
                if (wifiPasswordField != null) {
                    modelWifiPasswordT = wifiPasswordField.get();
                } else {
                    modelWifiPasswordT = null;
                }
            } else {
                modelWifiPasswordT = null;
            }
            if ((dirtyFlags & 0x4102L) != 0L) {
                ObservableField<String> actionTextField = null;
                if (model != null) {
                    actionTextField = model.getActionTextT();
                }
                updateRegistration(8, actionTextField);
                if (actionTextField != null) {
                    modelActionTextT = actionTextField.get();
                } else {
                    modelActionTextT = null;
                }
            } else {
                modelActionTextT = null;
            }
            if ((dirtyFlags & 0x4202L) != 0L) {
                ObservableField<String> wifiNameField = null;
                if (model != null) {
                    wifiNameField = model.getWifiNameT();
                }
                updateRegistration(9, wifiNameField);
                if (wifiNameField != null) {
                    modelWifiNameT = wifiNameField.get();
                } else {
                    modelWifiNameT = null;
                }
            } else {
                modelWifiNameT = null;
            }
            if ((dirtyFlags & 0x4402L) != 0L) {
                ObservableField<String> desField = null;
                if (model != null) {
                    desField = model.getDesT();
                }
                updateRegistration(10, desField);
                if (desField != null) {
                    modelDesT = desField.get();
                } else {
                    modelDesT = null;
                }
            } else {
                modelDesT = null;
            }
            long wifiPasswordStatusFlags = dirtyFlags & 0x4802L;
            if (wifiPasswordStatusFlags != 0L) {
                ObservableBoolean wifiPasswordStatusField = null;
                if (model != null) {
                    wifiPasswordStatusField = model.getWifiPasswordStatus();
                }
                updateRegistration(11, wifiPasswordStatusField);
                boolean modelWifiPasswordStatus = false;
                if (wifiPasswordStatusField != null) {
                    modelWifiPasswordStatus = wifiPasswordStatusField.get();
                }
                if (wifiPasswordStatusFlags != 0L) {
                    // Records the branch; the icon is hidden when the password status is true and
                    // shown otherwise.
                    dirtyFlags |= modelWifiPasswordStatus ? 0x4000000000L : 0x2000000000L;
                }
                wifiIconVisibility = modelWifiPasswordStatus ? View.GONE : View.VISIBLE;
            } else {
                wifiIconVisibility = 0;
            }
            if ((dirtyFlags & 0x5002L) != 0L) {
                ObservableField<Drawable> actionIconField = null;
                if (model != null) {
                    actionIconField = model.getActionIconT();
                }
                updateRegistration(12, actionIconField);
                if (actionIconField != null) {
                    modelActionIconT = actionIconField.get();
                } else {
                    modelActionIconT = null;
                }
            } else {
                modelActionIconT = null;
            }
            long configStateFlags = dirtyFlags & 0x6002L;
            if (configStateFlags != 0L) {
                ObservableInt configStateField = null;
                if (model != null) {
                    configStateField = model.getDeviceConfigState();
                }
                updateRegistration(13, configStateField);
                int modelDeviceConfigState = 0;
                if (configStateField != null) {
                    modelDeviceConfigState = configStateField.get();
                }
                // Example: state 1 shows only the Wi-Fi list, 2 only the input layout, 0 only the
                // waiting panel and 3 only the fail panel. Any other value, such as 4, hides all
                // four.
                configStateTwo = modelDeviceConfigState == 2;
                configStateOne = modelDeviceConfigState == 1;
                boolean configStateZero = modelDeviceConfigState == 0;
                boolean configStateThree = modelDeviceConfigState == 3;
                if (configStateFlags != 0L) {
                    dirtyFlags |= configStateTwo ? 0x40000000L : 0x20000000L;
                }
                if ((dirtyFlags & 0x6002L) != 0L) {
                    if (configStateOne) {
                        // 0x400000000000 (state 1) makes the confirm button use getConfirmClick.
                        // 0x200000000000 (any other state) makes it fetch getActionClick.
                        dirtyFlags |= 0x10000L | 0x400000000L | 0x400000000000L;
                    } else {
                        dirtyFlags |= 0x8000L | 0x200000000L | 0x200000000000L;
                    }
                }
                if ((dirtyFlags & 0x6002L) != 0L) {
                    dirtyFlags |= configStateZero ? 0x40000L : 0x20000L;
                }
                if ((dirtyFlags & 0x6002L) != 0L) {
                    dirtyFlags |= configStateThree ? 0x4000000L : 0x2000000L;
                }
                wifiInputVisibility = configStateTwo ? View.VISIBLE : View.GONE;
                failLayoutVisibility = configStateThree ? View.VISIBLE : View.GONE;
                waitingProgressVisibility = configStateZero ? View.VISIBLE : View.GONE;
                wifiRecyclerViewVisibility = configStateOne ? View.VISIBLE : View.GONE;
            } else {
                wifiRecyclerViewVisibility = 0;
                failLayoutVisibility = 0;
                configStateTwo = false;
                waitingProgressVisibility = 0;
                configStateOne = false;
                wifiInputVisibility = 0;
            }
        } else {
            wifiIconVisibility = 0;
            modelWifiNameT = null;
            startedVisibility = 0;
            actionButtonText = null;
            actionEnabled = false;
            modelActionIconT = null;
            wifiInputVisibility = 0;
            secondaryButtonVisibility = 0;
            modelDeviceName = null;
            notStartedVisibility = 0;
            actionButtonBackground = null;
            secondaryClick = null;
            modelProcessProgressT = null;
            modelActionTextT = null;
            modelStartedWifiConfigTipT = false;
            modelWifiPasswordT = null;
            modelDesT = null;
            wifiRecyclerViewVisibility = 0;
            failLayoutVisibility = 0;
            configStateTwo = false;
            actionClick = null;
            configStateOne = false;
            modelTitleText = null;
            waitingProgressVisibility = 0;
        }
        // Set only when the started flag was read false in this pass. When the started flag is
        // true, updateRegistration for id 5 is skipped and the earlier registration is left in
        // place.
        long startingFlags = dirtyFlags & 0x80000L;
        int startingVisibility;
        if (startingFlags != 0L) {
            ObservableBoolean startingField = null;
            if (model != null) {
                startingField = model.getStartingWifiConfig();
            }
            updateRegistration(5, startingField);
            boolean modelStartingWifiConfig = false;
            if (startingField != null) {
                modelStartingWifiConfig = startingField.get();
            }
            if (startingFlags != 0L) {
                dirtyFlags |= modelStartingWifiConfig ? 0x400000L : 0x200000L;
            }
            // Starting true hides the action button and false shows it, but only when the started
            // flag is false.
            startingVisibility = modelStartingWifiConfig ? View.GONE : View.VISIBLE;
        } else {
            startingVisibility = 0;
        }
        long tipsContainerFlags = dirtyFlags & 0x6002L;
        int tipsContainerVisibility;
        if (tipsContainerFlags != 0L) {
            // State 1 also shows the tips container, as state 2 does. wifiInputVisibility was
            // already computed, so the input layout still shows only for state 2.
            if (configStateOne) {
                configStateTwo = true;
            }
            if (tipsContainerFlags != 0L) {
                dirtyFlags |= configStateTwo ? 0x100000000L : 0x80000000L;
            }
            tipsContainerVisibility = configStateTwo ? View.VISIBLE : View.GONE;
        } else {
            tipsContainerVisibility = 0;
        }
        // Example: state 1 with a model gives the model's confirm listener. Any other state, or no
        // model, gives null here.
        View.OnClickListener confirmClick = (dirtyFlags & 0x400000000000L) != 0L && model != null ? model.getConfirmClick() : null;
        // When 0x200000000000 is clear (state 1, or the config block did not run), this falls back
        // to actionClick, which holds getActionClick only if the model bits were dirty.
        View.OnClickListener actionButtonClick = (dirtyFlags & 0x200000000000L) != 0L && model != null ? model.getActionClick() : actionClick;
        long actionVisibilityFlags = dirtyFlags & 0x4062L;
        // Example: started false and starting true gives GONE; both false gives VISIBLE; started
        // true gives GONE whatever starting holds.
        int actionButtonVisibility = actionVisibilityFlags != 0L ? (modelStartedWifiConfigTipT ? View.GONE : startingVisibility) : 0;
        long configStateViewFlags = dirtyFlags & 0x6002L;
        // In state 1 the confirm button gets the confirm listener, otherwise the action listener.
        // With no config bits it is not written, so the null is never applied.
        View.OnClickListener confirmButtonClick = configStateViewFlags != 0L ? (!configStateOne ? actionButtonClick : confirmClick) : null;
        if ((dirtyFlags & 0x4802L) != 0L) {
            this.wifiIcon.setVisibility(wifiIconVisibility);
        }
        if ((dirtyFlags & 0x400aL) != 0L) {
            ViewBindingAdapter.setBackground(this.actionButton, actionButtonBackground);
            TextViewBindingAdapter.setText(this.actionButton, actionButtonText);
            this.secondaryButton.setVisibility(secondaryButtonVisibility);
        }
        if ((dirtyFlags & 0x4042L) != 0L) {
            this.actionButton.setEnabled(actionEnabled);
            this.stepIcon.setVisibility(notStartedVisibility);
            this.tipTextFirst.setVisibility(startedVisibility);
            this.tipTextSecond.setVisibility(notStartedVisibility);
            this.nextButton.setEnabled(actionEnabled);
            this.startedLayout.setVisibility(startedVisibility);
        }
        if ((dirtyFlags & 0x4002L) != 0L) {
            this.actionButton.setOnClickListener(actionButtonClick);
            this.secondaryButton.setOnClickListener(secondaryClick);
            this.nextButton.setOnClickListener(actionButtonClick);
        }
        if (actionVisibilityFlags != 0L) {
            this.actionButton.setVisibility(actionButtonVisibility);
        }
        if ((dirtyFlags & 0x4202L) != 0L) {
            TextViewBindingAdapter.setText(this.wifinameEdit, modelWifiNameT);
        }
        if ((dirtyFlags & 0x4000L) != 0L) {
            // Attached only on a full refresh, so the watchers are not added again when a single
            // field changes.
            TextViewBindingAdapter.setTextWatcher(this.wifinameEdit, null, null, null, wifiNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.wifiPassword, null, null, null, wifiPasswordWatcher);
        }
        if ((dirtyFlags & 0x5002L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.stepIcon, modelActionIconT);
        }
        if ((dirtyFlags & 0x4003L) != 0L) {
            // The device name feeds three text views at once.
            TextViewBindingAdapter.setText(this.tipTextFirst, modelDeviceName);
            TextViewBindingAdapter.setText(this.tipTextSecond, modelDeviceName);
            TextViewBindingAdapter.setText(this.wifiPasswordTipsTwo, modelDeviceName);
        }
        if (configStateViewFlags != 0L) {
            this.tipsContainer.setVisibility(tipsContainerVisibility);
            this.wifiInputLayout.setVisibility(wifiInputVisibility);
            this.waitingProgress.setVisibility(waitingProgressVisibility);
            // Written together with the panel visibilities, so the confirm listener follows the
            // config state, for example switching to the confirm listener when the state becomes
            // 1.
            this.confirmButton.setOnClickListener(confirmButtonClick);
            this.failLayout.setVisibility(failLayoutVisibility);
            this.wifiRecyclerView.setVisibility(wifiRecyclerViewVisibility);
        }
        if ((dirtyFlags & 0x4402L) != 0L) {
            // The same description text goes to the tips line and to the progress line.
            TextViewBindingAdapter.setText(this.tipsTextRight, modelDesT);
            TextViewBindingAdapter.setText(this.wirelessProgress, modelDesT);
        }
        if ((dirtyFlags & 0x4082L) != 0L) {
            TextViewBindingAdapter.setText(this.wifiPassword, modelWifiPasswordT);
        }
        if ((dirtyFlags & 0x4102L) != 0L) {
            TextViewBindingAdapter.setText(this.confirmButton, modelActionTextT);
        }
        if ((dirtyFlags & 0x4006L) != 0L) {
            TextViewBindingAdapter.setText(this.tipTextThree, modelProcessProgressT);
        }
        if ((dirtyFlags & 0x4012L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, modelTitleText);
        }
    }
}
