/*
 * Abstract binding base for a feedback item layout. It holds six view references, set once in the
 * constructor, and the current FeedbackXmlModel, which the implementation stores through setModel.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.feedback.xmlmodel.FeedbackXmlModel;

public abstract class ActivityFeedbackItemBinding extends ViewDataBinding {
    public final com.solmeno.id3.ui.view.UIEditText editText;
    public final androidx.recyclerview.widget.RecyclerView pictureRecyclerView;
    public final androidx.recyclerview.widget.RecyclerView recordsRecyclerView;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final com.solmeno.id3.ui.view.UITextView secondTextView;
    public final com.solmeno.id3.ui.view.UITextView firstTextView;
    /**
     * Kept in the base so getModel works for any implementation; it is assigned by the
     * implementation's setModel.
     */
    public FeedbackXmlModel mModel;

    public FeedbackXmlModel getModel() {
        return mModel;
    }

    /**
     * _localFieldCount tells the base how many observable slots the implementation registers. The
     * views come from the implementation's bindings array.
     */
    public ActivityFeedbackItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.solmeno.id3.ui.view.UIEditText editText
        , androidx.recyclerview.widget.RecyclerView pictureRecyclerView
        , androidx.recyclerview.widget.RecyclerView recordsRecyclerView
        , androidx.core.widget.NestedScrollView scrollView
        , com.solmeno.id3.ui.view.UITextView secondTextView
        , com.solmeno.id3.ui.view.UITextView firstTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.pictureRecyclerView = pictureRecyclerView;
        this.recordsRecyclerView = recordsRecyclerView;
        this.scrollView = scrollView;
        this.secondTextView = secondTextView;
        this.firstTextView = firstTextView;
    }
    /**
     * The implementation registers the model for change notifications, marks it dirty and
     * schedules a rebind.
     */
    public abstract void setModel(FeedbackXmlModel model);

}
