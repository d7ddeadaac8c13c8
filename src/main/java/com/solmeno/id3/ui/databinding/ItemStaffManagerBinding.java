/*
 * Abstract base for the staff list item binding: it keeps the two text views passed to its
 * constructor and a public StaffXmlModel field for a subclass to bind.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.authorize.xmlmodel.StaffXmlModel;
import com.solmeno.id3.ui.view.UITextView;

public abstract class ItemStaffManagerBinding extends ViewDataBinding {

    public final UITextView firstText;

    public final UITextView secondText;

    public StaffXmlModel mModel;

    public ItemStaffManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        UITextView firstText, UITextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
