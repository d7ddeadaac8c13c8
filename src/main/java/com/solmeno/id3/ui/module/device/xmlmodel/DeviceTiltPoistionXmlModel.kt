/*
 * Holds one tilt position setup step: button and description texts, an image, a skip-visibility
 * flag starting false and a step counter starting at 0, with five listeners for the button, open
 * point, close point, skip and stop actions.
 */
package com.solmeno.id3.ui.module.device.xmlmodel

import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.solmeno.id3.ui.base.BaseXmlModel

class DeviceTiltPoistionXmlModel : BaseXmlModel() {
    val buttonText = ObservableField<String>()
    val description = ObservableField<String>()
    val image = ObservableField<Drawable>()
    val skipVisible = ObservableBoolean(false)
    val step = ObservableInt(0)

    /**
     * Each property setter is renamed to assignX for the JVM so the setX function below it can use
     * that name without a clash.
     */
    var btnClick: View.OnClickListener? = null
        @JvmName("assignBtnClick") set
    fun setBtnClick(listener: View.OnClickListener?) { btnClick = listener }
    var closePointClick: View.OnClickListener? = null
        @JvmName("assignClosePointClick") set
    fun setClosePointClick(listener: View.OnClickListener?) { closePointClick = listener }
    var openPointClick: View.OnClickListener? = null
        @JvmName("assignOpenPointClick") set
    fun setOpenPointClick(listener: View.OnClickListener?) { openPointClick = listener }
    var skipClick: View.OnClickListener? = null
        @JvmName("assignSkipClick") set
    fun setSkipClick(listener: View.OnClickListener?) { skipClick = listener }
    var stopClick: View.OnClickListener? = null
        @JvmName("assignStopClick") set
    fun setStopClick(listener: View.OnClickListener?) { stopClick = listener }
}
