/*
 * Binds a SignInXmlModel to the sign-in screen in both directions. executeBindings pushes the
 * model's account and password text into the two inputs, and its sign-in, sign-up and
 * forgot-password listeners onto the button and the two texts. Two InverseBindingListener fields
 * copy what the user types back into the model's fields. setModel, the onFieldChange handlers and
 * invalidateAll record changes as bits in mDirtyFlags under the object lock; executeBindings
 * consumes them and rewrites only the views whose masks match, attaching the text watchers only on
 * a full invalidation.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.login.xmlmodel.SignInXmlModel;
import com.solmeno.id3.ui.view.UIEditText;
import com.solmeno.id3.ui.view.UITextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivitySignInBindingImpl extends ActivitySignInBinding {

    /**
     * Both tables go to mapBindings as null, so the layout declares no included layouts and no
     * views found by id alone.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    // views
    public final LinearLayout rootLayout;
    public final UIEditText accountInput;
    public final UIEditText passwordInput;
    public final Button submitButton;
    public final UITextView registerText;
    public final UITextView forgotPasswordText;
    /**
     * Binding of the title bar held in slot 6; null when that slot is empty.
     */
    public final LayoutTitlebarBinding titleBar;

    // variables
    public long mDirtyFlags = -1L;

    public ActivitySignInBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps the root into a 7-slot array, read back below as indexes 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivitySignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 model, 1 password field, 2 account field, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 3);
        this.titleBar = bindings[(int) 6] != null ? LayoutTitlebarBinding.bind((View) bindings[(int) 6]) : null;
        this.rootLayout = ((LinearLayout) bindings[(int) 0]);
        this.rootLayout.setTag(null);
        this.accountInput = ((UIEditText) bindings[(int) 1]);
        this.accountInput.setTag(null);
        this.passwordInput = ((UIEditText) bindings[(int) 2]);
        this.passwordInput.setTag(null);
        this.submitButton = ((Button) bindings[(int) 3]);
        this.submitButton.setTag(null);
        this.registerText = ((UITextView) bindings[(int) 4]);
        this.registerText.setTag(null);
        this.forgotPasswordText = ((UITextView) bindings[(int) 5]);
        this.forgotPasswordText.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1 flags with 0x8 and schedules the first pass, which also
        // installs the text watchers.
        invalidateAll();
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onFieldChange(int index, Object observable, int fieldId) {
        // Slot numbers come from updateRegistration; an unknown slot returns false.
        switch (index) {
        case 0: {
            return onModelChanged((SignInXmlModel) observable, fieldId);
        }
        case 1: {
            return onPasswordChanged((ObservableField<String>) observable, fieldId);
        }
        case 2: {
            return onAccountChanged((ObservableField<String>) observable, fieldId);
        }
        }
        return false;
    }

    @Override
    public void setModel(SignInXmlModel mModel) {
        updateRegistration(0, mModel);
        this.model = mModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * The three handlers mark 0x1 for the model, 0x2 for password and 0x4 for account, and only
     * for fieldId 0; any other id returns false.
     */
    public final boolean onModelChanged(SignInXmlModel model, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onPasswordChanged(ObservableField<String> password, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onAccountChanged(ObservableField<String> account, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final SignInXmlModel model = this.model;
        View.OnClickListener modelSignInAndroidViewViewOnClickListener = null;
        String modelPasswordGet = null;
        ObservableField<String> modelAccount = null;
        View.OnClickListener modelSignUpAndroidViewViewOnClickListener = null;
        String modelAccountGet = null;
        ObservableField<String> modelPassword = null;
        View.OnClickListener modelForgotPasswordAndroidViewViewOnClickListener = null;
        if((dirtyFlags & 0xfL) != 0) {
            // 0x9 means model or full invalidation; the three click listeners are re-read only
            // then.
            if((dirtyFlags & 0x9L) != 0) {
                if(model != null) {
                    modelSignInAndroidViewViewOnClickListener = model.getSignInListener();
                }

                if(model != null) {
                    modelSignUpAndroidViewViewOnClickListener = model.getSignUpListener();
                }

                if(model != null) {
                    modelForgotPasswordAndroidViewViewOnClickListener = model.getForgotPasswordListener();
                }
            }
            // 0xb means model, password or invalidation. The password field is re-read and
            // observed in slot 1, so later set calls reach onPasswordChanged. Its value is null if
            // the model or the field is null.
            if((dirtyFlags & 0xbL) != 0) {
                if(model != null) {
                    modelPassword = model.getPassword();
                }

                updateRegistration(1, modelPassword);

                if(modelPassword != null) {
                    modelPasswordGet = modelPassword.get();
                }
            }
            // 0xd does the same for the account field in slot 2.
            if((dirtyFlags & 0xdL) != 0) {
                if(model != null) {
                    modelAccount = model.getAccount();
                }

                updateRegistration(2, modelAccount);

                if(modelAccount != null) {
                    modelAccountGet = modelAccount.get();
                }
            }
        }
        if((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.accountInput, modelAccountGet);
        }
        // The watchers route edits to the inverse-listener fields, which read this.model on every
        // change, so they need no update after setModel and are attached only on full
        // invalidation.
        if((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.accountInput, null, null, null, accountInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordInputandroidTextAttrChanged);
        }
        if((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, modelPasswordGet);
        }
        // With a null model all three views get null listeners.
        if((dirtyFlags & 0x9L) != 0) {
            this.submitButton.setOnClickListener(modelSignInAndroidViewViewOnClickListener);
            this.registerText.setOnClickListener(modelSignUpAndroidViewViewOnClickListener);
            this.forgotPasswordText.setOnClickListener(modelForgotPasswordAndroidViewViewOnClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8l;
        }
        requestRebind();
    }

    // Writes the edited account text back into the model
    public InverseBindingListener accountInputandroidTextAttrChanged =
            new InverseBindingListener() {
                @Override
                public void onChange() {

                    String callbackArg0 = TextViewBindingAdapter.getTextString(accountInput);
                    final SignInXmlModel model = ActivitySignInBindingImpl.this.model;
                    ObservableField<String> model$Account = null;
                    if (model != null) {
                        model$Account = model.getAccount();
                    }

                    boolean modelJavaLangObjectNullModelAccountJavaLangObjectNull = false;
                    modelJavaLangObjectNullModelAccountJavaLangObjectNull = (model$Account != null);

                    if (modelJavaLangObjectNullModelAccountJavaLangObjectNull) {


                        model$Account.set(((String) (callbackArg0)));
                    }
                }
            };
    // Writes the edited password text back into the model
    public InverseBindingListener passwordInputandroidTextAttrChanged =
            new InverseBindingListener() {
                @Override
                public void onChange() {

                    String callbackArg0 = TextViewBindingAdapter.getTextString(passwordInput);
                    final SignInXmlModel model = ActivitySignInBindingImpl.this.model;
                    ObservableField<String> model$Password = null;
                    if (model != null) {
                        model$Password = model.getPassword();
                    }

                    boolean modelJavaLangObjectNullModelPasswordJavaLangObjectNull = false;
                    modelJavaLangObjectNullModelPasswordJavaLangObjectNull = (model$Password != null);

                    if (modelJavaLangObjectNullModelPasswordJavaLangObjectNull) {


                        model$Password.set(((String) (callbackArg0)));
                    }
                }
            };

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = false;
        if(2 == variableId) {
            setModel((SignInXmlModel) variable);
            result = true;
        }
        return result;
    }

}
