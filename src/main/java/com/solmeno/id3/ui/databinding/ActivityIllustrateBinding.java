/*
 * Declares a binding that exposes one LinearLayout, handed in by the subclass constructor, with no
 * model variable or observed fields of its own.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityIllustrateBinding extends ViewDataBinding {

@NonNull
public final LinearLayout rootLayout;

public ActivityIllustrateBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
this.rootLayout = rootLayout;
        }
}
