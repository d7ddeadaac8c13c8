package com.solmeno.id3.ui.module.feedback.xmlmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

/**
 * One row of the feedback lists: an attachment tile, a ticket or a record. The screens and the
 * row layouts name the same value differently, so the layouts' names read the screens' fields.
 */
class FeedbackItemXmlModel : BaseXmlModel() {
    /** True on the trailing "add" tile of an attachment grid. */
    val showAdd = ObservableBoolean(false)
    val addMode get() = showAdd
    val selected get() = showAdd
    val imageUrl = ObservableField<Any?>()
    val imagePath get() = imageUrl
    val imageUri get() = imageUrl
    val imageDrawable = ObservableField<Any?>()
    val placeholder get() = imageDrawable
    val fallbackUri get() = imageDrawable

    val fbNo = ObservableField<String>()
    val name get() = fbNo
    /** A ticket's topic, or the sender of a record. */
    val topic = ObservableField<String>()
    val sender get() = topic
    val title get() = topic
    val createTime = ObservableField<String>()
    val value get() = createTime
    val time = ObservableField<String>()
    val subtitle get() = time
    val hasNewRecord = ObservableBoolean(false)
    val iconVisible get() = hasNewRecord
    val hasPhotos = ObservableBoolean(false)
    val itemListVisible get() = hasPhotos
    val showDivider = ObservableBoolean(false)
    val expanded get() = showDivider
    val fromUser = ObservableBoolean(false)
    val unread = ObservableBoolean(false)

    var itemClick: View.OnClickListener? = null
        @JvmName("assignItemClick") set
    fun setItemClick(listener: View.OnClickListener?) { itemClick = listener }
    val clickListener get() = itemClick
}
