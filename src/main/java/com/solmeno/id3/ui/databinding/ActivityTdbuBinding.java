/*
 * Abstract binding base that holds the views of a layout containing a TDBUSeekBar, including two
 * nested bindings, together with the DeviceControlXmlModel that a subclass's setModel assigns. The
 * views are fixed at construction; only the model changes afterwards.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.device.xmlmodel.DeviceControlXmlModel;
import com.solmeno.id3.ui.view.TDBUSeekBar;

public abstract class ActivityTdbuBinding extends ViewDataBinding {

    public final Guideline guidelineEnd;
    public final RelativeLayout contentLayout;
    public final Guideline guidelineStart;
    public final Button actionButton;
    public final LayoutTitlebarBinding layoutTitleBinding;
    public final TDBUSeekBar seekBar;
    public final ControlTitleLayoutBinding controlTitleBinding;
    /**
     * Null until a subclass's setModel assigns it; getModel returns it unchanged.
     */
    protected DeviceControlXmlModel mModel;

    /**
     * localFieldCount goes to ViewDataBinding to size the observable slots. The remaining
     * arguments are views or nested bindings already located by the subclass, stored as given.
     */
    public ActivityTdbuBinding(Object bindingComponent, View root, int localFieldCount
            , ControlTitleLayoutBinding controlTitle
            , Button actionButton
            , TDBUSeekBar seekBar
            , Guideline guidelineStart
            , Guideline guidelineEnd
            , LayoutTitlebarBinding layoutTitleBinding
            , RelativeLayout contentLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.controlTitleBinding = controlTitle;
        this.actionButton = actionButton;
        this.seekBar = seekBar;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.layoutTitleBinding = layoutTitleBinding;
        this.contentLayout = contentLayout;
    }

    public DeviceControlXmlModel getModel() {
        return mModel;
    }

    /**
     * Subclasses implement this to bind the model; getModel only returns whatever mModel currently
     * holds.
     */
    public abstract void setModel(com.solmeno.id3.ui.module.device.xmlmodel.DeviceControlXmlModel model);
}
