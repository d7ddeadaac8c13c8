/*
 * Shows one push message by copying the model's title and description, each an
 * ObservableField<String>, into two UITextViews. setModel and the change callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and rereads
 * only the fields whose bits are set. Observer slot 0 holds the model, slot 1 its title field and
 * slot 2 its description field. Slots 1 and 2 are re-registered on each pass, so the listeners
 * follow whichever fields the model currently holds.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.getui.xmlmodel.PushMsgItemXmlModel;

import com.smarthome.app.connector.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class ActivityPushMessageBindingImpl extends ActivityPushMessageBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Array slots are 0 for the root FrameLayout, 1 for the description text, 2 for the title
        // text, 3 for the included title bar and 4 for the scroll view, five in all.
        viewsWithIds.put(R.id.scrollView, 4);
    }
    // views
    public final android.widget.FrameLayout mboundView0;
    public final LayoutTitlebarBinding mboundView1;
    public final com.solmeno.id3.ui.view.UITextView mboundView2;
    public final com.solmeno.id3.ui.view.UITextView mboundView3;

    public ActivityPushMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    public ActivityPushMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 reserves the three observer slots that updateRegistration uses.
        super(bindingComponent, root, 3
            , (androidx.core.widget.NestedScrollView) bindings[4]
            );
        this.mboundView1 = (bindings[3] != null) ? LayoutTitlebarBinding.bind((View) bindings[3]) : null;
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.solmeno.id3.ui.view.UITextView) bindings[1];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.solmeno.id3.ui.view.UITextView) bindings[2];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 stands for a full refresh and lies in both masks tested in
                // executeBindings, so both texts are reread.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 2 is the same id that setModel announces through notifyPropertyChanged, and any other
        // id is rejected with false.
        if (2 == variableId) {
            setModel((PushMsgItemXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(PushMsgItemXmlModel model) {
        // Registering at slot 0 moves the listener from the previous model to this one, so the new
        // model's changes come back through onChangeModel.
        updateRegistration(0, model);
        this.model = model;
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
                return onChangeModel((PushMsgItemXmlModel) object, fieldId);
            case 1 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeDescription((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(PushMsgItemXmlModel model, int fieldId) {
        // Only field id 0 sets the model bit; any other property id returns false and leaves the
        // flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDescription(ObservableField<String> Description, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a change that arrives while views
            // are being updated sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitleGet = null;
        java.lang.String modelDescriptionGet = null;
        PushMsgItemXmlModel model = this.model;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xb covers the model, title and full-refresh bits, and 0xd covers the model,
            // description and full-refresh bits. For example, a title change alone leaves 0x2,
            // which matches 0xb but not 0xd, so only the title is reread and only the title view
            // is written.
            if ((dirtyFlags & 0xbL) != 0) {
                    // read model != null ? model.title : null
                    ObservableField<String> modelTitle = (((model) != null) ? model.getTitle() : null);
                    // Re-registering at slot 1 points the listener at the title field the model
                    // now returns; a null model gives null here, so the title text is set to null.
                    updateRegistration(1, modelTitle);


                    // read model.title.get()
                    if (modelTitle != null) {
                        modelTitleGet = modelTitle.get();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                    // read model != null ? model.description : null
                    ObservableField<String> modelDescription = (((model) != null) ? model.getDescription() : null);
                    updateRegistration(2, modelDescription);


                    // read model.description.get()
                    if (modelDescription != null) {
                        modelDescriptionGet = modelDescription.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The same masks guard the view updates, so a view is written only when its value was
            // recomputed above.
            TextViewBindingAdapter.setText(this.mboundView2, modelDescriptionGet);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, modelTitleGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.title
        flag 2 (0x4L): model.description
        flag 3 (0x8L): null
    flag mapping end*/
}
