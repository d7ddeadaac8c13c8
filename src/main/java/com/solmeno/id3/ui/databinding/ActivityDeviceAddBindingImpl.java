/*
 * Binds a DeviceAddXmlModel to the device-add screen's views. The constructor looks up twenty
 * views, and observable fields on the model set bits in dirtyFlags through onFieldChange.
 * executeBindings later turns a snapshot of those bits into text, visibility, enablement,
 * background and click-listener updates. The model's step picks which buttons and panels show,
 * loading swaps the next button's background and label, and connected disables the buttons and
 * toggles the GIF, hint and status views. After construction every change to dirtyFlags takes the
 * instance lock, so bits set from other threads are not lost between passes.
 */
package com.solmeno.id3.ui.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.device.xmlmodel.DeviceAddXmlModel;
import com.solmeno.id3.ui.view.UIShadowLayout;
import com.solmeno.id3.ui.view.UITextView;
import com.libra.superrecyclerview.SuperRecyclerView;
import com.smarthome.app.connector.R;

import pl.droidsonroids.gif.GifImageView;

import androidx.databinding.DataBindingComponent;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class ActivityDeviceAddBindingImpl extends ActivityDeviceAddBinding {

    /**
     * Null, so mapBindings maps no included layouts; the title bar view found in slot 17 is bound
     * separately in the constructor.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array that mapBindings fills; it is filled by the static block
     * at the end of the class.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits: 0x1 title, 0x2 model replaced, 0x4 paired, 0x8 hint, 0x10 loading, 0x20
     * subtitle, 0x40 connected, 0x80 status, 0x100 icon, 0x200 step, 0x400 full rebind;
     * executeBindings adds higher derived bits to its local copy only.
     */
    public long dirtyFlags;
    public final RelativeLayout rootLayout;
    public final UITextView descriptionText;
    public final Button firstButton;
    public final View divider;
    public final Button nextButton;
    public final UIShadowLayout nextShadowLayout;
    public final UITextView pairHintText;
    public final Button secondButton;
    public final UIShadowLayout secondShadowLayout;
    public final UITextView nameText;
    public final ImageView iconImage;
    public final GifImageView loadingGif;
    public final LinearLayout hintLayout;
    public final TextView hintTextView;
    public final UITextView subtitleText;
    public final UITextView statusText;

    public ActivityDeviceAddBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Asks mapBindings for 20 slots, indices 0 to 19, and hands the filled array to the
        // three-argument constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, ActivityDeviceAddBindingImpl.sIncludes, ActivityDeviceAddBindingImpl.sViewsWithIds));
    }

    public ActivityDeviceAddBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // Passes 10 as localFieldCount, one slot for each registration id 0 to 9 handled in
        // onFieldChange; titleBar is null when slot 17 is empty.
        super(bindingComponent, root, 10, (LinearLayout)array[15], (ImageView)array[18], (SuperRecyclerView)array[19], (array[17] != null) ? LayoutTitlebarBinding.bind((View)array[17]) : null);
        // Replaced by invalidateAll at the end of the constructor, which leaves only the 0x400
        // full-rebind bit.
        this.dirtyFlags = -1L;
        // Each setTag(null) clears the tag left on a bound view once mapBindings has located it.
        this.contentLayout.setTag(null);
        this.rootLayout = (RelativeLayout)array[0];
        this.rootLayout.setTag(null);
        (this.descriptionText = (UITextView)array[1]).setTag(null);
        (this.firstButton = (Button)array[10]).setTag(null);
        (this.divider = (View)array[11]).setTag(null);
        (this.nextButton = (Button)array[12]).setTag(null);
        (this.nextShadowLayout = (UIShadowLayout)array[13]).setTag(null);
        (this.pairHintText = (UITextView)array[14]).setTag(null);
        (this.secondButton = (Button)array[16]).setTag(null);
        (this.secondShadowLayout = (UIShadowLayout)array[2]).setTag(null);
        (this.nameText = (UITextView)array[3]).setTag(null);
        (this.iconImage = (ImageView)array[4]).setTag(null);
        (this.loadingGif = (GifImageView)array[5]).setTag(null);
        (this.hintLayout = (LinearLayout)array[6]).setTag(null);
        (this.hintTextView = (TextView)array[7]).setTag(null);
        (this.subtitleText = (UITextView)array[8]).setTag(null);
        (this.statusText = (UITextView)array[9]).setTag(null);
        // Stores this binding on the root view so it can be fetched from that view later.
        this.setRootTag(root);
        // Sets the full-rebind bit and schedules the first executeBindings, so every view gets its
        // initial value even before a model is set.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the 0x400 bit that invalidateAll leaves until
            // the first executeBindings.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because each mask built from bits 0x1 to 0x400 in
            // executeBindings includes 0x400, so any earlier pending bits are covered.
            this.dirtyFlags = 1024L;
        }
        // Called outside the lock; requestRebind schedules executeBindings instead of running it
        // here.
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the id given to updateRegistration, and fieldId is the property id.
        // Unlisted ids return false and trigger no rebind.
        switch (localFieldId) {
            default: {
                return false;
            }
            // Each case sends one registration id from executeBindings to the handler that sets
            // its bit; for example, id 9, the step, sets 0x200.
            case 9:
                return this.onChangeModelStep((ObservableInt)object, fieldId);
            case 8:
                return this.onChangeModelIcon((ObservableField<Drawable>)object, fieldId);
            case 7:
                return this.onChangeModelStatus((ObservableField<String>)object, fieldId);
            case 6:
                return this.onChangeModelConnected((ObservableBoolean)object, fieldId);
            case 5:
                return this.onChangeModelSubtitle((ObservableField<String>)object, fieldId);
            case 4:
                return this.onChangeModelLoading((ObservableBoolean)object, fieldId);
            case 3:
                return this.onChangeModelHint((ObservableField<String>)object, fieldId);
            case 2:
                return this.onChangeModelPaired((ObservableBoolean)object, fieldId);
            case 1:
                return this.onChangeXmlModel((DeviceAddXmlModel)object, fieldId);
            case 0:
                return this.onChangeModelTitle((ObservableField<String>)object, fieldId);
        }
    }

    /**
     * Id 1 is the model itself, registered in setXmlModel. Only fieldId 0, a whole-object change,
     * sets 0x2, which makes every model-derived group in executeBindings read its field again;
     * other property ids return false.
     */
    public final boolean onChangeXmlModel(final DeviceAddXmlModel deviceAddXmlModel, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2;
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern for each child observable: fieldId 0 is what ObservableField, ObservableBoolean
     * and ObservableInt report on set, and returning true makes the base class schedule a rebind.
     */
    public final boolean onChangeModelTitle(final ObservableField<String> observableField, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
                return true;
            }
        }
        return false;
    }

    /**
     * 0x10 re-reads loading, which drives the next button's background and, together with step,
     * its label.
     */
    public final boolean onChangeModelLoading(final ObservableBoolean observableBoolean, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10;
                return true;
            }
        }
        return false;
    }

    /**
     * 0x40 drives whether both buttons are enabled and the visibility of the GIF, hint layout,
     * next button and status text.
     */
    public final boolean onChangeModelConnected(final ObservableBoolean observableBoolean, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40;
                return true;
            }
        }
        return false;
    }

    /**
     * 0x4 re-reads paired, which only drives the icon's visibility.
     */
    public final boolean onChangeModelPaired(final ObservableBoolean observableBoolean, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4;
                return true;
            }
        }
        return false;
    }

    /**
     * 0x100 re-reads the icon drawable, which is set on loadingGif.
     */
    public final boolean onChangeModelIcon(final ObservableField<Drawable> observableField, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100;
                return true;
            }
        }
        return false;
    }

    /**
     * 0x200 re-reads step, which drives the panels' visibility, the first button's visibility, and
     * the next button's listener and label.
     */
    public final boolean onChangeModelStep(final ObservableInt observableInt, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x200;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeModelSubtitle(final ObservableField<String> observableField, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeModelHint(final ObservableField<String> observableField, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeModelStatus(final ObservableField<String> observableField, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted and sent to setXmlModel; any other id returns false and
        // leaves the binding unchanged.
        if (2 == variableId) {
            this.setXmlModel((DeviceAddXmlModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setXmlModel(final DeviceAddXmlModel xmlModel) {
        // Registers the new model under id 1 before storing it, so its later whole-object changes
        // reach onChangeXmlModel.
        this.updateRegistration(1, xmlModel);
        this.xmlModel = xmlModel;
        synchronized (this) {
            // 0x2 makes executeBindings read every field of the new model and register each child
            // observable again.
            this.dirtyFlags |= 0x2;
        }
        // Tells observers of this binding that variable 2 changed, then schedules a rebind.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        // Takes and clears the bits in one locked step; a change that arrives while views are
        // being updated sets a fresh bit and leads to another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once into a local so the whole pass uses one model.
        final DeviceAddXmlModel xmlModel = this.xmlModel;
        String title = null;
        View.OnClickListener iconClickListener = null;
        String subtitle = null;
        ObservableInt step = null;
        int nextVisibility = 0;
        int gifVisibility = 0;
        int hintVisibility = 0;
        String hint = null;
        View.OnClickListener dismissClickListener = null;
        int firstButtonVisibility = 0;
        Drawable icon = null;
        int iconVisibility = 0;
        View.OnClickListener addClickListener = null;
        String status = null;
        boolean loading = false;
        boolean enabled = false;
        int stepOne = 0;
        int stepThree = 0;
        Drawable nextBackground = null;
        // 0x7FF covers all eleven source bits. Each group below re-reads one model field when its
        // own bit, 0x2 or 0x400 is set; for example, 0x403 is title 0x1 plus 0x2 plus 0x400.
        if ((dirtyFlags & 0x7FFL) != 0x0L) {
            if ((dirtyFlags & 0x403L) != 0x0L) {
                ObservableField<String> xmlModelTitle = null;
                if (xmlModel != null) {
                    xmlModelTitle = xmlModel.getTitle();
                }
                // Registers id 0 to the current title field; a null model or field leaves title
                // null.
                this.updateRegistration(0, xmlModelTitle);
                if (xmlModelTitle != null) {
                    title = xmlModelTitle.get();
                }
            }
            int pairedIconVisibility;
            if ((dirtyFlags & 0x406L) != 0x0L) {
                ObservableBoolean xmlModelPaired = null;
                if (xmlModel != null) {
                    xmlModelPaired = xmlModel.getPaired();
                }
                this.updateRegistration(2, xmlModelPaired);
                // A missing model or field counts as not paired.
                final boolean paired = xmlModelPaired != null && xmlModelPaired.get();
                if ((dirtyFlags & 0x406L) != 0x0L) {
                    dirtyFlags |= (paired ? 1048576L : 524288L);
                }
                // When paired, the icon shows (0); otherwise it becomes INVISIBLE (4) and keeps
                // its layout space.
                pairedIconVisibility = (paired ? 0 : 4);
            }
            else {
                pairedIconVisibility = 0;
            }
            if ((dirtyFlags & 0x40AL) != 0x0L) {
                ObservableField<String> xmlModelHint = null;
                if (xmlModel != null) {
                    xmlModelHint = xmlModel.getHint();
                }
                this.updateRegistration(3, xmlModelHint);
                if (xmlModelHint != null) {
                    hint = xmlModelHint.get();
                }
            }
            // This group also runs on a step change (0x200), because the next button's label
            // depends on both loading and step.
            if ((dirtyFlags & 0x612L) != 0x0L) {
                ObservableBoolean xmlModelLoading = null;
                if (xmlModel != null) {
                    xmlModelLoading = xmlModel.getLoading();
                }
                this.updateRegistration(4, xmlModelLoading);
                if (xmlModelLoading != null) {
                    // loading stays false when there is no model or field.
                    loading = xmlModelLoading.get();
                }
                if ((dirtyFlags & 0x412L) != 0x0L) {
                    dirtyFlags |= (loading ? 67108864L : 33554432L);
                }
                if ((dirtyFlags & 0x612L) != 0x0L) {
                    // Bit 0x200000000, set when not loading, lets the step-three check and the
                    // label block after this section choose the next text. This group must run
                    // before the step group, which tests that bit.
                    dirtyFlags |= (loading ? 17179869184L : 8589934592L);
                }
                if ((dirtyFlags & 0x412L) != 0x0L) {
                    // Loading picks the red selector and otherwise the blue one; the drawable is
                    // applied to the next button only under 0x412.
                    nextBackground = AppCompatResources.getDrawable(this.nextButton.getContext(), loading ? R.drawable.selector_bg_bt_red : R.drawable.selector_bg_bt_blue);
                }
            }
            if ((dirtyFlags & 0x422L) != 0x0L) {
                ObservableField<String> xmlModelSubtitle = null;
                if (xmlModel != null) {
                    xmlModelSubtitle = xmlModel.getSubtitle();
                }
                this.updateRegistration(5, xmlModelSubtitle);
                if (xmlModelSubtitle != null) {
                    subtitle = xmlModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x442L) != 0x0L) {
                ObservableBoolean xmlModelConnected = null;
                if (xmlModel != null) {
                    xmlModelConnected = xmlModel.getConnected();
                }
                this.updateRegistration(6, xmlModelConnected);
                final boolean connected = xmlModelConnected != null && xmlModelConnected.get();
                if ((dirtyFlags & 0x442L) != 0x0L) {
                    dirtyFlags |= (connected ? 0x10000L | 0x10000000L | 0x100000000L | 68719476736L : 0x8000L | 0x8000000L | 0x80000000L | 34359738368L);
                }
                // Example: when connected is true, enabled is false, the GIF is GONE (8), the hint
                // is VISIBLE (0), and the next button and status text are INVISIBLE (4); when
                // false, each value is the reverse.
                enabled = !connected;
                gifVisibility = (connected ? 8 : 0);
                hintVisibility = (connected ? 0 : 8);
                nextVisibility = (connected ? 4 : 0);
            }
            // Listeners come from plain getters, not observables, so they are read again only when
            // the model is replaced or on a full rebind (0x402).
            if ((dirtyFlags & 0x402L) != 0x0L && xmlModel != null) {
                iconClickListener = xmlModel.getIconClickListener();
                addClickListener = xmlModel.getAddClickListener();
                dismissClickListener = xmlModel.getDismissClickListener();
            }
            if ((dirtyFlags & 0x482L) != 0x0L) {
                ObservableField<String> xmlModelStatus = null;
                if (xmlModel != null) {
                    xmlModelStatus = xmlModel.getStatus();
                }
                this.updateRegistration(7, xmlModelStatus);
                if (xmlModelStatus != null) {
                    status = xmlModelStatus.get();
                }
            }
            if ((dirtyFlags & 0x502L) != 0x0L) {
                ObservableField<Drawable> xmlModelIcon = null;
                if (xmlModel != null) {
                    xmlModelIcon = xmlModel.getIcon();
                }
                this.updateRegistration(8, xmlModelIcon);
                if (xmlModelIcon != null) {
                    icon = xmlModelIcon.get();
                }
            }
            if ((dirtyFlags & 0x602L) != 0x0L) {
                if (xmlModel != null) {
                    step = xmlModel.getStep();
                }
                this.updateRegistration(9, step);
                // A missing step reads as 0, which matches neither step one nor step three.
                final int stepValue = (step == null) ? 0 : step.get();
                stepOne = ((stepValue == 1) ? 1 : 0);
                stepThree = ((stepValue == 3) ? 1 : 0);
                if ((dirtyFlags & 0x602L) != 0x0L) {
                    // When step is not 1, bit 0x800000 makes the block below test for step 2.
                    dirtyFlags |= ((stepOne != 0) ? 16777216L : 8388608L);
                }
                if ((dirtyFlags & 0x602L) != 0x0L) {
                    // 0x4000 (step three) and 0x2000 (any other step) choose which listener the
                    // later blocks fetch for the next button.
                    dirtyFlags |= ((stepThree != 0) ? 16384L : 8192L);
                    dirtyFlags |= ((stepThree != 0) ? 262144L : 131072L);
                }
                // True here only if the loading group, which ran earlier, marked not-loading.
                if ((dirtyFlags & 0x200000000L) != 0x0L) {
                    dirtyFlags |= ((stepThree != 0) ? 1073741824L : 536870912L);
                }
                // The first button and divider show only on step 3; other steps hide them with
                // GONE (8).
                firstButtonVisibility = ((stepThree != 0) ? 0 : 8);
            }
            iconVisibility = pairedIconVisibility;
        }
        int stepOneOrTwo = 0;
        String nextText = null;
        // Runs when step is not 1 (0x800000) or when not loading (0x200000000); each inner test
        // computes only what its own bit needs.
        if ((dirtyFlags & 0x200800000L) != 0x0L) {
            if (xmlModel != null) {
                step = xmlModel.getStep();
            }
            this.updateRegistration(9, step);
            final int stepValue = (step == null) ? 0 : step.get();
            if ((dirtyFlags & 0x800000L) != 0x0L) {
                // stepOneOrTwo is true for step 2 here; step 1 is added after this block from
                // stepOne.
                stepOneOrTwo = ((stepValue == 2) ? 1 : 0);
            }
            if ((dirtyFlags & 0x200000000L) != 0x0L) {
                // Computed again for the label: step 3 gives the pair_from_hub text, and any other
                // step gives the next text.
                stepThree = ((stepValue == 3) ? 1 : 0);
                if ((dirtyFlags & 0x602L) != 0x0L) {
                    dirtyFlags |= ((stepThree != 0) ? 16384L : 8192L);
                    dirtyFlags |= ((stepThree != 0) ? 262144L : 131072L);
                }
                if ((dirtyFlags & 0x200000000L) != 0x0L) {
                    dirtyFlags |= ((stepThree != 0) ? 1073741824L : 536870912L);
                }
                if (stepThree != 0) {
                    nextText = this.nextButton.getResources().getString(R.string.pair_from_hub);
                }
                else {
                    nextText = this.nextButton.getResources().getString(R.string.next);
                }
            }
        }
        int secondShadowVisibility = 0;
        int contentVisibility = 0;
        // Example: for step 2 without loading, stepOne is 0, so 0x800000 was set and stepOneOrTwo
        // became 1 above. The content panel, next shadow and second button then show (0), the
        // second shadow is GONE (8), and the label reads next; step 3 reverses the panels and
        // shows the first button.
        if ((dirtyFlags & 0x602L) != 0x0L) {
            if (stepOne != 0) {
                stepOneOrTwo = 1;
            }
            if ((dirtyFlags & 0x602L) != 0x0L) {
                dirtyFlags |= ((stepOneOrTwo != 0) ? 4096L : 2048L);
                dirtyFlags |= ((stepOneOrTwo != 0) ? 4194304L : 2097152L);
            }
            secondShadowVisibility = ((stepOneOrTwo != 0) ? 8 : 0);
            contentVisibility = ((stepOneOrTwo != 0) ? 0 : 8);
        }
        // Loading replaces any label chosen above with the exit text, so the step does not affect
        // the label while loading.
        if ((dirtyFlags & 0x612L) != 0x0L && loading) {
            nextText = this.nextButton.getResources().getString(R.string.exit);
        }
        View.OnClickListener pairFromHubClickListener = null;
        // Fetched only on step three.
        if ((dirtyFlags & 0x4000L) != 0x0L && xmlModel != null) {
            pairFromHubClickListener = xmlModel.getPairFromHubClickListener();
        }
        View.OnClickListener dismissClickListener2 = null;
        // On any other step the model's dismiss listener is fetched again; otherwise the value
        // from the 0x402 group is reused, which is null when that group did not run.
        if ((dirtyFlags & 0x2000L) != 0x0L && xmlModel != null) {
            dismissClickListener2 = xmlModel.getDismissClickListener();
        }
        else {
            dismissClickListener2 = dismissClickListener;
        }
        View.OnClickListener nextClickListener = null;
        if ((dirtyFlags & 0x602L) != 0x0L) {
            // On step 3 the next button gets the pair-from-hub listener; on any other step it gets
            // the dismiss listener.
            nextClickListener = ((stepThree != 0) ? pairFromHubClickListener : dismissClickListener2);
        }
        if ((dirtyFlags & 0x602L) != 0x0L) {
            // The content panel, next shadow and second button share one visibility, so they
            // appear and hide together; the divider follows the first button.
            this.contentLayout.setVisibility(contentVisibility);
            this.firstButton.setVisibility(firstButtonVisibility);
            this.divider.setVisibility(firstButtonVisibility);
            this.nextButton.setOnClickListener(nextClickListener);
            this.nextShadowLayout.setVisibility(contentVisibility);
            this.secondButton.setVisibility(contentVisibility);
            this.secondShadowLayout.setVisibility(secondShadowVisibility);
        }
        if ((dirtyFlags & 0x422L) != 0x0L) {
            TextViewBindingAdapter.setText(this.descriptionText, subtitle);
        }
        if ((dirtyFlags & 0x400L) != 0x0L) {
            // Applied only on a full rebind, so model updates never change the first button's blue
            // background.
            ViewBindingAdapter.setBackground(this.firstButton, AppCompatResources.getDrawable(this.firstButton.getContext(), R.drawable.selector_bg_bt_blue));
        }
        if ((dirtyFlags & 0x442L) != 0x0L) {
            this.firstButton.setEnabled(enabled);
            this.nextButton.setEnabled(enabled);
            this.nextButton.setVisibility(nextVisibility);
            this.loadingGif.setVisibility(gifVisibility);
            this.hintLayout.setVisibility(hintVisibility);
            this.statusText.setVisibility(nextVisibility);
        }
        if ((dirtyFlags & 0x402L) != 0x0L) {
            this.firstButton.setOnClickListener(addClickListener);
            // The second button gets dismissClickListener2, the same dismiss listener the next
            // button receives outside step 3.
            this.secondButton.setOnClickListener(dismissClickListener2);
            this.iconImage.setOnClickListener(iconClickListener);
        }
        if ((dirtyFlags & 0x412L) != 0x0L) {
            ViewBindingAdapter.setBackground(this.nextButton, nextBackground);
        }
        if ((dirtyFlags & 0x612L) != 0x0L) {
            // Under 0x612 a label is always chosen: exit while loading, otherwise pair_from_hub on
            // step 3 and next on any other step, even with no model.
            TextViewBindingAdapter.setText(this.nextButton, nextText);
        }
        if ((dirtyFlags & 0x403L) != 0x0L) {
            // The one title value is written to three text views; statusText also takes its
            // visibility from the connected group.
            TextViewBindingAdapter.setText(this.pairHintText, title);
            TextViewBindingAdapter.setText(this.subtitleText, title);
            TextViewBindingAdapter.setText(this.statusText, title);
        }
        if ((dirtyFlags & 0x482L) != 0x0L) {
            // nameText shows the model's status string.
            TextViewBindingAdapter.setText(this.nameText, status);
        }
        if ((dirtyFlags & 0x406L) != 0x0L) {
            // iconVisibility carries pairedIconVisibility out of the model section. It is applied
            // only when paired, the model or a full rebind is dirty.
            this.iconImage.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0x502L) != 0x0L) {
            // The model's icon drawable is set on loadingGif; here iconImage only gets its
            // visibility and click listener.
            ImageViewBindingAdapter.setImageDrawable(this.loadingGif, icon);
        }
        if ((dirtyFlags & 0x40AL) != 0x0L) {
            // A missing model or hint field writes null to the text view.
            TextViewBindingAdapter.setText(this.hintTextView, hint);
        }
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(com.smarthome.app.connector.R.id.title, 17);
        // Only slots 17 to 19 are mapped by id; mapBindings finds the other 17 slots, 0 to 16,
        // without an entry here.
        ActivityDeviceAddBindingImpl.sViewsWithIds.put(R.id.more_progress, 18);
        ActivityDeviceAddBindingImpl.sViewsWithIds.put(R.id.recyclerView, 19);
    }
}
