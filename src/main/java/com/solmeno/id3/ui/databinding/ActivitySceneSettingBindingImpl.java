/*
 * Keeps the scene setting screen's views in step with a SceneSettingXmlModel stored in the
 * inherited model field. The model and four observables it exposes (name, edit flag,
 * hidden-second-views flag and icon) occupy local fields 0 to 4. Their change handlers only raise
 * bits in mDirtyFlags, while setModel raises a bit and also requests a rebind. executeBindings
 * takes the bits, rereads just the affected observables, re-registers them, and writes click
 * listeners, the name text, the icon and two visibility groups. A new or invalidated model reaches
 * every branch, because each mask includes bit 0x1 and the full-rebind bit 0x20.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmeno.id3.ui.app.ViewBindingAdapterKt;
import com.solmeno.id3.ui.module.scene.xmlmodel.SceneSettingXmlModel;
import com.solmeno.id3.ui.view.UIShadowLayout;
import com.solmeno.id3.ui.view.UITextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivitySceneSettingBindingImpl extends ActivitySceneSettingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 12, 13 and 14 are filled by id for the scroll view and the two recycler views, which
     * the second constructor passes on to the base class.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.smarthome.app.connector.R.id.scrollView, 12);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.recyclerView, 13);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.recyclerViewTimer, 14);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    /**
     * Taken from slot 11 only when that view was found; otherwise null.
     */
    @Nullable
    public final LayoutTitlebarBinding mboundView11;
    @NonNull
    public final LinearLayout sceneLayout;
    @NonNull
    public final Button firstButton;
    @NonNull
    public final UITextView firstText;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final ImageView sceneImage;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final UITextView secondText;
    @NonNull
    public final UIShadowLayout secondShadowLayout;
    @NonNull
    public final Button thirdButton;
    @NonNull
    public final UIShadowLayout thirdShadowLayout;
    // variables
    /* dirty flags:
        0x1L: model
        0x2L: first text field
        0x4L: flag showing the third layout
        0x8L: flag hiding the second views
        0x10L: scene image field
        0x20L: full rebind
    */
    public long mDirtyFlags = -1L;
    /**
     * 15 slots cover indices 0 to 14: tagged views use 0 to 11, id-mapped views 12 to 14.
     */
    public ActivitySceneSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivitySceneSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves local observable fields 0 to 4 for the model and its four observables.
        super(bindingComponent, root, 5
            , (RecyclerView) bindings[13]
            , (RecyclerView) bindings[14]
            , (NestedScrollView) bindings[12]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // LayoutTitlebarBinding.bind wraps the included title bar view so its own views are
        // reachable through this field.
        this.mboundView11 = bindings[11] != null ? LayoutTitlebarBinding.bind((android.view.View) bindings[11]) : null;
        this.sceneLayout = (LinearLayout) bindings[1];
        this.sceneLayout.setTag(null);
        this.firstButton = (Button) bindings[10];
        this.firstButton.setTag(null);
        this.firstText = (UITextView) bindings[2];
        this.firstText.setTag(null);
        this.secondLayout = (LinearLayout) bindings[3];
        this.secondLayout.setTag(null);
        this.sceneImage = (ImageView) bindings[4];
        this.sceneImage.setTag(null);
        this.secondButton = (Button) bindings[5];
        this.secondButton.setTag(null);
        this.secondText = (UITextView) bindings[6];
        this.secondText.setTag(null);
        this.secondShadowLayout = (UIShadowLayout) bindings[7];
        this.secondShadowLayout.setTag(null);
        this.thirdButton = (Button) bindings[8];
        this.thirdButton.setTag(null);
        this.thirdShadowLayout = (UIShadowLayout) bindings[9];
        this.thirdShadowLayout.setTag(null);
        // The first bind is scheduled only after every view field is assigned, since
        // executeBindings writes to them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 overwrites any earlier bits; because each branch mask in executeBindings
            // contains 0x20, the following pass writes every view.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains, from a handler, setModel or invalidateAll, until
            // executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to bits: 0 model 0x1, 1 name 0x2, 2 edit flag 0x4, 3 hidden flag
        // 0x8, 4 icon 0x10; any other id is ignored with false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((SceneSettingXmlModel) object, fieldId);
            case 1 :
                return onChangeTextField((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeThirdLayoutVisible((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeSecondViewsHidden((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeObjectField((ObservableField<Object>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(SceneSettingXmlModel Model, int fieldId) {
        // Only a fieldId of 0 counts; other property ids of the observed object return false and
        // leave the flags untouched, the same rule each handler below follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTextField(ObservableField<String> TextField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeThirdLayoutVisible(ObservableBoolean ThirdLayoutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondViewsHidden(ObservableBoolean SecondViewsHidden, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeObjectField(ObservableField<Object> ObjectField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 selects the model and matches notifyPropertyChanged in setModel; every other id
        // returns false.
        if (2 == variableId) {
            setModel((SceneSettingXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable SceneSettingXmlModel Model) {
        // The listener for local field 0 is moved to the new model before it is stored, so later
        // whole-object changes to it reach onChangeModel.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(2) tells observers of this binding that the model variable
        // changed; requestRebind then schedules executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets changes made during this pass raise new bits
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SceneSettingXmlModel Model = model;
        View.OnClickListener modelSceneLayoutListener = null;
        View.OnClickListener modelFirstButtonListener = null;
        View.OnClickListener modelSecondLayoutListener = null;
        View.OnClickListener modelSecondButtonListener = null;
        View.OnClickListener modelThirdButtonListener = null;
        ObservableField<String> fieldsTitle = null;
        String fieldsFirstText = null;
        ObservableBoolean fieldsThirdLayoutVisible = null;
        boolean fieldsThirdLayoutVisibleGet = false;
        int fieldsThirdLayoutVisibility = 0;
        ObservableBoolean fieldsSecondViewsHidden = null;
        boolean fieldsSecondViewsHiddenGet = false;
        int fieldsSecondViewsVisibility = 0;
        ObservableField<Object> fieldsSceneImage = null;
        Object fieldsSceneImageGet = null;

        // Nothing is read unless some bit from 0x1 through 0x20 is raised.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Example: toggling the edit flag gives 0x4; only the 0x25 test passes, so just isEdit
            // is reread and only thirdShadowLayout changes visibility.
            if ((dirtyFlags & 0x21L) != 0) {
                // A null model leaves all five listeners null, so the setOnClickListener calls
                // below clear any earlier listeners.
                if (Model != null) {
                    modelSecondButtonListener = Model.getAddDeviceClick();
                    modelSecondLayoutListener = Model.getIconClick();
                    modelFirstButtonListener = Model.getAddTimerClick();
                    modelSceneLayoutListener = Model.getNameClick();
                    modelThirdButtonListener = Model.getDeleteClick();
                }
            }

            if ((dirtyFlags & 0x23L) != 0) {
                if (Model != null) {
                    fieldsTitle = Model.getName();
                }
                // Local field 1 now watches the name observable the model currently returns, so
                // later name edits set 0x2.
                updateRegistration(1, fieldsTitle);

                if (fieldsTitle != null) {
                    fieldsFirstText = fieldsTitle.get();
                }
            }

            if ((dirtyFlags & 0x25L) != 0) {
                if (Model != null) {
                    fieldsThirdLayoutVisible = Model.isEdit();
                }
                updateRegistration(2, fieldsThirdLayoutVisible);

                if (fieldsThirdLayoutVisible != null) {
                    fieldsThirdLayoutVisibleGet = fieldsThirdLayoutVisible.get();
                }

                if((dirtyFlags & 0x25L) != 0) {
                    if(fieldsThirdLayoutVisibleGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // Edit true shows thirdShadowLayout; false, or no model or observable, gives GONE.
                fieldsThirdLayoutVisibility = fieldsThirdLayoutVisibleGet ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x29L) != 0) {
                if (Model != null) {
                    fieldsSecondViewsHidden = Model.getSecondViewsHidden();
                }
                updateRegistration(3, fieldsSecondViewsHidden);

                if (fieldsSecondViewsHidden != null) {
                    fieldsSecondViewsHiddenGet = fieldsSecondViewsHidden.get();
                }

                if((dirtyFlags & 0x29L) != 0) {
                    if(fieldsSecondViewsHiddenGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // Inverted: true gives GONE for secondText and secondShadowLayout, false gives
                // VISIBLE.
                fieldsSecondViewsVisibility = fieldsSecondViewsHiddenGet ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x31L) != 0) {
                if (Model != null) {
                    fieldsSceneImage = Model.getIcon();
                }
                // Registered as local field 4, so a new icon value raises 0x10 and reaches
                // sceneImage through the 0x31 branch.
                updateRegistration(4, fieldsSceneImage);

                if (fieldsSceneImage != null) {
                    fieldsSceneImageGet = fieldsSceneImage.get();
                }
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.sceneLayout.setOnClickListener(modelSceneLayoutListener);
            this.firstButton.setOnClickListener(modelFirstButtonListener);
            this.secondLayout.setOnClickListener(modelSecondLayoutListener);
            this.secondButton.setOnClickListener(modelSecondButtonListener);
            this.thirdButton.setOnClickListener(modelThirdButtonListener);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.firstText, fieldsFirstText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Hands the icon value, possibly null, and the small corner radius in pixels from
            // getDimension to the image adapter.
            ViewBindingAdapterKt.imageUri(this.sceneImage, fieldsSceneImageGet, null, null, true, true, this.sceneImage.getResources().getDimension(com.smarthome.app.connector.R.dimen.corner_radius_pic_small));
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.secondText.setVisibility(fieldsSecondViewsVisibility);
            this.secondShadowLayout.setVisibility(fieldsSecondViewsVisibility);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.thirdShadowLayout.setVisibility(fieldsThirdLayoutVisibility);
        }
    }

}
