/*
 * Binds a RoomItemXmlModel to one row of the room list, covering an add-item entry, a folding cell
 * with name, icon and status texts, and a choice of control rows: position, light, angle, switch,
 * on/off buttons, point buttons or an operation bar. setModel registers the model in observable
 * slot 0 and schedules a rebind. During executeBindings each observable field the model exposes is
 * registered in its own slot, so a later set on any of them reaches onFieldChange, sets that
 * slot's dirty bit and schedules another rebind. executeBindings ignores which bits are set and
 * rewrites every bound view from the current model.
 */
package com.solmeno.id3.ui.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.smarthome.app.connector.R;
import com.solmeno.id3.ui.app.ViewBindingAdapterKt;
import com.solmeno.id3.ui.module.home.xmlmodel.RoomItemXmlModel;
import com.solmeno.id3.ui.view.ColorBarView;
import com.solmeno.id3.ui.view.DeviceSeekBar;
import com.solmeno.id3.ui.view.SwitchButton;
import com.solmeno.id3.ui.view.UITextView;
import com.solmeno.id3.ui.view.flodingcell.FoldingCell;

public class ItemRoomBindingImpl extends ItemRoomBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps six view ids to fixed indices in the bindings array so mapBindings places those views
     * there; indices 2 and 5 to 8 are passed to the base class as its public fields.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.foldingCell, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.positionSeekBar, 5);
        sViewsWithIds.put(R.id.lightSeekBar, 6);
        sViewsWithIds.put(R.id.operationSeekBar, 7);
        sViewsWithIds.put(R.id.colorBar, 8);
    }
    // views
    public final UITextView mboundView1;
    public final UITextView mboundView4;
    public final LinearLayout mboundView9;
    public final ImageView mboundView10;
    public final ImageView mboundView11;
    public final LinearLayout mboundView12;
    public final ImageView mboundView13;
    public final LinearLayout mboundView14;
    public final UITextView mboundView15;
    public final UITextView mboundView16;
    public final UITextView mboundView17;
    public final UITextView mboundView18;
    public final ImageView mboundView19;
    public final ImageView mboundView20;
    public final DeviceSeekBar mboundView21;
    public final SwitchButton mboundView22;
    public final UITextView mboundView23;
    public final UITextView mboundView24;
    public final UITextView mboundView25;
    public final UITextView mboundView26;
    public final UITextView mboundView27;
    // dirty flags: bit 0 the model, one bit per observable slot, the last bit invalidateAll
    public long mDirtyFlags = -1L;

    public ItemRoomBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 28 binding slots, indices 0 to 27; index 0 is the root, which becomes itemLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    public ItemRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 31 observable slots, 0 to 30, so dirty bits 0 to 30 belong to slots and bit 31 is left
        // for invalidateAll; a new observable needs this count raised, and a slot numbered 31
        // would share invalidateAll's bit.
        super(bindingComponent, root, 31
            , (LinearLayout) bindings[0]
            , (FoldingCell) bindings[2]
            , (DeviceSeekBar) bindings[5]
            , (DeviceSeekBar) bindings[6]
            , (DeviceSeekBar) bindings[7]
            , (ColorBarView) bindings[8]
            );
        this.itemLayout.setTag(null);
        this.mboundView1 = (UITextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (UITextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (UITextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (UITextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (UITextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (UITextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (DeviceSeekBar) bindings[21];
        this.mboundView21.setTag(null);
        // Set once here rather than in executeBindings, so rebinding never changes the angle bar's
        // maximum of 180.
        this.mboundView21.setMax(180);
        this.mboundView22 = (SwitchButton) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (UITextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (UITextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (UITextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (UITextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (UITextView) bindings[27];
        this.mboundView27.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending from construction, so the first pass runs even before setModel
        // is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80000000 is bit 31, one past the last slot bit 30, so it marks a full refresh
            // without claiming any slot.
            mDirtyFlags = 0x80000000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 2 is the one setModel also passes to notifyPropertyChanged; other ids return
        // false to say they are not bound here, and a value of another type fails the cast with
        // ClassCastException.
        if (2 == variableId) {
            setModel((RoomItemXmlModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(RoomItemXmlModel model) {
        // Registering the new model in slot 0 replaces the listener on any previous model, so
        // changes to the old one no longer mark this binding dirty.
        updateRegistration(0, model);
        this.mModel = model;
        synchronized(this) {
            // Bit 0 marks the model itself as changed, though executeBindings rebinds everything
            // regardless.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // requestRebind only schedules executeBindings, so several setModel calls before it runs
        // end in one pass with the last model.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the model; slots 1 and up are its observable fields, in the order read below.
        if (fieldId == 0) {
            synchronized(this) {
                // Only fieldId 0, the whole-object notification, is handled. Example: when the
                // progress field in slot 13 is set, localFieldId is 13 and this ORs in 1L << 13,
                // which is 0x2000; returning true makes the base class schedule a rebind.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        // A property-specific notification returns false and schedules no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the model is read, so a field set while the views are being
            // written leaves its bit set for another pass.
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works from one model even if mModel is replaced
        // meanwhile.
        final RoomItemXmlModel model = this.mModel;
        ObservableBoolean modelIsAddItem = model != null ? model.isAddItem() : null;
        // Each updateRegistration here points a slot at the current model's field, or clears it
        // when the model is null, so only fields of the model now bound can trigger rebinds.
        updateRegistration(1, modelIsAddItem);
        ObservableField<?> modelLevelText = model != null ? model.getLevelText() : null;
        updateRegistration(2, modelLevelText);
        ObservableInt modelLevel = model != null ? model.getLevel() : null;
        updateRegistration(3, modelLevel);
        ObservableField<?> modelIcon = model != null ? model.getIcon() : null;
        updateRegistration(4, modelIcon);
        ObservableField<?> modelName = model != null ? model.getName() : null;
        updateRegistration(5, modelName);
        ObservableField<?> modelDeviceCountText = model != null ? model.getDeviceCountText() : null;
        updateRegistration(6, modelDeviceCountText);
        ObservableField<?> modelDetailText = model != null ? model.getDetailText() : null;
        updateRegistration(7, modelDetailText);
        ObservableField<?> modelStatusText = model != null ? model.getStatusText() : null;
        updateRegistration(8, modelStatusText);
        ObservableField<?> modelSettingIcon = model != null ? model.getSettingIcon() : null;
        updateRegistration(9, modelSettingIcon);
        ObservableBoolean modelIsControlVisible = model != null ? model.isControlVisible() : null;
        updateRegistration(10, modelIsControlVisible);
        View.OnClickListener modelItemClick = model != null ? model.getItemClick() : null;
        View.OnClickListener modelFavoriteClick = model != null ? model.getFavoriteClick() : null;
        View.OnClickListener modelFoldClick = model != null ? model.getFoldClick() : null;
        View.OnClickListener modelSettingClick = model != null ? model.getSettingClick() : null;
        View.OnClickListener modelUnFoldClick = model != null ? model.getUnFoldClick() : null;
        // Add-item rows show only the text at index 1 and hide the folding cell; every other row,
        // including one with a null model, shows the folding cell and hides that text.
        this.mboundView1.setVisibility(modelIsAddItem != null && modelIsAddItem.get() ? View.VISIBLE : View.GONE);
        this.mboundView1.setOnClickListener(modelItemClick);
        this.foldingCell.setVisibility(modelIsAddItem != null && modelIsAddItem.get() ? View.GONE : View.VISIBLE);
        // levelText must hold a CharSequence or the cast throws; a null model gives null text.
        TextViewBindingAdapter.setText(this.mboundView4, modelLevelText != null ? (CharSequence) modelLevelText.get() : null);
        // Device rows (RoomInfoFragment) have an open click; room rows (RoomFragment) show their level.
        ObservableBoolean modelPositionVisible = model != null ? model.getPositionVisible() : null;
        updateRegistration(11, modelPositionVisible);
        ObservableBoolean modelLightVisible = model != null ? model.getLightVisible() : null;
        updateRegistration(12, modelLightVisible);
        ObservableInt modelProgress = model != null ? model.getProgress() : null;
        updateRegistration(13, modelProgress);
        // A row counts as a device row exactly when its model has an open click listener; that
        // single test drives the position, progress and operation bar choices below.
        boolean deviceRow = model != null && model.getOpenClick() != null;
        boolean positionRow = modelPositionVisible != null && modelPositionVisible.get();
        boolean lightRow = modelLightVisible != null && modelLightVisible.get();
        int progress = modelProgress != null ? modelProgress.get() : 0;
        // Example: a room row with no open click always shows the position bar, with progress
        // taken from level, say 3; a device row shows it only when positionVisible is true, with
        // progress from the progress field, say 40.
        this.positionSeekBar.setVisibility(!deviceRow || positionRow ? View.VISIBLE : View.GONE);
        this.positionSeekBar.setProgress(deviceRow ? progress : modelLevel != null ? modelLevel.get() : 0);
        // Slots 22 to 27 get no locals because their values are read straight from the model
        // below; they still need slots so that a set on any of them reaches onFieldChange.
        updateRegistration(22, model != null ? model.getSecondProgress() : null);
        updateRegistration(23, model != null ? model.getTdbuMode() : null);
        updateRegistration(24, model != null ? model.getStatusStyle() : null);
        updateRegistration(25, model != null ? model.getLeftStatusIcon() : null);
        updateRegistration(26, model != null ? model.getRightStatusIcon() : null);
        updateRegistration(27, model != null ? model.getCenterStatusIcon() : null);
        this.positionSeekBar.setSecondProgress(model != null ? model.getSecondProgress().get() : 0);
        // When tdbuMode is true the position bar reports changes to the model's TDBU listener
        // instead of the ordinary seek-bar listener; a null model leaves it with no listener.
        this.positionSeekBar.setOnProgressChangedListener(model != null && model.getTdbuMode().get() ? model.getOnTDBUSeekBarChange() : model != null ? model.getOnSeekBarChange() : null);
        // The position and light bars share the same status listeners, status mode and left, right
        // and center drawables, so one status field updates both bars.
        for (DeviceSeekBar bar : new DeviceSeekBar[] {this.positionSeekBar, this.lightSeekBar}) {
            bar.setOnLeftStatusListener(model != null ? model.getOnLeftStatusClick() : null);
            bar.setOnRightStatusListener(model != null ? model.getOnRightStatusClick() : null);
            bar.setOnCenterStatusListener(model != null ? model.getOnCenterStatusClick() : null);
            bar.setStatusMode(model != null ? model.getStatusStyle().get() : 0);
            bar.setLeftStatusDrawable(model != null ? model.getLeftStatusIcon().get() : null);
            bar.setRightStatusDrawable(model != null ? model.getRightStatusIcon().get() : null);
            bar.setCenterStatusDrawable(model != null ? model.getCenterStatusIcon().get() : null);
        }
        // The angle bar of venetian blinds and awnings.
        ObservableBoolean modelAngleVisible = model != null ? model.getAngleVisible() : null;
        updateRegistration(14, modelAngleVisible);
        ObservableInt modelAngle = model != null ? model.getAngle() : null;
        updateRegistration(15, modelAngle);
        // Slots 28 to 30 hold the angle bar's own status style and icons, separate from the shared
        // status fields in slots 24 to 27.
        updateRegistration(28, model != null ? model.getAngleStatusStyle() : null);
        updateRegistration(29, model != null ? model.getAngleLeftIcon() : null);
        updateRegistration(30, model != null ? model.getAngleRightIcon() : null);
        // The angle bar at index 21 is shown only when angleVisible is true; its progress comes
        // from angle, or 0 when that field is absent.
        this.mboundView21.setVisibility(modelAngleVisible != null && modelAngleVisible.get() ? View.VISIBLE : View.GONE);
        this.mboundView21.setProgress(modelAngle != null ? modelAngle.get() : 0);
        this.mboundView21.setOnProgressChangedListener(model != null ? model.getOnAngleSeekBarChange() : null);
        this.mboundView21.setOnLeftStatusListener(model != null ? model.getOnAngleLeftStatusClick() : null);
        this.mboundView21.setOnRightStatusListener(model != null ? model.getOnAngleRightStatusClick() : null);
        this.mboundView21.setStatusMode(model != null ? model.getAngleStatusStyle().get() : 0);
        this.mboundView21.setLeftStatusDrawable(model != null ? model.getAngleLeftIcon().get() : null);
        this.mboundView21.setRightStatusDrawable(model != null ? model.getAngleRightIcon().get() : null);
        // The light bar and color bar always share visibility, and the light bar shows the same
        // progress value that a device row's position bar uses.
        this.lightSeekBar.setVisibility(lightRow ? View.VISIBLE : View.GONE);
        this.colorBar.setVisibility(lightRow ? View.VISIBLE : View.GONE);
        this.lightSeekBar.setProgress(progress);
        this.lightSeekBar.setOnProgressChangedListener(model != null ? model.getOnLightSeekBarChange() : null);
        // The on/off switch of an awning module, and the on and off buttons of a Wi-Fi switch.
        ObservableBoolean modelSwitchVisible = model != null ? model.getSwitchVisible() : null;
        updateRegistration(16, modelSwitchVisible);
        ObservableBoolean modelSwitchOn = model != null ? model.getSwitchOn() : null;
        updateRegistration(17, modelSwitchOn);
        ObservableBoolean modelSwitchButtonsVisible = model != null ? model.getSwitchButtonsVisible() : null;
        updateRegistration(18, modelSwitchButtonsVisible);
        ObservableField<Drawable> modelSwitchOnBackground = model != null ? model.getSwitchOnBackground() : null;
        updateRegistration(19, modelSwitchOnBackground);
        ObservableField<Drawable> modelSwitchOffBackground = model != null ? model.getSwitchOffBackground() : null;
        updateRegistration(20, modelSwitchOffBackground);
        boolean switchRow = modelSwitchVisible != null && modelSwitchVisible.get();
        boolean switchButtonsRow = modelSwitchButtonsVisible != null && modelSwitchButtonsVisible.get();
        this.mboundView22.setVisibility(switchRow ? View.VISIBLE : View.GONE);
        // Toggling the switch writes the new state straight into switchOn; when the value differs,
        // that set reaches onFieldChange through slot 17 and schedules a rebind, which reapplies
        // the same checked state.
        this.mboundView22.setOnCheckedChangeListener((button, checked) -> {
            if (modelSwitchOn != null) modelSwitchOn.set(checked);
        });
        this.mboundView22.setChecked(modelSwitchOn != null && modelSwitchOn.get());
        this.mboundView22.setOnClickListener(model != null ? model.getSwitchClick() : null);
        // The on and off buttons at indices 23 and 24 appear together whenever
        // switchButtonsVisible is true, and each takes its background from its own field.
        this.mboundView23.setVisibility(switchButtonsRow ? View.VISIBLE : View.GONE);
        this.mboundView23.setBackground(modelSwitchOnBackground != null ? modelSwitchOnBackground.get() : null);
        this.mboundView23.setOnClickListener(model != null ? model.getSwitchOnClick() : null);
        this.mboundView24.setVisibility(switchButtonsRow ? View.VISIBLE : View.GONE);
        this.mboundView24.setBackground(modelSwitchOffBackground != null ? modelSwitchOffBackground.get() : null);
        this.mboundView24.setOnClickListener(model != null ? model.getSwitchOffClick() : null);
        // The up-point, down-point and circle buttons of remote and radio curtains.
        ObservableBoolean modelPointVisible = model != null ? model.getPointVisible() : null;
        updateRegistration(21, modelPointVisible);
        boolean pointRow = modelPointVisible != null && modelPointVisible.get();
        // All three point buttons share one visibility taken from pointVisible, and each has its
        // own click listener.
        for (UITextView button : new UITextView[] {this.mboundView25, this.mboundView26, this.mboundView27}) {
            button.setVisibility(pointRow ? View.VISIBLE : View.GONE);
        }
        this.mboundView25.setOnClickListener(model != null ? model.getUpPointClick() : null);
        this.mboundView26.setOnClickListener(model != null ? model.getDownPointClick() : null);
        this.mboundView27.setOnClickListener(model != null ? model.getCircleClick() : null);
        // The operation bar is the fallback control: it appears only on a device row that shows
        // none of the position, light, switch or switch-button rows. Example: a device row with
        // all four flags false shows it, and setting lightVisible true hides it and shows the
        // light bar instead. pointVisible plays no part in this test.
        this.operationSeekBar.setVisibility(deviceRow && !positionRow && !lightRow && !switchRow && !switchButtonsRow ? View.VISIBLE : View.GONE);
        // The adapter receives the shared progress value plus the open, close and pause clicks;
        // its other arguments are passed as null, false or 0.
        ViewBindingAdapterKt.deviceSeekBar(this.operationSeekBar, progress, null, null, null, false, null, model != null ? model.getOpenClick() : null,
                model != null ? model.getCloseClick() : null, model != null ? model.getPauseClick() : null, null, null, null, 0, null, null);
        // Favorite, fold, setting and unfold clicks go to the views at indices 10, 11, 19 and 20;
        // the item click is bound both to the layout at index 12 and to the add-item text.
        this.mboundView10.setOnClickListener(modelFavoriteClick);
        this.mboundView11.setOnClickListener(modelFoldClick);
        this.mboundView12.setOnClickListener(modelItemClick);
        // The name, device count, detail and status fields below must hold CharSequence values,
        // and settingIcon a Drawable, or the casts throw.
        ViewBindingAdapterKt.imageUri(this.mboundView13, modelIcon != null ? modelIcon.get() : null, null, null, null, null, null);
        TextViewBindingAdapter.setText(this.mboundView15, modelName != null ? (CharSequence) modelName.get() : null);
        TextViewBindingAdapter.setText(this.mboundView16, modelDeviceCountText != null ? (CharSequence) modelDeviceCountText.get() : null);
        TextViewBindingAdapter.setText(this.mboundView17, modelDetailText != null ? (CharSequence) modelDetailText.get() : null);
        TextViewBindingAdapter.setText(this.mboundView18, modelStatusText != null ? (CharSequence) modelStatusText.get() : null);
        this.mboundView19.setImageDrawable(modelSettingIcon != null ? (Drawable) modelSettingIcon.get() : null);
        this.mboundView19.setOnClickListener(modelSettingClick);
        // The unfold icon is shown only while controlVisible is true.
        this.mboundView20.setVisibility(modelIsControlVisible != null && modelIsControlVisible.get() ? View.VISIBLE : View.GONE);
        this.mboundView20.setOnClickListener(modelUnFoldClick);
    }
}
