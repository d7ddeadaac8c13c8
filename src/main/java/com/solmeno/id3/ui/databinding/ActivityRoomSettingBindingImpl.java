/*
 * Keeps the room setting screen's views in step with a RoomSettingXmlModel held in the inherited
 * model field. The five change handlers only set bits in mDirtyFlags under the instance lock, and
 * setModel sets a bit and also requests a rebind. executeBindings later takes and clears those
 * bits and reads from the model only the observables whose bits are set. It re-registers those
 * observables as local fields 1 to 4 and writes text, image, visibility and click listeners onto
 * the views. Local field 0 is the model itself, so replacing or invalidating it refreshes
 * everything that depends on it.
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
import com.solmeno.id3.ui.module.room.xmlmodel.RoomSettingXmlModel;
import com.solmeno.id3.ui.view.UIShadowLayout;
import com.solmeno.id3.ui.view.UITextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityRoomSettingBindingImpl extends ActivityRoomSettingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of the scroll view and the two recycler views to binding slots 13, 14 and 15,
     * so mapBindings finds them by id; the second constructor hands those slots to the base class.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.smarthome.app.connector.R.id.scrollView, 13);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.recyclerView, 14);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.sharerecyclerView, 15);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    /**
     * Wrapped from slot 12 only when that view exists in the inflated layout, otherwise left null,
     * so callers must check it before use.
     */
    @Nullable
    public final LayoutTitlebarBinding mboundView12;
    @NonNull
    public final LinearLayout sceneLayout;
    @NonNull
    public final UIShadowLayout shadowLayout;
    @NonNull
    public final Button firstButton;
    @NonNull
    public final UITextView firstText;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final ImageView roomImage;
    @NonNull
    public final UITextView secondText;
    @NonNull
    public final UIShadowLayout secondShadowLayout;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final UIShadowLayout thirdShadowLayout;
    @NonNull
    public final Button thirdButton;
    // variables
    /* dirty flags:
        0x1L: model
        0x2L: first text field
        0x4L: flag hiding the second views
        0x8L: room image field
        0x10L: flag showing the third layout
        0x20L: full rebind
    */
    public long mDirtyFlags = -1L;
    /**
     * Sizes the slot array at 16, one per index 0 to 15 used below: tagged views take 0 to 12 and
     * the id-mapped views 13 to 15.
     */
    public ActivityRoomSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActivityRoomSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves local observable fields 0 to 4, matching the cases handled in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (RecyclerView) bindings[14]
            , (NestedScrollView) bindings[13]
            , (RecyclerView) bindings[15]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Each setTag(null) clears the layout tag that mapBindings used to find the view, leaving
        // the tag free for other use.
        this.mboundView0.setTag(null);
        this.mboundView12 = bindings[12] != null ? LayoutTitlebarBinding.bind((android.view.View) bindings[12]) : null;
        this.sceneLayout = (LinearLayout) bindings[1];
        this.sceneLayout.setTag(null);
        this.shadowLayout = (UIShadowLayout) bindings[10];
        this.shadowLayout.setTag(null);
        this.firstButton = (Button) bindings[11];
        this.firstButton.setTag(null);
        this.firstText = (UITextView) bindings[2];
        this.firstText.setTag(null);
        this.secondLayout = (LinearLayout) bindings[3];
        this.secondLayout.setTag(null);
        this.roomImage = (ImageView) bindings[4];
        this.roomImage.setTag(null);
        this.secondText = (UITextView) bindings[5];
        this.secondText.setTag(null);
        this.secondShadowLayout = (UIShadowLayout) bindings[6];
        this.secondShadowLayout.setTag(null);
        this.secondButton = (Button) bindings[7];
        this.secondButton.setTag(null);
        this.thirdShadowLayout = (UIShadowLayout) bindings[8];
        this.thirdShadowLayout.setTag(null);
        this.thirdButton = (Button) bindings[9];
        this.thirdButton.setTag(null);
        // invalidateAll runs last, after every view field is assigned, because it schedules the
        // first bind that writes to those views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs 0x20, the full-rebind bit; every mask tested in
            // executeBindings includes 0x20, so the next pass recomputes and writes every view.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any raised bit, set by a change handler, setModel or invalidateAll, means a bind is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from a local field to the handler that raises its bit: 0 model to 0x1, 1
        // title to 0x2, 2 visible to 0x4, 3 logo to 0x8, 4 loading to 0x10; unknown ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((RoomSettingXmlModel) object, fieldId);
            case 1 :
                return onChangeTextField((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeSwitchState((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeObjectField((ObservableField<Object>) object, fieldId);
            case 4 :
                return onChangeLoadingState((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(RoomSettingXmlModel Model, int fieldId) {
        // Only a fieldId of 0, a whole-object change, marks the model dirty; a change to any other
        // property id returns false and schedules nothing, as in the four handlers below.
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
    public final boolean onChangeSwitchState(ObservableBoolean SwitchState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeObjectField(ObservableField<Object> ObjectField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoadingState(ObservableBoolean LoadingState, int fieldId) {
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
        // Variable id 2 is the model, the same id setModel passes to notifyPropertyChanged; any
        // other id is reported as not set.
        if (2 == variableId) {
            setModel((RoomSettingXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable RoomSettingXmlModel Model) {
        // Moves the local field 0 listener onto the new model before storing it, so its later
        // whole-object changes reach onChangeModel.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            // Only 0x1 is raised, yet every mask in executeBindings includes 0x1, so a new model
            // refreshes listeners, title, visibility, logo and loading alike.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that lands while views
            // are being written raises fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RoomSettingXmlModel Model = model;
        View.OnClickListener modelSceneLayoutListener = null;
        View.OnClickListener modelFirstButtonListener = null;
        View.OnClickListener modelSecondLayoutListener = null;
        View.OnClickListener modelSecondButtonListener = null;
        View.OnClickListener modelThirdButtonListener = null;
        ObservableField<String> fieldsTitle = null;
        String fieldsFirstText = null;
        ObservableBoolean fieldsSwitchState = null;
        boolean fieldsSwitchStateGet = false;
        ObservableField<Object> fieldsRoomImage = null;
        Object fieldsRoomImageGet = null;
        ObservableBoolean fieldsLoadingState = null;
        boolean fieldsLoadingStateGet = false;

        int fieldsLoadingStateViewVISIBLEViewGONE = 0;
        int fieldsSwitchStateViewGONEViewVISIBLE = 0;

        // 0x3f covers bits 0x1 to 0x20; with none raised nothing is read from the model.
        if ((dirtyFlags & 0x3fL) != 0) {

            // For example, a title change alone gives dirtyFlags 0x2: this 0x21 test fails, the
            // 0x23 test below passes, so only the title is reread and only firstText is written.
            if ((dirtyFlags & 0x21L) != 0) {
                // With a null model every listener stays null, and the later setOnClickListener
                // calls remove the previous ones.
                if (Model != null) {
                    modelSecondButtonListener = Model.getAddDeviceClick();
                    modelSecondLayoutListener = Model.getIconClick();
                    modelFirstButtonListener = Model.getDeleteClick();
                    modelSceneLayoutListener = Model.getNameClick();
                    modelThirdButtonListener = Model.getAddAccountClick();
                }
            }

            if ((dirtyFlags & 0x23L) != 0) {
                if (Model != null) {
                    fieldsTitle = Model.getTitle();
                }
                // Re-registers local field 1 on whichever title observable the model now returns,
                // so edits to it raise 0x2 through onFieldChange.
                updateRegistration(1, fieldsTitle);

                if (fieldsTitle != null) {
                    fieldsFirstText = fieldsTitle.get();
                }
            }

            if ((dirtyFlags & 0x25L) != 0) {
                if (Model != null) {
                    fieldsSwitchState = Model.getVisible();
                }
                updateRegistration(2, fieldsSwitchState);

                if (fieldsSwitchState != null) {
                    fieldsSwitchStateGet = fieldsSwitchState.get();
                }

                if((dirtyFlags & 0x25L) != 0) {
                    if(fieldsSwitchStateGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // Inverted: true hides the three second-group views with GONE; false, including a
                // missing model or observable, shows them.
                fieldsSwitchStateViewGONEViewVISIBLE = fieldsSwitchStateGet ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x29L) != 0) {
                if (Model != null) {
                    fieldsRoomImage = Model.getLogo();
                }
                updateRegistration(3, fieldsRoomImage);

                if (fieldsRoomImage != null) {
                    fieldsRoomImageGet = fieldsRoomImage.get();
                }
            }

            if ((dirtyFlags & 0x31L) != 0) {
                if (Model != null) {
                    fieldsLoadingState = Model.getLoading();
                }
                updateRegistration(4, fieldsLoadingState);

                if (fieldsLoadingState != null) {
                    fieldsLoadingStateGet = fieldsLoadingState.get();
                }

                if((dirtyFlags & 0x31L) != 0) {
                    if(fieldsLoadingStateGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // Not inverted: loading true shows thirdShadowLayout, and false or a missing value
                // gives GONE.
                fieldsLoadingStateViewVISIBLEViewGONE = fieldsLoadingStateGet ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.sceneLayout.setOnClickListener(modelSceneLayoutListener);
            this.firstButton.setOnClickListener(modelFirstButtonListener);
            this.secondLayout.setOnClickListener(modelSecondLayoutListener);
            this.secondButton.setOnClickListener(modelSecondButtonListener);
            this.thirdButton.setOnClickListener(modelThirdButtonListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.shadowLayout.setVisibility(fieldsSwitchStateViewGONEViewVISIBLE);
            this.secondText.setVisibility(fieldsSwitchStateViewGONEViewVISIBLE);
            this.secondShadowLayout.setVisibility(fieldsSwitchStateViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.firstText, fieldsFirstText);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Passes the current logo value and the small corner radius, converted to pixels by
            // getDimension, to the image adapter; a null value still reaches the adapter.
            ViewBindingAdapterKt.imageUri(this.roomImage, fieldsRoomImageGet, null, null, true, true, this.roomImage.getResources().getDimension(com.smarthome.app.connector.R.dimen.corner_radius_pic_small));
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.thirdShadowLayout.setVisibility(fieldsLoadingStateViewVISIBLEViewGONE);
        }
    }

}
