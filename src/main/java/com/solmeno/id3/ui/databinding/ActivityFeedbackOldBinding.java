/*
 * Abstract base for the feedback screen's binding. It keeps the edit text, recycler view and
 * scroll view that the subclass constructor passes in, plus a protected model that getModel
 * returns. setModel is abstract, so the subclass registers the model for change tracking and
 * schedules the rebind.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmeno.id3.ui.module.feedback.xmlmodel.FeedbackXmlModel;

@SuppressWarnings("unchecked")
public abstract class ActivityFeedbackOldBinding extends ViewDataBinding{
    public final EditText feedbackEditText;
    public final RecyclerView feedbackRecyclerView;
    public final NestedScrollView scrollView;



    public FeedbackXmlModel getModel() {

        return model;

    }
    /**
     * Assigned by the subclass's setModel before it requests a rebind, and null until then.
     */
    protected FeedbackXmlModel model;
    public ActivityFeedbackOldBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText feedbackEditText, RecyclerView feedbackRecyclerView, NestedScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedbackEditText = feedbackEditText;
        this.feedbackRecyclerView = feedbackRecyclerView;
        this.scrollView = scrollView;
    }
    public abstract void setModel(FeedbackXmlModel model);
}
