/*
 * Binds a ForgotPasswordXmlModel to a stepped form with four edit texts, two shadow layouts and
 * two buttons that share the model's done-click listener. The model and each of its five
 * observables (password, verify code, user name, email, step index) has its own observable slot
 * and dirty bit. The callbacks only OR in that bit and request a rebind. executeBindings takes and
 * clears the bits, then re-reads and re-registers only the dirty observables and sets step-based
 * visibility and text. On a full refresh it also attaches four watchers that write each edit text
 * back to its model field.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.login.xmlmodel.ForgotPasswordXmlModel;
import com.solmeno.id3.ui.view.UIEditText;
import com.solmeno.id3.ui.view.UIShadowLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;

@SuppressWarnings("unchecked")
public class ActivityForgotPasswordUsernameBindingImpl extends ActivityForgotPasswordUsernameBinding{

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * The constructor's invalidateAll replaces this with 0x40, and executeBindings sets it back to
     * 0.
     */
    public long mDirtyFlags = -1L;
    public final LayoutTitlebarBinding titleBar;
    public final LinearLayout mboundView0;
    public final UIShadowLayout mboundView1;
    public final UIEditText mboundView2;
    public final UIEditText mboundView3ViewObj;
    public final Button mboundView4;
    public final UIShadowLayout mboundView5;
    public final UIEditText mboundView6;
    public final UIEditText mboundView7;
    public final Button mboundView8;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public ActivityForgotPasswordUsernameBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: 0 to 8 hold the views cast below, and slot 9 backs titleBar, which is null
        // when that view is absent.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ActivityForgotPasswordUsernameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots, as registered in executeBindings: 0 model, 1 password, 2 verify
        // code, 3 user name, 4 email, 5 step index.
        super(bindingComponent, root, 6);
        this.titleBar = bindings[9] != null ? LayoutTitlebarBinding.bind((View) bindings[9]) : null;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (UIShadowLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (UIEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3ViewObj = (UIEditText) bindings[3];
        this.mboundView3ViewObj.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (UIShadowLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (UIEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (UIEditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (Button) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the model variable
        if (2 == variableId) {
            setModel((ForgotPasswordXmlModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(ForgotPasswordXmlModel Model) {
        // Slot 0 follows the new model, so its whole-object notifications reach onChangeModel and
        // set bit 0x1.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case sets the dirty bit of one slot: 1 to 0x2, 2 to 0x4, 3 to 0x8, 4 to 0x10, 5 to
        // 0x20. Whatever the handler names suggest, slot 1 is registered with getPassword, slot 3
        // with getUserName and slot 4 with getEmail.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ForgotPasswordXmlModel) object, fieldId);
            case 1 :
                return onChangeUsernameField((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCodeField((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeTitleField((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeHintField((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeState((ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(ForgotPasswordXmlModel Model, int fieldId) {
        // fieldId 0 is the all-properties notification; any other property id returns false and
        // requests nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeUsernameField(ObservableField<java.lang.String> UsernameField, int fieldId) {
        // An ObservableField reports a new value with fieldId 0, so the field handlers below react
        // only to value changes.
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCodeField(ObservableField<java.lang.String> CodeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleField(ObservableField<java.lang.String> TitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHintField(ObservableField<java.lang.String> HintField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeState(ObservableInt State, int fieldId) {
        // Bit 0x20 reruns only the visibility block, because 0x20 is in mask 0x61 but in none of
        // the text or listener masks.
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so bits set during this pass are kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            com.solmeno.id3.ui.module.login.xmlmodel.ForgotPasswordXmlModel model = this.model;
            java.lang.String mboundView7Text = null;
            java.lang.String mboundView6Text = null;
            android.view.View.OnClickListener modelOnClick = null;
            java.lang.String mboundView3Text = null;
            java.lang.String mboundView2Text = null;
            int stepNotOneVisibility = 0;
            int stepZeroVisibility = 0;
            int stepOneVisibility = 0;
        // 0x7f covers all seven bits. Each block below then tests its own field's bit plus 0x1
        // (model) and 0x40 (full refresh).
        if ((dirtyFlags & 0x7fL) != 0) {

                // 0x43 is model, password slot or full refresh. Example: typing in mboundView7
                // changes the password field, and the bits become 0x2. Only this read and the
                // setText for mboundView7 run, because 0x2 misses 0x45, 0x41, 0x49, 0x51 and 0x61.
                if ((dirtyFlags & 0x43L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> modelField = null;
                    if (model != null) {
                        // read model.getPassword()
                        modelField = model.getPassword();
                    }
                    // Re-registering on each read keeps slot 1 on the current model's password
                    // field after a model swap; the later registrations do the same for their
                    // slots.
                    updateRegistration(1, modelField);
                    if (modelField != null) {
                        mboundView7Text = modelField.get();
                    }
                }
                if ((dirtyFlags & 0x45L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> modelField = null;
                    if (model != null) {
                        // read model.getVerifyCode()
                        modelField = model.getVerifyCode();
                    }
                    updateRegistration(2, modelField);
                    if (modelField != null) {
                        mboundView6Text = modelField.get();
                    }
                }
                // The listener is fetched only for a model change or full refresh, so a field
                // change never resets the buttons' listener.
                if ((dirtyFlags & 0x41L) != 0 && model != null) {
                    // read model.getDoneClick()
                    modelOnClick = model.getDoneClick();
                }
                if ((dirtyFlags & 0x49L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> modelField = null;
                    if (model != null) {
                        // read model.getUserName()
                        modelField = model.getUserName();
                    }
                    updateRegistration(3, modelField);
                    if (modelField != null) {
                        mboundView3Text = modelField.get();
                    }
                }
                if ((dirtyFlags & 0x51L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> modelField = null;
                    if (model != null) {
                        // read model.getEmail()
                        modelField = model.getEmail();
                    }
                    updateRegistration(4, modelField);
                    if (modelField != null) {
                        mboundView2Text = modelField.get();
                    }
                }
                long stepFlags = dirtyFlags & 0x61L;
                if (stepFlags != 0) {
                    androidx.databinding.ObservableInt modelInt = null;
                    if (model != null) {
                        // read model.getStepIndex()
                        modelInt = model.getStepIndex();
                    }
                    updateRegistration(5, modelInt);
                    // A null model or a null step field counts as step 0.
                    int modelIntGet = 0;
                    if (modelInt != null) {
                        modelIntGet = modelInt.get();
                    }
                    boolean stepIsZero = modelIntGet == 0;
                    boolean stepIsOne = modelIntGet == 1;
                    if (stepFlags != 0) {
                        dirtyFlags |= stepIsZero ? 0x400L : 0x200L;
                    }
                    if ((dirtyFlags & 0x61L) != 0) {
                        if (stepIsOne) {
                            dirtyFlags |= 0x100L | 0x1000L;
                        } else {
                            dirtyFlags |= 0x80L | 0x800L;
                        }
                    }
                    // 0 is View.VISIBLE and 8 is View.GONE. Example: step 0 gives stepZero 0,
                    // stepOne 8 and stepNotOne 0. Step 1 gives 8, 0, 8. Step 3 gives 8, 8, 0.
                    stepZeroVisibility = stepIsZero ? 0 : 8;
                    stepOneVisibility = stepIsOne ? 0 : 8;
                    stepNotOneVisibility = stepIsOne ? 8 : 0;
                }
        }
        // mboundView1 shows unless the step is 1, mboundView2 and mboundView3ViewObj only at step
        // 0, and mboundView5 only at step 1. mboundView6, mboundView7 and the buttons get no
        // visibility binding here.
        if ((dirtyFlags & 0x61L) != 0) {
            this.mboundView1.setVisibility(stepNotOneVisibility);
            this.mboundView2.setVisibility(stepZeroVisibility);
            this.mboundView3ViewObj.setVisibility(stepZeroVisibility);
            this.mboundView5.setVisibility(stepOneVisibility);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, mboundView2Text);
        }
        // Each edit text gets a watcher that writes back to a model field: mboundView2 to
        // getEmail, mboundView3ViewObj to getUserName, mboundView6 to getVerifyCode, mboundView7
        // to getPassword. These are the same fields their setText calls read, so each field
        // round-trips through one view.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, usernameTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3ViewObj, null, null, null, passwordTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, null, null, null, codeTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.mboundView7, null, null, null, repeatTextWatcher);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3ViewObj, mboundView3Text);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // Both buttons share the done-click listener, which is null when there is no model.
            this.mboundView4.setOnClickListener(modelOnClick);
            this.mboundView8.setOnClickListener(modelOnClick);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, mboundView6Text);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, mboundView7Text);
        }
    }
    // Listener Stub Implementations
    public InverseBindingListener usernameTextWatcher = new InverseBindingListener(){

        @Override
        public void onChange() {
            // Writes mboundView2's text into model.getEmail(). Nothing is stored when the model or
            // that field is null.
            androidx.databinding.ObservableField modelField;
            java.lang.String textString = TextViewBindingAdapter.getTextString(mboundView2);
            com.solmeno.id3.ui.module.login.xmlmodel.ForgotPasswordXmlModel model = ActivityForgotPasswordUsernameBindingImpl.this.model;
            boolean modelJavaLangObjectNull = false;
            boolean modelEJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelField = model.getEmail();

                modelEJavaLangObjectNull = (modelField) != (null);
                if (modelEJavaLangObjectNull) {

                    modelField.set(((java.lang.String) (textString)));
                }
            }
        }
    };
    // Listener Stub Implementations
    public InverseBindingListener passwordTextWatcher = new InverseBindingListener(){

        @Override
        public void onChange() {
            // Writes mboundView3ViewObj's text into model.getUserName(), and skips a null model or
            // field.
            androidx.databinding.ObservableField modelField;
            java.lang.String textString = TextViewBindingAdapter.getTextString(mboundView3ViewObj);
            com.solmeno.id3.ui.module.login.xmlmodel.ForgotPasswordXmlModel model = ActivityForgotPasswordUsernameBindingImpl.this.model;
            boolean modelJavaLangObjectNull = false;
            boolean modelFJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelField = model.getUserName();

                modelFJavaLangObjectNull = (modelField) != (null);
                if (modelFJavaLangObjectNull) {

                    modelField.set(((java.lang.String) (textString)));
                }
            }
        }
    };
    // Listener Stub Implementations
    public InverseBindingListener codeTextWatcher = new InverseBindingListener(){

        @Override
        public void onChange() {
            // Writes mboundView6's text into model.getVerifyCode(), and skips a null model or
            // field.
            androidx.databinding.ObservableField modelField;
            java.lang.String textString = TextViewBindingAdapter.getTextString(mboundView6);
            com.solmeno.id3.ui.module.login.xmlmodel.ForgotPasswordXmlModel model = ActivityForgotPasswordUsernameBindingImpl.this.model;
            boolean modelJavaLangObjectNull = false;
            boolean modelIJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelField = model.getVerifyCode();

                modelIJavaLangObjectNull = (modelField) != (null);
                if (modelIJavaLangObjectNull) {

                    modelField.set(((java.lang.String) (textString)));
                }
            }
        }
    };
    // Listener Stub Implementations
    public InverseBindingListener repeatTextWatcher = new InverseBindingListener(){

        @Override
        public void onChange() {
            // Writes mboundView7's text into model.getPassword(), and skips a null model or field.
            androidx.databinding.ObservableField modelField;
            java.lang.String textString = TextViewBindingAdapter.getTextString(mboundView7);
            com.solmeno.id3.ui.module.login.xmlmodel.ForgotPasswordXmlModel model = ActivityForgotPasswordUsernameBindingImpl.this.model;
            boolean modelJavaLangObjectNull = false;
            boolean modelGJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelField = model.getPassword();

                modelGJavaLangObjectNull = (modelField) != (null);
                if (modelGJavaLangObjectNull) {

                    modelField.set(((java.lang.String) (textString)));
                }
            }
        }
    };

    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.getPassword()
        flag 2 (0x4L): model.getVerifyCode()
        flag 3 (0x8L): model.getUserName()
        flag 4 (0x10L): model.getEmail()
        flag 5 (0x20L): model.getStepIndex()
        flag 6 (0x40L): null
    flag mapping end*/
}
