/*
 * Binds a Wi-Fi item row to a WifiItemXmlModel. The model's tag field drives the first image, its
 * ssid field drives the label and its item click goes to the whole row. The model is observed in
 * slot 1 (bit 0x2), the tag field in slot 0 (bit 0x1) and the ssid field in slot 2 (bit 0x4); 0x8
 * marks full invalidation. A change sets its bit and requests a rebind, and executeBindings then
 * re-reads only what the set bits affect, re-registering nested fields against the current model.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.app.ViewBindingAdapterKt;
import com.solmeno.id3.ui.module.hub.xmlmodel.WifiItemXmlModel;
import com.smarthome.app.connector.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemAddDeviceBleBindingImpl extends ItemAddDeviceBleBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two guidelines and the second image are found by id at indices 3, 4 and 5; the first
        // image and the label are found by tag at 1 and 2.
        sViewsWithIds.put(R.id.guideline2, 3);
        sViewsWithIds.put(R.id.guideline3, 4);
        sViewsWithIds.put(R.id.imageView4, 5);
    }
    // views
    public final LinearLayout rootLayout;

    public ItemAddDeviceBleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemAddDeviceBleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is first guideline, second guideline, image, second image and label, so
        // the indices run 3, 4, 1, 5, 2.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Only the tag-found views have their tags reset; the id-mapped guidelines and second
        // image keep theirs.
        this.imageView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 is the tag field, 1 the item and 2 the ssid field.
        switch (localFieldId) {
            case 0 :
                return onChangeWifiItemTag((ObservableField) object, fieldId);
            case 1 :
                return onChangeWifiItem((WifiItemXmlModel) object, fieldId);
            case 2 :
                return onChangeWifiItemSsid((ObservableField) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeWifiItem(WifiItemXmlModel WifiItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeWifiItemTag(ObservableField<Object> WifiItemTag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeWifiItemSsid(ObservableField<String> WifiItemSsid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public void setWifiItem(WifiItemXmlModel WifiItem) {
        // Registering first replaces any observer on the previous item, so only the current item
        // can set bit 0x2.
        updateRegistration(1, WifiItem);
        this.mWifiItem = WifiItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WifiItemXmlModel wifiItemValue = mWifiItem;
        android.view.View.OnClickListener wifiItemItemClick = null;
        java.lang.String wifiItemSsidGet;
        java.lang.Object wifiItemTagGet;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb is tag, model and invalidation. Example: the tag field fires alone, the flags
            // become 0x1, and only the image branch runs; the label and listener are left as they
            // are.
            if ((dirtyFlags & 0xbL) != 0) {
                ObservableField<Object> wifiItemTag = null;
                if (wifiItemValue != null) {
                    wifiItemTag = wifiItemValue.getTag();
                }
                // Passing null removes the slot-0 observer when there is no item or no tag field,
                // so an old tag field cannot trigger rebinds.
                updateRegistration(0, wifiItemTag);
                wifiItemTagGet = (wifiItemTag != null) ? wifiItemTag.get() : null;
            } else {
                wifiItemTagGet = null;
            }
            // 0xe is ssid, model and invalidation; an ssid change alone (0x4) re-reads and sets
            // only the label.
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<String> wifiItemSsid = null;
                if (wifiItemValue != null) {
                    wifiItemSsid = wifiItemValue.getSsid();
                }
                updateRegistration(2, wifiItemSsid);
                wifiItemSsidGet = (wifiItemSsid != null) ? wifiItemSsid.get() : null;
            } else {
                wifiItemSsidGet = null;
            }
            // The listener is read only when the item changed or on full invalidation; a missing
            // item leaves it null, and the row's listener is set to null.
            if ((dirtyFlags & 0xaL) != 0 && wifiItemValue != null) {
                wifiItemItemClick = wifiItemValue.getItemClick();
            }
        } else {
            wifiItemSsidGet = null;
            wifiItemTagGet = null;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            ViewBindingAdapterKt.imageUri(this.imageView, wifiItemTagGet, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The click target is the root row, not a child view.
            this.rootLayout.setOnClickListener(wifiItemItemClick);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.label, wifiItemSsidGet);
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
            // Bit 0x8 is in every mask that executeBindings uses, so the next pass rebinds the
            // image, the listener and the label.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 is the only variable accepted; any other id returns false.
        if (2 == variableId) {
            setWifiItem((WifiItemXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): model
        flag 2 (0x4L): label
        flag 3 (0x8L): null
    flag mapping end*/
}
