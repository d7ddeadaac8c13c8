/*
 * Abstract base for a binding over a constraint-based row. It stores seven views passed to its
 * constructor: title and subtitle texts, three images, a guideline and the container. It also
 * holds the SceneSettingItemXmlModel that a subclass assigns in setModel. getModel returns that
 * field as is, so it stays null until a subclass assigns it, and the views are exposed as public
 * final fields for direct use.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.scene.xmlmodel.SceneSettingItemXmlModel;
import com.solmeno.id3.ui.view.UITextView;

public abstract class ItemSceneDeviceFourBinding extends ViewDataBinding {

    public final UITextView textSubtitle;
    public final ConstraintLayout containerScene;
    public final Guideline guideline;
    public final ImageView imageIcon;
    public final ImageView imageMore;
    public final ImageView imageAction;
    public final UITextView textTitle;

    protected SceneSettingItemXmlModel mModel;

    public ItemSceneDeviceFourBinding(Object bindingComponent, View root, int localFieldCount, UITextView textSubtitle, ConstraintLayout containerScene, Guideline guideline, ImageView imageIcon, ImageView imageMore, ImageView imageAction, UITextView textTitle) {
        super(bindingComponent, root, localFieldCount);
        this.textSubtitle = textSubtitle;
        this.containerScene = containerScene;
        this.guideline = guideline;
        this.imageIcon = imageIcon;
        this.imageMore = imageMore;
        this.imageAction = imageAction;
        this.textTitle = textTitle;
    }

    public abstract void setModel(SceneSettingItemXmlModel model);

    public SceneSettingItemXmlModel getModel() {
        return mModel;
    }
}
