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
    private var tag5 = ""
    private var extra = ""
    private var msgCode = ""

    private val model by lazy { MsgXmlModel() }

    override fun getLayoutId(): Int = R.layout.activity_msg_item

    override fun initView() {
        // A missing extra becomes the text "null" rather than "". So the isNotEmpty check in
        // markRead only skips a code that was passed as empty.
        msgCode = "${intent.getStringExtra(MSGCODE)}"
        title = "${intent.getStringExtra(TITL)}"
        tag5 = "${intent.getStringExtra(TAG)}"
        extra = "${intent.getStringExtra(EXTRA)}"

        // An absent extra defaults to true, which skips markRead.
        val isUnread = intent.getBooleanExtra(ISUNREAD, true)

        // The read request runs only when the flag passed to start is false.
        if (!isUnread) {
            markRead()
        }
    }

    override fun initData() {
        model.title.set(title)
        model.message.set(tag5)
        model.time.set(extra)
        binding?.model = model
    }

    private fun markRead() {
        if (msgCode.isNotEmpty()) {
            showLoadingIfHidden()
            val observable = id3Sdk.setReaded(msgCode)
                .success { onReadSuccess(it) }
                .error { onReadError(it) }
            addObservable(observable)
        }
    }

    /**
     * Both outcomes only dismiss the loading dialog. Nothing on screen depends on the result.
     */
    private fun onReadSuccess(b: Boolean?) {
        dismissLoadingDialog()
    }

    private fun onReadError(e: ApiException?) {
        dismissLoadingDialog()
    }

    companion object {
        const val MSGCODE = "object"
        const val TITL = "title"
        const val TAG = "tag"
        const val EXTRA = "extra"
        const val ISUNREAD = "from"

        /**
         * @param isUnread 是否是已读
         */
        fun start(
            activity: Activity,
            msgCode: String,
            msgTitle: String,
            msgContent: String,
            msgTime: String,
            isUnread: Boolean
        ) {
            // These keys must match the ones read back in initView.
            val intent = Intent(activity, MsgItemAcitvity::class.java)
                .putExtra(MSGCODE, msgCode)
                .putExtra(TITL, msgTitle)
                .putExtra(TAG, msgContent)
                .putExtra(EXTRA, msgTime)
                .putExtra(ISUNREAD, isUnread)
            activity.startActivity(intent)
        }
    }

}
