/*
 * Binding helpers that push view-model values into a device seek bar, a Glide-loaded image, a
 * wheel picker and a timer seek bar. Each function applies its arguments straight to the given
 * view and returns nothing. Only imageUri keeps state between calls: it stores the last
 * successfully loaded source in the view's tag so that a repeat call with the same source is
 * skipped.
 */
package com.solmeno.id3.ui.app

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.solmeno.id3.ui.view.DeviceSeekBar
import com.solmeno.id3.ui.view.TimerSeekBar
import com.libra.wheelview.LoopView
import com.smarthome.app.connector.R
import unnamed.CornerTransformation

fun deviceSeekBar(
    seekBar: DeviceSeekBar, progress: Int, progressListener: DeviceSeekBar.ProgressListener?, deviceMode: Int?,
    offLine: Boolean?, hasPoint: Boolean?, resetPoints: Boolean?, onOpen: View.OnClickListener?,
    onClose: View.OnClickListener?, onPause: View.OnClickListener?, onLeft: View.OnClickListener?,
    onRight: View.OnClickListener?, onCenter: View.OnClickListener?, secondProgress: Int,
    moveAll: Boolean?, control: Boolean?
) {
    // A null deviceMode leaves the bar's current mode unchanged.
    if (deviceMode != null) {
        seekBar.setDeviceMode(deviceMode)
    }
    // Only an explicit false selects the open/close/pause mode; null and true both take the point
    // branch with second progress and left/right/center listeners.
    if (hasPoint == false) {
        seekBar.setHasPoint(false)
        // Points are reset only when resetPoints is exactly true.
        if (resetPoints == true) {
            seekBar.reset()
        }
        seekBar.progress = progress
        seekBar.setOnOpenListener(onOpen)
        seekBar.setOnCloseListener(onClose)
        seekBar.setOnPauseListener(onPause)
    } else {
        seekBar.setHasPoint(true)
        seekBar.progress = progress
        seekBar.secondProgress = secondProgress
        // A null moveAll counts as false.
        seekBar.setMoveAll(moveAll == true)
        seekBar.setOnProgressChangedListener(progressListener)
        seekBar.setOnLeftStatusListener(onLeft)
        seekBar.setOnRightStatusListener(onRight)
        seekBar.setOnCenterStatusListener(onCenter)
    }
    // A null offLine means online, and a null control means controllable.
    seekBar.setOffLine(offLine ?: false)
    seekBar.setControl(control ?: true)
}

@SuppressLint("CheckResult")
fun imageUri(
    imageView: ImageView, uri: Any?, placeHolder: Drawable?, circleCrop: Boolean?,
    crossLeft: Boolean?, crossRight: Boolean?, corner: Float?
) {
    // Skip reloading when the same source is already shown
    val oldTag = imageView.getTag(R.id.indexTag)
    // The tag is set only in onResourceReady, so a same-uri load that failed or is still pending
    // is started again.
    if (oldTag != null && oldTag == uri) {
        return
    }
    // Start from the resource radius and let a given corner replace it, e.g. corner = 8f uses 8
    // whatever the dimension is.
    var corners = imageView.context.resources.getDimension(R.dimen.corner_radius)
    if (corner != null) {
        corners = corner
    }
    // A positive layout width means a fixed size, so Glide loads at exactly width by height and
    // fits center. MATCH_PARENT, WRAP_CONTENT and zero leave sizing to Glide.
    val builder = if (imageView.layoutParams.width > 0) {
        RequestOptions()
            .override(imageView.layoutParams.width, imageView.layoutParams.height)
            .placeholder(placeHolder)
            .fitCenter()
    } else {
        RequestOptions()
            .placeholder(placeHolder)
    }
    // Circle crop takes precedence over the corner flags. The option calls change the builder in
    // place, so their return values are not kept.
    if (circleCrop == true) {
        builder.circleCrop()
    } else {
        // Both flags give ALL, one flag gives that side, e.g. crossLeft = true and crossRight =
        // null give LEFT. Neither flag gives no rounding.
        val corner = when {
            crossLeft == true && crossRight == true -> CornerTransformation.CornerType.ALL
            crossLeft == true -> CornerTransformation.CornerType.LEFT
            crossRight == true -> CornerTransformation.CornerType.RIGHT
            else -> null
        }
        if (corner != null) {
            if (imageView.layoutParams.width > 0) {
                builder.transform(CornerTransformation(corners, 0, corner, imageView.layoutParams.width))
            } else {
                builder.transform(CornerTransformation(corners, 0, corner))
            }
        }
    }
    Glide
        .with(imageView.context)
        .load(uri)
        .apply(builder)
        .listener(object : RequestListener<Drawable> {
            // Returning false lets Glide go on with its default failure handling.
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean = false

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                imageView.setTag(R.id.indexTag, uri)
                return false
            }
        })
        .into(imageView)
}

fun loopView(loopView: LoopView, position: Int, data: MutableList<String>) {
    // Items are set before the initial position so the position refers to this list.
    loopView.setItems(data)
    loopView.setInitPosition(position)
}

fun timeOffsetSeekBar(
    seekBar: TimerSeekBar,
    progress: Int,
    onSeekBarChange: TimerSeekBar.ProgressListener,
    leftThreshold: Int,
    rightThreshold: Int
) {
    seekBar.progress = progress
    seekBar.setOnProgressChangedListener(onSeekBarChange)
    // Out-of-range thresholds are ignored and the bar keeps its previous values. Left accepts
    // -120..-1 and right accepts 1..120, so a leftThreshold of 0 or -121 is dropped.
    if (leftThreshold >= -120 && leftThreshold < 0) {
        seekBar.setLeftThreshold(leftThreshold)
    }
    if (rightThreshold >= 1 && rightThreshold < 121) {
        seekBar.setRightThreshold(rightThreshold)
    }
}
