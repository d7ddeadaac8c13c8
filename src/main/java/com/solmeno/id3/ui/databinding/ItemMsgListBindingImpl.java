/*
 * Binds one message list row to a MsgXmlModel: title text, time in the subtitle, the badge hidden
 * while selected, the divider driven by the model's visible flag, and the row click on the shadow
 * layout. Each observed object owns a dirty bit. Change callbacks and setModel set bits, and
 * executeBindings consumes them under the instance lock and refreshes only the views whose mask
 * matches.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmeno.id3.ui.view.UIShadowLayout;
import com.solmeno.id3.ui.view.UITextView;

public class ItemMsgListBindingImpl extends ItemMsgListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final UIShadowLayout shadowLayout;
    public final UITextView titleText;
    public final UITextView subtitleText;
    public final View divider;
    // one bit per observed field; invalidateAll sets 0x20
    public long mDirtyFlags = -1L;

    public ItemMsgListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five view slots, 0 to 4, with slot 1 the badge that goes to the super constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemMsgListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable fields, ids 0 to 4, matching the onFieldChange cases.
        super(bindingComponent, root, 5
                , (android.widget.ImageView) bindings[1]
        );
        this.imageBadge.setTag(null);
        this.shadowLayout = (com.solmeno.id3.ui.view.UIShadowLayout) bindings[0];
        this.shadowLayout.setTag(null);
        this.titleText = (com.solmeno.id3.ui.view.UITextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (com.solmeno.id3.ui.view.UITextView) bindings[3];
        this.subtitleText.setTag(null);
        this.divider = (android.view.View) bindings[4];
        this.divider.setTag(null);
        setRootTag(root);
        // Starts with the full bit 0x20 so the first pass reads every model value.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 sits in every mask below, so setting it alone refreshes all views.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids and bits: 0 model 0x1, 1 title 0x2, 2 visible 0x4, 3 selected 0x8, 4 time 0x10. An
        // unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeModel((com.solmeno.id3.ui.module.message.xmlmodel.MsgXmlModel) object, fieldId);
            case 1:
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeModelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeModelSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onChangeModelTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(com.solmeno.id3.ui.module.message.xmlmodel.MsgXmlModel Model, int fieldId) {
        // Only the whole-object id 0 marks dirty. Other property ids return false and trigger no
        // rebind, as in the handlers that follow.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelVisible(androidx.databinding.ObservableBoolean Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelSelected(androidx.databinding.ObservableBoolean Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelTime(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setModel(com.solmeno.id3.ui.module.message.xmlmodel.MsgXmlModel Model) {
        // Watched under id 0, so a whole-object change on the message model sets 0x1 and re-reads
        // every field.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Variable id 2 is the same one setVariable accepts, and requestRebind then applies bit
        // 0x1.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears in one locked step, so changes made during binding mark a new pass
        // instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // value fields
        com.solmeno.id3.ui.module.message.xmlmodel.MsgXmlModel model = this.model;
        androidx.databinding.ObservableBoolean visible = null;
        android.view.View.OnClickListener shadowLayoutItemClick = null;
        androidx.databinding.ObservableField<java.lang.String> time = null;
        androidx.databinding.ObservableBoolean selectedGet1SelectedElse0 = null;
        java.lang.String titleTextJavaLangStringTitleGet = null;
        boolean visibleGetValue = false;
        androidx.databinding.ObservableField<java.lang.String> title = null;
        java.lang.String timeGet = null;
        int selectedI = 0;
        int visibleI = 0;
        boolean selectedGet1SelectedElse0GetValue = false;

        // 0x3f covers all six bits. With none set, no model value is read.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x23 is title, model or full. For example, a time change sets 0x10: only 0x31
            // matches it, so only subtitleText is rewritten.
            if ((dirtyFlags & 0x23L) != 0) {

                        if (model != null) {
                            // read model.getTitle()
                            title = model.getTitle();
                        }
                        // Called with null too, which ends the watch on id 1 when there is no
                        // title field.
                        updateRegistration(1, title);


                    if (title != null) {
                        // read model.title.get()
                        titleTextJavaLangStringTitleGet = title.get();
                    }
            }
            if ((dirtyFlags & 0x21L) != 0) {



                    // The click listener depends only on the model reference. A null model sets a
                    // null listener on the shadow layout.
                    shadowLayoutItemClick = (model) != null ? model.getItemClick() : null;
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    visible = model != null ? model.getVisible() : null;
                    // Re-registers id 2 on the model's current visible field. Missing or false
                    // makes visibleI GONE.
                    updateRegistration(2, visible);

                    visibleGetValue = visible != null ? visible.get() : false;
                if ((dirtyFlags & 0x25L) != 0) {
                    if (visibleGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    visibleI = ((visibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    // The selected field is watched under id 3, bit 0x8.
                    selectedGet1SelectedElse0 = model != null ? model.getSelected() : null;
                    updateRegistration(3, selectedGet1SelectedElse0);

                    // A null model or null field reads as not selected. With the mapping below,
                    // the badge is then VISIBLE, so a row with no model shows its badge.
                    selectedGet1SelectedElse0GetValue = selectedGet1SelectedElse0 != null ? selectedGet1SelectedElse0.get() : false;
                if ((dirtyFlags & 0x29L) != 0) {
                    if (selectedGet1SelectedElse0GetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // the badge shows only while the message is not selected
                    selectedI = ((selectedGet1SelectedElse0GetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    // The time field is watched under id 4, bit 0x10. A null model passes null to
                    // updateRegistration and clears that watch.
                    time = model != null ? model.getTime() : null;
                    updateRegistration(4, time);


                    if (time != null) {
                        // read model.time.get()
                        timeGet = time.get();
                    }
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.imageBadge.setVisibility(selectedI);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // 0x21 is model or full, matching the mask under which the listener was read.
            this.shadowLayout.setOnClickListener(shadowLayoutItemClick);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // Title text goes to titleText; a null model or field gives null text.
            TextViewBindingAdapter.setText(this.titleText, titleTextJavaLangStringTitleGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The subtitle shows the model's time string, refreshed on bit 0x31 (time, model or
            // full).
            TextViewBindingAdapter.setText(this.subtitleText, timeGet);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // The divider follows the model's visible flag, not a separate divider field, so
            // hiding the row's visible flag also hides its divider.
            this.divider.setVisibility(visibleI);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 2 is handled. Any other id returns false, and the value is ignored.
        if (2 == variableId) {
            setModel((com.solmeno.id3.ui.module.message.xmlmodel.MsgXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
