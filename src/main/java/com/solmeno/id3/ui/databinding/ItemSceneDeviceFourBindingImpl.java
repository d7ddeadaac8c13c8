/*
 * Binds one SceneSettingItemXmlModel to a scene device row: title, subtitle, icon image, an action
 * icon, a more button and a divider. Observables read from the model are registered in six
 * numbered slots. A change in a slot reaches onFieldChange, which sets one bit in dirtyFlags, and
 * setModel and invalidateAll set bits of their own. executeBindings takes and clears the bits,
 * re-reads only the model parts whose mask overlaps them, and writes those results to the matching
 * views. dirtyFlags is shared with the observer callbacks and is read and changed under the
 * object's lock.
 */
package com.solmeno.id3.ui.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.app.ViewBindingAdapterKt;
import com.solmeno.id3.ui.module.scene.xmlmodel.SceneSettingItemXmlModel;
import com.solmeno.id3.ui.view.UITextView;
import com.smarthome.app.connector.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemSceneDeviceFourBindingImpl extends ItemSceneDeviceFourBinding {

    /**
     * The layout includes nothing, so sIncludes is null; sViewsWithIds maps the containerScene and
     * guideline ids to binding-array indices 7 and 8 so mapBindings places them there.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerScene, 7);
        sViewsWithIds.put(R.id.guideline, 8);
    }
    public final LinearLayout containerLayout;
    public final View divider;

    /**
     * Collects 9 views under root into an array indexed as the layout and sViewsWithIds dictate,
     * then delegates to the array constructor.
     */
    public ItemSceneDeviceFourBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 6 matches slots 0 to 5 used by onFieldChange and the
     * updateRegistration calls. Views taken by tag have their tags cleared, root is tagged with
     * this binding, and invalidateAll queues a first full pass.
     */
    public ItemSceneDeviceFourBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (UITextView) bindings[3]
            , (ConstraintLayout) bindings[7]
            , (Guideline) bindings[8]
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (UITextView) bindings[2]
            );
        this.textTitle.setTag(null);
        this.imageIcon.setTag(null);
        this.imageAction.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.divider = (View) bindings[6];
        this.divider.setTag(null);
        this.imageMore.setTag(null);
        this.textSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * True while any dirty bit waits for executeBindings, including the 0x40 bit set by
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return dirtyFlags != 0;
        }
    }

    /**
     * 0x40 is the full-refresh bit: every mask tested in executeBindings (0x43, 0x46, 0x4a, 0x52,
     * 0x42, 0x62) contains it, so the next pass re-reads and rewrites all views. Assigning instead
     * of or-ing is enough because 0x40 already covers every earlier bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Only variable id 2 is known; its value must be a SceneSettingItemXmlModel or null, and any
     * other id returns false without touching state.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((SceneSettingItemXmlModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot index picks the handler, and each handler only raises its own bit. That bit
        // must match the mask of the block that registered the slot. Slot 2 holds
        // model.getActive() and raises 0x4, which the 0x46 block catches. Slot 3 holds
        // model.getDividerVisible() and raises 0x8, which the 0x4a block catches.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModel((SceneSettingItemXmlModel) object, fieldId);
            case 2 :
                return onChangeModelSelected((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelActive((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelImage((ObservableField<Object>) object, fieldId);
            case 5 :
                return onChangeModelSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 1 is the model itself. Field id 0 raises 0x2, which every block mask contains, so all
     * views refresh. Other field ids return false and mark nothing.
     */
    public final boolean onChangeModel(SceneSettingItemXmlModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each handler below marks its bit only for field id 0 and returns false otherwise. Here 0x1
     * is caught by the 0x43 block, which reads model.getTitle() into slot 0.
     */
    public final boolean onChangeModelTitle(ObservableField<String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelSelected(ObservableBoolean ModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelActive(ObservableBoolean ModelActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelImage(ObservableField<Object> ModelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelSubtitle(ObservableField<String> ModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * updateRegistration(1, model) moves the slot-1 observer from the old model to the new one.
     * 0x2 then forces every block to re-read, notifyPropertyChanged(2) reports the change under
     * the id setVariable accepts, and requestRebind schedules executeBindings. A null model clears
     * the slot, and the next pass writes empty values.
     */
    public void setModel(SceneSettingItemXmlModel model) {
        updateRegistration(1, model);
        this.mModel = model;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Bits are copied and cleared in one locked step, so a change arriving while views are
        // written sets fresh bits and leads to another pass rather than being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String titleM = null;
        SceneSettingItemXmlModel model = mModel;
        boolean modelSelectedM = false;
        View.OnClickListener modelShowMoreM = null;
        boolean modelActiveM = false;
        Drawable actionIcon = null;
        Object imageM = null;
        String subTitleM = null;
        int displayMore = 0;
        int displayDivider = 0;
        View.OnClickListener showDetailClick = null;

        // 0x7f covers every bit from 0x1 to 0x40; with none set no model value is read. Example: a
        // title change sets only 0x1, so only the 0x43 block runs and only textTitle is rewritten.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x43L) != 0) {
                    ObservableField<String> titleObservableFieldM = null;
                    if (model != null) {
                        titleObservableFieldM = model.getTitle();
                    }
                    // Re-registering on each pass keeps slot 0 on whatever title field the current
                    // model returns. With a null model it receives null, and titleM stays null,
                    // which clears the text.
                    updateRegistration(0, titleObservableFieldM);

                if (titleObservableFieldM != null) {
                    titleM = titleObservableFieldM.get();
                }
            }
            if ((dirtyFlags & 0x46L) != 0) {
                    ObservableBoolean activeObservableBooleanM = null;
                    if (model != null) {
                        activeObservableBooleanM = model.getActive();
                    }
                    updateRegistration(2, activeObservableBooleanM);

                if (activeObservableBooleanM != null) {
                    modelActiveM = activeObservableBooleanM.get();
                }
            if((dirtyFlags & 0x46L) != 0) {
                if(modelActiveM) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }

                // 8 is View.GONE and 0 is View.VISIBLE, so the more button is hidden while active
                // is true and shown otherwise.
                displayMore = ((modelActiveM) ? (8) : (0));

                Context contextE = null;
                int activeDevR$drawableScene_dev_ok_selectorIcC$drawableIc_close_selectorE = 0;

                // Active picks scene_dev_ok_selector for the action image, inactive picks
                // ic_close_selector, resolved with the action view's context. A null model leaves
                // active false, so the close icon is used.
                if (modelActiveM) {
                contextE = imageAction.getContext();
                activeDevR$drawableScene_dev_ok_selectorIcC$drawableIc_close_selectorE = R.drawable.scene_dev_ok_selector;
                }
                else {
                contextE = imageAction.getContext();
                activeDevR$drawableScene_dev_ok_selectorIcC$drawableIc_close_selectorE = R.drawable.ic_close_selector;
                }

                actionIcon = AppCompatResources.getDrawable(contextE, activeDevR$drawableScene_dev_ok_selectorIcC$drawableIc_close_selectorE);
            }
            if ((dirtyFlags & 0x4aL) != 0) {
                    ObservableBoolean selectedObservableBooleanM = null;
                    if (model != null) {
                        selectedObservableBooleanM = model.getDividerVisible();
                    }
                    updateRegistration(3, selectedObservableBooleanM);

                if (selectedObservableBooleanM != null) {
                    modelSelectedM = selectedObservableBooleanM.get();
                }
            if((dirtyFlags & 0x4aL) != 0) {
                if(modelSelectedM) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // The divider is shown only when dividerVisible is set and is gone otherwise.
                displayDivider = ((modelSelectedM) ? (0) : (8));
            }
            if ((dirtyFlags & 0x52L) != 0) {
                    ObservableField<Object> imageObservableFieldM = null;
                    if (model != null) {
                        imageObservableFieldM = model.getImage();
                    }
                    updateRegistration(4, imageObservableFieldM);

                if (imageObservableFieldM != null) {
                    imageM = imageObservableFieldM.get();
                }
            }
            // Both listeners are read only under 0x42, so they change when the model is replaced
            // or everything is invalidated, not on observable changes. With a null model both stay
            // null and clear the click handlers. getShowDetailClick() ends up on imageMore and
            // getShowMoreClick() on imageAction.
            if ((dirtyFlags & 0x42L) != 0 && model != null) {
                modelShowMoreM = model.getShowDetailClick();
                showDetailClick = model.getShowMoreClick();
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    ObservableField<String> subtitleObservableFieldM = null;
                    if (model != null) {
                        subtitleObservableFieldM = model.getSubtitle();
                    }
                    updateRegistration(5, subtitleObservableFieldM);

                if (subtitleObservableFieldM != null) {
                    subTitleM = subtitleObservableFieldM.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x43L) != 0) {
            // Views are written only after all values are computed, each guarded by the same mask
            // as the block that computed its value, so a view whose inputs are clean keeps its
            // state.
            TextViewBindingAdapter.setText(this.textTitle, titleM);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // The icon goes through ViewBindingAdapterKt.imageUri with the image value, a drawable
            // made from the backgroundColor color resource, and the corner_radius_pic_small
            // dimension read in pixels.
            ViewBindingAdapterKt.imageUri(this.imageIcon, imageM, Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(this.imageIcon, R.color.backgroundColor)), null, true, true, this.imageIcon.getResources().getDimension(R.dimen.corner_radius_pic_small));
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.imageAction.setOnClickListener(showDetailClick);
            this.imageMore.setOnClickListener(modelShowMoreM);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageAction, actionIcon);
            this.imageMore.setVisibility(displayMore);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            this.divider.setVisibility(displayDivider);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.textSubtitle, subTitleM);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
