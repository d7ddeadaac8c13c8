/*
 * Binds a LocationSettingXmlModel to a location settings screen, setting the visibility of
 * buttons, shadows and arrows, two texts and four click listeners. Eight observables are
 * registered under local ids 0 to 7: the model itself plus five booleans and two string fields it
 * exposes. A change notice on id n sets dirty bit 1 shifted left by n under the lock, and setModel
 * and invalidateAll also set bits and request a rebind. executeBindings snapshots and clears the
 * bits, re-reads only the fields whose masks match, re-registers observers and writes the results
 * to the views behind the same masks.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.location.xmlmodel.LocationSettingXmlModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityLocationSettingBindingImpl extends ActivityLocationSettingBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id take slots 14 to 18; slots 0 to 13 come from layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.smarthome.app.connector.R.id.title, 14);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.swipeRefreshlayout, 15);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.scrollView, 16);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.recyclerViewHub, 17);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.recyclerView, 18);
    }
    
    public final RelativeLayout mboundView0;
    /**
     * These are the remaining tagged views, which take listeners, visibility or text in
     * executeBindings.
     */
    public final android.widget.LinearLayout mOldboundView1NonDeviceLocationLayout;
    public final android.widget.Button mOldboundView10BottomBtnHub;
    public final com.solmeno.id3.ui.view.UITextView mOldboundView11HubHelpTips;
    public final com.solmeno.id3.ui.view.UIShadowLayout mOldboundView12;
    public final android.widget.Button mOldboundView13AddHubButton;
    public final com.solmeno.id3.ui.view.UITextView mOldboundView2LocationName;
    public final android.widget.ImageView mOldboundView3RightMore;
    public final android.widget.LinearLayout mOldboundView4SetHomeLayout;
    public final com.solmeno.id3.ui.view.UITextView mOldboundView5HomeAddress;
    public final android.widget.ImageView mOldboundView6RightArrow;
    public final com.solmeno.id3.ui.view.UIShadowLayout mOldboundView9;
    /**
     * Dirty bits: 0x1 isShared, 0x2 new model, 0x4 getHomeName, 0x8 getShowDelete,
     * 0x10 getShowHubs, 0x20 getShowAddress, 0x40 getCanAddDevice, 0x80 getAddressText, 0x100
     * full rebind.
     */
    public long mDirtyFlags = -1L;


    public ActivityLocationSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 slots, indices 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ActivityLocationSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 local observable slots, one for each registration id 0 to 7 used below. Slot 14 is
        // wrapped as the title bar binding, or passed as null if it is empty.
        super(bindingComponent, root, 8
            , (android.widget.Button) bindings[8]
            , (com.solmeno.id3.ui.view.UIShadowLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[15]
            , bindings[14] != null ? LayoutTitlebarBinding.bind((android.view.View) bindings[14]) : null
            );
        // Every tagged view in slots 0 to 13 has its tag cleared once it is held.
        this.addLocationButton.setTag(null);
        this.shadowLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mOldboundView1NonDeviceLocationLayout = (android.widget.LinearLayout) bindings[1];
        this.mOldboundView1NonDeviceLocationLayout.setTag(null);
        this.mOldboundView10BottomBtnHub = (android.widget.Button) bindings[10];
        this.mOldboundView10BottomBtnHub.setTag(null);
        this.mOldboundView11HubHelpTips = (com.solmeno.id3.ui.view.UITextView) bindings[11];
        this.mOldboundView11HubHelpTips.setTag(null);
        this.mOldboundView12 = (com.solmeno.id3.ui.view.UIShadowLayout) bindings[12];
        this.mOldboundView12.setTag(null);
        this.mOldboundView13AddHubButton = (android.widget.Button) bindings[13];
        this.mOldboundView13AddHubButton.setTag(null);
        this.mOldboundView2LocationName = (com.solmeno.id3.ui.view.UITextView) bindings[2];
        this.mOldboundView2LocationName.setTag(null);
        this.mOldboundView3RightMore = (android.widget.ImageView) bindings[3];
        this.mOldboundView3RightMore.setTag(null);
        this.mOldboundView4SetHomeLayout = (android.widget.LinearLayout) bindings[4];
        this.mOldboundView4SetHomeLayout.setTag(null);
        this.mOldboundView5HomeAddress = (com.solmeno.id3.ui.view.UITextView) bindings[5];
        this.mOldboundView5HomeAddress.setTag(null);
        this.mOldboundView6RightArrow = (android.widget.ImageView) bindings[6];
        this.mOldboundView6RightArrow.setTag(null);
        this.mOldboundView9 = (com.solmeno.id3.ui.view.UIShadowLayout) bindings[9];
        this.mOldboundView9.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 falls inside every mask tested in executeBindings(), so the next pass refreshes every view.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; others return false and change nothing.
        if (2 == variableId) {
            setModel((LocationSettingXmlModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(LocationSettingXmlModel Model) {
        // Observes the model object under local id 1, so whole-model notices reach onChangeModel.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces the change under id 2, the same id setVariable uses.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The dirty bit is 1 shifted by the local id; for example, a notice from the
        // getShowAddress field on id 5 sets 0x20. Each cast must match the type registered under
        // that id in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPrimary((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModel((com.solmeno.id3.ui.module.location.xmlmodel.LocationSettingXmlModel) object, fieldId);
            case 2 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelSecondary((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelTertiary((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelQuaternary((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeModelFlagSix((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeModelLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModelPrimary(androidx.databinding.ObservableBoolean ModelPrimary, int fieldId) {
        // Only field id 0 marks the bit; any other id returns false and sets nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModel(com.solmeno.id3.ui.module.location.xmlmodel.LocationSettingXmlModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelSecondary(androidx.databinding.ObservableBoolean ModelSecondary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelTertiary(androidx.databinding.ObservableBoolean ModelTertiary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelQuaternary(androidx.databinding.ObservableBoolean ModelQuaternary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelFlagSix(androidx.databinding.ObservableBoolean ModelFlagSix, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelLabel(androidx.databinding.ObservableField<java.lang.String> ModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot, then clear, so changes during this pass set new bits and cause another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works from the same model reference.
        com.solmeno.id3.ui.module.location.xmlmodel.LocationSettingXmlModel Model = mModel;
        // Each default is written only if its read block ran, because reads and writes share the
        // same masks.
        String ModelLabelGet = null;
        int ModelPrimaryBooleanViewGONEViewVISIBLE = 0;
        int ModelHubShadowBooleanViewVISIBLEViewGONE = 0;
        int ModelShadowBooleanViewVISIBLEViewGONE = 0;
        int ModelTertiaryBooleanViewVISIBLEViewGONE = 0;
        String ModelTitleGet = null;
        android.view.View.OnClickListener ModelAddressClickListener = null;
        int ModelQuaternaryBooleanViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener ModelHomeClickListener = null;
        android.view.View.OnClickListener ModelLocationClickListener = null;
        android.view.View.OnClickListener ModelHubClickListener = null;

        // 0x1ff covers every bit from 0x1 to 0x100; with none set, nothing is read and no view is
        // touched.
        if ((dirtyFlags & 0x1ffL) != 0) {
        // 0x103 covers isShared, a new model and a full rebind.
        if ((dirtyFlags & 0x103L) != 0) {
                ObservableBoolean ModelPrimary = null;
                boolean ModelPrimaryBooleanGet = false;
                if (Model != null) {
                    // read Model.Primary
                    ModelPrimary = Model.isShared();
                }
                // Moves the id 0 observer to the isShared field of the current model.
                updateRegistration(0, ModelPrimary);


                // A null model or field reads as false.
                if (ModelPrimary != null) {
                    // read Model.Primary.get()
                    ModelPrimaryBooleanGet = ModelPrimary.get();
                }

                if((dirtyFlags & 0x103L) != 0) {
                    if(ModelPrimaryBooleanGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read Model.Primary.get() ? View.GONE : View.VISIBLE
                    ModelPrimaryBooleanViewGONEViewVISIBLE = ((ModelPrimaryBooleanGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        // 0x106 re-reads the home name on its own change, on a new model or on a full rebind; a
        // null model or field leaves the text null.
        if ((dirtyFlags & 0x106L) != 0) {
                ObservableField<String> ModelTitle = null;
                if (Model != null) {
                    // read Model.Title
                    ModelTitle = Model.getHomeName();
                }
                // Keeps id 2 pointed at the current home name field, so later edits to it set 0x4.
                updateRegistration(2, ModelTitle);


                if (ModelTitle != null) {
                    // read Model.Title.get()
                    ModelTitleGet = ModelTitle.get();
                }
            }
        // The listeners depend only on which model is bound (0x102). With a null model all four
        // stay null and the views lose their listeners.
        if ((dirtyFlags & 0x102L) != 0) {
                if (Model != null) {
                    // read Model.AddressClickListener
                    ModelAddressClickListener = Model.getLocationClick();
                    // read Model.HomeClickListener
                    ModelHomeClickListener = Model.getDeleteClick();
                    // read Model.LocationClickListener
                    ModelLocationClickListener = Model.getNameClick();
                    // read Model.HubClickListener
                    ModelHubClickListener = Model.getAddAccountClick();
                }
            }
        // 0x10a: getShowDelete on id 3 drives mOldboundView12, and false or a null model gives
        // GONE.
        if ((dirtyFlags & 0x10aL) != 0) {
                ObservableBoolean ModelHubShadow = null;
                boolean ModelHubShadowBooleanGet = false;
                if (Model != null) {
                    // read Model.HubShadow
                    ModelHubShadow = Model.getShowDelete();
                }
                // Keeps id 3 pointed at whatever field the current model returns.
                updateRegistration(3, ModelHubShadow);


                if (ModelHubShadow != null) {
                    // read Model.HubShadow.get()
                    ModelHubShadowBooleanGet = ModelHubShadow.get();
                }

                if((dirtyFlags & 0x10aL) != 0) {
                    if(ModelHubShadowBooleanGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read Model.HubShadow.get() ? View.VISIBLE : View.GONE
                    ModelHubShadowBooleanViewVISIBLEViewGONE = ((ModelHubShadowBooleanGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // 0x112: getShowHubs on id 4 drives shadowLayout.
        if ((dirtyFlags & 0x112L) != 0) {
                ObservableBoolean ModelShadow = null;
                boolean ModelShadowBooleanGet = false;
                if (Model != null) {
                    // read Model.Shadow
                    ModelShadow = Model.getShowHubs();
                }
                updateRegistration(4, ModelShadow);


                if (ModelShadow != null) {
                    // read Model.Shadow.get()
                    ModelShadowBooleanGet = ModelShadow.get();
                }

                if((dirtyFlags & 0x112L) != 0) {
                    if(ModelShadowBooleanGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read Model.Shadow.get() ? View.VISIBLE : View.GONE
                    ModelShadowBooleanViewVISIBLEViewGONE = ((ModelShadowBooleanGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // 0x122: getShowAddress on id 5 drives two views at once.
        if ((dirtyFlags & 0x122L) != 0) {
                ObservableBoolean ModelTertiary = null;
                boolean ModelTertiaryBooleanGet = false;
                if (Model != null) {
                    // read Model.Tertiary
                    ModelTertiary = Model.getShowAddress();
                }
                updateRegistration(5, ModelTertiary);


                if (ModelTertiary != null) {
                    // read Model.Tertiary.get()
                    ModelTertiaryBooleanGet = ModelTertiary.get();
                }

                if((dirtyFlags & 0x122L) != 0) {
                    if(ModelTertiaryBooleanGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read Model.Tertiary.get() ? View.VISIBLE : View.GONE
                    ModelTertiaryBooleanViewVISIBLEViewGONE = ((ModelTertiaryBooleanGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // 0x142: getCanAddDevice on id 6 drives addLocationButton.
        if ((dirtyFlags & 0x142L) != 0) {
                ObservableBoolean ModelQuaternary = null;
                boolean ModelQuaternaryBooleanGet = false;
                if (Model != null) {
                    // read Model.Quaternary
                    ModelQuaternary = Model.getCanAddDevice();
                }
                updateRegistration(6, ModelQuaternary);


                if (ModelQuaternary != null) {
                    // read Model.Quaternary.get()
                    ModelQuaternaryBooleanGet = ModelQuaternary.get();
                }

                if((dirtyFlags & 0x142L) != 0) {
                    if(ModelQuaternaryBooleanGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read Model.Quaternary.get() ? View.VISIBLE : View.GONE
                    ModelQuaternaryBooleanViewVISIBLEViewGONE = ((ModelQuaternaryBooleanGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // 0x182: getAddressText on id 7 supplies the text of mOldboundView5HomeAddress.
        if ((dirtyFlags & 0x182L) != 0) {
                ObservableField<String> ModelLabel = null;
                if (Model != null) {
                    // read Model.Label
                    ModelLabel = Model.getAddressText();
                }
                updateRegistration(7, ModelLabel);


                if (ModelLabel != null) {
                    // read Model.Label.get()
                    ModelLabelGet = ModelLabel.get();
                }
            }
        }
        // Each write sits behind the same mask as its read, so a view is set only when a value it
        // depends on may have changed.
        if ((dirtyFlags & 0x142L) != 0) {

            this.addLocationButton.setVisibility(ModelQuaternaryBooleanViewVISIBLEViewGONE);
        }
        // Example: a getShowHubs change sets only 0x10, which matches 0x1ff and 0x112 but no other
        // mask, so shadowLayout is the only view updated.
        if ((dirtyFlags & 0x112L) != 0) {

            this.shadowLayout.setVisibility(ModelShadowBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            // The wiring by getter is getNameClick to mOldboundView1NonDeviceLocationLayout,
            // getAddAccountClick to mOldboundView10BottomBtnHub, getDeleteClick to
            // mOldboundView13AddHubButton and getLocationClick to mOldboundView4SetHomeLayout.
            this.mOldboundView1NonDeviceLocationLayout.setOnClickListener(ModelLocationClickListener);
            this.mOldboundView10BottomBtnHub.setOnClickListener(ModelHubClickListener);
            this.mOldboundView13AddHubButton.setOnClickListener(ModelHomeClickListener);
            this.mOldboundView4SetHomeLayout.setOnClickListener(ModelAddressClickListener);
        }
        if ((dirtyFlags & 0x122L) != 0) {

            // One boolean sets both views here, so they show or hide together.
            this.mOldboundView11HubHelpTips.setVisibility(ModelTertiaryBooleanViewVISIBLEViewGONE);
            this.mOldboundView9.setVisibility(ModelTertiaryBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10aL) != 0) {

            this.mOldboundView12.setVisibility(ModelHubShadowBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x106L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one.
            TextViewBindingAdapter.setText(this.mOldboundView2LocationName, ModelTitleGet);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            // Inverted: isShared true hides both arrows (GONE), while false or a null model shows
            // them (VISIBLE).
            this.mOldboundView3RightMore.setVisibility(ModelPrimaryBooleanViewGONEViewVISIBLE);
            this.mOldboundView6RightArrow.setVisibility(ModelPrimaryBooleanViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setText(this.mOldboundView5HomeAddress, ModelLabelGet);
        }
    }
}
