/*
 * Abstract base for the scene tile binding. It keeps the five views that subclasses locate and
 * pass to the constructor, including the front and back layouts and the start button with its
 * loading image. It also holds the SceneItemXmlModel that subclasses store in setModel and
 * getModel returns.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.home.xmlmodel.SceneItemXmlModel;

public abstract class ItemSceneBinding extends ViewDataBinding {

    public final FrameLayout itemLayout;
    public final LinearLayout frontLayout;
    public final LinearLayout backLayout;
    public final Button startButton;
    public final ImageView loadingView;

    protected SceneItemXmlModel mModel;

    /**
     * Only stores the views it is given; null arguments are kept as is.
     */
    public ItemSceneBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout itemLayout, LinearLayout frontLayout, LinearLayout backLayout, Button startButton, ImageView loadingView) {
        super(bindingComponent, root, localFieldCount);
        this.itemLayout = itemLayout;
        this.frontLayout = frontLayout;
        this.backLayout = backLayout;
        this.startButton = startButton;
        this.loadingView = loadingView;
    }

    public abstract void setModel(SceneItemXmlModel model);

    public SceneItemXmlModel getModel() {
        return mModel;
    }
}
