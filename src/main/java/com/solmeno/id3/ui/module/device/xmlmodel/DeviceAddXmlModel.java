/*
 * Observable state and click listeners for the add-device steps. Each state field is a final
 * Observable created once, so every getter returns the same object each time, and a write through
 * any name reaches all views bound to that field. Several names that look alike lead to different
 * fields, while unlike names can share one. Only the four click listeners can be replaced, through
 * their setters.
 */
package com.solmeno.id3.ui.module.device.xmlmodel;

import android.graphics.drawable.Drawable;
import android.view.View;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.solmeno.id3.ui.base.BaseXmlModel;

/**
 * State of the add-device steps for its data-bound layout. Java, so that callers may reach each
 * field both as a property and through its getter. The add layouts read some state under other
 * names: those getters return the field the screens set.
 */
public class DeviceAddXmlModel extends BaseXmlModel {
    /**
     * Like customType, canRetry is reached only through its own getter.
     */
    private final ObservableBoolean canRetry = new ObservableBoolean(false);
    private final ObservableField<String> countdownText = new ObservableField<>();
    private final ObservableField<String> descriptionText = new ObservableField<>();
    /**
     * getIcon and getImage return icon; iconDrawable is a separate field.
     */
    private final ObservableField<Drawable> icon = new ObservableField<>();
    private final ObservableField<Drawable> iconDrawable = new ObservableField<>();
    private final ObservableBoolean pairing = new ObservableBoolean(false);
    /**
     * Starts at 0; getStep and getCurrentStep return it.
     */
    private final ObservableInt step = new ObservableInt(0);
    /**
     * getTitle and getTertiaryText both return title; titleText, under getTitleText, is a separate
     * field.
     */
    private final ObservableField<String> title = new ObservableField<>();
    private final ObservableField<String> titleText = new ObservableField<>();
    /**
     * Returned by getConnectFail, getIsFailed and getExitMode.
     */
    private final ObservableBoolean connectFail = new ObservableBoolean(false);
    /**
     * Returned by getConnecting, getBusy and getIsPairing; pairing, under getPairing, is a
     * separate flag.
     */
    private final ObservableBoolean connecting = new ObservableBoolean(false);
    /**
     * getCountDown, getCountdown and getSecondaryText all return countDown; countdownText, under
     * getCountdownText, is separate.
     */
    private final ObservableField<String> countDown = new ObservableField<>();
    /**
     * Also returned by getPrimaryText; descriptionText is a separate field.
     */
    private final ObservableField<String> description = new ObservableField<>();
    /**
     * Also returned by getLoading.
     */
    private final ObservableBoolean pairFailed = new ObservableBoolean(false);
    /**
     * Also returned by getConnected.
     */
    private final ObservableBoolean step5Pairing = new ObservableBoolean(false);
    /**
     * Also returned by getSubtitle.
     */
    private final ObservableField<String> content = new ObservableField<>();
    private final ObservableBoolean customType = new ObservableBoolean(false);
    /**
     * Also returned by getPaired.
     */
    private final ObservableBoolean isCanSkip = new ObservableBoolean(false);
    /**
     * Also returned by getStatus.
     */
    private final ObservableField<String> stepTitle = new ObservableField<>();
    /**
     * Also returned by getHint.
     */
    private final ObservableField<String> time = new ObservableField<>();
    /**
     * Read through getHubPairClick and getPairFromHubClickListener.
     */
    private View.OnClickListener hubPairClick;
    /**
     * Read through getModeClick and getIconClickListener.
     */
    private View.OnClickListener modeClick;
    /**
     * Read through getNextClick, getOnClickListener and getDismissClickListener, so setNextClick
     * changes all three.
     */
    private View.OnClickListener nextClick;
    /**
     * Read through getRemtoePairClick and getAddClickListener.
     */
    private View.OnClickListener remtoePairClick;

    public ObservableBoolean getBusy() {
        return connecting;
    }

    public ObservableBoolean getCanRetry() {
        return canRetry;
    }

    public ObservableBoolean getConnected() {
        return step5Pairing;
    }

    public ObservableField<String> getCountdownText() {
        return countdownText;
    }

    public ObservableField<String> getDescriptionText() {
        return descriptionText;
    }

    public ObservableBoolean getExitMode() {
        return connectFail;
    }

    public ObservableField<String> getHint() {
        return time;
    }

    public ObservableField<Drawable> getIcon() {
        return icon;
    }

    public ObservableField<Drawable> getIconDrawable() {
        return iconDrawable;
    }

    public ObservableBoolean getLoading() {
        return pairFailed;
    }

    public ObservableBoolean getPaired() {
        return isCanSkip;
    }

    public ObservableBoolean getPairing() {
        return pairing;
    }

    public ObservableField<String> getPrimaryText() {
        return description;
    }

    public ObservableField<String> getSecondaryText() {
        return countDown;
    }

    public ObservableField<String> getStatus() {
        return stepTitle;
    }

    public ObservableInt getStep() {
        return step;
    }

    public ObservableField<String> getSubtitle() {
        return content;
    }

    public ObservableField<String> getTertiaryText() {
        return title;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableField<String> getTitleText() {
        return titleText;
    }

    public ObservableBoolean getConnectFail() {
        return connectFail;
    }

    public ObservableBoolean getConnecting() {
        return connecting;
    }

    public ObservableField<String> getCountDown() {
        return countDown;
    }

    public ObservableField<String> getCountdown() {
        return countDown;
    }

    public ObservableField<String> getDescription() {
        return description;
    }

    public ObservableBoolean getPairFailed() {
        return pairFailed;
    }

    public ObservableBoolean getStep5Pairing() {
        return step5Pairing;
    }

    public ObservableField<Drawable> getImage() {
        return icon;
    }

    public ObservableBoolean getIsFailed() {
        return connectFail;
    }

    public ObservableBoolean getIsPairing() {
        return connecting;
    }

    public ObservableField<String> getContent() {
        return content;
    }

    public ObservableInt getCurrentStep() {
        return step;
    }

    public ObservableBoolean getCustomType() {
        return customType;
    }

    public ObservableBoolean getIsCanSkip() {
        return isCanSkip;
    }

    public ObservableField<String> getStepTitle() {
        return stepTitle;
    }

    public ObservableField<String> getTime() {
        return time;
    }

    public View.OnClickListener getAddClickListener() {
        return remtoePairClick;
    }

    public View.OnClickListener getDismissClickListener() {
        return nextClick;
    }

    public View.OnClickListener getHubPairClick() {
        return hubPairClick;
    }

    public void setHubPairClick(View.OnClickListener hubPairClick) {
        this.hubPairClick = hubPairClick;
    }

    public View.OnClickListener getIconClickListener() {
        return modeClick;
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

    public View.OnClickListener getOnClickListener() {
        return nextClick;
    }

    public View.OnClickListener getPairFromHubClickListener() {
        return hubPairClick;
    }

    public View.OnClickListener getRemtoePairClick() {
        return remtoePairClick;
    }

    public void setRemtoePairClick(View.OnClickListener remtoePairClick) {
        this.remtoePairClick = remtoePairClick;
    }
}
