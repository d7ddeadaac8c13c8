/*
 * Binds the main screen's views to a MainXmlModel. setModel and the onChange handlers set bits in
 * mDirtyFlags. executeBindings reads and clears those bits under the object lock, then pushes only
 * the affected values to the views. The model and four of its observables (nameField,
 * accountField, avatarField, modeEnabled) each hold their own listener slot, 0 to 4, and each
 * observable is re-registered whenever its value is read. Bit 0x20 forces every branch; the
 * constructor and invalidateAll use it for a full bind. Click listeners follow the model itself,
 * while the texts, the avatar and the visibility of mboundView2 follow their own observables.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.solmeno.id3.ui.app.ViewBindingAdapterKt;
import com.solmeno.id3.ui.module.home.xmlmodel.MainXmlModel;
import com.solmeno.id3.ui.view.UITextView;
import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

@SuppressWarnings("unchecked")
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places view ids that have no bound expression in fixed slots 17 to 20 of the bindings array
     * that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.smarthome.app.connector.R.id.viewpager, 17);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.tabFrameLayout, 18);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.tabLayout, 19);
        sViewsWithIds.put(com.smarthome.app.connector.R.id.menuLayout, 20);
    }
    // views
    public final CoordinatorLayout mboundView1;
    public final UITextView mboundView10;
    /**
     * Included title bar, bound from slot 16 when that view exists and null otherwise;
     * executeBindings never writes to it.
     */
    public final LayoutTitlebarMainBinding mboundView161;
    public final UITextView mboundView11;
    public final UITextView mboundView12;
    public final UITextView mboundView13;
    public final UITextView mboundView14;
    /**
     * Its visibility follows model.modeEnabled: GONE when the value is false or unavailable,
     * otherwise 0 (VISIBLE).
     */
    public final View mboundView2;
    /**
     * mboundView3 to mboundView6 all receive the user-info click listener; mboundView4 also shows
     * the avatar, mboundView5 the name and mboundView6 the account text.
     */
    public final ImageView mboundView3;
    public final ImageView mboundView4;
    public final UITextView mboundView5;
    public final UITextView mboundView6;
    public final UITextView mboundView8;
    public final UITextView mboundView9;

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slots 0 to 20 (21 entries) are filled from the root's view tree; a slot without a
        // matching view stays null, which is why slot 16 is checked before use.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the root (slot 0), slots 7 and 15 and the id-only views 17 to 20 to the parent,
        // together with 5 listener slots that match local field ids 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (DrawerLayout) bindings[0]
            , (UITextView) bindings[7]
            , (ScrollView) bindings[20]
            , (UITextView) bindings[15]
            , (FrameLayout) bindings[18]
            , (TabLayout) bindings[19]
            , (ViewPager) bindings[17]
            );
        // Each bound view's tag is cleared once the view has been located; drawerLayout,
        // feedbackButton and menuButton are parent fields filled by the super call above.
        this.drawerLayout.setTag(null);
        this.feedbackButton.setTag(null);
        this.mboundView1 = (CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (UITextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView161 = bindings[16] != null ? LayoutTitlebarMainBinding.bind((View) bindings[16]) : null;
        this.mboundView11 = (UITextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (UITextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (UITextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (UITextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (UITextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (UITextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (UITextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (UITextView) bindings[9];
        this.mboundView9.setTag(null);
        this.menuButton.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone already passes every mask in
                // executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 2, the model, is the only id accepted; any other id is left unset and
        // reported with false.
        if (2 == variableId) {
            setModel((MainXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(MainXmlModel Model) {
        // Moves listener slot 0 onto the new model, dropping the previous registration, so later
        // changes of this model arrive in onChangeModel.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings, so the next pass re-reads all
            // listeners and all four observables.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; slots 0 to 4 are used, and any
        // other id is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((MainXmlModel) object, fieldId);
            case 1 :
                return onChangeNameField((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeAccountField((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeAvatarField((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeModeEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(MainXmlModel Model, int fieldId) {
        // Only fieldId 0, the whole-object change id, marks the model dirty; a change to one
        // specific property returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each observable handler follows this pattern: fieldId 0 sets that observable's bit (name
     * 0x2, account 0x4, avatar 0x8, modeEnabled 0x10) and returns true so a rebind is requested.
     */
    public final boolean onChangeAccountField(ObservableField<String> accountField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAvatarField(ObservableField<String> avatarField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModeEnabled(ObservableBoolean modeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNameField(ObservableField<String> nameField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a change flagged while the views
            // are being updated sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MainXmlModel Model = model;
        int modeVisibility = 0;
        String accountFieldGet;
        String nameFieldGet;
        View.OnClickListener ModelRoomClickGet;
        View.OnClickListener ModelMenuClickGet;
        View.OnClickListener ModelHomeClickGet;
        View.OnClickListener ModelAboutClickGet;
        View.OnClickListener ModelUserInfoClickGet;
        View.OnClickListener ModelLogoutClickGet;
        View.OnClickListener ModelAuthDeviceClickGet;
        View.OnClickListener ModelTitleClickGet;
        View.OnClickListener ModelFeedbackClickGet;
        String avatarFieldGet;
        View.OnClickListener ModelCloudSettingClickGet;

        // 0x3f covers bits 0 to 5; when none of them is set, every value keeps its default and no
        // view is touched below.
        if ((dirtyFlags & 0x3fL) != 0L) {
            // Listeners are fetched only when the model or invalidate-all bit is set; a null model
            // gives null listeners, which clears the click handlers.
            if ((dirtyFlags & 0x21L) != 0L && Model != null) {
                ModelTitleClickGet = Model.getTitleClick();
                ModelRoomClickGet = Model.getRoomClick();
                ModelMenuClickGet = Model.getMenuClick();
                ModelFeedbackClickGet = Model.getFeedbackClick();
                ModelHomeClickGet = Model.getHomeClick();
                ModelAboutClickGet = Model.getAboutClick();
                ModelCloudSettingClickGet = Model.getCloudSettingClick();
                ModelUserInfoClickGet = Model.getUserInfoClick();
                ModelLogoutClickGet = Model.getLogoutClick();
                ModelAuthDeviceClickGet = Model.getAuthDeviceClick();
            } else {
                ModelTitleClickGet = null;
                ModelRoomClickGet = null;
                ModelMenuClickGet = null;
                ModelFeedbackClickGet = null;
                ModelHomeClickGet = null;
                ModelAboutClickGet = null;
                ModelCloudSettingClickGet = null;
                ModelUserInfoClickGet = null;
                ModelLogoutClickGet = null;
                ModelAuthDeviceClickGet = null;
            }
            // Example: only nameField changed, so dirtyFlags is 0x2; 0x21 fails, 0x23 passes, and
            // only mboundView5's text is updated from a fresh nameField.get(). The other masks
            // have the same shape: the observable's own bit plus 0x1 and 0x20.
            if ((dirtyFlags & 0x23L) != 0L) {
                ObservableField<String> nameField = Model != null ? Model.getNameField() : null;
                // Re-registering on each read keeps slot 1 on whatever ObservableField the model
                // currently returns; a null field drops the slot's listener.
                updateRegistration(1, nameField);
                nameFieldGet = nameField != null ? nameField.get() : null;
            } else {
                nameFieldGet = null;
            }
            if ((dirtyFlags & 0x25L) != 0L) {
                ObservableField<String> accountField = Model != null ? Model.getAccountField() : null;
                updateRegistration(2, accountField);
                accountFieldGet = accountField != null ? accountField.get() : null;
            } else {
                accountFieldGet = null;
            }
            if ((dirtyFlags & 0x29L) != 0L) {
                ObservableField<String> avatarField = Model != null ? Model.getAvatarField() : null;
                updateRegistration(3, avatarField);
                avatarFieldGet = avatarField != null ? avatarField.get() : null;
            } else {
                avatarFieldGet = null;
            }
            long modeFlags = dirtyFlags & 0x31L;
            if (modeFlags != 0L) {
                ObservableBoolean modeEnabled = Model != null ? Model.getModeEnabled() : null;
                updateRegistration(4, modeEnabled);
                // A missing modeEnabled counts as false, which hides mboundView2.
                boolean modeEnabledGet = modeEnabled != null ? modeEnabled.get() : false;
                if (modeFlags != 0L) {
                    // Records in the local copy which value of modeEnabled was read, following
                    // bits 6 and 7 of the flag mapping.
                    dirtyFlags |= modeEnabledGet ? 0x80L : 0x40L;
                }
                if (!modeEnabledGet) {
                    modeVisibility = View.GONE;
                }
            }
        } else {
            modeVisibility = 0;
            ModelMenuClickGet = null;
            ModelFeedbackClickGet = null;
            ModelTitleClickGet = null;
            ModelCloudSettingClickGet = null;
            ModelAuthDeviceClickGet = null;
            ModelRoomClickGet = null;
            ModelHomeClickGet = null;
            ModelUserInfoClickGet = null;
            ModelLogoutClickGet = null;
            ModelAboutClickGet = null;
            avatarFieldGet = null;
            nameFieldGet = null;
            accountFieldGet = null;
        }

        // Runs only for a model or invalidate-all change, so listener variables left null by an
        // observable-only pass are never applied.
        if ((dirtyFlags & 0x21L) != 0L) {
            this.feedbackButton.setOnClickListener(ModelFeedbackClickGet);
            this.mboundView10.setOnClickListener(ModelTitleClickGet);
            this.mboundView11.setOnClickListener(ModelCloudSettingClickGet);
            this.mboundView12.setOnClickListener(ModelAuthDeviceClickGet);
            this.mboundView13.setOnClickListener(ModelRoomClickGet);
            this.mboundView14.setOnClickListener(ModelHomeClickGet);
            this.mboundView3.setOnClickListener(ModelUserInfoClickGet);
            this.mboundView4.setOnClickListener(ModelUserInfoClickGet);
            this.mboundView5.setOnClickListener(ModelUserInfoClickGet);
            this.mboundView6.setOnClickListener(ModelUserInfoClickGet);
            this.mboundView8.setOnClickListener(ModelLogoutClickGet);
            this.mboundView9.setOnClickListener(ModelAboutClickGet);
            this.menuButton.setOnClickListener(ModelMenuClickGet);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            this.mboundView2.setVisibility(modeVisibility);
        }
        // Loads the avatar through the imageUri adapter, passing the ic_head_default drawable
        // along with the URI string; the last four arguments are fixed.
        if ((dirtyFlags & 0x29L) != 0L) {
            ImageView avatarView = this.mboundView4;
            ViewBindingAdapterKt.imageUri(avatarView, avatarFieldGet,
                    AppCompatResources.getDrawable(avatarView.getContext(), com.smarthome.app.connector.R.drawable.ic_head_default),
                    Boolean.TRUE, null, null, null);
        }
        if ((dirtyFlags & 0x23L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView5, nameFieldGet);
        }
        if ((dirtyFlags & 0x25L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView6, accountFieldGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.nameField
        flag 2 (0x4L): model.accountField
        flag 3 (0x8L): model.avatarField
        flag 4 (0x10L): model.modeEnabled
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): model.modeEnabled.get() is false
        flag 7 (0x80L): model.modeEnabled.get() is true
    flag mapping end*/
}
