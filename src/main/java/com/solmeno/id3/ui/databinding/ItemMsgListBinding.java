/*
 * Abstract base for the message list row: holds the badge ImageView given by the subclass and the
 * bound MsgXmlModel.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.message.xmlmodel.MsgXmlModel;

public abstract class ItemMsgListBinding extends ViewDataBinding {

    // views
    public final ImageView imageBadge;
    // variables
    protected MsgXmlModel model;

    public MsgXmlModel getModel() {
        return model;
    }
    public ItemMsgListBinding(Object root, View view, int localFieldCount, ImageView imageBadge) {
        super(root, view, localFieldCount);
        // The badge is stored once from the constructor, so its visibility is the only thing a
        // subclass changes on it.
        this.imageBadge = imageBadge;
    }
}
