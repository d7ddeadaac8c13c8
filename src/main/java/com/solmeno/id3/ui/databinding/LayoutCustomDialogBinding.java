/*
 * Holds direct references to the fourteen views of a custom dialog layout: a title and message, a
 * close icon, a GIF section, a picture section, an edit section with text and number fields, and
 * negative and positive buttons. A generated subclass maps these from the inflated layout and
 * passes them to the constructor in a fixed order. The binding holds no model, so nothing here
 * fills these views with values.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import pl.droidsonroids.gif.GifImageView;

public abstract class LayoutCustomDialogBinding extends ViewDataBinding {
    public final LinearLayout editLayout;
    public final EditText editText;
    public final TextView editNumberText;
    public final LinearLayout gifLayout;
    /**
     * GifImageView from the pl.droidsonroids.gif library; it is the image of the GIF section.
     */
    public final GifImageView gifImage;
    public final TextView gifMessageText;
    public final ImageView closeIcon;
    public final TextView messageText;
    public final Button negativeButton;
    public final ImageView picImage;
    public final LinearLayout picLayout;
    public final TextView picMessageText;
    public final Button positiveButton;
    public final TextView titleText;

    /**
     * Each argument is assigned to the field of the same name, so the order must match the cast
     * list in the constructor of LayoutCustomDialogBindingImpl.
     */
    public LayoutCustomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout editLayout, EditText editText, TextView editNumberText
        , LinearLayout gifLayout, GifImageView gifImage, TextView gifMessageText
        , ImageView closeIcon, TextView messageText, Button negativeButton, ImageView picImage
        , LinearLayout picLayout, TextView picMessageText, Button positiveButton
        , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editLayout = editLayout;
        this.editText = editText;
        this.editNumberText = editNumberText;
        this.gifLayout = gifLayout;
        this.gifImage = gifImage;
        this.gifMessageText = gifMessageText;
        this.closeIcon = closeIcon;
        this.messageText = messageText;
        this.negativeButton = negativeButton;
        this.picImage = picImage;
        this.picLayout = picLayout;
        this.picMessageText = picMessageText;
        this.positiveButton = positiveButton;
        this.titleText = titleText;
    }

}
