/*
 * Holds the state of a multi-step position setup screen: a step counter, texts, an image, a
 * special-type flag and seven click listeners. The alias getters return whatever the original
 * field holds at the moment of the call, so a layout reading subtitle, status or a buttonXListener
 * name sees what a screen wrote to description, step or the matching listener.
 */
package com.solmeno.id3.ui.module.device.xmlmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import android.graphics.drawable.Drawable
import android.view.View

import com.solmeno.id3.ui.base.BaseXmlModel

class DevicePositionXmlModel:BaseXmlModel() {

    /**
     * Starts at 1; calling set() with a new value updates bound views without rebinding the model.
     */
    var step:ObservableInt = ObservableInt(1)
    val buttonText = ObservableField<String>()
    val description = ObservableField<String>()
    val image = ObservableField<Drawable>()
    val primaryText = ObservableField<String>()
    /**
     * The Wi-Fi receiver screen shows its tip panel on step 1 and its help panel on step 2.
     */
    val status get() = step
    val stepText = ObservableField<String>()
    val subtitle get() = description
    val title = ObservableField<String>()
    val specialType = ObservableBoolean(false)
    /**
     * These listeners stay null until assigned.
     */
    var openPointClick: View.OnClickListener? = null
        @JvmName("assignOpenPointClick") set
    var closePointClick: View.OnClickListener? = null
        @JvmName("assignClosePointClick") set
    var btnClick: View.OnClickListener? = null
        @JvmName("assignBtnClick") set
    var stopClick: View.OnClickListener? = null
        @JvmName("assignStopClick") set
    var reverseClick: View.OnClickListener? = null
        @JvmName("assignReverseClick") set
    var noClick: View.OnClickListener? = null
        @JvmName("assignNoClick") set
    var yesClick: View.OnClickListener? = null
        @JvmName("assignYesClick") set
    /**
     * Maps the layout's buttons to listeners: one to openPointClick, two to reverseClick, three to
     * closePointClick, four to yesClick, next to btnClick and top to noClick; stopClick has no
     * alias.
     */
    val buttonOneListener get() = openPointClick
    val buttonTwoListener get() = reverseClick
    val buttonThreeListener get() = closePointClick
    val buttonFourListener get() = yesClick
    val buttonNextListener get() = btnClick
    val buttonTopListener get() = noClick

    /**
     * The property setters are renamed to assignX on the JVM so these functions can take the setX
     * names without a signature clash.
     */
    fun setOpenPointClick(listener: View.OnClickListener?) { openPointClick = listener }
    fun setClosePointClick(listener: View.OnClickListener?) { closePointClick = listener }
    fun setBtnClick(listener: View.OnClickListener?) { btnClick = listener }
    fun setStopClick(listener: View.OnClickListener?) { stopClick = listener }
    fun setReverseClick(listener: View.OnClickListener?) { reverseClick = listener }
    fun setNoClick(listener: View.OnClickListener?) { noClick = listener }
    fun setYesClick(listener: View.OnClickListener?) { yesClick = listener }
}
