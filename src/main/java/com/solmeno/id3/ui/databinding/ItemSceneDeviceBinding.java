/*
 * Declares the view references and the model field shared by scene-device item bindings. The
 * constructor hands the root view and local field count to ViewDataBinding and stores each passed
 * view in a final field.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.scene.xmlmodel.SceneSettingItemXmlModel;
import com.solmeno.id3.ui.view.ColorBarView;
import com.solmeno.id3.ui.view.DeviceSeekBar;
import com.solmeno.id3.ui.view.UITextView;

public abstract class ItemSceneDeviceBinding extends ViewDataBinding {

    public final ColorBarView colorBar;

    public final LinearLayout container;

    public final Guideline guideline;

    public final DeviceSeekBar topSeekBar;

    public final DeviceSeekBar bottomSeekBar;

    public final DeviceSeekBar seekBar3;

    public final DeviceSeekBar seekBar4;

    public final UITextView subtitleText;

    /**
     * Starts null: the field has no initializer and the constructor does not set it.
     */
    public SceneSettingItemXmlModel mModel;

    public ItemSceneDeviceBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ColorBarView colorBar, LinearLayout container, Guideline guideline,
        DeviceSeekBar seekBar1, DeviceSeekBar seekBar2, DeviceSeekBar seekBar3,
        DeviceSeekBar seekBar4, UITextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorBar = colorBar;
        this.container = container;
        this.guideline = guideline;
        // Parameters are stored by position, not by name: seekBar1 becomes topSeekBar, seekBar2
        // becomes bottomSeekBar, and title becomes subtitleText.
        this.topSeekBar = seekBar1;
        this.bottomSeekBar = seekBar2;
        this.seekBar3 = seekBar3;
        this.seekBar4 = seekBar4;
        this.subtitleText = title;
    }
}
