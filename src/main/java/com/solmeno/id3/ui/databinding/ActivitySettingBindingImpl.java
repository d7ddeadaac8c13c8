/*
 * Binds a SettingXmlModel to the settings screen. It puts the model's click listeners on the rows,
 * the avatar image and the logout button, shows the nickname text, loads the avatar image, and
 * shows or hides the version row with its divider. setModel and the onFieldChange handlers record
 * what changed by OR-ing one bit into mDirtyFlags under the object lock. executeBindings later
 * takes and clears those bits and rewrites only the views whose masks match, re-registering
 * observers on the nickname, avatar and visibility fields each time it re-reads them.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.app.ViewBindingAdapterKt;
import com.solmeno.id3.ui.module.user.xmlmodel.SettingXmlModel;
import com.solmeno.id3.ui.view.UITextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    /**
     * Both tables are handed to mapBindings as null, so the layout describes no included layouts
     * and no views found by id alone; titleBar is still bound from its own slot below.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final LinearLayout rootLayout;
    /**
     * Takes the same visibility value as versionRow, so the two appear or disappear together.
     */
    public final View divider;
    public final LinearLayout languageRow;
    public final LinearLayout aboutRow;
    public final LinearLayout versionRow;
    public final LinearLayout profileRow;
    public final LinearLayout feedbackRow;
    public final LinearLayout pushRow;
    public final LinearLayout cacheRow;
    public final LinearLayout passwordRow;
    public final LinearLayout helpRow;
    public final LinearLayout privacyRow;
    public final Button logoutButton;
    public final UITextView nicknameText;
    public final ImageView avatarImage;
    /**
     * Binding of the title bar layout held in slot 15; null when that slot of the mapped array is
     * empty.
     */
    public final LayoutTitlebarBinding titleBar;

    // variables
    public long mDirtyFlags = -1L;

    /**
     * Maps the inflated tree into a 16-slot array, read back below as indexes 0 to 15.
     */
    public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, numbered 0 to 3 as used by onFieldChange and
        // updateRegistration: 0 model, 1 nickname field, 2 avatar field, 3 version visibility.
        super(bindingComponent, root, 4);
        this.titleBar = bindings[(int) 15] != null ? LayoutTitlebarBinding.bind((View) bindings[(int) 15]) : null;
        this.rootLayout = ((LinearLayout) bindings[(int) 0]);
        // Each view's tag is cleared once the view has been taken from the array.
        this.rootLayout.setTag(null);
        this.languageRow = ((LinearLayout) bindings[(int) 1]);
        this.languageRow.setTag(null);
        this.divider = ((View) bindings[(int) 10]);
        this.divider.setTag(null);
        this.aboutRow = ((LinearLayout) bindings[(int) 11]);
        this.aboutRow.setTag(null);
        this.feedbackRow = ((LinearLayout) bindings[(int) 12]);
        this.feedbackRow.setTag(null);
        this.helpRow = ((LinearLayout) bindings[(int) 13]);
        this.helpRow.setTag(null);
        this.logoutButton = ((Button) bindings[(int) 14]);
        this.logoutButton.setTag(null);
        this.nicknameText = ((UITextView) bindings[(int) 2]);
        this.nicknameText.setTag(null);
        this.profileRow = ((LinearLayout) bindings[(int) 3]);
        this.profileRow.setTag(null);
        this.avatarImage = ((ImageView) bindings[(int) 4]);
        this.avatarImage.setTag(null);
        this.pushRow = ((LinearLayout) bindings[(int) 5]);
        this.pushRow.setTag(null);
        this.passwordRow = ((LinearLayout) bindings[(int) 6]);
        this.passwordRow.setTag(null);
        this.privacyRow = ((LinearLayout) bindings[(int) 7]);
        this.privacyRow.setTag(null);
        this.cacheRow = ((LinearLayout) bindings[(int) 8]);
        this.cacheRow.setTag(null);
        this.versionRow = ((LinearLayout) bindings[(int) 9]);
        this.versionRow.setTag(null);
        // Stores this binding on the root view so it can be fetched again from that view.
        setRootTag(root);
        // Replaces the initial all-ones flags with the full-invalidation bit 0x10 and schedules
        // the first executeBindings, which then writes every view.
        invalidateAll();
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onFieldChange(int index, Object observable, int fieldId) {
        switch (index) {
        case 0: {
            return onModelChanged((SettingXmlModel) observable, fieldId);
        }
        case 1: {
            return onNicknameChanged((ObservableField<String>) observable, fieldId);
        }
        case 2: {
            return onAvatarChanged((ObservableField<String>) observable, fieldId);
        }
        case 3: {
            return onVisibleChanged((ObservableBoolean) observable, fieldId);
        }
        }
        return false;
    }

    @Override
    public void setModel(SettingXmlModel mModel) {
        updateRegistration(0, mModel);
        this.model = mModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Each of the four handlers acts only on fieldId 0 and returns false for any other id; the
     * bits are 0x1 model, 0x2 nickname, 0x4 avatar and 0x8 version visibility.
     */
    public final boolean onModelChanged(SettingXmlModel model, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 falls only in mask 0x13, so a nickname change rewrites just nicknameText.
     */
    public final boolean onNicknameChanged(ObservableField<String> nickname, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 falls only in mask 0x15, so only the avatar image is reloaded.
     */
    public final boolean onAvatarChanged(ObservableField<String> avatar, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 falls only in mask 0x19, so only the visibility of divider and versionRow is
     * rewritten.
     */
    public final boolean onVisibleChanged(ObservableBoolean versionVisible, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Each value starts as null, 0 or false, so with no model the views receive null listeners
        // and null text, and the version row ends up GONE.
        final SettingXmlModel model = this.model;
        String modelNicknameGet = null;
        View.OnClickListener modelLanguageAndroidViewViewOnClickListener = null;
        int versionRowVisible = 0;
        ObservableBoolean modelVersionVisible = null;
        boolean modelVersionVisibleGet = false;
        View.OnClickListener modelAboutAndroidViewViewOnClickListener = null;
        View.OnClickListener modelFeedbackAndroidViewViewOnClickListener = null;
        View.OnClickListener modelHelpAndroidViewViewOnClickListener = null;
        View.OnClickListener modelLogoutAndroidViewViewOnClickListener = null;
        View.OnClickListener modelProfileAndroidViewViewOnClickListener = null;
        View.OnClickListener modelPushAndroidViewViewOnClickListener = null;
        ObservableField<String> modelNickname = null;
        View.OnClickListener modelPasswordAndroidViewViewOnClickListener = null;
        ObservableField<String> modelAvatar = null;
        String modelAvatarGet = null;
        View.OnClickListener modelPrivacyAndroidViewViewOnClickListener = null;
        View.OnClickListener modelCacheAndroidViewViewOnClickListener = null;
        View.OnClickListener modelVersionAndroidViewViewOnClickListener = null;
        // 0x1f is the union of all five bits, so this block is skipped when nothing is dirty.
        if((dirtyFlags & 0x1fL) != 0) {
            // 0x11 means the model was replaced or everything was invalidated; listeners are
            // re-read only then, never on a nickname, avatar or visibility change.
            if((dirtyFlags & 0x11L) != 0) {
                if(model != null) {
                    modelLanguageAndroidViewViewOnClickListener = model.getTransferClick();
                }

                if(model != null) {
                    modelAboutAndroidViewViewOnClickListener = model.getAboutClick();
                }

                if(model != null) {
                    modelFeedbackAndroidViewViewOnClickListener = model.getFeedbackClick();
                }

                if(model != null) {
                    modelHelpAndroidViewViewOnClickListener = model.getReportClick();
                }

                if(model != null) {
                    modelLogoutAndroidViewViewOnClickListener = model.getSignOutClick();
                }

                if(model != null) {
                    modelProfileAndroidViewViewOnClickListener = model.getNameClick();
                }

                if(model != null) {
                    modelPushAndroidViewViewOnClickListener = model.getPermissionClick();
                }

                if(model != null) {
                    modelPasswordAndroidViewViewOnClickListener = model.getChangePasswordClick();
                }

                if(model != null) {
                    modelPrivacyAndroidViewViewOnClickListener = model.getPrivacyClick();
                }

                if(model != null) {
                    modelCacheAndroidViewViewOnClickListener = model.getCancellationClick();
                }

                if(model != null) {
                    modelVersionAndroidViewViewOnClickListener = model.getCheckUpdateClick();
                }
            }
            if((dirtyFlags & 0x13L) != 0) {
                if(model != null) {
                    modelNickname = model.getNameField();
                }

                // Re-points slot 1 at the nickname field the model holds now, so set calls on that
                // field come back through onNicknameChanged.
                updateRegistration(1, modelNickname);

                if(modelNickname != null) {
                    modelNicknameGet = modelNickname.get();
                }
            }
            // 0x15 means model, avatar or full invalidation; the avatar field is re-read and
            // observed in slot 2 in the same way as the nickname.
            if((dirtyFlags & 0x15L) != 0) {
                if(model != null) {
                    modelAvatar = model.getLogoField();
                }

                updateRegistration(2, modelAvatar);

                if(modelAvatar != null) {
                    modelAvatarGet = modelAvatar.get();
                }
            }
        }

        // 0x19 means model, visibility or full invalidation. A null model or null field counts as
        // false. For example, if getVersionVisible() holds true, versionRowVisible becomes
        // View.VISIBLE; if it holds false or is missing, it becomes View.GONE.
        if((dirtyFlags & 0x19L) != 0) {
            if(model != null) {
                modelVersionVisible = model.getVersionVisible();
            }

            updateRegistration(3, modelVersionVisible);

            modelVersionVisibleGet = modelVersionVisible != null ? modelVersionVisible.get() : false;
            if((dirtyFlags & 0x19L) != 0) {
                if(modelVersionVisibleGet) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }

            versionRowVisible = modelVersionVisibleGet ? View.VISIBLE : View.GONE;
        }
        // The rows of the older settings layout carry this screen's clicks: language opens the
        // transfer, push the permissions, cache the account deletion and help the log report.
        // When the model is null, every row and the logout button get a null click listener.
        if((dirtyFlags & 0x11L) != 0) {
            this.languageRow.setOnClickListener(modelLanguageAndroidViewViewOnClickListener);
            this.aboutRow.setOnClickListener(modelAboutAndroidViewViewOnClickListener);
            this.feedbackRow.setOnClickListener(modelFeedbackAndroidViewViewOnClickListener);
            this.helpRow.setOnClickListener(modelHelpAndroidViewViewOnClickListener);
            this.logoutButton.setOnClickListener(modelLogoutAndroidViewViewOnClickListener);
            this.profileRow.setOnClickListener(modelProfileAndroidViewViewOnClickListener);
            // Unlike the other views, the avatar's listener is fetched inline from getIconClick at
            // this point instead of from a local.
            this.avatarImage.setOnClickListener(model != null ? model.getIconClick() : null);
            this.pushRow.setOnClickListener(modelPushAndroidViewViewOnClickListener);
            this.passwordRow.setOnClickListener(modelPasswordAndroidViewViewOnClickListener);
            this.privacyRow.setOnClickListener(modelPrivacyAndroidViewViewOnClickListener);
            this.cacheRow.setOnClickListener(modelCacheAndroidViewViewOnClickListener);
            this.versionRow.setOnClickListener(modelVersionAndroidViewViewOnClickListener);
        }
        if((dirtyFlags & 0x19L) != 0) {
            this.divider.setVisibility(versionRowVisible);
            this.versionRow.setVisibility(versionRowVisible);
        }
        if((dirtyFlags & 0x13L) != 0) {
            // With no model or no nickname field, null is passed as the text.
            TextViewBindingAdapter.setText(this.nicknameText, modelNicknameGet);
        }
        if((dirtyFlags & 0x15L) != 0) {
            // Passes the avatar reference, the ic_head_default drawable resolved from the view's
            // context, and Boolean true to imageUri; the reference is null when the model or its
            // avatar field is null.
            ViewBindingAdapterKt.imageUri(this.avatarImage, modelAvatarGet, AppCompatResources.getDrawable(this.avatarImage.getContext(), com.smarthome.app.connector.R.drawable.ic_head_default), Boolean.valueOf(true), null, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10l;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = false;
        if(2 == variableId) {
            setModel((SettingXmlModel) variable);
            result = true;
        }
        return result;
    }

}
