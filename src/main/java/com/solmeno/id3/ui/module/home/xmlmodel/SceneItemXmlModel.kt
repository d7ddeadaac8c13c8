/*
 * Holds one scene entry's observable state and click listeners for a data-bound layout. Calling
 * set() on any Observable field notifies the views bound to it, and every flag starts false.
 */
package com.solmeno.id3.ui.module.home.xmlmodel

import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

class SceneItemXmlModel : BaseXmlModel() {
    val addVisible = ObservableBoolean(false)
    val backVisible = ObservableBoolean(false)
    val deviceCountText = ObservableField<String>()
    val frontVisible = ObservableBoolean(false)
    val sceneEditMode = ObservableBoolean(false)
    val sceneIcon = ObservableField<Any?>()
    val sceneName = ObservableField<String>()
    val startLoading = ObservableBoolean(false)
    val timerIcon = ObservableField<Drawable>()

    var closeClick: View.OnClickListener? = null
        @JvmName("assignCloseClick") set
    fun setCloseClick(listener: View.OnClickListener?) { closeClick = listener }
    var itemClick: View.OnClickListener? = null
        @JvmName("assignItemClick") set
    fun setItemClick(listener: View.OnClickListener?) { itemClick = listener }
    var settingClick: View.OnClickListener? = null
        @JvmName("assignSettingClick") set
    fun setSettingClick(listener: View.OnClickListener?) { settingClick = listener }
    var startClick: View.OnClickListener? = null
        @JvmName("assignStartClick") set
    fun setStartClick(listener: View.OnClickListener?) { startClick = listener }
}
