package com.solmeno.id3.ui.module.feedback.xmlmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

/**
 * Shared by the feedback screens. The screens and their layouts name the same value differently,
 * so the layouts' names read the screens' fields.
 */
class FeedbackXmlModel : BaseXmlModel() {
    /** The text being written: a new ticket's description, a reply or an e-mail body. */
    val content = ObservableField<String>()
    val text get() = content
    val feedbackDes get() = content
    val inputText get() = content
    val editText get() = content

    /** A new ticket's title, or the topic of the ticket shown. */
    val contact = ObservableField<String>()
    val feedbackTitle get() = contact
    val topic get() = contact

    val replyMode = ObservableBoolean(false)
    val optionsVisible get() = replyMode
    val uploadAppLog = ObservableBoolean(false)
    val firstChecked get() = uploadAppLog
    val uploadDeviceLog = ObservableBoolean(false)
    val secondChecked get() = uploadDeviceLog

    var uploadAppClick: View.OnClickListener? = null
    val firstOptionListener get() = uploadAppClick
    var uploadDeviceClick: View.OnClickListener? = null
    val secondOptionListener get() = uploadDeviceClick
    var cancleClick: View.OnClickListener? = null
        @JvmName("assignCancleClick") set
    fun setCancleClick(listener: View.OnClickListener?) { cancleClick = listener }
    val thirdTextListener get() = cancleClick
    var replyClick: View.OnClickListener? = null
        @JvmName("assignReplyClick") set
    fun setReplyClick(listener: View.OnClickListener?) { replyClick = listener }
    val secondTextListener get() = replyClick
    var sendClick: View.OnClickListener? = null
        @JvmName("assignSendClick") set
    fun setSendClick(listener: View.OnClickListener?) { sendClick = listener }
    val submitListener get() = sendClick
    val onClickListener get() = sendClick
}
