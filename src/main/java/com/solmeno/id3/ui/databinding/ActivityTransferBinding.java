/*
 * Base binding for the transfer screen that holds two UITextView references and the current
 * TransferXmlModel; the subclass implements setModel.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.transfer.xmlmodel.TransferXmlModel;

public abstract class ActivityTransferBinding extends ViewDataBinding {
    public final com.solmeno.id3.ui.view.UITextView firstTextView;
    public final com.solmeno.id3.ui.view.UITextView secondTextView;
    public TransferXmlModel mModel;

    /**
     * Null until setModel has stored a model.
     */
    public TransferXmlModel getModel() {
        return mModel;
    }

    /**
     * The two text views are passed by position, so the caller's order decides which one becomes
     * firstTextView.
     */
    public ActivityTransferBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.solmeno.id3.ui.view.UITextView firstTextView
        , com.solmeno.id3.ui.view.UITextView secondTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }
    public abstract void setModel(TransferXmlModel Model);
}
