/*
 * Declares the abstract binding for a staff-management screen, exposing a shadow layout, a
 * RecyclerView, an action button, a NestedScrollView and a title text as final fields set once
 * from views the subclass supplies.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmeno.id3.ui.view.UIShadowLayout;
import com.solmeno.id3.ui.view.UITextView;

public abstract class ActivityStaffManageBinding extends ViewDataBinding {
    public final Button actionButton;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final UIShadowLayout shadowLayout;
    public final UITextView titleText;

    /**
     * The parameter order differs from the field order, so a subclass must pass shadowLayout,
     * recyclerView, actionButton, scrollView, titleText in exactly this sequence.
     */
    public ActivityStaffManageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UIShadowLayout shadowLayout
        , RecyclerView recyclerView
        , Button actionButton
        , NestedScrollView scrollView
        , UITextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.shadowLayout = shadowLayout;
        this.titleText = titleText;
    }
}
