/*
 * Binds a TransferXmlModel to a screen built from 71 view slots: text, images, visibilities and
 * click listeners come from the model, and four checkboxes write user toggles back into model
 * flags. The model and seventeen of its observable fields each hold one local slot, numbered 0 to
 * 17. A change in any of them reaches onFieldChange, which sets that slot's bit in mDirtyFlags,
 * and requestRebind then schedules executeBindings. That pass snapshots and clears the bits, reads
 * each dirty observable again, re-registers it in its slot and updates only the views whose mask
 * it hit. The model enters through setModel, directly or through setVariable with id 2.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.transfer.xmlmodel.TransferXmlModel;
import com.solmeno.id3.ui.view.UIShadowLayout;
import com.solmeno.id3.ui.view.UITextView;
import com.smarthome.app.connector.R;

import pl.droidsonroids.gif.GifImageView;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

/**
 * Keeps pending work as bits in two long words. Every mask tested on dirtyFlags in executeBindings
 * contains 0x40000, so invalidateAll makes every block run. All of those masks except the one for
 * listener setup also contain 0x2, the model's slot bit, so installing a new model refreshes every
 * computed value.
 */
public class ActivityTransferCreatecodeBindingImpl extends ActivityTransferCreatecodeBinding  {

    /**
     * Null, so mapBindings creates no included bindings; the view at bindings[57] is wrapped
     * separately by LayoutTitlebarBinding.bind in the constructor.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings-array indices for views that have an id but no bound value, so
     * that mapBindings can still hand them to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The 13 id-only views fill indices 58 to 70, after the bound views at 0 to 57, which is
        // why the array is created with 71 slots.
        sViewsWithIds.put(com.smarthome.app.connector.R.id.scrollView, 58);
        sViewsWithIds.put(R.id.recyclerView, 59);
        sViewsWithIds.put(R.id.ivlo, 60);
        sViewsWithIds.put(R.id.tv_location, 61);
        sViewsWithIds.put(R.id.tvd, 62);
        sViewsWithIds.put(R.id.barcode_image, 63);
        sViewsWithIds.put(R.id.guideline, 64);
        sViewsWithIds.put(R.id.guideline2, 65);
        sViewsWithIds.put(R.id.guideline3, 66);
        sViewsWithIds.put(R.id.guideline4, 67);
        sViewsWithIds.put(R.id.guideline5, 68);
        sViewsWithIds.put(R.id.guideline6, 69);
        sViewsWithIds.put(R.id.layoutBtn, 70);
    }
    // listeners
    public InverseBindingListener agreeCheckListener = new InverseBindingListener() {
        // Two-way binding for agreeCheckBox: a user toggle is written into
        // model.getSceneEnabled() (slot 10), which re-renders the box's drawable, its checked
        // state and the confirmButton text. If the model or the flag is null, the toggle is
        // dropped and nothing in the model changes.
        @Override
        public void onChange() {
            // Inverse of model.getSceneEnabled().get()
            //         is model.getSceneEnabled().set((boolean) callbackArg_0)
            boolean callbackArg_0 = agreeCheckBox.isChecked();
            // localize variables for thread safety
            TransferXmlModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.getSceneEnabled()
            ObservableBoolean modelButtonEnabled = null;
            // model.getSceneEnabled() != null
            boolean modelButtonEnabledJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelButtonEnabled = model.getSceneEnabled();

                modelButtonEnabledJavaLangObjectNull = (modelButtonEnabled) != (null);
                if (modelButtonEnabledJavaLangObjectNull) {

                    // ObservableBoolean.set notifies only when the value actually changes, so this
                    // write dirties slot 10 once, and the following rebind reapplies the same
                    // checked state without toggling the box again.
                    modelButtonEnabled.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The checkbox in modeLinearLayout writes model.getTimerEnabled(). That flag is registered as
     * slot 14 and also drives the passwordHintText text. The null rule is the same as for
     * agreeCheckListener.
     */
    public InverseBindingListener modeCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getTimerEnabled().get()
            //         is model.getTimerEnabled().set((boolean) callbackArg_0)
            boolean callbackArg_0 = getModeLinearLayout(ActivityTransferCreatecodeBindingImpl.this).isChecked();
            // localize variables for thread safety
            TransferXmlModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.getTimerEnabled()
            ObservableBoolean modelTipVisible = null;
            // model.getTimerEnabled() != null
            boolean modelTipVisibleJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelTipVisible = model.getTimerEnabled();

                modelTipVisibleJavaLangObjectNull = (modelTipVisible) != (null);
                if (modelTipVisibleJavaLangObjectNull) {

                    // A set here that changes the flag marks bit 0x4000, and mask 0x44002 in
                    // executeBindings then redraws modeLinearLayout with the ic_cb_checked or
                    // ic_cb_unckecked background.
                    modelTipVisible.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The checkbox in tipLinearLayout writes model.getShowHint() (slot 12). A null model or
     * field drops the change.
     */
    public InverseBindingListener tipCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getShowHint().get()
            //         is model.getShowHint().set((boolean) callbackArg_0)
            boolean callbackArg_0 = getTipLinearLayout(ActivityTransferCreatecodeBindingImpl.this).isChecked();
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            TransferXmlModel model = mModel;
            // model.getShowHint()
            ObservableBoolean modelConfirmEnabled = null;
            // model.getShowHint() != null
            boolean modelConfirmEnabledJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelConfirmEnabled = model.getShowHint();

                modelConfirmEnabledJavaLangObjectNull = (modelConfirmEnabled) != (null);
                if (modelConfirmEnabledJavaLangObjectNull) {

                    // A changed value reaches onChangeConfirmEnabled, which marks 0x1000; mask
                    // 0x41002 then swaps tipLinearLayout between the checked and unchecked
                    // drawables and re-sets its checked state.
                    modelConfirmEnabled.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The gifImage checkbox writes model.getConfirmChecked() (slot 15). A null model or field drops the
     * change.
     */
    public InverseBindingListener loadingCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getConfirmChecked().get()
            //         is model.getConfirmChecked().set((boolean) callbackArg_0)
            boolean callbackArg_0 = getGifImage(ActivityTransferCreatecodeBindingImpl.this).isChecked();
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            TransferXmlModel model = mModel;
            // model.getConfirmChecked()
            ObservableBoolean modelLoading = null;
            // model.getConfirmChecked() != null
            boolean modelLoadingJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelLoading = model.getConfirmChecked();

                modelLoadingJavaLangObjectNull = (modelLoading) != (null);
                if (modelLoadingJavaLangObjectNull) {

                    // A changed value reaches onChangeLoading, which marks 0x8000; mask 0x48002
                    // then redraws gifImage with the checked or unchecked drawable.
                    modelLoading.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bit n, for n from 0 to 17, marks local slot n as changed, and 0x40000 asks for a full
     * rebind. Higher bits are ORed in during executeBindings to record which side of a condition
     * was taken. The starting value of -1 marks everything until the constructor's invalidateAll
     * narrows it to 0x40000.
     */
    public long mDirtyFlags = -1L;
    /**
     * Second word, holding branch bits that do not fit in mDirtyFlags. The field-change handlers
     * never set it, and executeBindings reads back only its 0x200000 bit.
     */
    public long mDirtyFlags_1 = -1L;
    // views
    public final LayoutTitlebarBinding titleBarBinding;
    /**
     * Root LinearLayout from bindings[0]; it receives no bound value, only the tag clearing in the
     * constructor.
     */
    public final LinearLayout mboundView0;
    public final UITextView configHeaderText;
    public final UITextView backButton;
    public final UITextView tipTextView;
    public final LinearLayout modeShadowLayout;
    public final LinearLayout modeText;
    /**
     * executeBindings sets both this box's background (ic_cb_checked or ic_cb_unckecked) and its
     * checked state from model.getTimerEnabled(), so the two stay in step after every pass.
     */
    public final CheckBox modeLinearLayout;
    public final Button firstButton;
    public final UIShadowLayout stepShadowLayout;
    public final UITextView confirmButton;
    public final UITextView passwordHintText;
    public final UITextView passwordLabelText;
    public final LinearLayout refreshButton;
    /**
     * Background and checked state both follow model.getShowHint(), under mask 0x41002.
     */
    public final CheckBox tipLinearLayout;
    public final LinearLayout tipText;
    /**
     * Background and checked state both follow model.getConfirmChecked(), under mask 0x48002.
     */
    public final CheckBox gifImage;
    /**
     * A Button whose only bound value is the shared buttonClick listener taken from
     * model.getNextClick().
     */
    public final Button ssidAttrChanged;
    /**
     * UIShadowLayout that is VISIBLE only while the current step is 4 and GONE for every other
     * step.
     */
    public final UIShadowLayout passwordAttrChanged;
    public final UITextView locationText;
    public final UIShadowLayout lockShadowLayout;
    public final UITextView fileNameText;
    public final UITextView configNameText;
    /**
     * Shows the Drawable from model.getIcon(), as iconGifImage does, and is hidden together with
     * it while model.getMigrating() is true.
     */
    public final GifImageView iconImage;
    /**
     * Hidden when either model.getTransferSuccess() or model.getTransferFailed() is true; shown
     * when both are false.
     */
    public final LinearLayout confirmLayout;
    /**
     * Receives model.getYesClick() and a fixed selector_bg_bt_blue background that is applied only
     * on full rebinds.
     */
    public final Button nextButton;
    public final Button noButton;
    public final UIShadowLayout yesShadowLayout;
    /**
     * VISIBLE only while model.getMigrating() is true; noLayout takes the opposite state.
     */
    public final RelativeLayout bleLayout;
    public final UITextView configText;
    public final TextView sceneNameText;
    public final RelativeLayout noLayout;
    /**
     * Visible when either the success or the failed flag is true, and GONE when both are false.
     */
    public final RelativeLayout timerLayout;
    public final UITextView configLabelText;
    public final Button closeButton;
    public final GifImageView iconGifImage;
    /**
     * Text and background follow model.getTransferFailed(): the exit string with a red selector
     * when it is true, and the done string with a blue selector when it is false.
     */
    public final Button actionButton;
    public final LinearLayout agreeLayout;
    public final ConstraintLayout backLayout;
    public final ImageView continueImage;
    public final ConstraintLayout transferLayout;
    public final UITextView transferText;
    public final UITextView migrateText;
    public final ImageView continueIcon;
    public final ConstraintLayout migrateLayout;
    public final TextView migrateHintText;
    public final TextView noHintText;
    /**
     * Its text is create_migration_code on step 4 and next on any other step, and its click goes
     * to the shared buttonClick.
     */
    public final Button nextStepButton;
    public final UITextView titleText;
    public final Button cancelButton;
    public final UIShadowLayout scanShadowLayout;
    public final UITextView titleLabelText;

    /**
     * Inflation entry point: mapBindings walks root and fills a 71-slot array, with bound views at
     * indices 0 to 57 and the views from sViewsWithIds at 58 to 70. It then hands the array to the
     * second constructor.
     */
    public ActivityTransferCreatecodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 71, sIncludes, sViewsWithIds));
    }
    public ActivityTransferCreatecodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 18 passed to the superclass is the count of local observable slots, matching ids 0
        // to 17 used by updateRegistration and onFieldChange. The remaining arguments give the
        // superclass its views by fixed array index, so changing a layout index here has to agree
        // with mapBindings' slot order.
        super(bindingComponent, root, 18
            , (android.widget.ImageView) bindings[63]
            , (com.solmeno.id3.ui.view.UIShadowLayout) bindings[5]
            , (android.widget.CheckBox) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[64]
            , (androidx.constraintlayout.widget.Guideline) bindings[65]
            , (androidx.constraintlayout.widget.Guideline) bindings[66]
            , (androidx.constraintlayout.widget.Guideline) bindings[67]
            , (androidx.constraintlayout.widget.Guideline) bindings[68]
            , (androidx.constraintlayout.widget.Guideline) bindings[69]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.LinearLayout) bindings[70]
            , (androidx.recyclerview.widget.RecyclerView) bindings[59]
            , (androidx.core.widget.NestedScrollView) bindings[58]
            , (android.widget.TextView) bindings[61]
            , (com.solmeno.id3.ui.view.UITextView) bindings[62]
            );
        // Bound views have their tag cleared once mapBindings has located them; the views held by
        // the superclass are cleared here, and the rest as each field is assigned below.
        this.shadowLayout.setTag(null);
        this.agreeCheckBox.setTag(null);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.fourthImage.setTag(null);
        this.fifthImage.setTag(null);
        // Wraps the title-bar view in its own binding when it exists; a layout without it leaves
        // the field null instead of failing the cast.
        this.titleBarBinding = bindings[57] != null ? LayoutTitlebarBinding.bind((android.view.View) bindings[57]) : null;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.configHeaderText = (com.solmeno.id3.ui.view.UITextView) bindings[1];
        this.configHeaderText.setTag(null);
        this.backButton = (com.solmeno.id3.ui.view.UITextView) bindings[10];
        this.backButton.setTag(null);
        this.tipTextView = (com.solmeno.id3.ui.view.UITextView) bindings[11];
        this.tipTextView.setTag(null);
        this.modeShadowLayout = (android.widget.LinearLayout) bindings[12];
        this.modeShadowLayout.setTag(null);
        this.modeText = (android.widget.LinearLayout) bindings[14];
        this.modeText.setTag(null);
        this.modeLinearLayout = (android.widget.CheckBox) bindings[15];
        this.modeLinearLayout.setTag(null);
        this.firstButton = (android.widget.Button) bindings[16];
        this.firstButton.setTag(null);
        this.stepShadowLayout = (com.solmeno.id3.ui.view.UIShadowLayout) bindings[17];
        this.stepShadowLayout.setTag(null);
        this.confirmButton = (com.solmeno.id3.ui.view.UITextView) bindings[18];
        this.confirmButton.setTag(null);
        this.passwordHintText = (com.solmeno.id3.ui.view.UITextView) bindings[19];
        this.passwordHintText.setTag(null);
        this.passwordLabelText = (com.solmeno.id3.ui.view.UITextView) bindings[2];
        this.passwordLabelText.setTag(null);
        this.refreshButton = (android.widget.LinearLayout) bindings[20];
        this.refreshButton.setTag(null);
        this.tipLinearLayout = (android.widget.CheckBox) bindings[21];
        this.tipLinearLayout.setTag(null);
        this.tipText = (android.widget.LinearLayout) bindings[22];
        this.tipText.setTag(null);
        this.gifImage = (android.widget.CheckBox) bindings[23];
        this.gifImage.setTag(null);
        this.ssidAttrChanged = (android.widget.Button) bindings[24];
        this.ssidAttrChanged.setTag(null);
        this.passwordAttrChanged = (com.solmeno.id3.ui.view.UIShadowLayout) bindings[25];
        this.passwordAttrChanged.setTag(null);
        this.locationText = (com.solmeno.id3.ui.view.UITextView) bindings[26];
        this.locationText.setTag(null);
        this.lockShadowLayout = (com.solmeno.id3.ui.view.UIShadowLayout) bindings[27];
        this.lockShadowLayout.setTag(null);
        this.fileNameText = (com.solmeno.id3.ui.view.UITextView) bindings[28];
        this.fileNameText.setTag(null);
        this.configNameText = (com.solmeno.id3.ui.view.UITextView) bindings[29];
        this.configNameText.setTag(null);
        this.iconImage = (pl.droidsonroids.gif.GifImageView) bindings[3];
        this.iconImage.setTag(null);
        this.confirmLayout = (android.widget.LinearLayout) bindings[30];
        this.confirmLayout.setTag(null);
        this.nextButton = (android.widget.Button) bindings[31];
        this.nextButton.setTag(null);
        this.noButton = (android.widget.Button) bindings[32];
        this.noButton.setTag(null);
        this.yesShadowLayout = (com.solmeno.id3.ui.view.UIShadowLayout) bindings[33];
        this.yesShadowLayout.setTag(null);
        this.bleLayout = (android.widget.RelativeLayout) bindings[34];
        this.bleLayout.setTag(null);
        this.configText = (com.solmeno.id3.ui.view.UITextView) bindings[35];
        this.configText.setTag(null);
        this.sceneNameText = (android.widget.TextView) bindings[36];
        this.sceneNameText.setTag(null);
        this.noLayout = (android.widget.RelativeLayout) bindings[37];
        this.noLayout.setTag(null);
        this.timerLayout = (android.widget.RelativeLayout) bindings[38];
        this.timerLayout.setTag(null);
        this.configLabelText = (com.solmeno.id3.ui.view.UITextView) bindings[39];
        this.configLabelText.setTag(null);
        this.closeButton = (android.widget.Button) bindings[4];
        this.closeButton.setTag(null);
        this.iconGifImage = (pl.droidsonroids.gif.GifImageView) bindings[40];
        this.iconGifImage.setTag(null);
        this.actionButton = (android.widget.Button) bindings[41];
        this.actionButton.setTag(null);
        this.agreeLayout = (android.widget.LinearLayout) bindings[42];
        this.agreeLayout.setTag(null);
        this.backLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[43];
        this.backLayout.setTag(null);
        this.continueImage = (android.widget.ImageView) bindings[44];
        this.continueImage.setTag(null);
        this.transferLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[45];
        this.transferLayout.setTag(null);
        this.transferText = (com.solmeno.id3.ui.view.UITextView) bindings[48];
        this.transferText.setTag(null);
        this.migrateText = (com.solmeno.id3.ui.view.UITextView) bindings[49];
        this.migrateText.setTag(null);
        this.continueIcon = (android.widget.ImageView) bindings[50];
        this.continueIcon.setTag(null);
        this.migrateLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[51];
        this.migrateLayout.setTag(null);
        this.migrateHintText = (android.widget.TextView) bindings[54];
        this.migrateHintText.setTag(null);
        this.noHintText = (android.widget.TextView) bindings[55];
        this.noHintText.setTag(null);
        this.nextStepButton = (android.widget.Button) bindings[56];
        this.nextStepButton.setTag(null);
        this.titleText = (com.solmeno.id3.ui.view.UITextView) bindings[6];
        this.titleText.setTag(null);
        this.cancelButton = (android.widget.Button) bindings[7];
        this.cancelButton.setTag(null);
        this.scanShadowLayout = (com.solmeno.id3.ui.view.UIShadowLayout) bindings[8];
        this.scanShadowLayout.setTag(null);
        this.titleLabelText = (com.solmeno.id3.ui.view.UITextView) bindings[9];
        this.titleLabelText.setTag(null);
        // Attaches this binding to the root view so that the binding can be found again from the
        // view.
        setRootTag(root);
        // Sets only the full-rebind bit and schedules the first executeBindings, which is the pass
        // that installs the four inverse listeners and nextButton's background, because that block
        // tests 0x40000 alone.
        invalidateAll();
    }

    /**
     * The three static accessors each return one CheckBox from the given binding; the inverse
     * listeners call them to read the current checked state.
     */
    public static CheckBox getModeLinearLayout(ActivityTransferCreatecodeBindingImpl binding) {
        return binding.modeLinearLayout;
    }

    public static CheckBox getTipLinearLayout(ActivityTransferCreatecodeBindingImpl binding) {
        return binding.tipLinearLayout;
    }

    public static CheckBox getGifImage(ActivityTransferCreatecodeBindingImpl binding) {
        return binding.gifImage;
    }

    /**
     * Resets mDirtyFlags to the single 0x40000 bit rather than all ones, since every block mask on
     * dirtyFlags contains that bit. mDirtyFlags_1 is cleared because its bits are produced only
     * during a pass. The lock keeps this from interleaving with executeBindings' snapshot.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    /**
     * True while either word holds any bit, branch bits included; only when both are zero does
     * executeBindings have nothing left to apply.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Only variable id 2 is accepted and goes to setModel. Any other id is rejected with false and
     * nothing changes. For id 2 a value of another type fails the cast with ClassCastException,
     * while null is passed on to setModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((com.solmeno.id3.ui.module.transfer.xmlmodel.TransferXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Order matters here. updateRegistration(1, ...) moves the observer from the old model to the
     * new one before mModel changes. Bit 0x2 then dirties every value block, and requestRebind
     * schedules the pass. A null model is accepted: strings become null, flags false and the step
     * 0, so only agreeLayout stays visible among the step panels.
     */
    @Override
    public void setModel(com.solmeno.id3.ui.module.transfer.xmlmodel.TransferXmlModel Model) {
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that variable 2 changed; this happens before the
        // rebind, so those observers see the new model while the views still show the old values.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Routes a change callback by slot: slot n goes to a handler that ORs 1 << n into mDirtyFlags,
     * so slot 13 sets 0x2000 and slot 16 sets 0x10000. An unknown slot returns false. The getter
     * behind each slot is fixed in executeBindings: slots 2, 6, 9, 11 and 17 hold getMigrating,
     * getConfirmEnabled, getConfirmEnabled, getTransferSuccess and getTransferEnabled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFileName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModel((com.solmeno.id3.ui.module.transfer.xmlmodel.TransferXmlModel) object, fieldId);
            case 2 :
                return onChangeTimerEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeTipTextField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeConfigName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeLocationName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeShowHint((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeSceneName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeScanEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeModeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeButtonEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeSceneEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeConfirmEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 14 :
                return onChangeSecurityField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeCurrentStep((androidx.databinding.ObservableInt) object, fieldId);
            case 17 :
                return onChangeDrawableField((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change, marks the slot. Any other property id returns
     * false, so no rebind is requested. Every handler below follows this pattern with its own bit.
     */
    public final boolean onChangeFileName(androidx.databinding.ObservableField<java.lang.String> ModelFileName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires when the model as a whole reports a change, marking 0x2, which re-reads every field
     * and the ten click listeners; a property-specific notification with a non-zero fieldId is
     * ignored.
     */
    public final boolean onChangeModel(com.solmeno.id3.ui.module.transfer.xmlmodel.TransferXmlModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds model.getMigrating(); bit 0x4 re-runs the block that switches iconImage,
     * iconGifImage, bleLayout and noLayout.
     */
    public final boolean onChangeTimerEnabled(androidx.databinding.ObservableBoolean ModelTimerEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTipTextField(androidx.databinding.ObservableField<java.lang.String> ModelTipTextField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeConfigName(androidx.databinding.ObservableField<java.lang.String> ModelConfigName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLocationName(androidx.databinding.ObservableField<java.lang.String> ModelLocationName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slots 6 and 9 both register model.getConfirmEnabled(). Bit 0x40 covers the three step
     * images, transferLayout and its two texts, and bit 0x200 covers continueIcon alone.
     */
    public final boolean onChangeShowHint(androidx.databinding.ObservableBoolean ModelShowHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSceneName(androidx.databinding.ObservableField<java.lang.String> ModelSceneName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeScanEnabled(androidx.databinding.ObservableBoolean ModelScanEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModeEnabled(androidx.databinding.ObservableBoolean ModelModeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeButtonEnabled(androidx.databinding.ObservableBoolean ModelButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 holds model.getTransferSuccess(); bit 0x800 falls under mask 0x40902, which decides
     * the confirmLayout and timerLayout visibilities.
     */
    public final boolean onChangeSceneEnabled(androidx.databinding.ObservableBoolean ModelSceneEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeConfirmEnabled(androidx.databinding.ObservableBoolean ModelConfirmEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecurityField(androidx.databinding.ObservableBoolean ModelSecurityField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoading(androidx.databinding.ObservableBoolean ModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 holds model.getCurrentStep(); bit 0x10000 selects the visible step panel and the
     * nextStepButton text.
     */
    public final boolean onChangeCurrentStep(androidx.databinding.ObservableInt ModelCurrentStep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 drives migrateLayout's background, the secondImage and continueImage drawables
     * and the two hint texts.
     */
    public final boolean onChangeDrawableField(androidx.databinding.ObservableBoolean ModelDrawableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. The first computes new values only for groups whose mask hits a dirty
     * bit, reading each observable through the model and re-registering it in its slot. The second
     * writes values to views, gated by matching masks, so the null, false or 0 placeholders
     * assigned in skipped branches do not reach a view. Most masks are 0x40000 plus 0x2 plus the
     * group's own slot bit.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        long dirtyFlags_1;
        // Taking the snapshot and clearing both words under the lock means that a change arriving
        // during this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0L;
        }
        // localize variables for thread safety
        TransferXmlModel model = mModel;
        Drawable transferLayoutBackground;
        boolean modelScanEnabled;
        ObservableBoolean modelScanEnabledField;
        boolean modelSceneEnabled;
        String modelTipTextField;
        int bleLayoutVisibility;
        String modelLocationName;
        int step0Visibility;
        View.OnClickListener backLayoutClick;
        View.OnClickListener modeLayoutClick;
        View.OnClickListener noClick;
        View.OnClickListener tipLayoutClick;
        View.OnClickListener modeTextClick;
        View.OnClickListener transferClick;
        View.OnClickListener refreshClick;
        View.OnClickListener migrateClick;
        View.OnClickListener nextClick;
        int noLayoutVisibility;
        String tipVisibleText;
        String modelSceneName;
        Drawable fifthImageDrawable;
        Drawable continueIconDrawable;
        String actionButtonText;
        Drawable actionButtonBackground;
        Drawable gifImageDrawable;
        Drawable agreeCheckDrawable;
        String buttonEnabledText;
        boolean modelConfirmEnabled;
        Drawable tipCheckDrawable;
        boolean modelLoading;
        Drawable modeCheckDrawable;
        boolean modelTipVisible;
        int migrateTextVisibility;
        int migrateHintVisibility;
        Drawable continueImageDrawable;
        Drawable secondImageDrawable;
        Drawable migrateLayoutBackground;
        int noHintVisibility;
        int step2Visibility;
        int step5Visibility;
        int step3Visibility;
        Drawable fourthImageDrawable;
        int step6Visibility;
        boolean modelButtonEnabled;
        int step1Visibility;
        String nextStepButtonText;
        int transferTextVisibility;
        int step4Visibility;
        Drawable firstImageDrawable;
        String modelConfigName;
        String modelFileName;
        View.OnClickListener buttonClick;
        Drawable modelIcon;
        int iconVisibility;
        // 0x7ffff covers the eighteen slot bits and the full-rebind bit. If none of them is set,
        // the else branch only fills placeholders and every view block below is skipped.
        if ((0x7ffffL & dirtyFlags) != 0L) {
            // The file name is re-read when slot 0, the model or everything is dirty.
            // updateRegistration(0, ...) moves the listener to the field currently held by the
            // model, so a later set() on it reaches onChangeFileName.
            if ((dirtyFlags & 0x40003L) != 0L) {
                ObservableField<String> fileNameField;
                if (model != null) {
                    fileNameField = model.getFileName();
                } else {
                    fileNameField = null;
                }
                updateRegistration(0, fileNameField);
                if (fileNameField != null) {
                    modelFileName = fileNameField.get();
                } else {
                    modelFileName = null;
                }
            } else {
                modelFileName = null;
            }
            // Click listeners are plain getters, not observables, so they are picked up again only
            // through setModel, invalidateAll or a whole-model change notification. A null model
            // yields null listeners, which removes the previous ones from the views.
            if ((dirtyFlags & 0x40002L) != 0L && model != null) {
                backLayoutClick = model.getSelectLocationClick();
                modeLayoutClick = model.getTransSceneClick();
                buttonClick = model.getNextClick();
                noClick = model.getNoClick();
                tipLayoutClick = model.getConfirmClick();
                modeTextClick = model.getTransTimerClick();
                transferClick = model.getSelectConfigrationClick();
                refreshClick = model.getKnowClick();
                migrateClick = model.getMigratingClick();
                nextClick = model.getYesClick();
            } else {
                backLayoutClick = null;
                modeLayoutClick = null;
                buttonClick = null;
                noClick = null;
                tipLayoutClick = null;
                modeTextClick = null;
                transferClick = null;
                refreshClick = null;
                migrateClick = null;
                nextClick = null;
            }
            // Slot 2 reads model.getMigrating(); a null model or field counts as false.
            long timerDirty = dirtyFlags & 0x40006L;
            if (timerDirty != 0L) {
                ObservableBoolean timerEnabledField;
                if (model != null) {
                    timerEnabledField = model.getMigrating();
                } else {
                    timerEnabledField = null;
                }
                updateRegistration(2, timerEnabledField);
                boolean timerEnabled;
                if (timerEnabledField != null) {
                    timerEnabled = timerEnabledField.get();
                } else {
                    timerEnabled = false;
                }
                // Branch bits are added either above bit 18 in dirtyFlags or in dirtyFlags_1. They
                // leave the low bits unchanged, so they do not alter which blocks run below.
                if (timerDirty != 0L) {
                    if (timerEnabled) {
                        dirtyFlags |= 0x4000000000000L;
                        dirtyFlags_1 |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x2000000000000L;
                        dirtyFlags_1 |= 0x20000L;
                    }
                }
                boolean timerDisabled = !timerEnabled;
                // The numbers are View visibility constants: 0 is VISIBLE and 8 is GONE. When the
                // flag is true, the two icon views and noLayout are hidden and bleLayout is shown;
                // when it is false, all three are reversed.
                if (timerEnabled) {
                    iconVisibility = 8;
                } else {
                    iconVisibility = 0;
                }
                if (timerEnabled) {
                    bleLayoutVisibility = 0;
                } else {
                    bleLayoutVisibility = 8;
                }
                if ((dirtyFlags & 0x40006L) != 0L) {
                    dirtyFlags |= timerDisabled ? 1099511627776L : 549755813888L;
                }
                if (timerDisabled) {
                    noLayoutVisibility = 0;
                } else {
                    noLayoutVisibility = 8;
                }
            } else {
                bleLayoutVisibility = 0;
                noLayoutVisibility = 0;
                iconVisibility = 0;
            }
            // Slot 3 registers model.getDeviceName(); the text goes only to tipTextView.
            if ((dirtyFlags & 0x4000aL) != 0L) {
                ObservableField<String> tipTextField;
                if (model != null) {
                    tipTextField = model.getDeviceName();
                } else {
                    tipTextField = null;
                }
                updateRegistration(3, tipTextField);
                if (tipTextField != null) {
                    modelTipTextField = tipTextField.get();
                } else {
                    modelTipTextField = null;
                }
            } else {
                modelTipTextField = null;
            }
            // Slot 4's value feeds six text views, so a single set() on model.getConfigName()
            // updates all six in one pass.
            if ((dirtyFlags & 0x40012L) != 0L) {
                ObservableField<String> configNameField;
                if (model != null) {
                    configNameField = model.getConfigName();
                } else {
                    configNameField = null;
                }
                updateRegistration(4, configNameField);
                if (configNameField != null) {
                    modelConfigName = configNameField.get();
                } else {
                    modelConfigName = null;
                }
            } else {
                modelConfigName = null;
            }
            // Slot 5 registers model.getLocationName(), and its text goes only to locationText.
            if ((0x40022L & dirtyFlags) != 0L) {
                ObservableField<String> locationNameField;
                if (model != null) {
                    locationNameField = model.getLocationName();
                } else {
                    locationNameField = null;
                }
                updateRegistration(5, locationNameField);
                if (locationNameField != null) {
                    modelLocationName = locationNameField.get();
                } else {
                    modelLocationName = null;
                }
            } else {
                modelLocationName = null;
            }
            // Slot 6 reads model.getConfirmEnabled(). True gives firstImage, fourthImage and
            // fifthImage their selector drawables and transferLayout selector_textgray, shows
            // transferText and hides migrateText. False gives the gray drawables and
            // bg_radius_white and swaps the two texts.
            long showHintDirty = dirtyFlags & 0x40042L;
            if (showHintDirty != 0L) {
                ObservableBoolean showHintField;
                if (model != null) {
                    showHintField = model.getConfirmEnabled();
                } else {
                    showHintField = null;
                }
                updateRegistration(6, showHintField);
                boolean showHint;
                if (showHintField != null) {
                    showHint = showHintField.get();
                } else {
                    showHint = false;
                }
                if (showHintDirty != 0L) {
                    if (showHint) {
                        dirtyFlags = dirtyFlags | 0x10000000L | 0x400000000000L | 0x10000000000000L;
                        dirtyFlags_1 = dirtyFlags_1 | 0x4000L | 0x10000L | 1048576L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x8000000L | 0x200000000000L | 0x8000000000000L;
                        dirtyFlags_1 = dirtyFlags_1 | 0x2000L | 0x8000L | 524288L;
                    }
                }
                // Each drawable is loaded through AppCompatResources with the target view's own
                // context, so resources resolve against that view's theme.
                fourthImageDrawable = AppCompatResources.getDrawable(fourthImage.getContext(),
                        showHint ? R.drawable.ic_trans_right_selector
                        : R.drawable.ic_trans_right_gray);
                fifthImageDrawable = showHint ? AppCompatResources.getDrawable(fifthImage.getContext(), R.drawable.ic_trans_right_selector)
                        : AppCompatResources.getDrawable(fifthImage.getContext(), R.drawable.ic_trans_right_gray);
                migrateTextVisibility = showHint ? 8 : 0;
                if (showHint) {
                    transferLayoutBackground = AppCompatResources.getDrawable(transferLayout.getContext(), R.drawable.selector_textgray);
                } else {
                    transferLayoutBackground = AppCompatResources.getDrawable(transferLayout.getContext(), R.drawable.bg_radius_white);
                }
                firstImageDrawable = AppCompatResources.getDrawable(firstImage.getContext(),
                        showHint ? R.drawable.ic_trans_setting_selector
                        : R.drawable.ic_trans_setting_selector_gray);
                transferTextVisibility = showHint ? 0 : 8;
            } else {
                transferLayoutBackground = null;
                firstImageDrawable = null;
                fifthImageDrawable = null;
                migrateTextVisibility = 0;
                transferTextVisibility = 0;
                fourthImageDrawable = null;
            }
            // Slot 7 registers model.getSceneName(); its value goes only to sceneNameText.
            if ((dirtyFlags & 0x40082L) != 0L) {
                ObservableField<String> sceneNameField;
                if (model != null) {
                    sceneNameField = model.getSceneName();
                } else {
                    sceneNameField = null;
                }
                updateRegistration(7, sceneNameField);
                if (sceneNameField != null) {
                    modelSceneName = sceneNameField.get();
                } else {
                    modelSceneName = null;
                }
            } else {
                modelSceneName = null;
            }
            // Slot 8 reads model.getTransferFailed(). True gives actionButton the exit string and
            // selector_bg_bt_red; false gives done and selector_bg_bt_blue. The flag is kept in
            // modelScanEnabled for the layout decision after the slot 11 block.
            long scanDirty = dirtyFlags & 0x40102L;
            if (scanDirty != 0L) {
                if (model != null) {
                    modelScanEnabledField = model.getTransferFailed();
                } else {
                    modelScanEnabledField = null;
                }
                updateRegistration(8, modelScanEnabledField);
                if (modelScanEnabledField != null) {
                    modelScanEnabled = modelScanEnabledField.get();
                } else {
                    modelScanEnabled = false;
                }
                if (scanDirty != 0L) {
                    if (modelScanEnabled) {
                        dirtyFlags = dirtyFlags | 0x1000000000L | 4398046511104L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x800000000L | 2199023255552L;
                    }
                }
                if (modelScanEnabled) {
                    actionButtonText = actionButton.getResources().getString(R.string.exit);
                } else {
                    actionButtonText = actionButton.getResources().getString(R.string.done);
                }
                actionButtonBackground = AppCompatResources.getDrawable(actionButton.getContext(),
                        modelScanEnabled ? R.drawable.selector_bg_bt_red
                        : R.drawable.selector_bg_bt_blue);
            } else {
                actionButtonText = null;
                actionButtonBackground = null;
                modelScanEnabledField = null;
                modelScanEnabled = false;
            }
            // Slot 9 reads model.getConfirmEnabled() again under its own mask 0x40202, only to
            // pick ic_continue when it is true or ic_continue_gray when it is false for
            // continueIcon.
            long modeDirty = dirtyFlags & 0x40202L;
            if (modeDirty != 0L) {
                ObservableBoolean modeEnabledField;
                if (model != null) {
                    modeEnabledField = model.getConfirmEnabled();
                } else {
                    modeEnabledField = null;
                }
                updateRegistration(9, modeEnabledField);
                boolean modeEnabled;
                if (modeEnabledField != null) {
                    modeEnabled = modeEnabledField.get();
                } else {
                    modeEnabled = false;
                }
                if (modeDirty != 0L) {
                    dirtyFlags |= modeEnabled ? 17592186044416L : 8796093022208L;
                }
                Context continueContext;
                int continueResId;
                if (modeEnabled) {
                    continueContext = continueIcon.getContext();
                    continueResId = R.drawable.ic_continue;
                } else {
                    continueContext = continueIcon.getContext();
                    continueResId = R.drawable.ic_continue_gray;
                }
                continueIconDrawable = AppCompatResources.getDrawable(continueContext, continueResId);
            } else {
                continueIconDrawable = null;
            }
            // A null model or field reads as false, giving the unselected string on confirmButton,
            // the unchecked drawable and an unchecked agreeCheckBox.
            long buttonDirty = dirtyFlags & 0x40402L;
            if (buttonDirty != 0L) {
                ObservableBoolean buttonEnabledField;
                if (model != null) {
                    buttonEnabledField = model.getSceneEnabled();
                } else {
                    buttonEnabledField = null;
                }
                updateRegistration(10, buttonEnabledField);
                if (buttonEnabledField != null) {
                    modelButtonEnabled = buttonEnabledField.get();
                } else {
                    modelButtonEnabled = false;
                }
                if (buttonDirty != 0L) {
                    if (modelButtonEnabled) {
                        dirtyFlags = dirtyFlags | 0x4000000000L | 281474976710656L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x2000000000L | 140737488355328L;
                    }
                }
                buttonEnabledText = confirmButton.getResources()
                        .getString(modelButtonEnabled ? R.string.selected
                        : R.string.unselected);
                if (modelButtonEnabled) {
                    agreeCheckDrawable = AppCompatResources.getDrawable(agreeCheckBox.getContext(), R.drawable.ic_cb_checked);
                } else {
                    agreeCheckDrawable = AppCompatResources.getDrawable(agreeCheckBox.getContext(), R.drawable.ic_cb_unckecked);
                }
            } else {
                agreeCheckDrawable = null;
                modelButtonEnabled = false;
                buttonEnabledText = null;
            }
            // Slot 11 reads model.getTransferSuccess(). Its mask 0x40902 also contains slot 8's
            // bit 0x100, so a change to the failed flag re-runs this block and the visibility
            // decision further down.
            long sceneDirty = dirtyFlags & 0x40902L;
            if (sceneDirty != 0L) {
                ObservableBoolean sceneEnabledField;
                if (model != null) {
                    sceneEnabledField = model.getTransferSuccess();
                } else {
                    sceneEnabledField = null;
                }
                updateRegistration(11, sceneEnabledField);
                if (sceneEnabledField != null) {
                    modelSceneEnabled = sceneEnabledField.get();
                } else {
                    modelSceneEnabled = false;
                }
                if (sceneDirty != 0L) {
                    // when the scene is disabled, the scan state is read again further down
                    if (modelSceneEnabled) {
                        dirtyFlags_1 |= 0x400000L;
                    } else {
                        dirtyFlags_1 |= 0x200000L;
                    }
                }
            } else {
                modelSceneEnabled = false;
            }
            // Slot 12 reads model.getShowHint(). It picks the tipLinearLayout drawable and checked
            // state, and a null model or field leaves the box unchecked.
            long confirmDirty = dirtyFlags & 0x41002L;
            if (confirmDirty != 0L) {
                ObservableBoolean confirmEnabledField;
                if (model != null) {
                    confirmEnabledField = model.getShowHint();
                } else {
                    confirmEnabledField = null;
                }
                updateRegistration(12, confirmEnabledField);
                if (confirmEnabledField != null) {
                    modelConfirmEnabled = confirmEnabledField.get();
                } else {
                    modelConfirmEnabled = false;
                }
                if (confirmDirty != 0L) {
                    dirtyFlags |= modelConfirmEnabled ? 16777216L : 8388608L;
                }
                tipCheckDrawable = AppCompatResources.getDrawable(tipLinearLayout.getContext(),
                        modelConfirmEnabled ? R.drawable.ic_cb_checked
                        : R.drawable.ic_cb_unckecked);
            } else {
                modelConfirmEnabled = false;
                tipCheckDrawable = null;
            }
            // Slot 13 holds a Drawable field. A null model, a null field or a null value all reach
            // the two image views as null, which clears their image.
            if ((dirtyFlags & 0x42002L) != 0L) {
                ObservableField<Drawable> iconField;
                if (model != null) {
                    iconField = model.getIcon();
                } else {
                    iconField = null;
                }
                updateRegistration(13, iconField);
                if (iconField != null) {
                    modelIcon = iconField.get();
                } else {
                    modelIcon = null;
                }
            } else {
                modelIcon = null;
            }
            // Mask 0x44002 joins the full-rebind, model and slot 14 bits. The flag read here sets
            // modeLinearLayout's drawable and checked state and chooses the selected or unselected
            // string for passwordHintText.
            long tipVisibleDirty = dirtyFlags & 0x44002L;
            if (tipVisibleDirty != 0L) {
                ObservableBoolean tipVisibleField;
                if (model != null) {
                    tipVisibleField = model.getTimerEnabled();
                } else {
                    tipVisibleField = null;
                }
                // Slot 14 holds model.getTimerEnabled(). A set() on it reaches
                // onChangeSecurityField, which marks bit 0x4000.
                updateRegistration(14, tipVisibleField);
                if (tipVisibleField != null) {
                    modelTipVisible = tipVisibleField.get();
                } else {
                    modelTipVisible = false;
                }
                if (tipVisibleDirty != 0L) {
                    if (modelTipVisible) {
                        dirtyFlags |= 0x1000000000000000L;
                        dirtyFlags_1 |= 1024L;
                    } else {
                        dirtyFlags |= 0x800000000000000L;
                        dirtyFlags_1 |= 512L;
                    }
                }
                tipVisibleText = passwordHintText.getResources()
                        .getString(modelTipVisible ? R.string.selected
                        : R.string.unselected);
                if (modelTipVisible) {
                    modeCheckDrawable = AppCompatResources.getDrawable(modeLinearLayout.getContext(), R.drawable.ic_cb_checked);
                } else {
                    modeCheckDrawable = AppCompatResources.getDrawable(modeLinearLayout.getContext(), R.drawable.ic_cb_unckecked);
                }
            } else {
                modeCheckDrawable = null;
                modelTipVisible = false;
                tipVisibleText = null;
            }
            // Slot 15 reads model.getConfirmChecked() and chooses gifImage's checked or unchecked
            // drawable; a null model or field reads as false.
            long loadingDirty = dirtyFlags & 0x48002L;
            if (loadingDirty != 0L) {
                ObservableBoolean loadingField;
                if (model != null) {
                    loadingField = model.getConfirmChecked();
                } else {
                    loadingField = null;
                }
                updateRegistration(15, loadingField);
                if (loadingField != null) {
                    modelLoading = loadingField.get();
                } else {
                    modelLoading = false;
                }
                if (loadingDirty != 0L) {
                    dirtyFlags |= modelLoading ? 18014398509481984L : 9007199254740992L;
                }
                if (modelLoading) {
                    gifImageDrawable = AppCompatResources.getDrawable(gifImage.getContext(), R.drawable.ic_cb_checked);
                } else {
                    gifImageDrawable = AppCompatResources.getDrawable(gifImage.getContext(), R.drawable.ic_cb_unckecked);
                }
            } else {
                gifImageDrawable = null;
                modelLoading = false;
            }
            // Slot 16 reads model.getCurrentStep(), which is 0 when the model or field is null.
            // Each of steps 0 to 6 owns one panel, so at most one is VISIBLE. On step 3 only
            // stepShadowLayout shows, and for a value outside 0 to 6 all seven are GONE.
            long stepDirty = dirtyFlags & 0x50002L;
            if (stepDirty != 0L) {
                ObservableInt currentStepField;
                if (model != null) {
                    currentStepField = model.getCurrentStep();
                } else {
                    currentStepField = null;
                }
                updateRegistration(16, currentStepField);
                int currentStep;
                if (currentStepField != null) {
                    currentStep = currentStepField.get();
                } else {
                    currentStep = 0;
                }
                boolean isStep2 = currentStep == 2;
                boolean isStep5 = currentStep == 5;
                boolean isStep0 = currentStep == 0;
                boolean isStep3 = currentStep == 3;
                boolean isStep6 = currentStep == 6;
                boolean isStep1 = currentStep == 1;
                boolean isStep4 = currentStep == 4;
                if (stepDirty != 0L) {
                    dirtyFlags |= isStep2 ? 17179869184L : 8589934592L;
                }
                // Masking again after the OR finds the same low bits, because every branch bit
                // added above sits higher than bit 18.
                long stepDirtySecond = dirtyFlags & 0x50002L;
                if (stepDirtySecond != 0L) {
                    dirtyFlags_1 |= isStep5 ? 4096L : 2048L;
                }
                if (stepDirtySecond != 0L) {
                    dirtyFlags |= isStep0 ? 1048576L : 524288L;
                }
                long stepDirtyThird = dirtyFlags & 0x50002L;
                if (stepDirtyThird != 0L) {
                    dirtyFlags_1 |= isStep3 ? 64L : 32L;
                }
                if (stepDirtyThird != 0L) {
                    dirtyFlags |= isStep6 ? 72057594037927936L : 36028797018963968L;
                }
                if ((dirtyFlags & 0x50002L) != 0L) {
                    dirtyFlags |= isStep1 ? 4611686018427387904L : 2305843009213693952L;
                }
                if ((dirtyFlags & 0x50002L) != 0L) {
                    if (isStep4) {
                        dirtyFlags = dirtyFlags | 0x400000L | 67108864L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x200000L | 33554432L;
                    }
                }
                // Applied below as: step 0 to agreeLayout, 1 to shadowLayout, 2 to
                // scanShadowLayout, 3 to stepShadowLayout, 4 to passwordAttrChanged, 5 to
                // lockShadowLayout and 6 to yesShadowLayout.
                step2Visibility = isStep2 ? 0 : 8;
                step5Visibility = isStep5 ? 0 : 8;
                step0Visibility = isStep0 ? 0 : 8;
                step3Visibility = isStep3 ? 0 : 8;
                step6Visibility = isStep6 ? 0 : 8;
                step1Visibility = isStep1 ? 0 : 8;
                // Only step 4 switches the text to create_migration_code; every other step,
                // out-of-range values included, shows next.
                nextStepButtonText = nextStepButton.getResources()
                        .getString(isStep4 ? R.string.create_migration_code
                        : R.string.next);
                step4Visibility = isStep4 ? 0 : 8;
            } else {
                nextStepButtonText = null;
                step4Visibility = 0;
                step2Visibility = 0;
                step5Visibility = 0;
                step3Visibility = 0;
                step0Visibility = 0;
                step6Visibility = 0;
                step1Visibility = 0;
            }
            // Mask 0x60002 includes 0x20000, slot 17, where model.getTransferEnabled() is
            // registered. A set() on it reaches onChangeDrawableField.
            long migrateDirty = dirtyFlags & 0x60002L;
            // True shows migrateHintText, hides noHintText, and uses ic_continue,
            // ic_trans_mig_selector and selector_textgray. False reverses the two texts and uses
            // ic_continue_gray, the gray mig selector and bg_radius_white.
            if (migrateDirty != 0L) {
                ObservableBoolean migrateEnabledField;
                if (model != null) {
                    migrateEnabledField = model.getTransferEnabled();
                } else {
                    migrateEnabledField = null;
                }
                updateRegistration(17, migrateEnabledField);
                boolean migrateEnabled;
                if (migrateEnabledField != null) {
                    migrateEnabled = migrateEnabledField.get();
                } else {
                    migrateEnabled = false;
                }
                if (migrateDirty != 0L) {
                    if (migrateEnabled) {
                        dirtyFlags = dirtyFlags | 0x40000000L | 0x100000000L | 0x400000000000000L;
                        dirtyFlags_1 = dirtyFlags_1 | 4L | 16L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x20000000L | 0x80000000L | 0x200000000000000L;
                        dirtyFlags_1 = dirtyFlags_1 | 2L | 8L;
                    }
                }
                noHintVisibility = migrateEnabled ? 8 : 0;
                migrateHintVisibility = migrateEnabled ? 0 : 8;
                continueImageDrawable = AppCompatResources.getDrawable(continueImage.getContext(),
                        migrateEnabled ? R.drawable.ic_continue
                        : R.drawable.ic_continue_gray);
                if (migrateEnabled) {
                    secondImageDrawable = AppCompatResources.getDrawable(secondImage.getContext(), R.drawable.ic_trans_mig_selector);
                } else {
                    secondImageDrawable = AppCompatResources.getDrawable(secondImage.getContext(), R.drawable.ic_trans_mig_selector_gray);
                }
                migrateLayoutBackground = AppCompatResources.getDrawable(migrateLayout.getContext(),
                        migrateEnabled ? R.drawable.selector_textgray
                        : R.drawable.bg_radius_white);
            } else {
                noHintVisibility = 0;
                migrateLayoutBackground = null;
                continueImageDrawable = null;
                secondImageDrawable = null;
                migrateHintVisibility = 0;
            }
        } else {
            // No low bit is dirty, so these values only satisfy definite assignment; every view
            // block below has a mask inside 0x7ffff and is skipped.
            step0Visibility = 0;
            step3Visibility = 0;
            step5Visibility = 0;
            nextStepButtonText = null;
            step1Visibility = 0;
            agreeCheckDrawable = null;
            buttonEnabledText = null;
            step2Visibility = 0;
            modelButtonEnabled = false;
            step6Visibility = 0;
            firstImageDrawable = null;
            step4Visibility = 0;
            actionButtonText = null;
            modelSceneName = null;
            modelIcon = null;
            gifImageDrawable = null;
            modelConfirmEnabled = false;
            modelTipVisible = false;
            modeCheckDrawable = null;
            noHintVisibility = 0;
            migrateLayoutBackground = null;
            continueImageDrawable = null;
            secondImageDrawable = null;
            migrateTextVisibility = 0;
            transferTextVisibility = 0;
            transferLayoutBackground = null;
            fifthImageDrawable = null;
            fourthImageDrawable = null;
            modelScanEnabled = false;
            modelScanEnabledField = null;
            modelSceneEnabled = false;
            continueIconDrawable = null;
            tipCheckDrawable = null;
            modelLoading = false;
            actionButtonBackground = null;
            tipVisibleText = null;
            modelFileName = null;
            modelTipTextField = null;
            bleLayoutVisibility = 0;
            modelConfigName = null;
            modelLocationName = null;
            backLayoutClick = null;
            modeLayoutClick = null;
            buttonClick = null;
            noClick = null;
            tipLayoutClick = null;
            modeTextClick = null;
            transferClick = null;
            refreshClick = null;
            migrateClick = null;
            nextClick = null;
            noLayoutVisibility = 0;
            iconVisibility = 0;
            migrateHintVisibility = 0;
        }
        // timerLayout and confirmLayout depend on both the success flag (slot 11) and the failed
        // flag (slot 8), so they are settled only after both blocks have run.
        int timerLayoutVisibility;
        // This bit is set only when the success block ran and read false. The failed flag is read
        // again because the success block can run on its own: if only slot 11 changed, the slot 8
        // block was skipped and modelScanEnabled still holds its false placeholder.
        if ((dirtyFlags_1 & 0x200000L) != 0L) {
            // With a null model this falls back to the field from the slot 8 block, which is null
            // in that case too, so modelScanEnabled keeps the value computed earlier.
            ObservableBoolean scanEnabledField = model != null ? model.getTransferFailed() : modelScanEnabledField;
            // GONE is the starting value; it becomes VISIBLE below only when success or failed is
            // true.
            timerLayoutVisibility = 8;
            updateRegistration(8, scanEnabledField);
            if (scanEnabledField != null) {
                modelScanEnabled = scanEnabledField.get();
            }
            if ((dirtyFlags & 0x40102L) != 0L) {
                if (modelScanEnabled) {
                    dirtyFlags = dirtyFlags | 0x1000000000L | 4398046511104L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800000000L | 2199023255552L;
                }
            }
        } else {
            timerLayoutVisibility = 8;
        }
        long sceneOrScanDirty = dirtyFlags & 0x40902L;
        int confirmLayoutVisibility;
        if (sceneOrScanDirty != 0L) {
            // A true success flag forces the combined flag true, so the pair acts as success OR
            // failed. With success false and failed true, confirmLayout is GONE and timerLayout
            // VISIBLE; with both false, confirmLayout is VISIBLE and timerLayout GONE.
            if (modelSceneEnabled) {
                modelScanEnabled = true;
            }
            if (sceneOrScanDirty != 0L && !modelScanEnabled) {
                dirtyFlags |= 0x8000000000000000L;
            }
            // Forcing the flag changes only these two visibilities, because actionButton's text
            // and background were already chosen from the failed flag alone in the slot 8 block.
            confirmLayoutVisibility = modelScanEnabled ? 8 : 0;
            if (modelScanEnabled) {
                timerLayoutVisibility = 0;
            }
        } else {
            // Placeholders for when neither flag's mask is dirty; the block that applies them
            // tests the same mask 0x40902 and is then skipped.
            timerLayoutVisibility = 0;
            confirmLayoutVisibility = 0;
        }
        // All seven step panels and the nextStepButton text are written together, so a step change
        // can never leave two panels VISIBLE after the pass.
        if ((dirtyFlags & 0x50002L) != 0L) {
            shadowLayout.setVisibility(step1Visibility);
            stepShadowLayout.setVisibility(step3Visibility);
            passwordAttrChanged.setVisibility(step4Visibility);
            lockShadowLayout.setVisibility(step5Visibility);
            yesShadowLayout.setVisibility(step6Visibility);
            agreeLayout.setVisibility(step0Visibility);
            TextViewBindingAdapter.setText(nextStepButton, nextStepButtonText);
            scanShadowLayout.setVisibility(step2Visibility);
        }
        // agreeCheckBox's background, its checked state and confirmButton's text are written from
        // the same slot 10 value, so the box and the label cannot disagree after a pass.
        if ((dirtyFlags & 0x40402L) != 0L) {
            ViewBindingAdapter.setBackground(agreeCheckBox, agreeCheckDrawable);
            CompoundButtonBindingAdapter.setChecked(agreeCheckBox, modelButtonEnabled);
            TextViewBindingAdapter.setText(confirmButton, buttonEnabledText);
        }
        // Runs only on the full-rebind bit, so the inverse listeners and nextButton's background
        // are installed once per invalidateAll and not on each model or field change. The null
        // argument means no separate OnCheckedChangeListener is attached; only the inverse
        // listener reacts to toggles.
        if ((dirtyFlags & 0x40000L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(agreeCheckBox, null, agreeCheckListener);
            CompoundButtonBindingAdapter.setListeners(modeLinearLayout, null, modeCheckListener);
            CompoundButtonBindingAdapter.setListeners(tipLinearLayout, null, tipCheckListener);
            CompoundButtonBindingAdapter.setListeners(gifImage, null, loadingCheckListener);
            ViewBindingAdapter.setBackground(nextButton, AppCompatResources.getDrawable(nextButton.getContext(), R.drawable.selector_bg_bt_blue));
        }
        // Slot 6 results: three step images, transferLayout's background and the two texts whose
        // visibilities are opposite.
        if ((0x40042L & dirtyFlags) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(firstImage, firstImageDrawable);
            ImageViewBindingAdapter.setImageDrawable(fourthImage, fourthImageDrawable);
            ImageViewBindingAdapter.setImageDrawable(fifthImage, fifthImageDrawable);
            ViewBindingAdapter.setBackground(transferLayout, transferLayoutBackground);
            transferText.setVisibility(transferTextVisibility);
            migrateText.setVisibility(migrateTextVisibility);
        }
        // Slot 17 results: two images, migrateLayout's background and the two hint texts, whose
        // visibilities are always opposite.
        if ((0x60002L & dirtyFlags) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(secondImage, secondImageDrawable);
            ImageViewBindingAdapter.setImageDrawable(continueImage, continueImageDrawable);
            ViewBindingAdapter.setBackground(migrateLayout, migrateLayoutBackground);
            migrateHintText.setVisibility(migrateHintVisibility);
            noHintText.setVisibility(noHintVisibility);
        }
        // One config name fans out to configHeaderText, configNameText, configText,
        // configLabelText, titleText and titleLabelText.
        if ((0x40012L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(configHeaderText, modelConfigName);
            TextViewBindingAdapter.setText(configNameText, modelConfigName);
            TextViewBindingAdapter.setText(configText, modelConfigName);
            TextViewBindingAdapter.setText(configLabelText, modelConfigName);
            TextViewBindingAdapter.setText(titleText, modelConfigName);
            TextViewBindingAdapter.setText(titleLabelText, modelConfigName);
        }
        // The file name goes to backButton, passwordLabelText and fileNameText; a null model or
        // field writes null to all three.
        if ((dirtyFlags & 0x40003L) != 0L) {
            TextViewBindingAdapter.setText(backButton, modelFileName);
            TextViewBindingAdapter.setText(passwordLabelText, modelFileName);
            TextViewBindingAdapter.setText(fileNameText, modelFileName);
        }
        if ((dirtyFlags & 0x4000aL) != 0L) {
            TextViewBindingAdapter.setText(tipTextView, modelTipTextField);
        }
        // buttonClick, taken from model.getNextClick(), is shared by six views: firstButton,
        // ssidAttrChanged, closeButton, actionButton, nextStepButton and cancelButton. Each of the
        // other nine listeners goes to exactly one view.
        if ((dirtyFlags & 0x40002L) != 0L) {
            modeShadowLayout.setOnClickListener(modeLayoutClick);
            modeText.setOnClickListener(modeTextClick);
            firstButton.setOnClickListener(buttonClick);
            refreshButton.setOnClickListener(refreshClick);
            tipText.setOnClickListener(tipLayoutClick);
            ssidAttrChanged.setOnClickListener(buttonClick);
            nextButton.setOnClickListener(nextClick);
            noButton.setOnClickListener(noClick);
            closeButton.setOnClickListener(buttonClick);
            actionButton.setOnClickListener(buttonClick);
            backLayout.setOnClickListener(backLayoutClick);
            transferLayout.setOnClickListener(transferClick);
            migrateLayout.setOnClickListener(migrateClick);
            nextStepButton.setOnClickListener(buttonClick);
            cancelButton.setOnClickListener(buttonClick);
        }
        // Slot 14 results: modeLinearLayout's background and checked state plus passwordHintText's
        // string, all from one flag.
        if ((0x44002L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(modeLinearLayout, modeCheckDrawable);
            CompoundButtonBindingAdapter.setChecked(modeLinearLayout, modelTipVisible);
            TextViewBindingAdapter.setText(passwordHintText, tipVisibleText);
        }
        // Slot 12 results: tipLinearLayout's background and checked state.
        if ((0x41002L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(tipLinearLayout, tipCheckDrawable);
            CompoundButtonBindingAdapter.setChecked(tipLinearLayout, modelConfirmEnabled);
        }
        // Slot 15 results: gifImage's background and checked state.
        if ((0x48002L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(gifImage, gifImageDrawable);
            CompoundButtonBindingAdapter.setChecked(gifImage, modelLoading);
        }
        if ((0x40022L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(locationText, modelLocationName);
        }
        // Both icon views receive the same Drawable instance read from model.getIcon().
        if ((0x42002L & dirtyFlags) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(iconImage, modelIcon);
            ImageViewBindingAdapter.setImageDrawable(iconGifImage, modelIcon);
        }
        // iconVisibility drives both iconImage and iconGifImage, so the two share a visibility
        // after each pass through this block.
        if ((dirtyFlags & 0x40006L) != 0L) {
            iconImage.setVisibility(iconVisibility);
            bleLayout.setVisibility(bleLayoutVisibility);
            noLayout.setVisibility(noLayoutVisibility);
            iconGifImage.setVisibility(iconVisibility);
        }
        // Applies the combined success-or-failed decision made after the slot 8 and slot 11
        // blocks.
        if ((dirtyFlags & 0x40902L) != 0L) {
            confirmLayout.setVisibility(confirmLayoutVisibility);
            timerLayout.setVisibility(timerLayoutVisibility);
        }
        if ((0x40082L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(sceneNameText, modelSceneName);
        }
        // Background and text are applied together, so the red selector always pairs with the exit
        // string and the blue selector with done.
        if ((dirtyFlags & 0x40102L) != 0L) {
            ViewBindingAdapter.setBackground(actionButton, actionButtonBackground);
            TextViewBindingAdapter.setText(actionButton, actionButtonText);
        }
        // The continueIcon drawable is the only view value written from slot 9.
        if ((dirtyFlags & 0x40202L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(continueIcon, continueIconDrawable);
        }
    }
}
