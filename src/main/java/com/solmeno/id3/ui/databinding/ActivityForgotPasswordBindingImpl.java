/*
 * Drives a two-step forgot-password screen from a ForgotPasswordXmlModel. Setters and observable
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings takes and clears
 * the bits, re-reads and re-registers only the model parts whose bits are set, then pushes
 * visibility, text and the click listener to the views. The text watcher that writes the edited
 * text back is installed only on a full refresh.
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
import com.solmeno.id3.ui.view.UITextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;

/**
 * Binds ForgotPasswordXmlModel to a two-step screen. The step value decides which views are shown,
 * mboundView3 is two-way bound to model.getEmail(), and both buttons share the model's click
 * listener. Dirty bits used here: 0x1 model, 0x2 username field, 0x4 step, 0x8 full refresh.
 */
@SuppressWarnings("unchecked")
public class ActivityForgotPasswordBindingImpl extends ActivityForgotPasswordBinding{

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * The constructor's invalidateAll overwrites this with 0x8. Any nonzero value makes
     * hasPendingBindings report true.
     */
    public long mDirtyFlags = -1L;
    public final LayoutTitlebarBinding titleBar;
    public final LinearLayout mboundView0;
    public final UITextView mboundView1;
    public final UIShadowLayout mboundView2;
    public final UIEditText mboundView3;
    public final Button mboundView4;
    public final UITextView mboundView5;
    public final UIShadowLayout mboundView6;
    public final Button mboundView7;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ActivityForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills nine slots. Slots 0 to 7 are the views cast in the next constructor,
        // and slot 8 backs titleBar, which stays null when that view is absent.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ActivityForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 the model, 1 the email field, 2 the step index, matching the
        // onFieldChange switch.
        super(bindingComponent, root, 3);
        this.titleBar = bindings[8] != null ? LayoutTitlebarBinding.bind((View) bindings[8]) : null;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (UITextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (UIShadowLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (UIEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (UITextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (UIShadowLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (Button) bindings[7];
        this.mboundView7.setTag(null);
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the model variable
        if (2 == variableId) {
            setModel((ForgotPasswordXmlModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setModel(ForgotPasswordXmlModel Model) {
        // Slot 0 now watches the new model, so a whole-object change on it reaches onChangeModel
        // and sets bit 0x1.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((ForgotPasswordXmlModel) object, fieldId);
            case 1:
                return onChangeField((ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeModelField((ObservableInt) object, fieldId);
        }
        return false;
    }


    public final boolean onChangeModel(ForgotPasswordXmlModel Model, int fieldId) {
        // Only fieldId 0, the all-properties notification, marks the model dirty. Notifications
        // for a single property return false and schedule nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    public final boolean onChangeField(ObservableField<java.lang.String> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    public final boolean onChangeModelField(ObservableInt ModelField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and clear under the lock; bits set by callbacks after this point start the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solmeno.id3.ui.module.login.xmlmodel.ForgotPasswordXmlModel model = this.model;
        android.view.View.OnClickListener modelOnClick = null;
        java.lang.String mboundView3Text = null;
        int stepOneVisibility = 0;
        int stepZeroVisibility = 0;
        int stepNotOneVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0x9 is model or full refresh. The listener is fetched only then, so a step or email
            // change leaves the buttons' listener untouched.
            if ((dirtyFlags & 0x9L) != 0 && model != null) {
                // read model.getDoneClick()
                modelOnClick = model.getDoneClick();
            }
            // 0xb is model, email field or full refresh. Example: the user types, the email field
            // fires, and the bits become 0x2. Only this block and the setText below run; 0x2 & 0xd
            // is 0, so visibility is skipped.
            if ((dirtyFlags & 0xbL) != 0) {
                androidx.databinding.ObservableField<java.lang.String> modelField = null;
                if (model != null) {
                    // read model.getEmail()
                    modelField = model.getEmail();
                }

                // Re-registering slot 1 every time the email field is read moves the observer to
                // the current model's field after a model swap.
                updateRegistration(1, modelField);

                if (modelField != null) {
                    // read model.getEmail().get()
                    mboundView3Text = modelField.get();
                }
            }
            // 0xd is model, step index or full refresh.
            long stepFlags = dirtyFlags & 0xdL;
            if (stepFlags != 0) {
                androidx.databinding.ObservableInt modelInt = null;
                if (model != null) {
                    // read model.getStepIndex()
                    modelInt = model.getStepIndex();
                }

                updateRegistration(2, modelInt);

                // A null model or a null step field counts as step 0.
                int modelIntGet = 0;
                if (modelInt != null) {
                    modelIntGet = modelInt.get();
                }
                boolean stepIsOne = modelIntGet == 1;
                boolean stepIsZero = modelIntGet == 0;
                if (stepFlags != 0) {
                    if (stepIsOne) {
                        dirtyFlags |= 0x20L | 0x200L;
                    } else {
                        dirtyFlags |= 0x10L | 0x100L;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= stepIsZero ? 0x80L : 0x40L;
                }
                // 0 is View.VISIBLE and 8 is View.GONE. Example: step 1 gives stepOne 0, stepZero
                // 8 and stepNotOne 8. Step 0 gives 8, 0, 0. Step 2 gives 8, 8, 0, so only the
                // views tied to stepNotOne show.
                stepOneVisibility = stepIsOne ? 0 : 8;
                stepZeroVisibility = stepIsZero ? 0 : 8;
                stepNotOneVisibility = stepIsOne ? 8 : 0;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // mboundView1 and mboundView2 show for every step except 1, mboundView3 only for step
            // 0, and mboundView5 and mboundView6 only for step 1.
            this.mboundView1.setVisibility(stepNotOneVisibility);
            this.mboundView2.setVisibility(stepNotOneVisibility);
            this.mboundView3.setVisibility(stepZeroVisibility);
            this.mboundView5.setVisibility(stepOneVisibility);
            this.mboundView6.setVisibility(stepOneVisibility);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, mboundView3Text);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on the 0x8 full-refresh pass, that is, after construction or
            // invalidateAll.
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, passwordTextWatcher);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Both buttons get the same listener, which is null when the model is null.
            this.mboundView4.setOnClickListener(modelOnClick);
            this.mboundView7.setOnClickListener(modelOnClick);
        }
    }

    // Listener Stub Implementations
    public InverseBindingListener passwordTextWatcher = new InverseBindingListener() {
        // Copies mboundView3's text into model.getEmail(). Nothing is stored when the model or
        // that field is null.
        @Override
        public void onChange() {
            androidx.databinding.ObservableField modelField;
            java.lang.String textString = TextViewBindingAdapter.getTextString(mboundView3);
            com.solmeno.id3.ui.module.login.xmlmodel.ForgotPasswordXmlModel model = ActivityForgotPasswordBindingImpl.this.model;
            boolean modelJavaLangObjectNull = false;
            boolean modelFJavaLangObjectNull = false;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelField = model.getEmail();

                modelFJavaLangObjectNull = (modelField) != (null);
                if (modelFJavaLangObjectNull) {


                    modelField.set(((java.lang.String) (textString)));
                }
            }
        }
    };

}
