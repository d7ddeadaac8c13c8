package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding base holding four views of a media layout: a SubsamplingScaleImageView, two
 * ImageViews and a VideoView, all set once in the constructor.
 */
public abstract class ActivityFeedbackMediaBinding extends ViewDataBinding {
    public final com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView imageView;
    public final android.widget.ImageView thumbnailView;
    public final android.widget.ImageView placeholderView;
    public final android.widget.VideoView videoView;

    /**
     * The implementation supplies the views from its bindings array and declares no variables.
     */
    public ActivityFeedbackMediaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView imageView
        , android.widget.ImageView thumbnailView
        , android.widget.ImageView placeholderView
        , android.widget.VideoView videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.thumbnailView = thumbnailView;
        this.placeholderView = placeholderView;
        this.videoView = videoView;
    }
}
