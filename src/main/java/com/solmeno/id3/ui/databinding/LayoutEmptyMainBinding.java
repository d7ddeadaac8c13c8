/*
 * Binding for the empty main layout, holding its addButton and helloText views; the binding
 * component, root and local field count pass unchanged to ViewDataBinding.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.view.UITextView;

public abstract class LayoutEmptyMainBinding extends ViewDataBinding {

    public final Button addButton;
    public final UITextView helloText;

    public LayoutEmptyMainBinding(Object bindingComponent, View root, int localFieldCount, Button addButton, UITextView helloText) {
        super(bindingComponent, root, localFieldCount);
        this.addButton = addButton;
        this.helloText = helloText;
    }
}
