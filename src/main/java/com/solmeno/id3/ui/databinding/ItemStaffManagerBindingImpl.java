/*
 * Binds one StaffXmlModel to a staff list row: text labels, a tappable first row, an arrow icon,
 * three lower rows shown only while the model is enabled, an action button whose text, background
 * and listener follow the checked state, and a divider that follows the visible flag. Eleven
 * observable slots feed onFieldChange, which sets one bit per slot in dirtyFlags; setModel adds
 * 0x8 and invalidateAll sets 0x800. executeBindings takes and clears the bits under the lock,
 * recomputes only values whose masks overlap them, and writes each view only when its own mask is
 * dirty.
 */
package com.solmeno.id3.ui.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.authorize.xmlmodel.StaffXmlModel;
import com.solmeno.id3.ui.view.UITextView;
import com.smarthome.app.connector.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemStaffManagerBindingImpl extends ItemStaffManagerBinding {

    /**
     * sViewsWithIds puts the view with id tvc at index 14 of the bindings array, and that view
     * becomes secondText.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvc, 14);
    }
    public final FrameLayout rootFrame;
    public final LinearLayout firstRow;
    public final UITextView firstLabel;
    public final UITextView secondLabel;
    public final Button actionButton;
    public final View divider;
    public final ImageView arrowIcon;
    public final LinearLayout secondRow;
    public final UITextView thirdLabel;
    public final LinearLayout thirdRow;
    public final UITextView fourthLabel;
    public final UITextView fifthLabel;
    public final LinearLayout fourthRow;

    /**
     * Collects 15 views, indices 0 to 14, then delegates to the array constructor.
     */
    public ItemStaffManagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The count of 11 local field slots matches cases 0 to 10 in onFieldChange. bindings[3]
     * becomes firstText and bindings[14] secondText; the other views fill this class's fields,
     * tagged ones get their tags cleared, and invalidateAll queues a full first pass.
     */
    public ItemStaffManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (UITextView) bindings[3]
            , (UITextView) bindings[14]
            );
        this.firstText.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.firstRow = (LinearLayout) bindings[1];
        this.firstRow.setTag(null);
        this.firstLabel = (UITextView) bindings[10];
        this.firstLabel.setTag(null);
        this.secondLabel = (UITextView) bindings[11];
        this.secondLabel.setTag(null);
        this.actionButton = (Button) bindings[12];
        this.actionButton.setTag(null);
        this.divider = (View) bindings[13];
        this.divider.setTag(null);
        this.arrowIcon = (ImageView) bindings[2];
        this.arrowIcon.setTag(null);
        this.secondRow = (LinearLayout) bindings[4];
        this.secondRow.setTag(null);
        this.thirdLabel = (UITextView) bindings[5];
        this.thirdLabel.setTag(null);
        this.thirdRow = (LinearLayout) bindings[6];
        this.thirdRow.setTag(null);
        this.fourthLabel = (UITextView) bindings[7];
        this.fourthLabel.setTag(null);
        this.fifthLabel = (UITextView) bindings[8];
        this.fifthLabel.setTag(null);
        this.fourthRow = (LinearLayout) bindings[9];
        this.fourthRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * True while any dirty bit is waiting, including the 0x800 full-refresh bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return dirtyFlags != 0;
        }
    }

    /**
     * 0x800 is in every mask executeBindings tests (0x809, 0x80a, 0x80c, 0x818, 0x828, 0x808,
     * 0x848, 0x888, 0x908, 0xa08, 0xc08), so the next pass refreshes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Accepts only variable id 2 as the model; the value must be a StaffXmlModel or null, and
     * other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((StaffXmlModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Go by slot, not by handler name: each case raises the bit its slot's block tests. Slot 5
     * holds getPhone() and raises 0x20 (mask 0x828), slot 6 holds getEmail() and raises 0x40
     * (0x848), slot 8 holds getTitle() and raises 0x100 (0x908), slot 9 holds getSubtitle() and
     * raises 0x200 (0xa08), and slot 10 holds getFirstName() and raises 0x400 (0xc08).
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelExpanded((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeModelChecked((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModel((StaffXmlModel) object, fieldId);
            case 4 :
                return onChangeModelHidden((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelDetail((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeModelStatus((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeModelArrowUp((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeModelSummary((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeModelTitle((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeModelTag((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Raises 0x8, which every mask contains, so a property change on the model itself re-reads all
     * of its observables and listeners.
     */
    public final boolean onChangeModel(StaffXmlModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each handler here marks its bit only for field id 0; any other id returns false and marks
     * nothing.
     */
    public final boolean onChangeModelTag(ObservableField<String> ModelTag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelHidden(ObservableBoolean ModelHidden, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelDetail(ObservableField<String> ModelDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelTitle(ObservableField<String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelChecked(ObservableBoolean ModelChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0 holds model.getEnabled(); its 0x1 bit drives the visibility of the three lower rows.
     */
    public final boolean onChangeModelExpanded(ObservableBoolean ModelExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 also holds model.getEnabled(); its 0x80 bit drives only the arrow drawable, so the
     * rows and the arrow update through separate registrations.
     */
    public final boolean onChangeModelArrowUp(ObservableBoolean ModelArrowUp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelSummary(ObservableField<String> ModelSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelName(ObservableField<String> ModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelStatus(ObservableField<String> ModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Moves the slot-3 observer to the new model, raises 0x8 so every block re-reads from it,
     * reports variable id 2 and schedules a rebind. A null model unregisters slot 3, and the next
     * pass writes null texts, false flags and null listeners.
     */
    public void setModel(StaffXmlModel model) {
        updateRegistration(3, model);
        this.mModel = model;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock keeps bits raised during this pass for the next
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StaffXmlModel model = mModel;
        String nameM = null;
        boolean modelHiddenM = false;
        Drawable actionBtnIcon = null;
        String tagM = null;
        String actionBtnTitle = null;
        View.OnClickListener modelOnDeleteClick = null;
        View.OnClickListener modelOnCloseClick = null;
        boolean modelCheckedM = false;
        Drawable arrowDrawable = null;
        boolean modelExpandedM = false;
        boolean modelExpandedM1 = false;
        String modelPhoneM = null;
        String modelEmailM = null;
        String modelNumberM = null;
        String summaryM = null;
        View.OnClickListener modelExpand = null;
        View.OnClickListener modelOnPhoneClick = null;
        View.OnClickListener modelOnEmailClick = null;
        int modelHiddenVisibility = 0;
        int modelExpandedBooleanGetViewVISIBLEViewGONE1 = 0;

        // 0xfff covers bits 0x1 to 0x800, the ones kept between passes. Larger bits are added to
        // the local copy below to choose between the close and delete listeners.
        if ((dirtyFlags & 0xfffL) != 0) {
            if ((dirtyFlags & 0x809L) != 0) {
                    ObservableBoolean expandedObservableBooleanM = null;
                    if (model != null) {
                        expandedObservableBooleanM = model.getEnabled();
                    }
                    updateRegistration(0, expandedObservableBooleanM);

                if (expandedObservableBooleanM != null) {
                    modelExpandedM = expandedObservableBooleanM.get();
                }
            if((dirtyFlags & 0x809L) != 0) {
                if(modelExpandedM) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

                // Enabled true makes the three lower rows VISIBLE and false makes them GONE; a
                // null model reads as false.
                modelExpandedBooleanGetViewVISIBLEViewGONE1 = ((modelExpandedM) ? (View.VISIBLE) : (View.GONE));
            }
            // getLastName() feeds secondLabel through slot 1.
            if ((dirtyFlags & 0x80aL) != 0) {
                    ObservableField<String> nameObservableFieldM = null;
                    if (model != null) {
                        nameObservableFieldM = model.getLastName();
                    }
                    updateRegistration(1, nameObservableFieldM);

                if (nameObservableFieldM != null) {
                    nameM = nameObservableFieldM.get();
                }
            }
            if ((dirtyFlags & 0x80cL) != 0) {
                    ObservableBoolean checkedObservableBooleanM = null;
                    if (model != null) {
                        checkedObservableBooleanM = model.getChecked();
                    }
                    updateRegistration(2, checkedObservableBooleanM);

                if (checkedObservableBooleanM != null) {
                    modelCheckedM = checkedObservableBooleanM.get();
                }
            // The checked branch records 0x800000 and the unchecked one 0x400000 in the local
            // bits. These two bits decide below whether getDeleteClick() or getCloseClick() is
            // fetched.
            if((dirtyFlags & 0x80cL) != 0) {
                if(modelCheckedM) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                }
            }

                // Checked gives the delete text with the red selector background; unchecked gives
                // staff_complete with the blue one. Both come from the action button's resources
                // and context.
                actionBtnTitle = this.actionButton.getResources().getString((modelCheckedM) ? (R.string.delete) : (R.string.staff_complete));

                if (modelCheckedM) {
                actionBtnIcon = AppCompatResources.getDrawable(this.actionButton.getContext(), R.drawable.selector_bg_bt_red);
                }
                else {
                actionBtnIcon = AppCompatResources.getDrawable(this.actionButton.getContext(), R.drawable.selector_bg_bt_blue);
                }
            }
            // getVisible() in slot 4 feeds the divider's visibility.
            if ((dirtyFlags & 0x818L) != 0) {
                    ObservableBoolean hiddenObservableBooleanM = null;
                    if (model != null) {
                        hiddenObservableBooleanM = model.getVisible();
                    }
                    updateRegistration(4, hiddenObservableBooleanM);

                if (hiddenObservableBooleanM != null) {
                    modelHiddenM = hiddenObservableBooleanM.get();
                }
            if((dirtyFlags & 0x818L) != 0) {
                if(modelHiddenM) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // The divider is VISIBLE when visible is true and GONE when it is false.
                modelHiddenVisibility = ((modelHiddenM) ? (View.VISIBLE) : (View.GONE));
            }
            // getPhone() feeds fourthLabel through slot 5.
            if ((dirtyFlags & 0x828L) != 0) {
                    ObservableField<String> phoneObservableFieldM = null;
                    if (model != null) {
                        phoneObservableFieldM = model.getPhone();
                    }
                    updateRegistration(5, phoneObservableFieldM);

                if (phoneObservableFieldM != null) {
                    modelPhoneM = phoneObservableFieldM.get();
                }
            }
            // These three listeners are read only under 0x808, so they follow model replacement or
            // a full refresh, not observable changes. getEmailClick() is attached to fourthLabel,
            // which shows the phone, and getStaffEmailClick() to fifthLabel, which shows the
            // email.
            if ((dirtyFlags & 0x808L) != 0 && model != null) {
                modelOnEmailClick = model.getStaffEmailClick();
                modelOnPhoneClick = model.getEmailClick();
                modelExpand = model.getExpandClick();
            }
            // getEmail() feeds fifthLabel through slot 6.
            if ((dirtyFlags & 0x848L) != 0) {
                    ObservableField<String> emailObservableFieldM = null;
                    if (model != null) {
                        emailObservableFieldM = model.getEmail();
                    }
                    updateRegistration(6, emailObservableFieldM);

                if (emailObservableFieldM != null) {
                    modelEmailM = emailObservableFieldM.get();
                }
            }
            // The second read of getEnabled() registers it in slot 7. True picks ic_arrow_up_big
            // for the arrow and false picks ic_arrow_down_big, both resolved with the arrow's
            // context.
            if ((dirtyFlags & 0x888L) != 0) {
                    ObservableBoolean expandedObservableBooleanM1 = null;
                    if (model != null) {
                        expandedObservableBooleanM1 = model.getEnabled();
                    }
                    updateRegistration(7, expandedObservableBooleanM1);

                if (expandedObservableBooleanM1 != null) {
                    modelExpandedM1 = expandedObservableBooleanM1.get();
                }
            if((dirtyFlags & 0x888L) != 0) {
                if(modelExpandedM1) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                Context contextArrowIcon = null;
                int arrowIconRes = 0;

                if (modelExpandedM1) {
                contextArrowIcon = arrowIcon.getContext();
                arrowIconRes = R.drawable.ic_arrow_up_big;
                }
                else {
                contextArrowIcon = arrowIcon.getContext();
                arrowIconRes = R.drawable.ic_arrow_down_big;
                }

                arrowDrawable = AppCompatResources.getDrawable(contextArrowIcon, arrowIconRes);
            }
            // getTitle() feeds thirdLabel through slot 8.
            if ((dirtyFlags & 0x908L) != 0) {
                    ObservableField<String> numberObservableFieldM = null;
                    if (model != null) {
                        numberObservableFieldM = model.getTitle();
                    }
                    updateRegistration(8, numberObservableFieldM);

                if (numberObservableFieldM != null) {
                    modelNumberM = numberObservableFieldM.get();
                }
            }
            // getSubtitle() feeds firstLabel through slot 9.
            if ((dirtyFlags & 0xa08L) != 0) {
                    ObservableField<String> summaryObservableFieldM = null;
                    if (model != null) {
                        summaryObservableFieldM = model.getSubtitle();
                    }
                    updateRegistration(9, summaryObservableFieldM);

                if (summaryObservableFieldM != null) {
                    summaryM = summaryObservableFieldM.get();
                }
            }
            // getFirstName() feeds firstText through slot 10.
            if ((dirtyFlags & 0xc08L) != 0) {
                    ObservableField<String> tagObservableFieldM = null;
                    if (model != null) {
                        tagObservableFieldM = model.getFirstName();
                    }
                    updateRegistration(10, tagObservableFieldM);

                if (tagObservableFieldM != null) {
                    tagM = tagObservableFieldM.get();
                }
            }
        }
        // Runs only when the checked branch above chose unchecked and marked 0x400000 in the local
        // copy. Example: a model change with checked false sets 0x400000 but not 0x800000, so only
        // getCloseClick() is fetched and the delete listener stays null.
        if ((dirtyFlags & 0x400000L) != 0) {
            if (model != null) {
                modelOnCloseClick = model.getCloseClick();
            }
        }
        // The matching case for checked true, marked by 0x800000; with a null model the listener
        // stays null.
        if ((dirtyFlags & 0x800000L) != 0) {
            if (model != null) {
                modelOnDeleteClick = model.getDeleteClick();
            }
        }
        // the action button runs the delete listener when checked, else the close listener
        View.OnClickListener modelCheckedModelOnDeleteClickModelOnCloseClick = null;
        // The choice is made only when the checked group is dirty, the same condition under which
        // one of the two listener bits was set.
        if ((dirtyFlags & 0x80cL) != 0) {
                modelCheckedModelOnDeleteClickModelOnCloseClick = ((modelCheckedM) ? (modelOnDeleteClick) : (modelOnCloseClick));
        }
        // batch finished
        if ((dirtyFlags & 0xc08L) != 0) {
            // Writes happen after every value is computed, each under the same mask as its
            // computing block, so views with clean inputs keep their current content.
            TextViewBindingAdapter.setText(this.firstText, tagM);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            this.firstRow.setOnClickListener(modelExpand);
            this.fourthLabel.setOnClickListener(modelOnPhoneClick);
            this.fifthLabel.setOnClickListener(modelOnEmailClick);
        }
        if ((dirtyFlags & 0xa08L) != 0) {
            TextViewBindingAdapter.setText(this.firstLabel, summaryM);
        }
        if ((dirtyFlags & 0x80aL) != 0) {
            TextViewBindingAdapter.setText(this.secondLabel, nameM);
        }
        if ((dirtyFlags & 0x80cL) != 0) {
            // Background, listener and text of the action button are written together under 0x80c,
            // so all three reflect the same checked value.
            ViewBindingAdapter.setBackground(this.actionButton, actionBtnIcon);
            this.actionButton.setOnClickListener(modelCheckedModelOnDeleteClickModelOnCloseClick);
            TextViewBindingAdapter.setText(this.actionButton, actionBtnTitle);
        }
        if ((dirtyFlags & 0x818L) != 0) {
            this.divider.setVisibility(modelHiddenVisibility);
        }
        if ((dirtyFlags & 0x888L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.arrowIcon, arrowDrawable);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            // One visibility value drives all three lower rows.
            this.secondRow.setVisibility(modelExpandedBooleanGetViewVISIBLEViewGONE1);
            this.thirdRow.setVisibility(modelExpandedBooleanGetViewVISIBLEViewGONE1);
            this.fourthRow.setVisibility(modelExpandedBooleanGetViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0x908L) != 0) {
            TextViewBindingAdapter.setText(this.thirdLabel, modelNumberM);
        }
        if ((dirtyFlags & 0x828L) != 0) {
            TextViewBindingAdapter.setText(this.fourthLabel, modelPhoneM);
        }
        if ((dirtyFlags & 0x848L) != 0) {
            TextViewBindingAdapter.setText(this.fifthLabel, modelEmailM);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
