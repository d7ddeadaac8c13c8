/*
 * Keeps the views of a guide layout in step with a GuideXmlModel, whose observable flags and
 * values set the color, text size and visibility of three text rows, their dividers, an icon, a
 * badge and a footer. setModel and the onChange handlers only set bits in mDirtyFlags under the
 * object's lock and ask for a rebind. executeBindings later takes and clears those bits, re-reads
 * only the observables whose bits are set, re-registers listeners on them, and writes a view only
 * when one of its input bits is set. Several outputs chain flags together, so firstSelected alone
 * can light the primary row, its divider and the icon image.
 */
package com.solmeno.id3.ui.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.home.xmlmodel.GuideXmlModel;
import com.solmeno.id3.ui.view.UITextView;
import com.smarthome.app.connector.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import unnamed.LayoutBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LayoutGuideBindingImpl extends LayoutGuideBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to slots 13 to 17 of the bindings array,
     * so mapBindings can still place them there.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bits 0-8 mark the model and its observables, bit 9 a full rebind;
    // higher bits record which branches were evaluated in executeBindings
    public long mDirtyFlags = -1L;
    /**
     * Views written by executeBindings that are not handed to the superclass constructor; each is
     * cast from a fixed slot of the bindings array.
     */
    public final RelativeLayout rootLayout2;
    public final ImageView iconImage;
    public final FrameLayout iconFrame;
    public final ImageView badgeImage;
    public final UITextView textPrimary;
    public final View dividerPrimary;
    public final UITextView textSecondary;
    public final View dividerSecondary;
    public final UITextView textTertiary;
    public final View dividerTertiary;
    public final FrameLayout footerFrame;

    static {
        sViewsWithIds.put(R.id.imageView5, 13);
        sViewsWithIds.put(R.id.imageView7, 14);
        sViewsWithIds.put(R.id.guideline6, 15);
        sViewsWithIds.put(R.id.guideline, 16);
        sViewsWithIds.put(R.id.tvNext, 17);
    }

    /**
     * Collects the layout's 18 views into an array indexed by slot, then hands it to the array
     * constructor.
     */
    public LayoutGuideBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    /**
     * The 9 passed first is the number of observable slots, matching localFieldId 0 to 8 in
     * onFieldChange; slots 16, 15, 13, 14 and 17 are the untagged views listed in sViewsWithIds.
     */
    public LayoutGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (Guideline) bindings[16]
            , (Guideline) bindings[15]
            , (ImageView) bindings[13]
            , (ImageView) bindings[14]
            , (CoordinatorLayout) bindings[1]
            , (UITextView) bindings[17]
            , (UITextView) bindings[12]
            );
        // Each setTag(null) clears the binding tag on a view once it has been located; the root
        // view instead gets this binding as its tag through setRootTag below.
        this.rootLayout2 = (RelativeLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.iconImage = (ImageView) bindings[10];
        this.iconImage.setTag(null);
        this.iconFrame = (FrameLayout) bindings[11];
        this.iconFrame.setTag(null);
        this.badgeImage = (ImageView) bindings[2];
        this.badgeImage.setTag(null);
        this.textPrimary = (UITextView) bindings[3];
        this.textPrimary.setTag(null);
        this.dividerPrimary = (View) bindings[4];
        this.dividerPrimary.setTag(null);
        this.textSecondary = (UITextView) bindings[5];
        this.textSecondary.setTag(null);
        this.dividerSecondary = (View) bindings[6];
        this.dividerSecondary.setTag(null);
        this.textTertiary = (UITextView) bindings[7];
        this.textTertiary.setTag(null);
        this.dividerTertiary = (View) bindings[8];
        this.dividerTertiary.setTag(null);
        this.footerFrame = (FrameLayout) bindings[9];
        this.footerFrame.setTag(null);
        this.rootLayout.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // Schedules the first pass with every output dirty, because no view has been set from the
        // model yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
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
        if (2 == variableId) {
            setModel((GuideXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(GuideXmlModel model) {
        updateRegistration(0, model);
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that variable 2 changed, before the rebind is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((GuideXmlModel) object, fieldId);
            case 1 :
                return onChangeFirstSelected((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeSecondSelected((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeStepNumber((ObservableField<Integer>) object, fieldId);
            case 4 :
                return onChangeFirstVisible((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeStepLabel((ObservableField<Integer>) object, fieldId);
            case 6 :
                return onChangeIconVisible((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeIconDrawable((ObservableField<Drawable>) object, fieldId);
            case 8 :
                return onChangeBadgeVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id sent when a whole object reports a change, marks the model dirty; a
     * notice for a single property returns false and leaves the views as they are.
     */
    public final boolean onChangeModel(GuideXmlModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as onChangeModel, with one bit per observable: first selected 0x2, second
     * selected 0x4, step number 0x8, first visible 0x10, step label 0x20, icon visible 0x40, icon
     * drawable 0x80, badge visible 0x100.
     */
    public final boolean onChangeIconDrawable(ObservableField<Drawable> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBadgeVisible(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIconVisible(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFirstSelected(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondSelected(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFirstVisible(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStepNumber(ObservableField<Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStepLabel(ObservableField<Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags in one locked step, so a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        GuideXmlModel model = mModel;
        ObservableBoolean modelSecondSelected = null;
        ObservableBoolean modelBadgeVisible = null;
        ObservableBoolean modelIconVisible;
        ObservableBoolean modelFirstVisible;
        boolean firstSelected;
        boolean secondSelected;
        boolean firstVisible;
        boolean iconVisible;
        boolean badgeVisible;
        int iconFrameVisibility;
        int badgeImageVisibility;
        int footerFrameVisibility;
        int dividerSecondaryVisibility;
        int dividerTertiaryVisibility;
        int textSecondaryColor;
        int textTertiaryColor;
        float textSecondarySize;
        float textTertiarySize;
        int stepNumber;
        int stepLabel;
        View.OnClickListener modelOnClick;
        Drawable iconDrawable;

        // With none of the ten low bits set nothing is read, no branch bit is added and no guarded
        // setter below runs.
        if ((dirtyFlags & 0x3ffL) != 0L) {
            // Mask 0x357 is the union of 0x343 (primary text) and 0x217 (icon image), the two
            // outputs that depend on firstSelected.
            if ((dirtyFlags & 0x357L) != 0L) {
                ObservableBoolean modelFirstSelected = null;
                if (model != null) {
                    modelFirstSelected = model.getFirstSelected();
                }
                // Registering on every read follows whichever observable the model returns now; a
                // null argument drops the listener on slot 1.
                updateRegistration(1, modelFirstSelected);
                if (modelFirstSelected != null) {
                    firstSelected = modelFirstSelected.get();
                } else {
                    firstSelected = false;
                }
                // Records whether firstSelected was false (0x400, 0x400000) or true (0x800,
                // 0x800000); the false bits later force badgeVisible and secondSelected to be read
                // for the chained conditions.
                if ((dirtyFlags & 0x343L) != 0L) {
                    dirtyFlags |= firstSelected ? 0x800L : 0x400L;
                }
                if ((dirtyFlags & 0x217L) != 0L) {
                    dirtyFlags |= firstSelected ? 0x800000L : 0x400000L;
                }
            } else {
                firstSelected = false;
            }
            // Second row: selected gives the accent color, textSizeMax and a VISIBLE divider;
            // otherwise gray, textSizeLarge and a divider that is GONE.
            if ((dirtyFlags & 0x205L) != 0L) {
                if (model != null) {
                    modelSecondSelected = model.getSecondSelected();
                }
                updateRegistration(2, modelSecondSelected);
                if (modelSecondSelected != null) {
                    secondSelected = modelSecondSelected.get();
                } else {
                    secondSelected = false;
                }
                if (secondSelected) {
                    dirtyFlags |= 0x2000L | 0x20000000L | 0x800000000L;
                } else {
                    dirtyFlags |= 0x1000L | 0x10000000L | 0x400000000L;
                }
                dividerSecondaryVisibility = secondSelected ? View.VISIBLE : View.GONE;
                Resources resources = textSecondary.getResources();
                textSecondarySize = secondSelected ? resources.getDimension(R.dimen.textSizeMax)
                        : resources.getDimension(R.dimen.textSizeLarge);
                textSecondaryColor = secondSelected
                        ? ViewDataBinding.getColorFromResource(textSecondary, com.smarthome.app.connector.R.color.colorAccent)
                        : ViewDataBinding.getColorFromResource(textSecondary, R.color.textGrayColor);
            } else {
                // These placeholders are never applied, since the textSecondary writes below are
                // guarded by the same 0x205 mask.
                textSecondarySize = 0.0F;
                textSecondaryColor = 0;
                dividerSecondaryVisibility = 0;
                secondSelected = false;
            }
            if ((dirtyFlags & 0x209L) != 0L) {
                ObservableField<Integer> modelStepNumber = null;
                if (model != null) {
                    modelStepNumber = model.getStepNumber();
                }
                updateRegistration(3, modelStepNumber);
                // safeUnbox turns a missing model, a missing field or a null value into 0.
                stepNumber = ViewDataBinding.safeUnbox(modelStepNumber != null ? modelStepNumber.get() : null);
            } else {
                stepNumber = 0;
            }
            // Third row follows the same rule as the second row, driven by firstVisible instead.
            if ((dirtyFlags & 0x211L) != 0L) {
                if (model != null) {
                    modelFirstVisible = model.getFirstVisible();
                } else {
                    modelFirstVisible = null;
                }
                updateRegistration(4, modelFirstVisible);
                if (modelFirstVisible != null) {
                    firstVisible = modelFirstVisible.get();
                } else {
                    firstVisible = false;
                }
                if (firstVisible) {
                    dirtyFlags |= 0x20000L | 0x2000000L | 0x200000000L;
                } else {
                    dirtyFlags |= 0x10000L | 0x1000000L | 0x100000000L;
                }
                dividerTertiaryVisibility = firstVisible ? View.VISIBLE : View.GONE;
                textTertiaryColor = ViewDataBinding.getColorFromResource(textTertiary,
                        firstVisible ? com.smarthome.app.connector.R.color.colorAccent
                        : R.color.textGrayColor);
                Resources resources = textTertiary.getResources();
                if (firstVisible) {
                    textTertiarySize = resources.getDimension(R.dimen.textSizeMax);
                } else {
                    textTertiarySize = resources.getDimension(R.dimen.textSizeLarge);
                }
            } else {
                textTertiarySize = 0.0F;
                modelFirstVisible = null;
                textTertiaryColor = 0;
                dividerTertiaryVisibility = 0;
                firstVisible = false;
            }
            if ((dirtyFlags & 0x221L) != 0L) {
                ObservableField<Integer> modelStepLabel = null;
                if (model != null) {
                    modelStepLabel = model.getStepLabel();
                }
                updateRegistration(5, modelStepLabel);
                stepLabel = ViewDataBinding.safeUnbox(modelStepLabel != null ? modelStepLabel.get() : null);
            } else {
                stepLabel = 0;
            }
            // The click listener comes from a plain getter with no registration, so a new listener
            // reaches descriptionText only after a model change or a full rebind.
            modelOnClick = (dirtyFlags & 0x201L) != 0L && model != null ? model.getOnClick() : null;
            // iconFrame is VISIBLE only when iconVisible is true; the raw flag is kept for the
            // primary-text chain below.
            if ((dirtyFlags & 0x241L) != 0L) {
                if (model != null) {
                    modelIconVisible = model.getIconVisible();
                } else {
                    modelIconVisible = null;
                }
                updateRegistration(6, modelIconVisible);
                if (modelIconVisible != null) {
                    iconVisible = modelIconVisible.get();
                } else {
                    iconVisible = false;
                }
                dirtyFlags |= iconVisible ? 0x200000L : 0x100000L;
                iconFrameVisibility = iconVisible ? View.VISIBLE : View.GONE;
            } else {
                modelIconVisible = null;
                iconVisible = false;
                iconFrameVisibility = 0;
            }
            if ((dirtyFlags & 0x281L) != 0L) {
                ObservableField<Drawable> modelIconDrawable = null;
                if (model != null) {
                    modelIconDrawable = model.getIconDrawable();
                }
                updateRegistration(7, modelIconDrawable);
                // A null observable or a null value both give a null drawable, which is passed on
                // to iconImage as is.
                if (modelIconDrawable != null) {
                    iconDrawable = modelIconDrawable.get();
                } else {
                    iconDrawable = null;
                }
            } else {
                iconDrawable = null;
            }
            if ((dirtyFlags & 0x301L) != 0L) {
                if (model != null) {
                    modelBadgeVisible = model.getBadgeVisible();
                }
                updateRegistration(8, modelBadgeVisible);
                if (modelBadgeVisible != null) {
                    badgeVisible = modelBadgeVisible.get();
                } else {
                    badgeVisible = false;
                }
                if (badgeVisible) {
                    dirtyFlags |= 0x8000000L | 0x8000000000L;
                } else {
                    dirtyFlags |= 0x4000000L | 0x4000000000L;
                }
                // The badge and the footer swap: badgeVisible true hides badgeImage and shows
                // footerFrame, false does the reverse; both use the raw flag, before firstSelected
                // is folded in.
                badgeImageVisibility = badgeVisible ? View.GONE : View.VISIBLE;
                footerFrameVisibility = badgeVisible ? View.VISIBLE : View.GONE;
            } else {
                footerFrameVisibility = 0;
                badgeImageVisibility = 0;
                badgeVisible = false;
            }
        } else {
            // These defaults only satisfy definite assignment; each view write below is guarded,
            // so none of them reaches a view.
            textTertiarySize = 0.0F;
            textSecondarySize = 0.0F;
            iconDrawable = null;
            modelFirstVisible = null;
            modelOnClick = null;
            modelIconVisible = null;
            textTertiaryColor = 0;
            footerFrameVisibility = 0;
            badgeImageVisibility = 0;
            stepLabel = 0;
            stepNumber = 0;
            textSecondaryColor = 0;
            dividerTertiaryVisibility = 0;
            iconFrameVisibility = 0;
            dividerSecondaryVisibility = 0;
            iconVisible = false;
            badgeVisible = false;
            firstVisible = false;
            secondSelected = false;
            firstSelected = false;
        }

        // When firstSelected was false for the icon-image chain, secondSelected is fetched again
        // even if its own bit was clean, so firstSelected || secondSelected || firstVisible can be
        // completed.
        if ((dirtyFlags & 0x400000L) != 0L) {
            ObservableBoolean observable = model != null ? model.getSecondSelected() : modelSecondSelected;
            updateRegistration(2, observable);
            if (observable != null) {
                secondSelected = observable.get();
            }
            if ((dirtyFlags & 0x205L) != 0L) {
                if (secondSelected) {
                    dirtyFlags |= 0x2000L | 0x20000000L | 0x800000000L;
                } else {
                    dirtyFlags |= 0x1000L | 0x10000000L | 0x400000000L;
                }
            }
        }
        // Likewise a false firstSelected under the primary-text mask forces badgeVisible to be
        // read for firstSelected || badgeVisible || iconVisible.
        if ((dirtyFlags & 0x400L) != 0L) {
            if (model != null) {
                modelBadgeVisible = model.getBadgeVisible();
            }
            updateRegistration(8, modelBadgeVisible);
            if (modelBadgeVisible != null) {
                badgeVisible = modelBadgeVisible.get();
            }
            if ((dirtyFlags & 0x301L) != 0L) {
                if (badgeVisible) {
                    dirtyFlags |= 0x8000000L | 0x8000000000L;
                } else {
                    dirtyFlags |= 0x4000000L | 0x4000000000L;
                }
            }
        }
        int dividerPrimaryVisibility;
        if ((dirtyFlags & 0x343L) != 0L) {
            // from here on badgeVisible also holds when firstSelected is set
            if (firstSelected) {
                badgeVisible = true;
            }
            if ((dirtyFlags & 0x303L) != 0L) {
                dirtyFlags |= badgeVisible ? 0x8000L : 0x4000L;
            }
            dirtyFlags |= badgeVisible ? 0x80000000000L : 0x40000000000L;
            // dividerPrimary is VISIBLE when firstSelected or badgeVisible is true and GONE
            // otherwise; for example firstSelected false with badgeVisible true gives VISIBLE.
            dividerPrimaryVisibility = (dirtyFlags & 0x303L) != 0L && !badgeVisible ? View.GONE : View.VISIBLE;
        } else {
            dividerPrimaryVisibility = 0;
            badgeVisible = false;
        }
        if ((dirtyFlags & 0x217L) != 0L) {
            // from here on secondSelected also holds when firstSelected is set
            if (firstSelected) {
                secondSelected = true;
            }
            dirtyFlags |= secondSelected ? 0x2000000000L : 0x1000000000L;
        } else {
            secondSelected = false;
        }
        // firstVisible is consulted for the icon image only when firstSelected and secondSelected
        // are both false.
        if ((dirtyFlags & 0x1000000000L) != 0L) {
            ObservableBoolean observable = model != null ? model.getFirstVisible() : modelFirstVisible;
            updateRegistration(4, observable);
            if (observable != null) {
                firstVisible = observable.get();
            }
            if ((dirtyFlags & 0x211L) != 0L) {
                if (firstVisible) {
                    dirtyFlags |= 0x20000L | 0x2000000L | 0x200000000L;
                } else {
                    dirtyFlags |= 0x10000L | 0x1000000L | 0x100000000L;
                }
            }
        }
        // iconVisible is consulted for the primary text only when firstSelected and badgeVisible
        // are both false.
        if ((dirtyFlags & 0x40000000000L) != 0L) {
            ObservableBoolean observable = model != null ? model.getIconVisible() : modelIconVisible;
            updateRegistration(6, observable);
            if (observable != null) {
                iconVisible = observable.get();
            }
            if ((dirtyFlags & 0x241L) != 0L) {
                dirtyFlags |= iconVisible ? 0x200000L : 0x100000L;
            }
        }
        int iconImageVisibility;
        // iconImage shows when any of firstSelected, secondSelected or firstVisible is true;
        // false, false, true gives VISIBLE and all false gives GONE.
        if ((dirtyFlags & 0x217L) != 0L) {
            if (secondSelected) {
                firstVisible = true;
            }
            dirtyFlags |= firstVisible ? 0x80000000L : 0x40000000L;
            iconImageVisibility = firstVisible ? View.VISIBLE : View.GONE;
        } else {
            iconImageVisibility = 0;
        }
        float textPrimarySize;
        int textPrimaryColor;
        // Primary text gets the accent color and textSizeMax when any of firstSelected,
        // badgeVisible or iconVisible is true, else gray and textSizeLarge; only iconVisible true
        // still highlights it.
        if ((dirtyFlags & 0x343L) != 0L) {
            if (badgeVisible) {
                iconVisible = true;
            }
            if (iconVisible) {
                dirtyFlags |= 0x80000L | 0x20000000000L;
            } else {
                dirtyFlags |= 0x40000L | 0x10000000000L;
            }
            if (iconVisible) {
                textPrimaryColor = ViewDataBinding.getColorFromResource(textPrimary, com.smarthome.app.connector.R.color.colorAccent);
            } else {
                textPrimaryColor = ViewDataBinding.getColorFromResource(textPrimary, R.color.textGrayColor);
            }
            Resources resources = textPrimary.getResources();
            textPrimarySize = resources.getDimension(iconVisible ? R.dimen.textSizeMax : R.dimen.textSizeLarge);
        } else {
            textPrimarySize = 0.0F;
            textPrimaryColor = 0;
        }

        // Each write runs only when its mask matches, so one change touches only dependent views;
        // a stepNumber change (0x8) passes only this 0x209 test.
        if ((dirtyFlags & 0x209L) != 0L) {
            LayoutBindingAdapter.setIntAttribute(this.rootLayout2, stepNumber);
        }
        if ((dirtyFlags & 0x281L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, iconDrawable);
        }
        if ((dirtyFlags & 0x217L) != 0L) {
            this.iconImage.setVisibility(iconImageVisibility);
        }
        if ((dirtyFlags & 0x221L) != 0L) {
            // The integer step label is widened to float and applied to three containers.
            float stepLabelValue = stepLabel;
            LayoutBindingAdapter.setFloatAttribute(this.iconFrame, stepLabelValue);
            LayoutBindingAdapter.setFloatAttribute(this.footerFrame, stepLabelValue);
            LayoutBindingAdapter.setFloatAttribute(this.rootLayout, stepLabelValue);
        }
        if ((dirtyFlags & 0x241L) != 0L) {
            this.iconFrame.setVisibility(iconFrameVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            this.badgeImage.setVisibility(badgeImageVisibility);
            this.footerFrame.setVisibility(footerFrameVisibility);
        }
        if ((dirtyFlags & 0x343L) != 0L) {
            this.textPrimary.setTextColor(textPrimaryColor);
            TextViewBindingAdapter.setTextSize(this.textPrimary, textPrimarySize);
        }
        if ((dirtyFlags & 0x303L) != 0L) {
            this.dividerPrimary.setVisibility(dividerPrimaryVisibility);
        }
        if ((dirtyFlags & 0x205L) != 0L) {
            this.textSecondary.setTextColor(textSecondaryColor);
            TextViewBindingAdapter.setTextSize(this.textSecondary, textSecondarySize);
            this.dividerSecondary.setVisibility(dividerSecondaryVisibility);
        }
        if ((dirtyFlags & 0x211L) != 0L) {
            this.textTertiary.setTextColor(textTertiaryColor);
            TextViewBindingAdapter.setTextSize(this.textTertiary, textTertiarySize);
            this.dividerTertiary.setVisibility(dividerTertiaryVisibility);
        }
        if ((dirtyFlags & 0x201L) != 0L) {
            // Without a model the listener is null and is passed through as such.
            this.descriptionText.setOnClickListener(modelOnClick);
        }
    }
}
