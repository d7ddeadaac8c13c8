/*
 * Base binding for the timer-setting screen: it only stores references to the screen's views and
 * the current TimerSettingXmlModel. Change tracking and view updates are left to the subclass that
 * implements setModel. The views are one ColorBarView, four UITextViews, a guideline, three
 * LoopView wheels, a recycler view, a scroll view, four DeviceSeekBars and three RadioButtons. All
 * of them are public final fields assigned once in the constructor, so callers reach them directly
 * and cannot replace them.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.timer.xmlmodel.TimerSettingXmlModel;

public abstract class ActivityTimerSettingBinding extends ViewDataBinding {
    public final com.solmeno.id3.ui.view.ColorBarView colorBarView;
    public final com.solmeno.id3.ui.view.UITextView titleView;
    public final com.solmeno.id3.ui.view.UITextView subtitleView;
    public final androidx.constraintlayout.widget.Guideline guideline;
    public final com.solmeno.id3.ui.view.UITextView startTimeView;
    public final com.solmeno.id3.ui.view.UITextView endTimeView;
    /**
     * The three wheels are separate LoopView instances named for hour, minute and second; nothing
     * in this class links their values.
     */
    public final com.libra.wheelview.LoopView hourWheel;
    public final com.libra.wheelview.LoopView minuteWheel;
    public final com.libra.wheelview.LoopView secondWheel;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.core.widget.NestedScrollView scrollView;
    /**
     * Four DeviceSeekBar fields of one type, told apart only by name and constructor position.
     */
    public final com.solmeno.id3.ui.view.DeviceSeekBar seekBar1;
    public final com.solmeno.id3.ui.view.DeviceSeekBar seekBar2;
    public final com.solmeno.id3.ui.view.DeviceSeekBar seekBar3;
    public final com.solmeno.id3.ui.view.DeviceSeekBar seekBar4;
    public final android.widget.RadioButton radioButton1;
    public final android.widget.RadioButton radioButton2;
    public final android.widget.RadioButton radioButton3;
    /**
     * Holds the current model; it changes only through the subclass's setModel and is read back by
     * getModel.
     */
    public TimerSettingXmlModel mModel;

    /**
     * Returns the stored model, or null before setModel has run.
     */
    public TimerSettingXmlModel getModel() {
        return mModel;
    }

    /**
     * Eighteen views arrive by position after the base arguments; two views of the same type, such
     * as two seek bars or two radio buttons, can be swapped without a compile error but would then
     * be bound to the wrong field, so the caller's order must match exactly.
     */
    public ActivityTimerSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.solmeno.id3.ui.view.ColorBarView colorBarView
        , com.solmeno.id3.ui.view.UITextView titleView
        , com.solmeno.id3.ui.view.UITextView subtitleView
        , androidx.constraintlayout.widget.Guideline guideline
        , com.solmeno.id3.ui.view.UITextView startTimeView
        , com.solmeno.id3.ui.view.UITextView endTimeView
        , com.libra.wheelview.LoopView hourWheel
        , com.libra.wheelview.LoopView minuteWheel
        , com.libra.wheelview.LoopView secondWheel
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.core.widget.NestedScrollView scrollView
        , com.solmeno.id3.ui.view.DeviceSeekBar seekBar1
        , com.solmeno.id3.ui.view.DeviceSeekBar seekBar2
        , com.solmeno.id3.ui.view.DeviceSeekBar seekBar3
        , com.solmeno.id3.ui.view.DeviceSeekBar seekBar4
        , android.widget.RadioButton radioButton1
        , android.widget.RadioButton radioButton2
        , android.widget.RadioButton radioButton3
        ) {
        // _localFieldCount goes to ViewDataBinding, which sizes its table of observable slots from
        // it.
        super(_bindingComponent, _root, _localFieldCount);
        this.colorBarView = colorBarView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.guideline = guideline;
        this.startTimeView = startTimeView;
        this.endTimeView = endTimeView;
        this.hourWheel = hourWheel;
        this.minuteWheel = minuteWheel;
        this.secondWheel = secondWheel;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.seekBar1 = seekBar1;
        this.seekBar2 = seekBar2;
        this.seekBar3 = seekBar3;
        this.seekBar4 = seekBar4;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
    }
    /**
     * Subclasses supply how the model is registered and bound to these views.
     */
    public abstract void setModel(TimerSettingXmlModel Model);
}
