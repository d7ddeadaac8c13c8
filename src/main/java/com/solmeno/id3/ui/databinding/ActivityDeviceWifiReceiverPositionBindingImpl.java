/*
 * Connects the device position screen's views to a DevicePositionXmlModel. The model's subtitle,
 * title and status observables and its six click listeners are read in executeBindings and pushed
 * onto the labels, the tip and help panels and the buttons. Each observable is registered in its
 * own slot, so a change to it arrives in onFieldChange and sets one dirty bit. setModel and
 * invalidateAll also set bits, and each then requests a rebind. executeBindings takes and clears
 * the bits under the object's lock and updates only the views whose mask matches, so a status
 * change leaves text and listeners alone.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.device.xmlmodel.DevicePositionXmlModel;
import com.solmeno.id3.ui.view.UITextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityDeviceWifiReceiverPositionBindingImpl extends ActivityDeviceWifiReceiverPositionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes  = null;
        // Views without a binding expression are found by id, and their indexes 12 to 19 follow
        // the tagged views at 0 to 11 in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.smarthome.app.connector.R.id.imageView6, 12);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.imageView7, 13);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.guidelineV, 14);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.textView2, 15);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.guidelineH, 16);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.guidelineH2, 17);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.guidelineH3, 18);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.ivle, 19);
    }
    public final LinearLayout rootLayout;
    public final LayoutTitlebarBinding titlebar;
    public final LinearLayout tipLayout;
    public final Button buttonTop;
    public final Button buttonOne;
    public final Button buttonTwo;
    public final Button buttonThree;
    public final Button buttonFour;
    public final LinearLayout helpLayout;
    public final UITextView labelTitle;
    public final UITextView labelSubtitle;
    public final Button buttonNext;

    public ActivityDeviceWifiReceiverPositionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 20-slot array: the root and tagged views go at 0 to 11, and the
        // views from sViewsWithIds go at 12 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ActivityDeviceWifiReceiverPositionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots used by updateRegistration: 0 subtitle, 1 model,
        // 2 title, 3 status, matching the cases in onFieldChange. The guidelines, images and text
        // view at 12 to 19 go to the superclass fields.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[15]
            );
        // Slot 11 holds the included title bar's root view; when it is absent the titlebar field
        // stays null, so callers must check it.
        this.titlebar = bindings[11] != null ? LayoutTitlebarBinding.bind((View) bindings[11]) : null;
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        this.tipLayout = (LinearLayout) bindings[1];
        this.tipLayout.setTag(null);
        this.buttonTop = (Button) bindings[10];
        this.buttonTop.setTag(null);
        this.buttonOne = (Button) bindings[2];
        this.buttonOne.setTag(null);
        this.buttonTwo = (Button) bindings[3];
        this.buttonTwo.setTag(null);
        this.buttonThree = (Button) bindings[4];
        this.buttonThree.setTag(null);
        this.buttonFour = (Button) bindings[5];
        this.buttonFour.setTag(null);
        this.helpLayout = (LinearLayout) bindings[6];
        this.helpLayout.setTag(null);
        this.labelTitle = (UITextView) bindings[7];
        this.labelTitle.setTag(null);
        this.labelSubtitle = (UITextView) bindings[8];
        this.labelSubtitle.setTag(null);
        this.buttonNext = (Button) bindings[9];
        this.buttonNext.setTag(null);
        setRootTag(root);
        // Schedules the first full bind only after every view field is assigned; until then no
        // view reflects the model.
        invalidateAll();
    }
    // Dirty bits: 0x1 subtitle, 0x2 model, 0x4 title, 0x8 status, 0x10 invalidate all
    public long mDirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some view may still differ from the model until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the "invalidate all" bit is set. Every mask tested in executeBindings() includes 0x10, so all
            // views refresh.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration; unknown slots return
        // false, so the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onModelChanged((DevicePositionXmlModel) object, fieldId);
            case 2 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onStatusChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onSubtitleChanged(ObservableField<String> id, int fieldId) {
        // Only fieldId 0, a change to the whole observable, marks the subtitle dirty; any other
        // property id is reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onModelChanged(DevicePositionXmlModel id, int fieldId) {
        // A change on the model object itself sets 0x2, which every mask in executeBindings
        // includes, so all views are refreshed from the model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleChanged(ObservableField<String> id, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStatusChanged(ObservableInt id, int fieldId) {
        // Sets only 0x8, so the next pass redoes visibility alone: 0x8 & 0x1a is non-zero, while
        // 0x8 & 0x13, 0x8 & 0x12 and 0x8 & 0x16 are all zero.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets new bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model may be null, and then every derived value keeps its default: null text, null
        // listeners and status 0.
        DevicePositionXmlModel model = mModel;
        ObservableField<String> modelSubtitle = null;
        ObservableField<String> modelTitle = null;
        ObservableInt modelStatus = null;
        String subtitleText = null;
        String titleText = null;
        int status = 0;
        int helpVisibility = 0;
        int tipVisibility = 0;
        View.OnClickListener topListener = null;
        View.OnClickListener oneListener = null;
        View.OnClickListener twoListener = null;
        View.OnClickListener threeListener = null;
        View.OnClickListener fourListener = null;
        View.OnClickListener nextListener = null;

        // 0x1f covers all five dirty bits, so a pass with nothing dirty skips reading the model.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x13 = subtitle 0x1 + model 0x2 + invalidate all 0x10. A new model may return a
            // different subtitle field, so the model bit also reaches this block.
            if ((dirtyFlags & 0x13L) != 0) {
                    if (model != null) {
                        modelSubtitle = model.getSubtitle();
                    }
                    // Moves slot 0's observer to the field the model now returns, so later
                    // subtitle changes come back through onFieldChange case 0.
                    updateRegistration(0, modelSubtitle);

                    if (modelSubtitle != null) {
                        subtitleText = modelSubtitle.get();
                    }
            }
            // Listeners are plain values rather than observables, so only a new model or a full
            // invalidate (mask 0x12) rereads them.
            if ((dirtyFlags & 0x12L) != 0) {

                    if (model != null) {
                        twoListener = model.getButtonTwoListener();
                        oneListener = model.getButtonOneListener();
                        threeListener = model.getButtonThreeListener();
                        nextListener = model.getButtonNextListener();
                        topListener = model.getButtonTopListener();
                        fourListener = model.getButtonFourListener();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (model != null) {
                        modelTitle = model.getTitle();
                    }
                    updateRegistration(2, modelTitle);

                    if (modelTitle != null) {
                        titleText = modelTitle.get();
                    }
            }
            // 0x1a = status 0x8 + model 0x2 + invalidate all 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {

                        if (model != null) {
                            modelStatus = model.getStatus();
                        }
                        updateRegistration(3, modelStatus);

                        if (modelStatus != null) {
                            status = modelStatus.get();
                        }

                    // Status 2 shows the help panel and status 1 shows the tip panel. Any other
                    // value, including 0 when the model or its status is null, hides both with
                    // GONE, so the two panels never show together.
                    boolean showHelp = status == 2;
                    boolean showTip = status == 1;
                    if((dirtyFlags & 0x1aL) != 0) {
                        dirtyFlags |= showHelp ? 0x100L : 0x80L;
                    }
                    if((dirtyFlags & 0x1aL) != 0) {
                        dirtyFlags |= showTip ? 0x40L : 0x20L;
                    }

                    helpVisibility = showHelp ? View.VISIBLE : View.GONE;
                    tipVisibility = showTip ? View.VISIBLE : View.GONE;
            }
        }

        // Uses the same 0x1a mask as the read above, so the visibility values applied here were
        // computed in this pass.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.tipLayout.setVisibility(tipVisibility);
            this.helpLayout.setVisibility(helpVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // A null listener, as when the model is null, removes click handling from the button.
            this.buttonTop.setOnClickListener(topListener);
            this.buttonOne.setOnClickListener(oneListener);
            this.buttonTwo.setOnClickListener(twoListener);
            this.buttonThree.setOnClickListener(threeListener);
            this.buttonFour.setOnClickListener(fourListener);
            this.buttonNext.setOnClickListener(nextListener);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // When the model or its title is null, the label is set to null text.
            TextViewBindingAdapter.setText(this.labelTitle, titleText);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.labelSubtitle, subtitleText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((DevicePositionXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setModel(DevicePositionXmlModel Model) {
        // Slot 1 observes the model object itself, so the model's own change notifications set the
        // 0x2 bit through onModelChanged.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies with the same id 2 that setVariable uses for the model, then schedules
        // executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
