/*
 * Shows a choice screen that leads either to creating a transfer code or to scanning one. When
 * either child screen finishes, it runs the callback given to launch and then closes this screen
 * too. That callback sits in a companion field, so all instances share it, and it is cleared only
 * when this activity is really finishing.
 */
package com.solmeno.id3.ui.module.transfer

import android.app.Activity
import android.content.Intent
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityTransferBinding
import com.solmeno.id3.ui.module.transfer.xmlmodel.TransferXmlModel
import com.smarthome.app.connector.R

class TransferActivity : BaseBindingActivity<ActivityTransferBinding>() {
    private val xmlModel by lazy { TransferXmlModel() }

    override fun initView() {
    }

    override fun initData() {
        xmlModel.setCreatCodeClick {
            TransferCreateCodeActivity.launch(this) {
                onFinishCallback?.invoke()
                finish()
            }
        }
        xmlModel.setScanCodeClick {
            TransferScanCodeActivity.launch(this) {
                onFinishCallback?.invoke()
                finish()
            }
        }

        binding?.setModel(xmlModel)
    }

    override fun getLayoutId() = R.layout.activity_transfer

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) {
            // Cleared only when finishing, so a configuration change that recreates the activity
            // keeps the callback.
            onFinishCallback = null
        }
    }

    companion object {
        var onFinishCallback: (() -> Unit)? = null

        fun launch(activity: Activity, onFinish: (() -> Unit)?) {
            val intent = Intent(activity, TransferActivity::class.java)
            activity.startActivity(intent)
            // A companion field holds the callback, so a second launch replaces the callback from
            // an earlier one.
            onFinishCallback = onFinish
        }
    }
}
