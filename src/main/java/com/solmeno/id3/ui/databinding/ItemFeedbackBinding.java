/*
 * Abstract binding base holding a FeedbackItemXmlModel in a protected field named model.
 * Subclasses implement setModel, and getModel returns the field unchanged, null until a model is
 * set.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.feedback.xmlmodel.FeedbackItemXmlModel;

public abstract class ItemFeedbackBinding extends ViewDataBinding {

    protected FeedbackItemXmlModel model;

    public ItemFeedbackBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(FeedbackItemXmlModel model);

    public FeedbackItemXmlModel getModel() {
        return model;
    }
}
