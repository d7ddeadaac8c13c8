/*
 * Binds a title-bar layout whose root is an AppBarLayout: bind finds the back and name text views
 * and the Toolbar among the root's children and wraps them with the root. The root is stored
 * twice, as root and as appBarLayout.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.solmeno.id3.ui.view.UITextView;
import com.google.android.material.appbar.AppBarLayout;
import com.smarthome.app.connector.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutTitlebarBinding {

    public final AppBarLayout root;

    public final UITextView titleBack;

    public final UITextView titleName;

    public final Toolbar titlebar;

    public final AppBarLayout appBarLayout;

    public LayoutTitlebarBinding(AppBarLayout root
      , UITextView titleBack
      , UITextView titleName
      , Toolbar titlebar
      , AppBarLayout appBarLayout
    ) {

        this.root = root;
        this.titleBack = titleBack;
        this.titleName = titleName;
        this.titlebar = titlebar;
        this.appBarLayout = appBarLayout;
    }

    public static LayoutTitlebarBinding bind(View view) {
        // id tracks the view being looked up, so the exception below names the first one missing;
        // lookups stop at the first miss.
        int id = R.id.titleBack;
        UITextView titleBack = (UITextView) ViewBindings.findChildViewById(view, R.id.titleBack);
        if (titleBack != null) {
            id = R.id.titleName;
            UITextView titleName = (UITextView) ViewBindings.findChildViewById(view, R.id.titleName);
            if (titleName != null) {
                id = R.id.titlebar;
                Toolbar titlebar = (Toolbar) ViewBindings.findChildViewById(view, R.id.titlebar);
                if (titlebar != null) {
                    // The passed view itself is cast, so a view of another type throws
                    // ClassCastException.
                    AppBarLayout appBarLayout = (AppBarLayout) view;
                    return new LayoutTitlebarBinding(appBarLayout, titleBack, titleName, titlebar, appBarLayout);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // A missing child is reported as a NullPointerException carrying the resource name of its
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
