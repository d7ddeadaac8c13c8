/*
 * Keeps the scan screen's views in step with a TransferXmlModel. setModel and the onChange
 * handlers only set bits in mDirtyFlags and request a rebind. executeBindings later takes those
 * bits and re-reads just the model parts whose bits are set. It re-registers listeners on the
 * observables it reads and pushes text, visibility, backgrounds, the icon and click listeners onto
 * the views. Each observable has one local field id and one dirty bit, bit 0x200 stands for a full
 * refresh that every view-update mask includes, and the constructor calls invalidateAll so the
 * first pass fills every view.
 */
package com.solmeno.id3.ui.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.transfer.xmlmodel.TransferXmlModel;
import com.solmeno.id3.ui.view.UIShadowLayout;
import com.solmeno.id3.ui.view.UITextView;

import pl.droidsonroids.gif.GifImageView;

import androidx.databinding.DataBindingComponent;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class ActivityTransferScancodeBindingImpl extends ActivityTransferScancodeBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that are found only by id to their slots in the bindings array:
        // scrollView goes to 22 and layoutBtn to 23. The constructor then casts these slots to the
        // base class's scrollView and contentLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.smarthome.app.connector.R.id.scrollView, 22);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.layoutBtn, 23);
    }

    /**
     * Starts at -1 (all bits set), so bindings count as pending until invalidateAll narrows it.
     * The bits are 0x1 fileName, 0x2 model, 0x4 sceneName, 0x8 loading, 0x10 timerEnabled, 0x20
     * sceneEnabled, 0x40 configName, 0x80 icon, 0x100 step and 0x200 full refresh.
     */
    public long mDirtyFlags = -1L;

    // views
    public final LayoutTitlebarBinding layoutTitlebar;
    public final LinearLayout rootLayout;
    public final UIShadowLayout stepOneLayout;
    public final RelativeLayout timerDisabledLayout;
    public final RelativeLayout actionLayout;
    public final UITextView fileNameText;
    public final LinearLayout actionButtonLayout;
    public final Button yesButton;
    public final Button rightButton;
    public final RelativeLayout loadingLayout;
    public final UITextView configNameText;
    public final GifImageView iconGifView;
    public final Button nextButton;
    public final UITextView stepFileNameText;
    public final Button stepNextButton;
    public final UITextView stepConfigNameText;
    public final Button stepYesButton;
    public final Button stepRightButton;
    public final UIShadowLayout stepTwoLayout;
    public final ConstraintLayout timerEnabledLayout;
    public final TextView sceneNameText;

    /**
     * Locates the 24 views (slots 0 to 23) under root, then passes the array to the other
     * constructor.
     */
    public ActivityTransferScancodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public ActivityTransferScancodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of local field ids (0 to 8) that onFieldChange routes. Slots 8, 23 and
        // 22 become the base class's tipText, contentLayout and scrollView.
        super(bindingComponent, root, 9
            , (UITextView) bindings[8]
            , (LinearLayout) bindings[23]
            , (NestedScrollView) bindings[22]
            );
        // Clears the marker tag that mapBindings used to locate this view; each bound view below
        // gets the same treatment.
        this.tipText.setTag(null);
        // The title bar in slot 21 gets its own binding. If the layout lacks it, the field stays
        // null, so callers must check before using it.
        this.layoutTitlebar = bindings[21] != null ? LayoutTitlebarBinding.bind((View) bindings[21]) : null;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stepOneLayout = (UIShadowLayout) bindings[1];
        this.stepOneLayout.setTag(null);
        this.timerDisabledLayout = (RelativeLayout) bindings[10];
        this.timerDisabledLayout.setTag(null);
        this.actionLayout = (RelativeLayout) bindings[11];
        this.actionLayout.setTag(null);
        this.fileNameText = (UITextView) bindings[12];
        this.fileNameText.setTag(null);
        this.actionButtonLayout = (LinearLayout) bindings[13];
        this.actionButtonLayout.setTag(null);
        this.yesButton = (Button) bindings[14];
        this.yesButton.setTag(null);
        this.rightButton = (Button) bindings[15];
        this.rightButton.setTag(null);
        this.loadingLayout = (RelativeLayout) bindings[16];
        this.loadingLayout.setTag(null);
        this.configNameText = (UITextView) bindings[17];
        this.configNameText.setTag(null);
        this.iconGifView = (GifImageView) bindings[18];
        this.iconGifView.setTag(null);
        this.nextButton = (Button) bindings[19];
        this.nextButton.setTag(null);
        this.stepFileNameText = (UITextView) bindings[2];
        this.stepFileNameText.setTag(null);
        this.stepNextButton = (Button) bindings[20];
        this.stepNextButton.setTag(null);
        this.stepConfigNameText = (UITextView) bindings[3];
        this.stepConfigNameText.setTag(null);
        this.stepYesButton = (Button) bindings[4];
        this.stepYesButton.setTag(null);
        this.stepRightButton = (Button) bindings[5];
        this.stepRightButton.setTag(null);
        this.stepTwoLayout = (UIShadowLayout) bindings[6];
        this.stepTwoLayout.setTag(null);
        this.timerEnabledLayout = (ConstraintLayout) bindings[7];
        this.timerEnabledLayout.setTag(null);
        this.sceneNameText = (TextView) bindings[9];
        this.sceneNameText.setTag(null);
        // setRootTag links root to this binding. invalidateAll then sets the full-refresh bit, so
        // the first executeBindings fills every view even with no model.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 512 is 0x200, which every update mask in
                // executeBindings contains (0x203, 0x302 and so on), so every block runs on the
                // next pass.
                mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked. Any nonzero bit means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 2 is the model variable's id, the same id setModel sends to notifyPropertyChanged. Any
        // other id leaves the binding unchanged and returns false.
        if (2 == variableId) {
            setModel((TransferXmlModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(TransferXmlModel Model) {
        // Local field 1 watches the model object itself, so a whole-model change reported later
        // reaches onChangeModel.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x2 is part of every model-reading mask, so the next pass re-reads all observables
            // from the new model and moves their listeners to them.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        // Only schedules the rebind; the views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the local field id given to updateRegistration: 0 fileName, 1 model, 2
        // sceneName, 3 loading, 4 timerEnabled, 5 sceneEnabled, 6 configName, 7 icon, 8 step. A
        // true return makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFileName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModel((TransferXmlModel) object, fieldId);
            case 2 :
                return onChangeSceneName((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeLoading((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeTimerEnabled((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeSceneEnabled((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeConfigName((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeIcon((ObservableField<Drawable>) object, fieldId);
            case 8 :
                return onChangeStep((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change reported for the whole model, marks bit 0x2. Any other id returns
     * false, so no rebind is requested from here.
     */
    public final boolean onChangeModel(TransferXmlModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each handler from here on follows the same rule with its own bit: fileName 0x1, sceneEnabled
     * 0x20, icon 0x80, step 0x100, sceneName 0x4, configName 0x40, timerEnabled 0x10, loading 0x8.
     */
    public final boolean onChangeFileName(ObservableField<String> FileName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSceneEnabled(ObservableBoolean SceneEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIcon(ObservableField<Drawable> Icon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStep(ObservableInt Step, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSceneName(ObservableField<String> SceneName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeConfigName(ObservableField<String> ConfigName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTimerEnabled(ObservableBoolean TimerEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoading(ObservableBoolean Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A change that arrives while views are
        // being set then marks mDirtyFlags again and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once per pass. With a null model every value below keeps its default: null text,
        // step 0 and false flags. That hides both step layouts, shows the done label on the blue
        // background, shows timerDisabledLayout and the gif, shows the action layouts and hides
        // loadingLayout.
        TransferXmlModel model = mModel;
        ObservableBoolean modelLoading = null;
        ObservableInt modelStep = null;
        String modelFileNameGet = null;
        String modelSceneNameGet = null;
        String modelConfigNameGet = null;
        Drawable modelIconGet = null;
        boolean modelLoadingGet = false;
        boolean modelSceneEnabledGet = false;
        String modelLoadingGetExitDone = null;
        Drawable modelLoadingGetRedBlue = null;
        int modelTimerEnabledGetViewGONEViewVISIBLE = 0;
        int modelTimerEnabledGetViewVISIBLEViewGONE = 0;
        int modelTimerEnabledGet1ViewVISIBLEViewGONE = 0;
        View.OnClickListener modelNextOnClick = null;
        View.OnClickListener modelYesOnClick = null;
        View.OnClickListener modelRightOnClick = null;
        int modelStepInt2ViewVISIBLEViewGONE = 0;
        int modelStepInt1ViewVISIBLEViewGONE = 0;
        int sceneEnabledOrLoadingViewGONEViewVISIBLE = 0;
        int sceneEnabledOrLoadingViewVISIBLEViewGONE = 0;

        // 0x3ff covers bits 0x1 through 0x200, so it is any observable change, a model change or a
        // full refresh.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // Each block's mask is 0x200 | 0x2 | its own bit. Here 0x203 runs for a full refresh,
            // a new model or a fileName change.
            if ((dirtyFlags & 0x203L) != 0) {
                ObservableField<String> modelFileName = null;
                if (model != null) {
                    // read model.fileName
                    modelFileName = model.getFileName();
                }
                // Registering on every pass moves the listener to whichever fileName observable
                // the current model returns.
                updateRegistration(0, modelFileName);

                if (modelFileName != null) {
                    // read model.fileName.get()
                    modelFileNameGet = modelFileName.get();
                }
            }
            if ((dirtyFlags & 0x206L) != 0) {
                ObservableField<String> modelSceneName = null;
                if (model != null) {
                    // read model.sceneName
                    modelSceneName = model.getSceneName();
                }
                updateRegistration(2, modelSceneName);

                if (modelSceneName != null) {
                    // read model.sceneName.get()
                    modelSceneNameGet = modelSceneName.get();
                }
            }
            // Mask 0x20a is full refresh, model or loading. The loading value comes from
            // getScanEnabled and is watched under local field 3.
            if ((dirtyFlags & 0x20aL) != 0) {
                if (model != null) {
                    // read model.loading
                    modelLoading = model.getScanEnabled();
                }
                updateRegistration(3, modelLoading);

                if (modelLoading != null) {
                    // read model.loading.get()
                    modelLoadingGet = modelLoading.get();
                }
                // Bits from 0x400 upward exist only in this local copy and record the result of a
                // condition. Of these, only 0x10000000 is tested again further down.
                if ((dirtyFlags & 0x20aL) != 0) {
                    if (modelLoadingGet) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x4000000L;
                    }
                }

                // read modelLoading.get() ? @string/exit : @string/done
                modelLoadingGetExitDone = ((modelLoadingGet) ? (nextButton.getResources().getString(com.smarthome.app.connector.R.string.exit)) : (nextButton.getResources().getString(com.smarthome.app.connector.R.string.done)));
                // The background follows the same flag as the label: loading true gives the exit
                // text on the red selector, false gives done on the blue one. Both resources are
                // resolved from nextButton's own context.
                Context nextButtonContext = nextButton.getContext();
                // read modelLoading.get() ? @drawable/selector_bg_bt_red : @drawable/selector_bg_bt_blue
                modelLoadingGetRedBlue = ((modelLoadingGet) ? (AppCompatResources.getDrawable(nextButtonContext, com.smarthome.app.connector.R.drawable.selector_bg_bt_red)) : (AppCompatResources.getDrawable(nextButtonContext, com.smarthome.app.connector.R.drawable.selector_bg_bt_blue)));
            }
            // timerEnabled drives three opposite visibilities. True shows timerEnabledLayout and
            // hides the gif icon and timerDisabledLayout; false does the reverse.
            if ((dirtyFlags & 0x212L) != 0) {
                ObservableBoolean modelTimerEnabled = null;
                boolean modelTimerEnabledGet = false;
                if (model != null) {
                    // read model.timerEnabled
                    modelTimerEnabled = model.getTimerEnabled();
                }
                updateRegistration(4, modelTimerEnabled);

                if (modelTimerEnabled != null) {
                    // read model.timerEnabled.get()
                    modelTimerEnabledGet = modelTimerEnabled.get();
                }
                if ((dirtyFlags & 0x212L) != 0) {
                    if (modelTimerEnabledGet) {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // read !modelTimerEnabled.get()
                boolean modelTimerEnabledGet1 = !modelTimerEnabledGet;
                modelTimerEnabledGetViewGONEViewVISIBLE = ((modelTimerEnabledGet) ? (View.GONE) : (View.VISIBLE));
                modelTimerEnabledGetViewVISIBLEViewGONE = ((modelTimerEnabledGet) ? (View.VISIBLE) : (View.GONE));
                if ((dirtyFlags & 0x212L) != 0) {
                    if (modelTimerEnabledGet1) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                // Gives the same result as the GONE/VISIBLE value for the gif, reached through the
                // negated flag, so timerDisabledLayout and iconGifView are always shown or hidden
                // together.
                modelTimerEnabledGet1ViewVISIBLEViewGONE = ((modelTimerEnabledGet1) ? (View.VISIBLE) : (View.GONE));
            }
            // Mask 0x22a holds loading's bit 0x8 as well as sceneEnabled's 0x20, because the
            // combined visibility below needs both values.
            if ((dirtyFlags & 0x22aL) != 0) {
                ObservableBoolean modelSceneEnabled = null;
                if (model != null) {
                    // read model.sceneEnabled
                    modelSceneEnabled = model.getSceneEnabled();
                }
                updateRegistration(5, modelSceneEnabled);

                if (modelSceneEnabled != null) {
                    // read model.sceneEnabled.get()
                    modelSceneEnabledGet = modelSceneEnabled.get();
                }
                if ((dirtyFlags & 0x22aL) != 0) {
                    // A false sceneEnabled sets 0x10000000. That makes the block below fetch
                    // loading when the loading block above was skipped.
                    if (modelSceneEnabledGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
            }
            // The listeners come from plain getters, not observables. They are refreshed only for
            // a new model, a whole-model change or a full refresh (mask 0x202), so replacing one
            // inside the model alone does not reach the buttons.
            if ((dirtyFlags & 0x202L) != 0 && model != null) {
                modelNextOnClick = model.getNextClick();
                modelYesOnClick = model.getYesClick();
                modelRightOnClick = model.getNoClick();
            }
            if ((dirtyFlags & 0x242L) != 0) {
                ObservableField<String> modelConfigName = null;
                if (model != null) {
                    // read model.configName
                    modelConfigName = model.getConfigName();
                }
                updateRegistration(6, modelConfigName);

                if (modelConfigName != null) {
                    // read model.configName.get()
                    modelConfigNameGet = modelConfigName.get();
                }
            }
            // Mask 0x282 re-reads the icon drawable and moves the listener under local field 7 to
            // the current icon observable.
            if ((dirtyFlags & 0x282L) != 0) {
                ObservableField<Drawable> modelIcon = null;
                if (model != null) {
                    // read model.icon
                    modelIcon = model.getIcon();
                }
                updateRegistration(7, modelIcon);

                if (modelIcon != null) {
                    // read model.icon.get()
                    modelIconGet = modelIcon.get();
                }
            }
            // Step 1 shows stepOneLayout and stepNextButton, and step 2 shows stepTwoLayout. Any
            // other value, including 0 from a null model, hides all three.
            if ((dirtyFlags & 0x302L) != 0) {
                int modelStepGet = 0;
                if (model != null) {
                    // read model.currentStep
                    modelStep = model.getCurrentStep();
                }
                updateRegistration(8, modelStep);

                if (modelStep != null) {
                    // read model.step.get()
                    modelStepGet = modelStep.get();
                }

                // read modelStep.get() == 2
                boolean modelStepInt2 = modelStepGet == 2;
                // read modelStep.get() == 1
                boolean modelStepInt1 = modelStepGet == 1;
                if ((dirtyFlags & 0x302L) != 0) {
                    if (modelStepInt2) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x302L) != 0) {
                    if (modelStepInt1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                modelStepInt2ViewVISIBLEViewGONE = ((modelStepInt2) ? (View.VISIBLE) : (View.GONE));
                modelStepInt1ViewVISIBLEViewGONE = ((modelStepInt1) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // sceneEnabled is false, so loading decides the combined state
        if ((dirtyFlags & 0x10000000L) != 0) {
            if (model != null) {
                // read model.loading
                modelLoading = model.getScanEnabled();
            }
            // Example: only sceneEnabled changed to false, so the flags hold 0x20. The loading
            // block (mask 0x20a) was skipped and modelLoadingGet is still false, so this read
            // supplies the real loading value before the two are combined.
            updateRegistration(3, modelLoading);

            if (modelLoading != null) {
                // read model.loading.get()
                modelLoadingGet = modelLoading.get();
            }
            if ((dirtyFlags & 0x20aL) != 0) {
                if (modelLoadingGet) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x4000000L;
                }
            }
        }
        // sceneEnabled true decides the result without loading. A true result shows loadingLayout
        // and hides actionLayout and actionButtonLayout. For example, sceneEnabled false with
        // loading false shows the two action layouts and hides loadingLayout.
        if ((dirtyFlags & 0x22aL) != 0) {
            // read modelSceneEnabled.get() || modelLoading.get()
            boolean sceneEnabledOrLoading = ((modelSceneEnabledGet) ? (true) : (modelLoadingGet));
            if ((dirtyFlags & 0x22aL) != 0) {
                if (sceneEnabledOrLoading) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
            }
            sceneEnabledOrLoadingViewGONEViewVISIBLE = ((sceneEnabledOrLoading) ? (View.GONE) : (View.VISIBLE));
            sceneEnabledOrLoadingViewVISIBLEViewGONE = ((sceneEnabledOrLoading) ? (View.VISIBLE) : (View.GONE));
        }
        // One configName string feeds tipText, configNameText and stepConfigNameText, so the three
        // are updated together.
        if ((dirtyFlags & 0x242L) != 0) {
            TextViewBindingAdapter.setText(this.tipText, modelConfigNameGet);
            TextViewBindingAdapter.setText(this.configNameText, modelConfigNameGet);
            TextViewBindingAdapter.setText(this.stepConfigNameText, modelConfigNameGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // stepNextButton shares stepOneLayout's value, so it appears only on step 1.
            this.stepOneLayout.setVisibility(modelStepInt1ViewVISIBLEViewGONE);
            this.stepNextButton.setVisibility(modelStepInt1ViewVISIBLEViewGONE);
            this.stepTwoLayout.setVisibility(modelStepInt2ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x212L) != 0) {
            this.timerDisabledLayout.setVisibility(modelTimerEnabledGet1ViewVISIBLEViewGONE);
            this.iconGifView.setVisibility(modelTimerEnabledGetViewGONEViewVISIBLE);
            this.timerEnabledLayout.setVisibility(modelTimerEnabledGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x22aL) != 0) {
            this.actionLayout.setVisibility(sceneEnabledOrLoadingViewGONEViewVISIBLE);
            this.actionButtonLayout.setVisibility(sceneEnabledOrLoadingViewGONEViewVISIBLE);
            this.loadingLayout.setVisibility(sceneEnabledOrLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x203L) != 0) {
            TextViewBindingAdapter.setText(this.fileNameText, modelFileNameGet);
            TextViewBindingAdapter.setText(this.stepFileNameText, modelFileNameGet);
        }
        // Both yes buttons get the blue selector only on a full refresh, since no model value
        // affects it.
        if ((dirtyFlags & 0x200L) != 0) {
            ViewBindingAdapter.setBackground(this.yesButton, AppCompatResources.getDrawable(this.yesButton.getContext(), com.smarthome.app.connector.R.drawable.selector_bg_bt_blue));
            ViewBindingAdapter.setBackground(this.stepYesButton, AppCompatResources.getDrawable(this.stepYesButton.getContext(), com.smarthome.app.connector.R.drawable.selector_bg_bt_blue));
        }
        // The yes and right listeners go to both the first button set and the step buttons. The
        // next listener goes to nextButton and stepNextButton.
        if ((dirtyFlags & 0x202L) != 0) {
            this.yesButton.setOnClickListener(modelYesOnClick);
            this.rightButton.setOnClickListener(modelRightOnClick);
            this.nextButton.setOnClickListener(modelNextOnClick);
            this.stepNextButton.setOnClickListener(modelNextOnClick);
            this.stepYesButton.setOnClickListener(modelYesOnClick);
            this.stepRightButton.setOnClickListener(modelRightOnClick);
        }
        // iconGifView's drawable follows model.icon, while its visibility is set separately from
        // timerEnabled.
        if ((dirtyFlags & 0x282L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconGifView, modelIconGet);
        }
        if ((dirtyFlags & 0x20aL) != 0) {
            ViewBindingAdapter.setBackground(this.nextButton, modelLoadingGetRedBlue);
            TextViewBindingAdapter.setText(this.nextButton, modelLoadingGetExitDone);
        }
        // sceneNameText has its own mask, 0x206, because it is the only view here that shows
        // sceneName.
        if ((dirtyFlags & 0x206L) != 0) {
            TextViewBindingAdapter.setText(this.sceneNameText, modelSceneNameGet);
        }
    }

}
