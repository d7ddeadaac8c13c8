package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.integration.xmlmodel.SystemIntegrationXmlModel;
import com.solmeno.id3.ui.view.UIShadowLayout;

/**
 * Holds the views of the system integration layout and its xmlModel variable. Each view field is
 * assigned once, in the constructor.
 */
public abstract class ActivitySystemIntegrationBinding extends ViewDataBinding {
    public SystemIntegrationXmlModel xmlModel;
    public final UIShadowLayout shadowLayout;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView imageView6;
    public final ImageView imageView7;
    public final ImageView imageView8;
    public final NestedScrollView scrollView;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    /**
     * Views arrive by position, so a subclass must pass them in this exact order. Swapping two
     * views of the same type still compiles but binds the wrong view.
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
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.scrollView = scrollView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

    /**
     * Implemented by a subclass; this class never assigns xmlModel itself.
     */
    public abstract void setXmlModel(SystemIntegrationXmlModel xmlModel);

}
