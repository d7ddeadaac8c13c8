/*
 * Holds the feedback screen's views that code reaches directly, which are the content and contact
 * text fields, the image list and the scroll container, together with the FeedbackXmlModel the
 * screen shows. A subclass supplies setModel.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmeno.id3.ui.module.feedback.xmlmodel.FeedbackXmlModel;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
    public final EditText editTextContent;
    public final EditText editTextContact;
    public final RecyclerView recyclerViewImages;
    public final NestedScrollView scrollView;
    protected FeedbackXmlModel mModel;
    public ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText editTextContent
        , EditText editTextContact
        , RecyclerView recyclerViewImages
        , NestedScrollView scrollView
        ) {
        // The views come from the caller and cannot be replaced afterwards because the fields are
        // final.
        super(_bindingComponent, _root, _localFieldCount);
        this.editTextContent = editTextContent;
        this.editTextContact = editTextContact;
        this.recyclerViewImages = recyclerViewImages;
        this.scrollView = scrollView;
    }
    /** The description box, which the screen calls editText. */
    public EditText getEditText() {
        return editTextContent;
    }
    /**
     * Returns whatever mModel holds; it stays null until something assigns it.
     */
    public FeedbackXmlModel getModel() {
        return mModel;
    }

    public abstract void setModel(FeedbackXmlModel model);
}
