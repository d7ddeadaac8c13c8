/*
 * Binding base for the room info screen, exposing an Indicator and a NoScrollViewPager. No model
 * is declared, so both views are configured directly through these fields.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.view.NoScrollViewPager;
import com.solmeno.id3.ui.view.indicator.Indicator;

public abstract class ActivityRoomInfoBinding extends ViewDataBinding {

    public final Indicator indicator;
    public final NoScrollViewPager viewpager;

    public ActivityRoomInfoBinding(Object bindingComponent, View root, int localFieldCount, Indicator indicator, NoScrollViewPager viewpager) {
        super(bindingComponent, root, localFieldCount);
        this.indicator = indicator;
        this.viewpager = viewpager;
    }
}
