/*
 * Binds a message detail view to a MsgXmlModel, writing its titleField, contentField and timeField
 * strings into three text views. The model and the three observables occupy listener slots 0 to 3,
 * and their handlers set bits 0x1, 0x2, 0x4 and 0x8 in mDirtyFlags; invalidateAll sets 0x10.
 * executeBindings takes and clears those bits under the lock. It then re-registers and reads only
 * the observables whose mask matches, and sets only the matching texts.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.message.xmlmodel.MsgXmlModel;
import com.solmeno.id3.ui.view.UITextView;

import com.smarthome.app.connector.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

@SuppressWarnings("unchecked")
public class ActivityMsgItemBindingImpl extends ActivityMsgItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // scrollView has an id but no bound expression, so it goes to slot 5 of the six-entry
        // bindings array.
        sViewsWithIds.put(R.id.scrollView, 5);
    }
    // views
    public final FrameLayout frameLayout;
    public final LayoutTitlebarBinding titlebar;
    public final UITextView titleText;
    public final UITextView contentText;
    public final UITextView timeText;

    public ActivityMsgItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityMsgItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four listener slots cover the model and its three observables, local field ids 0 to 3.
        super(bindingComponent, root, 4
            , (NestedScrollView) bindings[5]
            );
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        // Included title bar from slot 4, null when that view is absent; no values are bound to
        // it.
        this.titlebar = bindings[4] != null ? LayoutTitlebarBinding.bind((View) bindings[4]) : null;
        this.titleText = (UITextView) bindings[1];
        this.titleText.setTag(null);
        this.contentText = (UITextView) bindings[2];
        this.contentText.setTag(null);
        this.timeText = (UITextView) bindings[3];
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so this alone refreshes all three
                // texts.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 2, the model, is accepted; other ids return false.
        if (2 == variableId) {
            setModel((MsgXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(MsgXmlModel Model) {
        // Slot 0 follows the new model; the 0x1 bit then makes executeBindings re-fetch all three
        // observables, since each of their masks includes it.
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
        // Slot numbers match the updateRegistration calls: 1 content, 2 title, 3 time.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((MsgXmlModel) object, fieldId);
            case 1 :
                return onChangeContentField((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeTitleField((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeTimeField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(MsgXmlModel Model, int fieldId) {
        // Only the whole-object change id 0 marks the model dirty; specific property ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each field handler returns true for fieldId 0 so a rebind is scheduled; the bits are 0x2 for
     * content, 0x4 for title and 0x8 for time.
     */
    public final boolean onChangeContentField(ObservableField<String> contentField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTimeField(ObservableField<String> timeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleField(ObservableField<String> titleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags together keeps a change that arrives mid-bind for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MsgXmlModel Model = model;
        // These stay null when a field is skipped or missing; a skipped field's text is not
        // touched, because the same mask also guards its setText.
        String titleFieldGet = null;
        String contentFieldGet = null;
        String timeFieldGet = null;

        if ((dirtyFlags & 0x1fL) != 0L) {
            // 0x13 is content 0x2 plus model 0x1 plus invalidate 0x10. Example: if timeField
            // changes alone (0x8), only the 0x19 branch runs and only timeText is rewritten.
            if ((dirtyFlags & 0x13L) != 0L) {
                ObservableField<String> contentField = Model != null ? Model.getContentField() : null;
                // Re-registering keeps slot 1 on the content field the model currently returns;
                // with a null model it becomes null and contentText is set to null.
                updateRegistration(1, contentField);
                if (contentField != null) {
                    contentFieldGet = contentField.get();
                }
            }
            if ((dirtyFlags & 0x15L) != 0L) {
                ObservableField<String> titleField = Model != null ? Model.getTitleField() : null;
                updateRegistration(2, titleField);
                if (titleField != null) {
                    titleFieldGet = titleField.get();
                }
            }
            if ((dirtyFlags & 0x19L) != 0L) {
                ObservableField<String> timeField = Model != null ? Model.getTimeField() : null;
                updateRegistration(3, timeField);
                if (timeField != null) {
                    timeFieldGet = timeField.get();
                }
            }
        }

        if ((dirtyFlags & 0x15L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleFieldGet);
        }
        if ((dirtyFlags & 0x13L) != 0L) {
            TextViewBindingAdapter.setText(this.contentText, contentFieldGet);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            TextViewBindingAdapter.setText(this.timeText, timeFieldGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.contentField
        flag 2 (0x4L): model.titleField
        flag 3 (0x8L): model.timeField
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
