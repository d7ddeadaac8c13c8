/*
 * Binds the transfer screen to a TransferXmlModel: two shadow-layout containers receive the
 * model's scan-code and creat-code click listeners. Only the model itself is observed (slot 0, bit
 * 0x1), and invalidateAll sets 0x2. Both bits fall in the single mask 0x3, so any change rewrites
 * both listeners together.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.smarthome.app.connector.R;

import androidx.databinding.DataBindingComponent;

public class ActivityTransferBindingImpl extends ActivityTransferBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The two text views without expressions get slots 4 and 5 of the 6-entry bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.UITextView3, 4);
        sViewsWithIds.put(R.id.UITextView, 5);
    }
    public final com.solmeno.id3.ui.databinding.LayoutTitlebarBinding mboundView3;
    public final android.widget.LinearLayout mboundView0;
    public final com.solmeno.id3.ui.view.UIShadowLayout mboundView1;
    public final com.solmeno.id3.ui.view.UIShadowLayout mboundView2;

    public ActivityTransferBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityTransferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for the model; firstTextView comes from slot 5 (R.id.UITextView)
        // and secondTextView from slot 4 (R.id.UITextView3).
        super(bindingComponent, root, 1
            , (com.solmeno.id3.ui.view.UITextView) bindings[5]
            , (com.solmeno.id3.ui.view.UITextView) bindings[4]
            );
        // The title bar include is optional; when it is missing, the field is null.
        this.mboundView3 = bindings[3] != null ? com.solmeno.id3.ui.databinding.LayoutTitlebarBinding.bind((View) bindings[3]) : null;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.solmeno.id3.ui.view.UIShadowLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.solmeno.id3.ui.view.UIShadowLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starts the flags at 0x2 so the first pass sets both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * Only variable id 2 reaches setModel; any other id returns false.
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
     * Swaps the slot-0 listener to the new model, sets 0x1 and schedules a rebind that re-reads
     * both click listeners.
     */
    @Override
    public void setModel(com.solmeno.id3.ui.module.transfer.xmlmodel.TransferXmlModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.solmeno.id3.ui.module.transfer.xmlmodel.TransferXmlModel) object, fieldId);
        }
        return false;
    }
    /**
     * A notification for the whole model (field id 0) sets 0x1; any other field id is ignored.
     */
    public final boolean onChangeModel(com.solmeno.id3.ui.module.transfer.xmlmodel.TransferXmlModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are taken and cleared under the lock. With a null model both listeners stay null, so
     * both containers lose their click handlers.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener modelScanClick = null;
        com.solmeno.id3.ui.module.transfer.xmlmodel.TransferXmlModel model = mModel;
        android.view.View.OnClickListener modelPhoneClick = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.scanCodeClick
                    modelScanClick = model.getScanCodeClick();
                    // read model.creatCodeClick
                    modelPhoneClick = model.getCreatCodeClick();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(modelScanClick);
            this.mboundView2.setOnClickListener(modelPhoneClick);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
