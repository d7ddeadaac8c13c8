/*
 * Declares an abstract binding for the system integration screen that holds final references to
 * its views and an XML model. The constructor assigns each view once from positional arguments. A
 * concrete subclass supplies the views and sets the model through setXmlModel.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.integration.xmlmodel.SystemIntegrationXmlModel;
import com.solmeno.id3.ui.view.UIShadowLayout;

public abstract class ActivitySystemIntegrationBinding extends ViewDataBinding {
    /**
     * Written only by the subclass's setXmlModel, so getXmlModel returns null until a model has
     * been set.
     */
    protected SystemIntegrationXmlModel xmlModel;

    public SystemIntegrationXmlModel getXmlModel() {
        return xmlModel;
    }
    public final UIShadowLayout shadowLayout;
    public final ImageView amazonArrow;
    public final ImageView googleArrow;
    public final ImageView iftttArrow;
    public final ImageView smartArrow;
    public final ImageView imageView5;
    public final ImageView imageView6;
    public final ImageView imageView7;
    public final ImageView imageView8;
    public final NestedScrollView scrollView;
    public final TextView googleContent;
    public final TextView amazonContent;
    public final TextView iftttContent;
    public final TextView smartContent;
    /**
     * Parameter order matters: imageView1 to imageView4 fill the amazon, google, ifttt and smart
     * arrows, but textView1 fills googleContent and textView2 fills amazonContent. The text views
     * therefore do not follow the arrow order, and a caller that swaps arguments would attach
     * content to the wrong service.
     */
    public ActivitySystemIntegrationBinding(Object _bindingComponent, View _root,
                                            int _localFieldCount, UIShadowLayout shadowLayout,
                                            ImageView imageView1, ImageView imageView2, ImageView imageView3,
                                            ImageView imageView4, ImageView imageView5, ImageView imageView6,
                                            ImageView imageView7, ImageView imageView8, NestedScrollView scrollView,
                                            TextView textView1, TextView textView2, TextView textView3,
                                            TextView textView4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shadowLayout = shadowLayout;
        this.amazonArrow = imageView1;
        this.googleArrow = imageView2;
        this.iftttArrow = imageView3;
        this.smartArrow = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.scrollView = scrollView;
        this.googleContent = textView1;
        this.amazonContent = textView2;
        this.iftttContent = textView3;
        this.smartContent = textView4;
    }

    /**
     * The subclass implementation is expected to store the model in xmlModel so the getter can
     * return it.
     */
    public abstract void setXmlModel(SystemIntegrationXmlModel xmlModel);

}
