/*
 * Binds the hub settings screen to a HubSettingXmlModel: five click listeners, six text values and
 * three visibility flags reach twenty views. The constructor maps 23 slots, passes the scroll view
 * in slot 22 to the base class, binds the title bar from slot 21 and queues a full pass. The model
 * and each of its nine observable fields own one bit of mDirtyFlags, which their change handlers
 * set. executeBindings reloads only the values whose own bit, the model bit 0x2 or the full-pass
 * bit 0x400 is set, registers the fields it reads, and writes only the affected views.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.hub.xmlmodel.HubSettingXmlModel;
import com.solmeno.id3.ui.view.SwitchButton;
import com.solmeno.id3.ui.view.UIShadowLayout;
import com.solmeno.id3.ui.view.UITextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityHubSettingBindingImpl extends ActivityHubSettingBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the scroll view is looked up by id, into slot 22.
        sViewsWithIds.put(com.smarthome.app.connector.R.id.scrollView, 22);
    }
    /**
     * Bits: 0x1 thirdValue, 0x2 model, 0x4 value, 0x8 arrowVisible, 0x10 badgeVisible, 0x20 title,
     * 0x40 summary, 0x80 detail, 0x100 groupHidden, 0x200 subtitle, 0x400 full pass. Starting at
     * -1 makes a pass pending before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    // views
    public final FrameLayout mboundView0;
    public final LayoutTitlebarBinding mboundView211;
    public final LinearLayout mboundView1;
    public final UITextView mboundView10;
    public final UITextView mboundView11;
    public final UITextView mboundView12;
    public final SwitchButton mboundView13;
    public final UITextView mboundView14;
    public final UIShadowLayout mboundView15;
    public final LinearLayout mboundView16;
    public final ImageView mboundView17;
    public final UITextView mboundView18;
    public final UIShadowLayout mboundView19;
    public final UITextView mboundView2;
    public final Button mboundView20;
    public final UITextView mboundView3;
    public final UIShadowLayout mboundView4;
    public final LinearLayout mboundView5;
    public final UITextView mboundView6;
    public final ImageView mboundView7;
    public final UITextView mboundView8;
    public final UIShadowLayout mboundView9;

    public ActivityHubSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public ActivityHubSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten local fields: id 1 holds the model, and ids 0 and 2 to 9 hold the observable fields
        // that executeBindings reads from it.
        super(bindingComponent, root, 10
            , (NestedScrollView) bindings[22]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // When slot 21 has no view, the title bar binding stays null.
        this.mboundView211 = bindings[21] != null ? LayoutTitlebarBinding.bind((View) bindings[21]) : null;
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (UITextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (UITextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (UITextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (SwitchButton) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (UITextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (UIShadowLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (UITextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (UIShadowLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (UITextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (Button) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (UITextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (UIShadowLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (UITextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (UITextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (UIShadowLayout) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the initial -1.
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
            // 0x400 is inside every mask in executeBindings, so one full pass reads every model
            // value and rewrites every bound view.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the updateRegistration calls: 0 thirdValue, 1 model, 2 value,
        // 3 arrowVisible, 4 badgeVisible, 5 title, 6 summary, 7 detail, 8 groupHidden, 9 subtitle.
        // The object is cast by that id, so the two lists must stay in step.
        switch (localFieldId) {
        case 0 :
            return onThirdValueChanged((ObservableField<String>) object, fieldId);
        case 1 :
            return onModelChanged((HubSettingXmlModel) object, fieldId);
        case 2 :
            return onValueChanged((ObservableField<String>) object, fieldId);
        case 3 :
            return onArrowVisibleChanged((ObservableBoolean) object, fieldId);
        case 4 :
            return onBadgeVisibleChanged((ObservableBoolean) object, fieldId);
        case 5 :
            return onTitleChanged((ObservableField<String>) object, fieldId);
        case 6 :
            return onSummaryChanged((ObservableField<String>) object, fieldId);
        case 7 :
            return onDetailChanged((ObservableField<String>) object, fieldId);
        case 8 :
            return onGroupHiddenChanged((ObservableBoolean) object, fieldId);
        case 9 :
            return onSubtitleChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below marks only its own bit, and only for property id 0, which notifyChange on
     * an observable field reports; any other id returns false.
     */
    public final boolean onThirdValueChanged(ObservableField<String> thirdValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A change reported by the model itself sets 0x2. Every mask in executeBindings includes 0x2,
     * so all fields and listeners are fetched again from the model.
     */
    public final boolean onModelChanged(HubSettingXmlModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onSummaryChanged(ObservableField<String> summary, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onDetailChanged(ObservableField<String> detail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onArrowVisibleChanged(ObservableBoolean arrowVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onTitleChanged(ObservableField<String> title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onBadgeVisibleChanged(ObservableBoolean badgeVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onValueChanged(ObservableField<String> value, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onGroupHiddenChanged(ObservableBoolean groupHidden, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onSubtitleChanged(ObservableField<String> subtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(HubSettingXmlModel Model) {
        // The model is local field 1. The 0x2 bit makes the next pass fetch each field from it and
        // move each field registration to the new model's objects.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 2 is the same variable id that setVariable routes to setModel.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 2 :
                setModel((HubSettingXmlModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means that bits set by a change
            // during this pass survive for the next one.
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every block of this pass uses the same object.
        HubSettingXmlModel Model = mModel;
        String thirdValueGet = null;
        String titleValueGet = null;
        String valueGet = null;
        String subtitleValueGet = null;
        String detailValueGet = null;
        String summaryValueGet = null;
        View.OnClickListener modelSwitchClick = null;
        View.OnClickListener modelDelClick = null;
        View.OnClickListener modelMasterClick = null;
        View.OnClickListener modelSubTitleClick = null;
        View.OnClickListener modelSubordinateClick = null;
        // Booleans start false and visibilities start 0. Each value is overwritten inside its own
        // block, and each write below uses that block's mask, so a default is never written on its
        // own.
        boolean arrowVisibleValue = false;
        boolean badgeVisibleValue = false;
        boolean groupHiddenValue = false;
        int arrowVisibility = 0;
        int badgeVisibility = 0;
        int groupVisibility = 0;
        ObservableField<String> thirdValue = null;
        ObservableField<String> value = null;
        ObservableBoolean arrowVisible = null;
        ObservableBoolean badgeVisible = null;
        ObservableField<String> title = null;
        ObservableField<String> summary = null;
        ObservableField<String> detail = null;
        ObservableBoolean groupHidden = null;
        ObservableField<String> subtitle = null;

        // 0x7ff covers all eleven bits; with none set, nothing is read from the model.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Example: a thirdValue change sets 0x1, and 0x1 & 0x403 is non-zero, so only this
            // block and the text of mboundView12 run while the other values stay as they are.
            if ((dirtyFlags & 0x403L) != 0) {
                if (Model != null) {
                    thirdValue = Model.getThirdValue();
                }
                // Called even when thirdValue is null, so the field held at id 0 always matches
                // what the model currently returns.
                updateRegistration(0, thirdValue);

                // If the model or the field is null, thirdValueGet stays null and mboundView12
                // receives null.
                if (thirdValue != null) {
                    thirdValueGet = thirdValue.get();
                }
            }
            // value uses bit 0x4 and registration id 2, and its text goes to mboundView2.
            if ((dirtyFlags & 0x406L) != 0) {
                if (Model != null) {
                    value = Model.getValue();
                }
                updateRegistration(2, value);

                if (value != null) {
                    valueGet = value.get();
                }
            }
            if ((dirtyFlags & 0x40aL) != 0) {
                if (Model != null) {
                    arrowVisible = Model.getArrowVisible();
                }
                updateRegistration(3, arrowVisible);

                if (arrowVisible != null) {
                    arrowVisibleValue = arrowVisible.get();
                }
                if((dirtyFlags & 0x40aL) != 0) {
                    if(arrowVisibleValue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                // Example: arrowVisible true gives View.VISIBLE. False, a null model or a null
                // field gives View.GONE, because arrowVisibleValue starts false.
                arrowVisibility = arrowVisibleValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x412L) != 0) {
                if (Model != null) {
                    badgeVisible = Model.getBadgeVisible();
                }
                updateRegistration(4, badgeVisible);

                if (badgeVisible != null) {
                    badgeVisibleValue = badgeVisible.get();
                }
                if((dirtyFlags & 0x412L) != 0) {
                    if(badgeVisibleValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                // The badge follows the same rule: a missing model or field hides mboundView7.
                badgeVisibility = badgeVisibleValue ? View.VISIBLE : View.GONE;
            }
            // Listeners are plain getters with no observable, so only a model change or a full
            // pass (0x402) reloads them. With a null model all five become null and the clicks are
            // removed.
            if ((dirtyFlags & 0x402L) != 0) {
                if (Model != null) {
                    modelSwitchClick = Model.getSwitchClick();
                    modelDelClick = Model.getDelClick();
                    modelMasterClick = Model.getMasterClick();
                    modelSubTitleClick = Model.getSubTitleClick();
                    modelSubordinateClick = Model.getSubordinateClick();
                }
            }
            // Title (0x20) is read again on its own change, a model change or a full pass;
            // summary, detail and subtitle below follow the same pattern with their own bits.
            if ((dirtyFlags & 0x422L) != 0) {
                if (Model != null) {
                    title = Model.getTitle();
                }
                updateRegistration(5, title);

                if (title != null) {
                    titleValueGet = title.get();
                }
            }
            if ((dirtyFlags & 0x442L) != 0) {
                if (Model != null) {
                    summary = Model.getSummary();
                }
                updateRegistration(6, summary);

                if (summary != null) {
                    summaryValueGet = summary.get();
                }
            }
            if ((dirtyFlags & 0x482L) != 0) {
                if (Model != null) {
                    detail = Model.getDetail();
                }
                updateRegistration(7, detail);

                if (detail != null) {
                    detailValueGet = detail.get();
                }
            }
            if ((dirtyFlags & 0x502L) != 0) {
                if (Model != null) {
                    groupHidden = Model.getGroupHidden();
                }
                updateRegistration(8, groupHidden);

                // groupHiddenValue starts false, so a null model or field leaves the group views
                // VISIBLE.
                if (groupHidden != null) {
                    groupHiddenValue = groupHidden.get();
                }
                if((dirtyFlags & 0x502L) != 0) {
                    if(groupHiddenValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // the group views are hidden while the flag is set
                groupVisibility = groupHiddenValue ? View.GONE : View.VISIBLE;
            }
            // Example: a subtitle change sets 0x200. 0x200 & 0x602 is non-zero while 0x200 & 0x422
            // is zero, so mboundView11 is rewritten and mboundView10 is not.
            if ((dirtyFlags & 0x602L) != 0) {
                if (Model != null) {
                    subtitle = Model.getSubtitle();
                }
                updateRegistration(9, subtitle);

                if (subtitle != null) {
                    subtitleValueGet = subtitle.get();
                }
            }
        }
        // Listener targets: mboundView1 master, mboundView13 switch, mboundView16 subtitle,
        // mboundView20 delete, mboundView5 subordinate.
        if ((dirtyFlags & 0x402L) != 0) {
            this.mboundView1.setOnClickListener(modelMasterClick);
            this.mboundView13.setOnClickListener(modelSwitchClick);
            this.mboundView16.setOnClickListener(modelSubTitleClick);
            this.mboundView20.setOnClickListener(modelDelClick);
            this.mboundView5.setOnClickListener(modelSubordinateClick);
        }
        // Each text write uses the same mask as the read that produced its value: title goes to
        // mboundView10, subtitle to 11, thirdValue to 12, detail to 18, value to 2 and summary to
        // 6.
        if ((dirtyFlags & 0x422L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, titleValueGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, subtitleValueGet);
        }
        if ((dirtyFlags & 0x403L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, thirdValueGet);
        }
        if ((dirtyFlags & 0x502L) != 0) {
            // One groupHidden flag drives seven views at once: mboundView14, 15, 19, 3, 4, 8 and
            // 9.
            this.mboundView14.setVisibility(groupVisibility);
            this.mboundView15.setVisibility(groupVisibility);
            this.mboundView19.setVisibility(groupVisibility);
            this.mboundView3.setVisibility(groupVisibility);
            this.mboundView4.setVisibility(groupVisibility);
            this.mboundView8.setVisibility(groupVisibility);
            this.mboundView9.setVisibility(groupVisibility);
        }
        if ((dirtyFlags & 0x40aL) != 0) {
            // Only the image in mboundView17 follows arrowVisible.
            this.mboundView17.setVisibility(arrowVisibility);
        }
        if ((dirtyFlags & 0x482L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView18, detailValueGet);
        }
        if ((dirtyFlags & 0x406L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, valueGet);
        }
        if ((dirtyFlags & 0x442L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, summaryValueGet);
        }
        if ((dirtyFlags & 0x412L) != 0) {
            // Only the image in mboundView7 follows badgeVisible.
            this.mboundView7.setVisibility(badgeVisibility);
        }
    }

}
