/*
 * Shows one message whose code, title, content and time arrive as intent extras, binding them
 * through a MsgXmlModel. initView reads the extras and, when the message is flagged unread, asks
 * id3Sdk.setReaded to mark it read while a loading dialog is shown. initData then copies the
 * stored strings into the model. Callers build the intent with the companion start, which writes
 * the same keys initView reads.
 */
package com.solmeno.id3.ui.module.message

import android.app.Activity
import android.content.Intent
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityMsgItemBinding
import com.solmeno.id3.ui.module.message.xmlmodel.MsgXmlModel
import com.smarthome.app.connector.R

class MsgItemAcitvity : BaseBindingActivity<ActivityMsgItemBinding>() {

    private var title = ""
    private var content = ""
    private var time = ""
    private var msgCode = ""

    private val model by lazy { MsgXmlModel() }

    override fun getLayoutId(): Int = R.layout.activity_msg_item

    override fun initView() {
        // Wrapping in a string template turns a missing extra into the text "null", so these
        // fields are never empty after this point.
        msgCode = "${intent.getStringExtra(MSGCODE)}"
        title = "${intent.getStringExtra(TITL)}"
        content = "${intent.getStringExtra(TAG)}"
        time = "${intent.getStringExtra(EXTRA)}"

        // With a default of true, an intent that lacks this extra never triggers markRead.
        val isRead = intent.getBooleanExtra(ISREAD, true)

        if (!isRead) {
            markRead()
        }
    }

    override fun initData() {
        model.title.set(title)
        model.message.set(content)
        model.time.set(time)
        binding?.model = model
    }

    private fun markRead() {
        // A message code is required before the read request is sent; an empty code skips the call
        // and the loading dialog.
        if (msgCode.isNotEmpty()) {
            showLoadingIfHidden()
            val observable = id3Sdk.setReaded(msgCode)
                .success { onReadSuccess(it) }
                .error { onReadError(it) }
            // The request is handed to addObservable; its success and error callbacks only close
            // the loading dialog.
            addObservable(observable)
        }
    }

    private fun onReadSuccess(b: Boolean?) {
        dismissLoadingDialog()
    }

    private fun onReadError(e: ApiException?) {
        dismissLoadingDialog()
    }

    companion object {
        /**
         * These keys are shared by start and initView; the key string does not always match the
         * constant name, for example ISREAD uses "from".
         */
        const val MSGCODE = "object"
        const val TITL = "title"
        const val TAG = "tag"
        const val EXTRA = "extra"
        const val ISREAD = "from"

        /**
         * @param isRead 是否是已读
         */
        fun start(
            activity: Activity,
            msgCode: String,
            msgTitle: String,
            msgContent: String,
            msgTime: String,
            isRead: Boolean
        ) {
            val intent = Intent(activity, MsgItemAcitvity::class.java)
                .putExtra(MSGCODE, msgCode)
                .putExtra(TITL, msgTitle)
                .putExtra(TAG, msgContent)
                .putExtra(EXTRA, msgTime)
                .putExtra(ISREAD, isRead)
            activity.startActivity(intent)
        }
    }

}
