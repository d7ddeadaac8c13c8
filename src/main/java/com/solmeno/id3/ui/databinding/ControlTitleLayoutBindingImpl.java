/*
 * Wires a control title bar's three buttons to click listeners taken from a DeviceControlXmlModel.
 * setDeviceControl registers the model in observer slot 0, sets bit 0x1 and requests a rebind. A
 * later whole-object change on the model reaches onFieldChange and sets the same bit.
 * executeBindings takes a copy of the flags and clears them under the lock. Then, when the model
 * bit or the invalidation bit 0x2 is set, it reads the three listeners and applies them.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.device.xmlmodel.DeviceControlXmlModel;

import androidx.databinding.DataBindingComponent;

public class ControlTitleLayoutBindingImpl extends ControlTitleLayoutBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, only tagged views are placed into the bindings array.
        sViewsWithIds = null;
    }
    // views
    public final ConstraintLayout rootLayout;

    public ControlTitleLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ControlTitleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 3, 1 and 2 feed the first, second and third button in that order, so bindings[1]
        // becomes secondButton.
        super(bindingComponent, root, 1
            , (Button) bindings[3]
            , (Button) bindings[1]
            , (Button) bindings[2]
            );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setDeviceControl(DeviceControlXmlModel DeviceControl) {
        // Registering in slot 0 replaces the observer on any previous model, so a replaced model
        // can no longer mark this binding dirty.
        updateRegistration(0, DeviceControl);
        this.mDeviceControl = DeviceControl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 1 is the same variable id that setVariable routes to this setter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public final boolean onChangeDeviceControl(DeviceControlXmlModel DeviceControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing inside the lock means bits set while this pass runs are
            // kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceControlXmlModel deviceControl = mDeviceControl;
        View.OnClickListener firstButtonClick = null;
        View.OnClickListener secondButtonClick = null;
        View.OnClickListener thirdButtonClick = null;
        // Mask 0x3 covers both the model bit and the invalidation bit. For example, right after
        // construction the flags are 0x2, so the listeners are applied even though no model has
        // been set.
        if ((dirtyFlags & 0x3L) != 0 && deviceControl != null) {
            firstButtonClick = deviceControl.getFirstButtonClick();
            secondButtonClick = deviceControl.getSecondButtonClick();
            thirdButtonClick = deviceControl.getThirdButtonClick();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.firstButton.setOnClickListener(firstButtonClick);
            this.secondButton.setOnClickListener(secondButtonClick);
            this.thirdButton.setOnClickListener(thirdButtonClick);
        }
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceControl((DeviceControlXmlModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setDeviceControl((DeviceControlXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceControl
        flag 1 (0x2L): null
    flag mapping end*/
}
