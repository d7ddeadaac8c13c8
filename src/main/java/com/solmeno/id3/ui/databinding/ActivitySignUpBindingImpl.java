/*
 * Connects a sign-up screen's views to a SignUpXmlModel. The constructor takes each view from the
 * array that mapBindings builds from the inflated layout, then invalidates everything. Changes in
 * the model's observable fields arrive through onFieldChange, which sets one bit per observed
 * field in mDirtyFlags; setModel sets the model bit and invalidateAll sets the full-rebind bit.
 * executeBindings takes and clears those bits, re-reads only the fields whose bit is set, and
 * pushes text, click listeners, enabled state, background and visibility into the views. Three
 * inverse listeners write typed text back into model fields, which marks those fields dirty again.
 */
package com.solmeno.id3.ui.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.login.xmlmodel.SignUpXmlModel;
import com.solmeno.id3.ui.view.UIEditText;
import com.solmeno.id3.ui.view.UIShadowLayout;
import com.solmeno.id3.ui.view.UITextView;
import com.solmeno.id3.ui.view.VerifyCodeView;

import androidx.databinding.DataBindingComponent;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class ActivitySignUpBindingImpl extends ActivitySignUpBinding {

    /**
     * mapBindings receives null for included layouts; the view in slot 21 is instead wrapped by
     * LayoutTitlebarBinding.bind in the constructor.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the layout ids of views that carry no binding expression to their slot in the bindings
     * array, so slots 22 to 32 are filled by id while slots 0 to 21 come from the layout's binding
     * tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.smarthome.app.connector.R.id.UITextView5, 22);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.verify, 23);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.guideline12, 24);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.guideline45, 25);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.UITextViewtitle, 26);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.tvCheckEmailDes, 27);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.guideline14, 28);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.guideline46, 29);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.UITextView8, 30);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.imageView8, 31);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.guideline7, 32);
    }
    // views
    public final LayoutTitlebarBinding titleBar;
    /**
     * The constructor reads each of these views from a fixed slot of the bindings array and calls
     * setTag on it at once, so the layout must supply every one of these slots.
     */
    public final android.widget.LinearLayout containerLayout;
    public final com.solmeno.id3.ui.view.UITextView hintText;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintContainer;
    public final com.solmeno.id3.ui.view.UITextView verifyHint;
    public final com.solmeno.id3.ui.view.UIShadowLayout shadowLayout1;
    public final com.solmeno.id3.ui.view.UIEditText usernameInput;
    public final com.solmeno.id3.ui.view.UIEditText passwordInput;
    public final android.widget.Button nextButton;
    public final com.solmeno.id3.ui.view.UIShadowLayout shadowLayout2;
    public final com.solmeno.id3.ui.view.UIShadowLayout shadowLayout3;
    public final com.solmeno.id3.ui.view.UIEditText verifyCodeInput;
    public final android.widget.Button sendCodeButton;
    public final com.solmeno.id3.ui.view.UIShadowLayout shadowLayout4;
    public final androidx.constraintlayout.widget.ConstraintLayout secondaryContainer;
    public final com.solmeno.id3.ui.view.UITextView backLinkText;

    // two-way bindings: write the edited text back into the model
    public InverseBindingListener usernameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the current usernameInput text into model.getUserName(); if the model or that
            // field is null, the edit is not stored. Setting the field fires its callback under
            // local id 6, so the next pass writes the same text back, and
            // TextViewBindingAdapter.setText ignores it as unchanged.
            String text = TextViewBindingAdapter.getTextString(usernameInput);
            // Copied to a local so that the null check and the call use the same model even if
            // setModel runs in between.
            SignUpXmlModel model = signUpModel;
            if (model != null) {
                ObservableField<String> field = model.getUserName();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    public InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // passwordInput writes into model.getHint(), which is the same field executeBindings
            // observes under local id 4 and shows in passwordInput, so a typed value round-trips
            // through bit 0x10.
            String text = TextViewBindingAdapter.getTextString(passwordInput);
            SignUpXmlModel model = signUpModel;
            if (model != null) {
                ObservableField<String> field = model.getHint();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    public InverseBindingListener verifyCodeInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // verifyCodeInput writes into model.getEmail(), and executeBindings shows that field
            // in both verifyCodeInput and verifyHint, so text typed here also appears in
            // verifyHint after the next pass.
            String text = TextViewBindingAdapter.getTextString(verifyCodeInput);
            SignUpXmlModel model = signUpModel;
            if (model != null) {
                ObservableField<String> field = model.getEmail();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and fills a 33-slot array, one slot for each index 0 to
     * 32 used below.
     */
    public ActivitySignUpBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, includes, sViewsWithIds));
    }

    public ActivitySignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 9 as the local field count, one for each observable id 0 to 8 that onFieldChange
        // handles; the slots are cast to the view types the superclass expects, so a different
        // view type in a slot fails here with ClassCastException.
        super(bindingComponent, root, 9, (UITextView) bindings[7], (UITextView) bindings[22], (UITextView) bindings[30],
                (UITextView) bindings[19], (UITextView) bindings[26], (Button) bindings[13], (Button) bindings[10],
                (Button) bindings[20], (Guideline) bindings[24], (Guideline) bindings[28], (Guideline) bindings[25],
                (Guideline) bindings[29], (Guideline) bindings[32], (ImageView) bindings[31],
                (LinearLayout) bindings[8], (UITextView) bindings[27], (VerifyCodeView) bindings[23]);
        // mapBindings located these views by their layout tags; the tags are cleared now that the
        // references are held, which leaves each view's tag free.
        this.codeText.setTag(null);
        this.resultCodeText.setTag(null);
        this.submitButton.setTag(null);
        this.agreeButton.setTag(null);
        this.backButton.setTag(null);
        this.doneLayout.setTag(null);
        // Slot 21 is optional: when the layout has no view there, titleBar stays null, so callers
        // must check it before use.
        this.titleBar = bindings[21] != null ? LayoutTitlebarBinding.bind((View) bindings[21]) : null;
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.hintText = (UITextView) bindings[1];
        this.hintText.setTag(null);
        this.constraintContainer = (ConstraintLayout) bindings[11];
        this.constraintContainer.setTag(null);
        this.verifyHint = (UITextView) bindings[12];
        this.verifyHint.setTag(null);
        this.shadowLayout1 = (UIShadowLayout) bindings[14];
        this.shadowLayout1.setTag(null);
        this.usernameInput = (UIEditText) bindings[15];
        this.usernameInput.setTag(null);
        this.passwordInput = (UIEditText) bindings[16];
        this.passwordInput.setTag(null);
        this.nextButton = (Button) bindings[17];
        this.nextButton.setTag(null);
        this.shadowLayout2 = (UIShadowLayout) bindings[18];
        this.shadowLayout2.setTag(null);
        this.shadowLayout3 = (UIShadowLayout) bindings[2];
        this.shadowLayout3.setTag(null);
        this.verifyCodeInput = (UIEditText) bindings[3];
        this.verifyCodeInput.setTag(null);
        this.sendCodeButton = (Button) bindings[4];
        this.sendCodeButton.setTag(null);
        this.shadowLayout4 = (UIShadowLayout) bindings[5];
        this.shadowLayout4.setTag(null);
        this.secondaryContainer = (ConstraintLayout) bindings[6];
        this.secondaryContainer.setTag(null);
        this.backLinkText = (UITextView) bindings[9];
        this.backLinkText.setTag(null);
        // Stores this binding on the root view so the data binding library can find it from the
        // view later.
        setRootTag(root);
        // Schedules the first executeBindings with the full-rebind bit, which is also the only
        // pass that attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: every mask tested in executeBindings includes 0x200, so any
            // bits already set are covered by it.
            mDirtyFlags = 0x200L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted, and the cast throws ClassCastException for a value that
        // is not a SignUpXmlModel; for any other id this returns false to tell the caller the
        // variable was not set.
        if (2 == variableId) {
            setModel((SignUpXmlModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and fieldId 0 from an observable
        // means its whole value changed. Each handler sets bit 1 << localFieldId; for example, a
        // set on model.getHint(), registered as id 4, sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeUsernameField((ObservableField) object, fieldId);
            case 1 :
                return onChangePasswordField((ObservableField) object, fieldId);
            case 2 :
                return onChangeModel((SignUpXmlModel) object, fieldId);
            case 3 :
                return onChangeEnabledFlag((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeHintField((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeTitleField((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeSubtitleField((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeVerifyField((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeStateField((ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeUsernameField(ObservableField<String> UsernameField, int fieldId) {
        // Local id 0 is registered to model.getPhone() in executeBindings; a change with any other
        // property id returns false and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePasswordField(ObservableField<String> PasswordField, int fieldId) {
        // Local id 1 is model.getCode(); its bit 0x2 matches mask 0x206, which refreshes the text
        // of codeText and resultCodeText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModel(SignUpXmlModel Model, int fieldId) {
        // Local id 2 is the model object itself, registered in setModel; its bit 0x4 is part of
        // every field mask in executeBindings, so a change to the model as a whole re-reads all
        // fields.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEnabledFlag(ObservableBoolean EnabledFlag, int fieldId) {
        // Local id 3 is model.getAgreed(); bit 0x8 drives submitButton's enabled state and
        // background.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHintField(ObservableField<String> HintField, int fieldId) {
        // Local id 4 is model.getHint(); bit 0x10 refreshes passwordInput's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleField(ObservableField<String> TitleField, int fieldId) {
        // Local id 5 is model.getConfirmPassword(); bit 0x20 refreshes hintText's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubtitleField(ObservableField<String> SubtitleField, int fieldId) {
        // Local id 6 is model.getUserName(); bit 0x40 refreshes usernameInput's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVerifyField(ObservableField<String> VerifyField, int fieldId) {
        // Local id 7 is model.getEmail(); bit 0x80 refreshes verifyHint and verifyCodeInput.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStateField(ObservableInt StateField, int fieldId) {
        // Local id 8 is model.getCountdown(); bit 0x100 recomputes the visibility of eight views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(SignUpXmlModel Model) {
        // Moves the observation under id 2 to the new model before storing it, so notifications
        // from the old model no longer mark this binding dirty; a null model only drops the
        // registration.
        updateRegistration(2, Model);
        this.signUpModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies this binding's own observers of property 2, and requestRebind schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a field change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that the whole pass works on one model even if setModel runs concurrently.
        com.solmeno.id3.ui.module.login.xmlmodel.SignUpXmlModel model = signUpModel;
        android.view.View.OnClickListener doneClickCommand = null;
        android.view.View.OnClickListener toResendClickCommand = null;
        android.view.View.OnClickListener resetCodeClickCommand = null;
        android.view.View.OnClickListener copyCodeClickCommand = null;
        java.lang.String modelGetPhoneGet = null;
        java.lang.String modelGetCodeGet = null;
        java.lang.String modelGetHintGet = null;
        java.lang.String modelGetConfirmPasswordGet = null;
        java.lang.String modelGetUserNameGet = null;
        java.lang.String modelGetEmailGet = null;
        // With a null model or field, the reads below leave texts and listeners null, agreed false
        // and countdown 0, and those are the values written to the views.
        boolean modelIsAgreed = false;
        Drawable agreedBackground = null;
        int hintTextVisibility = 0;
        int constraintContainerVisibility = 0;
        int shadowLayout1Visibility = 0;
        int shadowLayout2Visibility = 0;
        int verifyCodeVisibility = 0;
        int shadowLayout4Visibility = 0;
        int secondaryContainerVisibility = 0;

        // 0x3ff covers bits 0 to 9. Each inner mask is 0x200 (full rebind) plus 0x4 (model
        // replaced) plus one field bit; for example, 0x205 re-reads the phone field on a full
        // rebind, on a new model, or on a phone change.
        if ((dirtyFlags & 0x3ffL) != 0) {
                if ((dirtyFlags & 0x205L) != 0) {
                        androidx.databinding.ObservableField<String> phoneField = null;
                        if (model != null) {
                            // read model.phone
                            phoneField = model.getPhone();
                        }
                        // Re-points local id 0 at whichever field object the model returns now, so
                        // later sets on that object reach onFieldChange; passing null removes the
                        // observation.
                        updateRegistration(0, phoneField);
                        if (phoneField != null) {
                            modelGetPhoneGet = phoneField.get();
                        }
                }
                if ((dirtyFlags & 0x206L) != 0) {
                        androidx.databinding.ObservableField<String> codeField = null;
                        if (model != null) {
                            // read model.code
                            codeField = model.getCode();
                        }
                        updateRegistration(1, codeField);
                        if (codeField != null) {
                            modelGetCodeGet = codeField.get();
                        }
                }
                // The click listeners come from plain getters, not observables, so they are
                // refreshed only on a full rebind or when the model itself changes.
                if ((dirtyFlags & 0x204L) != 0) {
                                if (model != null) {
                                    doneClickCommand = model.getDoneClick();
                                    toResendClickCommand = model.getToResendClick();
                                    resetCodeClickCommand = model.getResetCodeClick();
                                    copyCodeClickCommand = model.getCopyCodeClick();
                                }
                }
                if ((dirtyFlags & 0x20cL) != 0) {
                        androidx.databinding.ObservableBoolean agreedField = null;
                        if (model != null) {
                            // read model.agreed
                            agreedField = model.getAgreed();
                        }
                        updateRegistration(3, agreedField);
                        if (agreedField != null) {
                            modelIsAgreed = agreedField.get();
                        }
                    if((dirtyFlags & 0x20cL) != 0) {
                        if(modelIsAgreed) {
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x1000000L;
                        }
                    }
                        // Chooses the blue selector when agreed and the gray one otherwise,
                        // resolved against submitButton's context.
                        agreedBackground = modelIsAgreed
                                ? AppCompatResources.getDrawable(this.submitButton.getContext(), com.smarthome.app.connector.R.drawable.selector_bg_bt_blue)
                                : AppCompatResources.getDrawable(this.submitButton.getContext(), com.smarthome.app.connector.R.drawable.selector_bg_bt_gray);
                }
                if ((dirtyFlags & 0x214L) != 0) {
                        androidx.databinding.ObservableField<String> hintField = null;
                        if (model != null) {
                            // read model.hint
                            hintField = model.getHint();
                        }
                        updateRegistration(4, hintField);
                        if (hintField != null) {
                            modelGetHintGet = hintField.get();
                        }
                }
                // The getConfirmPassword value is observed under local id 5 and shown later in
                // hintText.
                if ((dirtyFlags & 0x224L) != 0) {
                        androidx.databinding.ObservableField<String> titleField = null;
                        if (model != null) {
                            // read model.confirmPassword
                            titleField = model.getConfirmPassword();
                        }
                        updateRegistration(5, titleField);
                        if (titleField != null) {
                            modelGetConfirmPasswordGet = titleField.get();
                        }
                }
                if ((dirtyFlags & 0x244L) != 0) {
                        androidx.databinding.ObservableField<String> usernameField = null;
                        if (model != null) {
                            // read model.userName
                            usernameField = model.getUserName();
                        }
                        updateRegistration(6, usernameField);
                        if (usernameField != null) {
                            modelGetUserNameGet = usernameField.get();
                        }
                }
                if ((dirtyFlags & 0x284L) != 0) {
                        androidx.databinding.ObservableField<String> emailField = null;
                        if (model != null) {
                            // read model.email
                            emailField = model.getEmail();
                        }
                        updateRegistration(7, emailField);
                        if (emailField != null) {
                            modelGetEmailGet = emailField.get();
                        }
                }
                if ((dirtyFlags & 0x304L) != 0) {
                        androidx.databinding.ObservableInt stateField = null;
                        if (model != null) {
                            // read model.countdown
                            stateField = model.getCountdown();
                        }
                        updateRegistration(8, stateField);
                        int modelGetCountdownGet = 0;
                        if (stateField != null) {
                            modelGetCountdownGet = stateField.get();
                        }
                    // The countdown value selects which views are shown, where 0 is View.VISIBLE
                    // and 8 is View.GONE: 0 shows shadowLayout3 and verifyCodeInput, 1 shows
                    // secondaryContainer and shadowLayout4, 2 shows shadowLayout1, 3 shows
                    // shadowLayout2 and hides hintText, and 4 shows constraintContainer and
                    // shadowLayout4. For example, countdown 4 leaves constraintContainer,
                    // shadowLayout4 and hintText visible and all others gone. For any value
                    // outside 0 to 4, only hintText is shown.
                    boolean stateZero = modelGetCountdownGet == 0;
                    boolean stateOne = modelGetCountdownGet == 1;
                    boolean stateTwo = modelGetCountdownGet == 2;
                    boolean stateThree = modelGetCountdownGet == 3;
                    boolean stateFour = modelGetCountdownGet == 4;
                    if((dirtyFlags & 0x304L) != 0) {
                        dirtyFlags |= stateTwo ? 0x800000L : 0x400000L;
                    }
                    if((dirtyFlags & 0x304L) != 0) {
                        dirtyFlags |= stateOne ? 0x800L : 0x400L;
                    }
                    if((dirtyFlags & 0x304L) != 0) {
                        dirtyFlags |= stateFour ? 0x80000L : 0x40000L;
                    }
                    if((dirtyFlags & 0x304L) != 0) {
                        dirtyFlags |= stateZero ? 0x2000L : 0x1000L;
                    }
                    if((dirtyFlags & 0x304L) != 0) {
                        if(stateThree) {
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    shadowLayout1Visibility = stateTwo ? 0 : 8;
                    secondaryContainerVisibility = stateOne ? 0 : 8;
                    constraintContainerVisibility = stateFour ? 0 : 8;
                    boolean stateOneOrFour = stateOne | stateFour;
                    verifyCodeVisibility = stateZero ? 0 : 8;
                    hintTextVisibility = stateThree ? 8 : 0;
                    shadowLayout2Visibility = stateThree ? 0 : 8;
                    if((dirtyFlags & 0x304L) != 0) {
                        dirtyFlags |= stateOneOrFour ? 0x8000000L : 0x4000000L;
                    }
                    shadowLayout4Visibility = stateOneOrFour ? 0 : 8;
                }
        }
        // Views are written only when their mask matched, so an unrelated field change leaves them
        // untouched; codeText and resultCodeText both show model.getCode().
        if ((dirtyFlags & 0x206L) != 0) {
            TextViewBindingAdapter.setText(this.codeText, modelGetCodeGet);
            TextViewBindingAdapter.setText(this.resultCodeText, modelGetCodeGet);
        }
        // submitButton is enabled only while agreed is true; with a null model or field it is
        // disabled and gets the gray background.
        if ((dirtyFlags & 0x20cL) != 0) {
            this.submitButton.setEnabled(modelIsAgreed);
            ViewBindingAdapter.setBackground(this.submitButton, agreedBackground);
        }
        // toResendClickCommand is shared by agreeButton, backButton, nextButton and
        // sendCodeButton, while submitButton gets copyCodeClickCommand; a null command removes the
        // previous listener.
        if ((dirtyFlags & 0x204L) != 0) {
            this.submitButton.setOnClickListener(copyCodeClickCommand);
            this.agreeButton.setOnClickListener(toResendClickCommand);
            this.backButton.setOnClickListener(toResendClickCommand);
            this.doneLayout.setOnClickListener(doneClickCommand);
            this.nextButton.setOnClickListener(toResendClickCommand);
            this.sendCodeButton.setOnClickListener(toResendClickCommand);
            this.backLinkText.setOnClickListener(resetCodeClickCommand);
        }
        // The phone text goes to submitButton and to the four buttons that share the resend
        // listener.
        if ((dirtyFlags & 0x205L) != 0) {
            TextViewBindingAdapter.setText(this.submitButton, modelGetPhoneGet);
            TextViewBindingAdapter.setText(this.agreeButton, modelGetPhoneGet);
            TextViewBindingAdapter.setText(this.backButton, modelGetPhoneGet);
            TextViewBindingAdapter.setText(this.nextButton, modelGetPhoneGet);
            TextViewBindingAdapter.setText(this.sendCodeButton, modelGetPhoneGet);
        }
        if ((dirtyFlags & 0x224L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, modelGetConfirmPasswordGet);
        }
        // shadowLayout3 and verifyCodeInput share one computed value, so they always appear and
        // disappear together.
        if ((dirtyFlags & 0x304L) != 0) {
            this.hintText.setVisibility(hintTextVisibility);
            this.constraintContainer.setVisibility(constraintContainerVisibility);
            this.shadowLayout1.setVisibility(shadowLayout1Visibility);
            this.shadowLayout2.setVisibility(shadowLayout2Visibility);
            this.shadowLayout3.setVisibility(verifyCodeVisibility);
            this.verifyCodeInput.setVisibility(verifyCodeVisibility);
            this.shadowLayout4.setVisibility(shadowLayout4Visibility);
            this.secondaryContainer.setVisibility(secondaryContainerVisibility);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            TextViewBindingAdapter.setText(this.verifyHint, modelGetEmailGet);
            // TextViewBindingAdapter.setText returns early when the text content is unchanged, so
            // the value that verifyCodeInput's own watcher just stored is not written back over
            // the user's input.
            TextViewBindingAdapter.setText(this.verifyCodeInput, modelGetEmailGet);
        }
        if ((dirtyFlags & 0x244L) != 0) {
            TextViewBindingAdapter.setText(this.usernameInput, modelGetUserNameGet);
        }
        // Watchers are attached only in a pass that carries the full-rebind bit, and
        // setTextWatcher replaces the watcher it attached before, so repeated full rebinds do not
        // stack watchers.
        if ((dirtyFlags & 0x200L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.usernameInput, null, null, null, usernameInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.verifyCodeInput, null, null, null, verifyCodeInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x214L) != 0) {
            // passwordInput shows model.getHint(), which is the same field its inverse listener
            // writes into.
            TextViewBindingAdapter.setText(this.passwordInput, modelGetHintGet);
        }
    }
    // dirty flag: bits 0-8 mark the observed fields as changed, 0x200 forces a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
