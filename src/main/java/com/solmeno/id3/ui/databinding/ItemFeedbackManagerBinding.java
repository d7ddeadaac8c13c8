/*
 * Base type for the feedback manager row binding. It exposes the row's arrow and icon images and
 * holds the FeedbackItemXmlModel it shows; a subclass passes in the mapped views and sets model.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.feedback.xmlmodel.FeedbackItemXmlModel;

public abstract class ItemFeedbackManagerBinding extends ViewDataBinding {

    public final ImageView arrowImage;
    public final ImageView iconImage;
    protected FeedbackItemXmlModel model;

    public FeedbackItemXmlModel getModel() {
        return model;
    }
    public ItemFeedbackManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView arrowImage
        , ImageView iconImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowImage = arrowImage;
        this.iconImage = iconImage;
    }

}
