package com.solmeno.id3.ui.module.device.xmlmodel;

import android.view.View;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.solmeno.id3.ui.base.BaseXmlModel;

/**
 * One row of a device, hub or type list in the add-device flows. Java, so that callers may reach
 * each field both as a property and through its getter. The screens set the icon, arrow and divider
 * under other names too: those getters return the field the row's layout reads.
 */
public class DeviceOrHubItemXmlModel extends BaseXmlModel {
    private final ObservableBoolean arrowVisible = new ObservableBoolean(false);
    private final ObservableBoolean checked = new ObservableBoolean(false);
    private final ObservableBoolean dividerVisible = new ObservableBoolean(false);
    private final ObservableField<Object> icon = new ObservableField<>();
    private final ObservableField<String> name = new ObservableField<>();
    private final ObservableBoolean detailVisible = new ObservableBoolean(false);
    private final ObservableBoolean enabled = new ObservableBoolean(false);
    private final ObservableBoolean edited = new ObservableBoolean(false);
    private View.OnClickListener childItemClick;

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

    public ObservableBoolean getDetailVisible() {
        return detailVisible;
    }

    public ObservableBoolean getDivider() {
        return dividerVisible;
    }

    public ObservableBoolean getEnabled() {
        return enabled;
    }

    public ObservableBoolean getEdited() {
        return edited;
    }

    public ObservableField<Object> getIconResource() {
        return icon;
    }

    public ObservableBoolean getShowArrow() {
        return arrowVisible;
    }

    public ObservableBoolean getShowDivider() {
        return dividerVisible;
    }

    public ObservableField<Object> getUri() {
        return icon;
    }

    public View.OnClickListener getChildItemClick() {
        return childItemClick;
    }

    public void setChildItemClick(View.OnClickListener childItemClick) {
        this.childItemClick = childItemClick;
    }
}
