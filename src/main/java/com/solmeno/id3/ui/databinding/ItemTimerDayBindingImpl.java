/*
 * Binds one timer day row: a CheckBox whose label and checked state follow the title and checked
 * observables of a TimerSettingItemXmlModel, and whose user toggles are written back into checked.
 * Observed changes arrive through onFieldChange, which maps the registration slot to a dirty bit.
 * setModel and invalidateAll also set bits, and both request a rebind. executeBindings then takes
 * and clears the bits under the lock, rereads only the observables whose masks match, re-registers
 * them and pushes their values to the CheckBox. The inverse listener is attached only on an
 * invalidate-all pass.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.timer.xmlmodel.TimerSettingItemXmlModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class ItemTimerDayBindingImpl extends ItemTimerDayBinding  {

    /**
     * There are no included layouts and no id-only views, so mapBindings fills its two slots from
     * tagged views alone.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdMap = null;

    /**
     * Root of the row, read from slot 0 of the mapped views. No value is bound to it.
     */
    public final FrameLayout dayLayout;
    /**
     * Inverse side of the two-way checked binding. On a user toggle it copies CheckBox.isChecked()
     * into model.checked, and it does nothing when the model or its checked field is null. When
     * the stored value differs, setting it notifies slot 1, which marks 0x2, so the next rebind
     * pushes the same value back to the box.
     */
    public InverseBindingListener checkChangeListener = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Inverse of model.checked.get()
            boolean checkedChecked = checkCheck.isChecked();
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.checked
            androidx.databinding.ObservableBoolean modelChecked = null;
            // model
            com.solmeno.id3.ui.module.timer.xmlmodel.TimerSettingItemXmlModel model = mModel;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelChecked = model.getChecked();

                boolean modelCheckedJavaLangObjectNull = false;

                modelCheckedJavaLangObjectNull = (modelChecked) != (null);
                if (modelCheckedJavaLangObjectNull) {




                    modelChecked.set(((boolean) (checkedChecked)));
                }
            }
        }
    };
    // dirty flags: 0x1 model.title, 0x2 model.checked, 0x4 model, 0x8 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Maps the inflated row into a two-slot array, with the root FrameLayout at 0 and the CheckBox
     * at 1, and passes it to the main constructor.
     */
    public  ItemTimerDayBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }
    public  ItemTimerDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 observed local fields are title (0), checked (1) and model (2). They must match
        // the cases in onFieldChange().
        super(bindingComponent, root, 3
            , (CheckBox) bindings[1]
            );
        // Clears the tags that held the mapping markers once the views are captured in fields.
        this.checkCheck.setTag(null);
        this.dayLayout = (FrameLayout) bindings[0];
        this.dayLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // A nonzero mask means some change has not yet reached the views, for example 0x8 right
        // after construction.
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
            // Keeps only the invalidate-all bit 0x8. It is inside every mask tested in executeBindings() (0xf,
            // 0xd, 0xe, 0x8), so every view is rebound.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 2 is accepted and routed to setModel. Any other id returns false and
        // changes nothing.
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((TimerSettingItemXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 is title, 1 is checked and 2 is model. Each
        // handler reacts only to fieldId 0: it sets its dirty bit and returns true so that the
        // base class schedules a rebind. Any other field id returns false.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onCheckedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onModelChanged((com.solmeno.id3.ui.module.timer.xmlmodel.TimerSettingItemXmlModel) object, fieldId);
        }
        return false;
    }
    public final boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onCheckedChanged(androidx.databinding.ObservableBoolean ModelChecked, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A change reported on the model object itself sets 0x4, which executeBindings treats like a
     * new model, rereading both title and checked.
     */
    public final boolean onModelChanged(com.solmeno.id3.ui.module.timer.xmlmodel.TimerSettingItemXmlModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    public void setModel(com.solmeno.id3.ui.module.timer.xmlmodel.TimerSettingItemXmlModel Model) {
        // The model takes slot 2, matching case 2 in onFieldChange(). Setting bit 0x4 makes the next executeBindings()
        // reread both title and checked.
        updateRegistration(2, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Reports property id 2, the same id that setVariable accepts, to callbacks listening on
        // this binding.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Taking and zeroing the mask inside the lock means a change that arrives during this pass
        // sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitleGet = null;
        boolean modelCheckedGet = false;
        // model
        com.solmeno.id3.ui.module.timer.xmlmodel.TimerSettingItemXmlModel model = mModel;
        // model.title
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
        // model.checked
        androidx.databinding.ObservableBoolean modelChecked = null;

        // 0xf covers every bit this binding defines, so nothing is read when no bit is set.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is title 0x1 plus model 0x4 plus invalidate-all 0x8. A title change (0x1)
            // rereads only the title, while a checked change (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {


                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }
                // Registers the current title observable in slot 0 so that its later changes reach
                // onTitleChanged. With a null model, modelTitle stays null and the label is set to
                // null.
                updateRegistration(0, modelTitle);


                if (modelTitle != null) {
                    // read model.title.get()
                    modelTitleGet = modelTitle.get();
                }
            }
            // 0xe is checked 0x2 plus model 0x4 plus 0x8. With no model, the box is set unchecked
            // because modelCheckedGet keeps its default of false.
            if ((dirtyFlags & 0xeL) != 0) {


                if (model != null) {
                    // read model.checked
                    modelChecked = model.getChecked();
                }
                updateRegistration(1, modelChecked);


                if (modelChecked != null) {
                    // read model.checked.get()
                    modelCheckedGet = modelChecked.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkCheck, modelCheckedGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // CheckBox is a TextView, so the title becomes the checkbox's own label.
            TextViewBindingAdapter.setText(this.checkCheck, modelTitleGet);
        }
        // Only an invalidate-all pass attaches the inverse listener, so it is installed after
        // construction or invalidateAll and not on every field change.
        if ((dirtyFlags & 0x8L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.checkCheck, null, checkChangeListener);
        }
    }
}
