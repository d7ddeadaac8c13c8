/*
 * Base type for the record-group row binding. It exposes the title text view and the records
 * RecyclerView and holds the FeedbackItemXmlModel it shows; a subclass maps those views from its
 * layout and passes them to the constructor.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmeno.id3.ui.module.feedback.xmlmodel.FeedbackItemXmlModel;

public abstract class ItemFeedbackRecordsBinding extends ViewDataBinding {

    public final TextView titleText;
    public final RecyclerView itemList;
    protected FeedbackItemXmlModel model;

    public FeedbackItemXmlModel getModel() {
        return model;
    }
    public ItemFeedbackRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , RecyclerView itemList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.itemList = itemList;
    }

}
