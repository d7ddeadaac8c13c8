/*
 * Declares the message-item binding's public surface: a NestedScrollView handle and a MsgXmlModel
 * field read through getModel. setModel is left abstract for the implementing subclass to register
 * and rebind.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.message.xmlmodel.MsgXmlModel;

public abstract class ActivityMsgItemBinding extends ViewDataBinding {



    public MsgXmlModel getModel() {

        return model;

    }
    protected MsgXmlModel model;
    public final NestedScrollView scrollView;

    public ActivityMsgItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NestedScrollView scrollView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
    }
    public abstract void setModel(MsgXmlModel Model);

}
