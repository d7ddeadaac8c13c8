/*
 * Abstract base for the LayoutGuide binding. It stores seven views passed in by a generated
 * subclass: two guidelines, background and logo images, the CoordinatorLayout root, and title and
 * description UITextViews. It also holds a GuideXmlModel, which getModel returns and which the
 * subclass's setModel is left to assign.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.home.xmlmodel.GuideXmlModel;
import com.solmeno.id3.ui.view.UITextView;

public abstract class LayoutGuideBinding extends ViewDataBinding {
    public final Guideline startGuideline;
    public final Guideline centerGuideline;
    public final ImageView backgroundImage;
    public GuideXmlModel mModel;

    /**
     * Returns mModel as stored, which is null until something assigns it.
     */
    public GuideXmlModel getModel() {
        return mModel;
    }
    public final ImageView logoImage;
    public final CoordinatorLayout rootLayout;
    public final UITextView titleText;
    public final UITextView descriptionText;

    public LayoutGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline startGuideline, Guideline centerGuideline, ImageView backgroundImage
        , ImageView logoImage, CoordinatorLayout rootLayout, UITextView titleText
        , UITextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startGuideline = startGuideline;
        this.centerGuideline = centerGuideline;
        this.backgroundImage = backgroundImage;
        this.logoImage = logoImage;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    /**
     * Abstract here, so the concrete binding decides how a new model reaches mModel and the views.
     */
    public abstract void setModel(GuideXmlModel model);
}
