/*
 * Base binding for the push-message screen: it keeps the scroll view found in the layout and the
 * current PushMsgItemXmlModel, and leaves setModel to the subclass that registers listeners and
 * schedules rebinding.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import com.solmeno.id3.ui.module.getui.xmlmodel.PushMsgItemXmlModel;

public abstract class ActivityPushMessageBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.core.widget.NestedScrollView scrollView;

    // variables
    protected PushMsgItemXmlModel model;

    public PushMsgItemXmlModel getModel() {
        return model;
    }
    public ActivityPushMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.core.widget.NestedScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
    }

    public abstract void setModel(PushMsgItemXmlModel model);

}
