/*
 * Base binding type for a room indicator row, with no views or variables of its own beyond the
 * root.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemRoomIndicatorBinding extends ViewDataBinding {

    public ItemRoomIndicatorBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
