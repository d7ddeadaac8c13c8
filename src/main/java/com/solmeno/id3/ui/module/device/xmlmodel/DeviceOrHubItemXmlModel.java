package com.solmeno.id3.ui.module.device.xmlmodel;

import android.graphics.drawable.Drawable;
import android.view.View;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.solmeno.id3.ui.base.BaseXmlModel;

/**
 * One row of a device, hub or type list in the add-device flows. Java, so that callers may reach
 * each field both as a property and through its getter.
 */
public class DeviceOrHubItemXmlModel extends BaseXmlModel {
    private final ObservableBoolean arrowVisible = new ObservableBoolean(false);
    private final ObservableBoolean checked = new ObservableBoolean(false);
    private final ObservableBoolean dividerVisible = new ObservableBoolean(false);
    private final ObservableField<Object> icon = new ObservableField<>();
    private final ObservableField<String> name = new ObservableField<>();
    private final ObservableBoolean canRetry = new ObservableBoolean(false);
    private final ObservableField<String> countdownText = new ObservableField<>();
    private final ObservableField<String> descriptionText = new ObservableField<>();
    private final ObservableBoolean detailVisible = new ObservableBoolean(false);
    private final ObservableBoolean divider = new ObservableBoolean(false);
    private final ObservableBoolean enabled = new ObservableBoolean(false);
    private final ObservableBoolean edited = new ObservableBoolean(false);
    private final ObservableField<Drawable> iconDrawable = new ObservableField<>();
    private final ObservableField<Object> iconResource = new ObservableField<>();
    private final ObservableBoolean pairFailed = new ObservableBoolean(false);
    private final ObservableBoolean pairing = new ObservableBoolean(false);
    private final ObservableBoolean showArrow = new ObservableBoolean(false);
    private final ObservableBoolean showDivider = new ObservableBoolean(false);
    private final ObservableField<Drawable> signalIcon = new ObservableField<>();
    private final ObservableField<String> ssid = new ObservableField<>();
    private final ObservableInt step = new ObservableInt(0);
    private final ObservableField<String> titleText = new ObservableField<>();
    private final ObservableField<Object> uri = new ObservableField<>();
    private View.OnClickListener childItemClick;
    private View.OnClickListener hubPairClick;
    private View.OnClickListener itemClick;
    private View.OnClickListener modeClick;
    private View.OnClickListener nextClick;
    private View.OnClickListener remtoePairClick;

    public ObservableBoolean getArrowVisible() {
        return arrowVisible;
    }

    public ObservableBoolean getChecked() {
        return checked;
    }

    public ObservableBoolean getDividerVisible() {
        return dividerVisible;
    }

    public ObservableField<Object> getIcon() {
        return icon;
    }

    public ObservableField<String> getName() {
        return name;
    }

    public ObservableBoolean getCanRetry() {
        return canRetry;
    }

    public ObservableField<String> getCountdownText() {
        return countdownText;
    }

    public ObservableField<String> getDescriptionText() {
        return descriptionText;
    }

    public ObservableBoolean getDetailVisible() {
        return detailVisible;
    }

    public ObservableBoolean getDivider() {
        return divider;
    }

    public ObservableBoolean getEnabled() {
        return enabled;
    }

    public ObservableBoolean getEdited() {
        return edited;
    }

    public ObservableField<Drawable> getIconDrawable() {
        return iconDrawable;
    }

    public ObservableField<Object> getIconResource() {
        return iconResource;
    }

    public ObservableBoolean getPairFailed() {
        return pairFailed;
    }

    public ObservableBoolean getPairing() {
        return pairing;
    }

    public ObservableBoolean getShowArrow() {
        return showArrow;
    }

    public ObservableBoolean getShowDivider() {
        return showDivider;
    }

    public ObservableField<Drawable> getSignalIcon() {
        return signalIcon;
    }

    public ObservableField<String> getSsid() {
        return ssid;
    }

    public ObservableInt getStep() {
        return step;
    }

    public ObservableField<String> getTitleText() {
        return titleText;
    }

    public ObservableField<Object> getUri() {
        return uri;
    }

    public View.OnClickListener getChildItemClick() {
        return childItemClick;
    }

    public void setChildItemClick(View.OnClickListener childItemClick) {
        this.childItemClick = childItemClick;
    }

    public View.OnClickListener getHubPairClick() {
        return hubPairClick;
    }

    public void setHubPairClick(View.OnClickListener hubPairClick) {
        this.hubPairClick = hubPairClick;
    }

    public View.OnClickListener getItemClick() {
        return itemClick;
    }

    public void setItemClick(View.OnClickListener itemClick) {
        this.itemClick = itemClick;
    }

    public View.OnClickListener getModeClick() {
        return modeClick;
    }

    public void setModeClick(View.OnClickListener modeClick) {
        this.modeClick = modeClick;
    }

    public View.OnClickListener getNextClick() {
        return nextClick;
    }

    public void setNextClick(View.OnClickListener nextClick) {
        this.nextClick = nextClick;
    }

    public View.OnClickListener getRemtoePairClick() {
        return remtoePairClick;
    }

    public void setRemtoePairClick(View.OnClickListener remtoePairClick) {
        this.remtoePairClick = remtoePairClick;
    }
}
