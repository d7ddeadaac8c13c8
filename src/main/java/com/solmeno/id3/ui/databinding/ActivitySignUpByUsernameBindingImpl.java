/*
 * Binds a SignUpXmlModel to a multi-step sign-up layout with androidx data binding. The
 * constructor takes its views from the mapped bindings array and calls invalidateAll. Changes to
 * observed values reach onFieldChange, which sets bits in dirtyFlags, and executeBindings later
 * reads and clears those bits and pushes only the affected values into views. Nine observables sit
 * in registration slots 0 to 8, each with one dirty bit from 0x1 to 0x100, while bit 0x200 forces
 * a full rebind. Five InverseBindingListeners copy typed text back into model fields, and the
 * getCountdown integer picks which view groups are visible.
 */
package com.solmeno.id3.ui.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.login.xmlmodel.SignUpXmlModel;
import com.solmeno.id3.ui.view.BackUpCodeView;
import com.solmeno.id3.ui.view.UIEditText;
import com.solmeno.id3.ui.view.UIShadowLayout;
import com.solmeno.id3.ui.view.UITextView;
import com.smarthome.app.connector.R;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class ActivitySignUpByUsernameBindingImpl extends ActivitySignUpByUsernameBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expression are found by id and placed in fixed slots 23 to 30 of
        // the bindings array; these slot numbers must match the casts in the three-argument
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.UITextView4, 23);
        sViewsWithIds.put(R.id.UITextView6, 24);
        sViewsWithIds.put(R.id.backUpView, 25);
        sViewsWithIds.put(R.id.guideline22, 26);
        sViewsWithIds.put(R.id.guideline45, 27);
        sViewsWithIds.put(R.id.UITextView10, 28);
        sViewsWithIds.put(R.id.imageView9, 29);
        sViewsWithIds.put(R.id.guideline70, 30);
    }

    // Each watcher writes the edited text back into the matching model field.
    public InverseBindingListener textWatcherSubtitle = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Pairs with the forward binding that writes getCode() into textSubtitle under mask
            // 0x203, so the view and the model's code field stay in step both ways.
            String textInputCode = TextViewBindingAdapter.getTextString(textSubtitle);
            SignUpXmlModel _model = m_model;
            // A null model or a null field drops the edit without error; nothing is kept for a
            // model set later.
            if (_model != null) {
                ObservableField<String> modelCode = _model.getCode();
                if (modelCode != null) {
                    modelCode.set(textInputCode);
                }
            }
        }
    };
    public InverseBindingListener textWatcherUsername = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Text from usernameEditText goes into getPassword(), the same field executeBindings
            // writes back into usernameEditText under mask 0x206.
            String textInputPassword = TextViewBindingAdapter.getTextString(usernameEditText);
            SignUpXmlModel _model = m_model;
            if (_model != null) {
                ObservableField<String> modelPassword = _model.getPassword();
                if (modelPassword != null) {
                    modelPassword.set(textInputPassword);
                }
            }
        }
    };
    public InverseBindingListener textWatcherPassword = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Text from passwordEditText goes into getEmail(), the field executeBindings shows in
            // passwordEditText under mask 0x282.
            String textInputEmail = TextViewBindingAdapter.getTextString(passwordEditText);
            SignUpXmlModel _model = m_model;
            if (_model != null) {
                ObservableField<String> modelEmail = _model.getEmail();
                if (modelEmail != null) {
                    modelEmail.set(textInputEmail);
                }
            }
        }
    };
    public InverseBindingListener textWatcherPhone = new InverseBindingListener() {
        @Override
        public void onChange() {
            // phoneEditText feeds getUserName(), mirrored by the forward binding under mask 0x242.
            String textInputUserName = TextViewBindingAdapter.getTextString(phoneEditText);
            SignUpXmlModel _model = m_model;
            if (_model != null) {
                ObservableField<String> modelUserName = _model.getUserName();
                if (modelUserName != null) {
                    modelUserName.set(textInputUserName);
                }
            }
        }
    };
    public InverseBindingListener textWatcherConfirm = new InverseBindingListener() {
        @Override
        public void onChange() {
            // confirmEditText feeds getHint(), mirrored by the forward binding under mask 0x20a.
            String textInputHint = TextViewBindingAdapter.getTextString(confirmEditText);
            SignUpXmlModel _model = m_model;
            if (_model != null) {
                ObservableField<String> modelHint = _model.getHint();
                if (modelHint != null) {
                    modelHint.set(textInputHint);
                }
            }
        }
    };

    /**
     * Starts at -1 (every bit set), so the binding counts as pending until the constructor's
     * invalidateAll replaces it with 0x200. After that, bits 0x1 to 0x100 each mark one observable
     * and 0x200 marks a full rebind.
     */
    public long dirtyFlags = -1L;
    /**
     * Null when the bindings array has nothing in slot 22, so callers must null-check it.
     */
    public final LayoutTitlebarBinding titlebar;
    public final LinearLayout rootLayout;
    public final UITextView hintText;
    public final ImageView copyIcon;
    public final UITextView copyLabel;
    public final UIShadowLayout shadowLayoutA;
    public final EditText usernameEditText;
    public final Button backButton;
    public final UIShadowLayout shadowLayoutB;
    public final UIShadowLayout shadowLayoutC;
    public final UIEditText passwordEditText;
    public final LinearLayout passwordLayout;
    public final UIEditText phoneEditText;
    public final UIEditText confirmEditText;
    public final Button nextButton;
    public final UITextView errorText;
    public final UIShadowLayout shadowLayoutD;

    public ActivitySignUpByUsernameBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 31 slots (indices 0 to 30) must cover every index the other constructor reads;
        // mapBindings walks the view tree under root and fills the array from layout tags and
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    public ActivitySignUpByUsernameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the local field count and matches registration slots 0 to 8 used by
        // updateRegistration and onFieldChange. The positional casts must follow the base
        // constructor's parameter order exactly.
        super(bindingComponent, root, 9
            , (UITextView) bindings[28]
            , (UITextView) bindings[23]
            , (UITextView) bindings[10]
            , (UITextView) bindings[24]
            , (UITextView) bindings[20]
            , (BackUpCodeView) bindings[25]
            , (Button) bindings[21]
            , (Button) bindings[15]
            , (Guideline) bindings[26]
            , (Guideline) bindings[27]
            , (Guideline) bindings[30]
            , (ImageView) bindings[29]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[14]
            );
        // Clears the tag each bound view carried from the layout, now that mapBindings has used it
        // to locate the view.
        this.textSubtitle.setTag(null);
        this.textAgreement.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.layoutLeft.setTag(null);
        this.layoutRight.setTag(null);
        // The included title bar is bound through its own binding class rather than through this
        // class's dirty flags.
        this.titlebar = bindings[22] != null ? LayoutTitlebarBinding.bind((View) bindings[22]) : null;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintText = (UITextView) bindings[1];
        this.hintText.setTag(null);
        this.copyIcon = (ImageView) bindings[12];
        this.copyIcon.setTag(null);
        this.copyLabel = (UITextView) bindings[13];
        this.copyLabel.setTag(null);
        this.shadowLayoutA = (UIShadowLayout) bindings[16];
        this.shadowLayoutA.setTag(null);
        this.usernameEditText = (EditText) bindings[17];
        this.usernameEditText.setTag(null);
        this.backButton = (Button) bindings[18];
        this.backButton.setTag(null);
        this.shadowLayoutB = (UIShadowLayout) bindings[19];
        this.shadowLayoutB.setTag(null);
        this.shadowLayoutC = (UIShadowLayout) bindings[2];
        this.shadowLayoutC.setTag(null);
        this.passwordEditText = (UIEditText) bindings[3];
        this.passwordEditText.setTag(null);
        this.passwordLayout = (LinearLayout) bindings[4];
        this.passwordLayout.setTag(null);
        this.phoneEditText = (UIEditText) bindings[5];
        this.phoneEditText.setTag(null);
        this.confirmEditText = (UIEditText) bindings[6];
        this.confirmEditText.setTag(null);
        this.nextButton = (Button) bindings[7];
        this.nextButton.setTag(null);
        this.errorText = (UITextView) bindings[8];
        this.errorText.setTag(null);
        this.shadowLayoutD = (UIShadowLayout) bindings[9];
        this.shadowLayoutD.setTag(null);
        // Associates this binding with root so data binding lookups on the root view return it.
        setRootTag(root);
        // Schedules the first pass with only bit 0x200 set, which attaches the text watchers and
        // refreshes every view group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x200 alone satisfies every mask in executeBindings,
                // because each mask includes it.
                dirtyFlags = 0x200L;
        }
        // Schedules executeBindings to run later instead of binding right away, so several changes
        // in a row collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each registration slot to its dirty bit: 0 (getCode) to 0x1, 1 (model) to 0x2, 2
        // (getPassword) to 0x4, 3 (getHint) to 0x8, 4 (getPasswordVisible) to 0x10, 5
        // (getNickname) to 0x20, 6 (getUserName) to 0x40, 7 (getEmail) to 0x80, 8 (getCountdown)
        // to 0x100. The handler names differ from the fields they receive.
        switch (localFieldId) {
            case 0 :
                return onChangeFieldUsername((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModel((SignUpXmlModel) object, fieldId);
            case 2 :
                return onChangeFieldCode((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeFieldHint((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeFlagEnabled((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeFieldPassword((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeFieldPhone((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeFieldTitle((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeCountInt((ObservableInt) object, fieldId);
        }
        // An unknown slot returns false, telling the framework nothing was invalidated.
        return false;
    }
    public final boolean onChangeModel(SignUpXmlModel Model, int fieldId) {
        // Only fieldId 0, the whole-object change id, marks the model dirty; a notification for a
        // single property id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeFieldTitle(ObservableField<String> FieldTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x80 gates the getEmail to passwordEditText binding.
                dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeFieldHint(ObservableField<String> FieldHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x8 gates the getHint to confirmEditText binding.
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeFieldUsername(ObservableField<String> FieldUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x1 gates the getCode to textSubtitle binding.
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeFieldCode(ObservableField<String> FieldCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x4 gates the getPassword to usernameEditText binding.
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeFlagEnabled(ObservableBoolean FlagEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x10 recomputes the button, icon and label state driven by
                // getPasswordVisible.
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeFieldPhone(ObservableField<String> FieldPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x40 gates the getUserName to phoneEditText binding.
                dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeCountInt(ObservableInt CountInt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x100 recomputes every visibility and text that depends on getCountdown.
                dirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeFieldPassword(ObservableField<String> FieldPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x20 gates the getNickname to textAgreement binding.
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(SignUpXmlModel Model) {
        // Moves the slot-1 observer from the old model to the new one, and a null model
        // unregisters it, so later whole-object changes of the new model mark bit 0x2.
        updateRegistration(1, Model);
        this.m_model = Model;
        synchronized(this) {
            // Bit 0x2 is in every mask of executeBindings, so swapping the model re-reads all
            // fields and re-registers slots 0 and 2 to 8 against the new model's observables.
            dirtyFlags |= 0x2L;
        }
        // Notifies property id 2, the same id setVariable routes to this method.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the bits and clears them under the lock. A change that arrives
        // during binding sets fresh bits in the field and triggers the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SignUpXmlModel Model = m_model;
        String fieldCodeGet;
        String fieldUsernameGet;
        String hintTextString;
        String fieldHintGet;
        String fieldPasswordGet;
        View.OnClickListener modelDoneClick;
        int shadowLayoutDVisibility;
        Drawable drawableCopyIcon;
        String modelNextDoneButton;
        Drawable drawableSecondaryButton;
        int drawableCopyLabel;
        boolean flagEnabledBoolean;
        View.OnClickListener modelSendEmailClick;
        String fieldTitleGet;
        int hintTextVisibility;
        int passwordLayoutVisibility;
        String fieldPhoneGet;
        View.OnClickListener modelCopyCodeClick;
        int shadowLayoutBVisibility;
        int shadowLayoutAVisibility;
        int passwordEditTextVisibility;

        // 0x3ff covers all ten bits. When none is set, every value falls to the defaults in the
        // final else, and since every apply step below checks a subset of these bits, none of
        // those defaults reaches a view.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x203L) != 0) {
                // Re-registering here keeps slot 0 on whatever ObservableField the current model
                // returns; a null model or field unregisters the slot and binds null text.
                ObservableField<String> fieldCode = Model != null ? Model.getCode() : null;
                updateRegistration(0, fieldCode);
                fieldCodeGet = fieldCode != null ? fieldCode.get() : null;
            } else {
                fieldCodeGet = null;
            }
            // Listeners are re-read only when the model or a full rebind is dirty; with a null
            // model all three become null and clear the click handlers below.
            if ((dirtyFlags & 0x202L) != 0 && Model != null) {
                modelCopyCodeClick = Model.getCopyCodeClick();
                modelSendEmailClick = Model.getSendEmailClick();
                modelDoneClick = Model.getDoneClick();
            } else {
                modelCopyCodeClick = null;
                modelSendEmailClick = null;
                modelDoneClick = null;
            }
            if ((dirtyFlags & 0x206L) != 0) {
                ObservableField<String> fieldPassword = Model != null ? Model.getPassword() : null;
                updateRegistration(2, fieldPassword);
                fieldPasswordGet = fieldPassword != null ? fieldPassword.get() : null;
            } else {
                fieldPasswordGet = null;
            }
            if ((dirtyFlags & 0x20aL) != 0) {
                ObservableField<String> fieldHint = Model != null ? Model.getHint() : null;
                updateRegistration(3, fieldHint);
                fieldHintGet = fieldHint != null ? fieldHint.get() : null;
            } else {
                fieldHintGet = null;
            }
            long enabledFlags = dirtyFlags & 0x212L;
            if (enabledFlags != 0) {
                // One boolean drives four views. True gives an enabled secondaryButton with
                // selector_bg_bt_blue, ic_copy_p and a black copyLabel. False, a null model or a
                // null field gives a disabled button with selector_bg_bt_gray, ic_copy and
                // textGrayColor.
                ObservableBoolean flagEnabled = Model != null ? Model.getPasswordVisible() : null;
                updateRegistration(4, flagEnabled);
                flagEnabledBoolean = flagEnabled != null ? flagEnabled.get() : false;
                if(enabledFlags != 0) {
                    if(flagEnabledBoolean) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x100000000L;
                    }
                }
                drawableCopyIcon = AppCompatResources.getDrawable(this.copyIcon.getContext(), flagEnabledBoolean ? R.drawable.ic_copy_p : R.drawable.ic_copy);
                drawableSecondaryButton = flagEnabledBoolean ? AppCompatResources.getDrawable(this.secondaryButton.getContext(), R.drawable.selector_bg_bt_blue) : AppCompatResources.getDrawable(this.secondaryButton.getContext(), R.drawable.selector_bg_bt_gray);
                drawableCopyLabel = flagEnabledBoolean ? getColorFromResource(this.copyLabel, R.color.black) : getColorFromResource(this.copyLabel, R.color.textGrayColor);
            } else {
                drawableCopyLabel = 0;
                drawableCopyIcon = null;
                drawableSecondaryButton = null;
                flagEnabledBoolean = false;
            }
            // getNickname is observed in slot 5 and shown in textAgreement.
            if ((dirtyFlags & 0x222L) != 0) {
                ObservableField<String> fieldNickname = Model != null ? Model.getNickname() : null;
                updateRegistration(5, fieldNickname);
                fieldUsernameGet = fieldNickname != null ? fieldNickname.get() : null;
            } else {
                fieldUsernameGet = null;
            }
            if ((dirtyFlags & 0x242L) != 0) {
                ObservableField<String> fieldUserName = Model != null ? Model.getUserName() : null;
                updateRegistration(6, fieldUserName);
                fieldPhoneGet = fieldUserName != null ? fieldUserName.get() : null;
            } else {
                fieldPhoneGet = null;
            }
            // getEmail is observed in slot 7 and shown in passwordEditText.
            if ((dirtyFlags & 0x282L) != 0) {
                ObservableField<String> fieldEmail = Model != null ? Model.getEmail() : null;
                updateRegistration(7, fieldEmail);
                fieldTitleGet = fieldEmail != null ? fieldEmail.get() : null;
            } else {
                fieldTitleGet = null;
            }
            long countFlags = dirtyFlags & 0x302L;
            if (countFlags != 0) {
                // A null model or a null field reads as 0, which shows the same layout as the
                // first step.
                ObservableInt countdown = Model != null ? Model.getCountdown() : null;
                updateRegistration(8, countdown);
                int countIntInt = countdown != null ? countdown.get() : 0;
                boolean countIntInt2 = countIntInt == 2;
                boolean countIntInt1 = countIntInt == 1;
                boolean countIntInt4 = countIntInt == 4;
                boolean countIntInt0 = countIntInt == 0;
                boolean countIntInt3 = countIntInt == 3;
                if(countFlags != 0) {
                    dirtyFlags |= countIntInt2 ? 0x200000L : 0x100000L;
                }
                if((dirtyFlags & 0x302L) != 0) {
                    dirtyFlags |= countIntInt4 ? 0x8000L : 0x4000L;
                }
                if((dirtyFlags & 0x302L) != 0) {
                    if(countIntInt0) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x10000000L;
                    }
                }
                if((dirtyFlags & 0x302L) != 0) {
                    dirtyFlags |= countIntInt3 ? 0x20000L : 0x10000L;
                }
                // The values 2, 4 and 3 each reveal exactly one of shadowLayoutD, shadowLayoutB
                // and shadowLayoutA. Any other value, including a negative one or one above 4,
                // hides all three.
                shadowLayoutDVisibility = countIntInt2 ? View.VISIBLE : View.GONE;
                shadowLayoutBVisibility = countIntInt4 ? View.VISIBLE : View.GONE;
                // Example: countdown 1 shows hintText and shadowLayoutC with enter_your_password,
                // shows passwordLayout, hides passwordEditText and labels nextButton done.
                // Countdown 0 instead shows passwordEditText with enter_your_username and next,
                // and hides passwordLayout.
                modelNextDoneButton = this.nextButton.getResources().getString(countIntInt0 ? R.string.next : R.string.done);
                passwordEditTextVisibility = countIntInt0 ? View.VISIBLE : View.GONE;
                // steps 0 and 1 share the hint text and its shadow layout
                boolean countIntInt0Or1 = countIntInt0 | countIntInt1;
                passwordLayoutVisibility = countIntInt0 ? View.GONE : View.VISIBLE;
                hintTextString = this.hintText.getResources().getString(countIntInt0 ? R.string.enter_your_username : R.string.enter_your_password);
                shadowLayoutAVisibility = countIntInt3 ? View.VISIBLE : View.GONE;
                if((dirtyFlags & 0x302L) != 0) {
                    dirtyFlags |= countIntInt0Or1 ? 0x80000000L : 0x40000000L;
                }
                hintTextVisibility = countIntInt0Or1 ? View.VISIBLE : View.GONE;
            } else {
                hintTextString = null;
                // 0 equals View.VISIBLE, but these defaults are never applied, because the
                // visibility updates run only under the same 0x302 mask.
                shadowLayoutAVisibility = 0;
                shadowLayoutDVisibility = 0;
                modelNextDoneButton = null;
                passwordLayoutVisibility = 0;
                passwordEditTextVisibility = 0;
                shadowLayoutBVisibility = 0;
                hintTextVisibility = 0;
            }
        } else {
            hintTextString = null;
            fieldUsernameGet = null;
            modelCopyCodeClick = null;
            fieldCodeGet = null;
            flagEnabledBoolean = false;
            drawableCopyLabel = 0;
            hintTextVisibility = 0;
            shadowLayoutAVisibility = 0;
            shadowLayoutBVisibility = 0;
            modelSendEmailClick = null;
            modelDoneClick = null;
            drawableSecondaryButton = null;
            drawableCopyIcon = null;
            fieldPhoneGet = null;
            fieldTitleGet = null;
            shadowLayoutDVisibility = 0;
            modelNextDoneButton = null;
            passwordLayoutVisibility = 0;
            passwordEditTextVisibility = 0;
            fieldHintGet = null;
            fieldPasswordGet = null;
        }
        if ((dirtyFlags & 0x203L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // the value a watcher has just stored doesn't reset the field as the user types.
            TextViewBindingAdapter.setText(this.textSubtitle, fieldCodeGet);
        }
        // the text watchers are attached only on a full rebind
        if ((dirtyFlags & 0x200L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.textSubtitle, null, null, null, textWatcherSubtitle);
            TextViewBindingAdapter.setTextWatcher(this.usernameEditText, null, null, null, textWatcherUsername);
            TextViewBindingAdapter.setTextWatcher(this.passwordEditText, null, null, null, textWatcherPassword);
            TextViewBindingAdapter.setTextWatcher(this.phoneEditText, null, null, null, textWatcherPhone);
            TextViewBindingAdapter.setTextWatcher(this.confirmEditText, null, null, null, textWatcherConfirm);
        }
        if ((dirtyFlags & 0x222L) != 0) {
            TextViewBindingAdapter.setText(this.textAgreement, fieldUsernameGet);
        }
        // One done-click listener serves primaryButton, secondaryButton, backButton and
        // nextButton; layoutLeft gets the copy-code listener and layoutRight the send-email
        // listener.
        if ((dirtyFlags & 0x202L) != 0) {
            this.primaryButton.setOnClickListener(modelDoneClick);
            this.secondaryButton.setOnClickListener(modelDoneClick);
            this.layoutLeft.setOnClickListener(modelCopyCodeClick);
            this.layoutRight.setOnClickListener(modelSendEmailClick);
            this.backButton.setOnClickListener(modelDoneClick);
            this.nextButton.setOnClickListener(modelDoneClick);
        }
        if ((dirtyFlags & 0x212L) != 0) {
            // Enabled state and background change in the same pass, so the gray background always
            // goes with a disabled secondaryButton.
            this.secondaryButton.setEnabled(flagEnabledBoolean);
            ViewBindingAdapter.setBackground(this.secondaryButton, drawableSecondaryButton);
            ImageViewBindingAdapter.setImageDrawable(this.copyIcon, drawableCopyIcon);
            this.copyLabel.setTextColor(drawableCopyLabel);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, hintTextString);
            this.hintText.setVisibility(hintTextVisibility);
            this.shadowLayoutA.setVisibility(shadowLayoutAVisibility);
            this.shadowLayoutB.setVisibility(shadowLayoutBVisibility);
            this.shadowLayoutC.setVisibility(hintTextVisibility);
            this.passwordEditText.setVisibility(passwordEditTextVisibility);
            this.passwordLayout.setVisibility(passwordLayoutVisibility);
            TextViewBindingAdapter.setText(this.nextButton, modelNextDoneButton);
            // errorText takes passwordEditText's visibility value, so it appears only when
            // countdown is 0.
            this.errorText.setVisibility(passwordEditTextVisibility);
            this.shadowLayoutD.setVisibility(shadowLayoutDVisibility);
        }
        if ((dirtyFlags & 0x206L) != 0) {
            TextViewBindingAdapter.setText(this.usernameEditText, fieldPasswordGet);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            TextViewBindingAdapter.setText(this.passwordEditText, fieldTitleGet);
        }
        if ((dirtyFlags & 0x242L) != 0) {
            TextViewBindingAdapter.setText(this.phoneEditText, fieldPhoneGet);
        }
        if ((dirtyFlags & 0x20aL) != 0) {
            TextViewBindingAdapter.setText(this.confirmEditText, fieldHintGet);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 2 is accepted and handed to setModel; any other id returns false and
        // changes nothing, and a value that is not a SignUpXmlModel throws ClassCastException on
        // the cast.
        boolean variableSet = true;
            if (2 == variableId) {
                setModel((SignUpXmlModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
