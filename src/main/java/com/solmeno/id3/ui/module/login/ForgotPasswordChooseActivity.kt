/*
 * Lets the user pick between the email reset screen and the user-name reset screen. Whichever one
 * finishes with RESULT_OK is relayed back to this screen's own caller. Both screens are started
 * with request code 8231, so onActivityResult copies their "tag" and "object" extras into a new
 * result and finishes.
 */
package com.solmeno.id3.ui.module.login

import android.app.Activity
import android.content.Intent
import android.view.View
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityForgotpwdChooseBinding
import com.solmeno.id3.ui.module.login.xmlmodel.ForgotPasswordXmlModel
import com.smarthome.app.connector.R

class ForgotPasswordChooseActivity : BaseBindingActivity<ActivityForgotpwdChooseBinding>() {
    private val xmlModel by lazy { ForgotPasswordXmlModel() }

    override fun getLayoutId(): Int {
        return R.layout.activity_forgotpwd_choose
    }

    override fun initView() {

    }

    override fun initData() {
        xmlModel.resetByEmailClick = View.OnClickListener { onResetByEmailClick(it) }
        xmlModel.resetByUserNameClick = View.OnClickListener { onResetByUserNameClick(it) }
        binding?.model = xmlModel
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or other result leaves this screen open, so the user can pick again.
        if (resultCode == Activity.RESULT_OK) {
            // result of one of the reset-password screens
            if (requestCode == 8231) {
                val intent = Intent()
                // If data is null, both extras are put as null.
                intent.putExtra("tag", data?.getStringExtra("tag"))
                intent.putExtra("object", data?.getStringExtra("object"))
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    private fun onResetByEmailClick(view: View) {
        ForgotPasswordActivity.launch(this)
    }

    private fun onResetByUserNameClick(view: View) {
        ForgotPasswordByUserActivity.launch(this)
    }

    companion object Launcher {
        /**
         * Started for a result with request code 8229, which differs from the 8231 used by the two
         * reset screens.
         */
        fun launch(activity: Activity) {
            activity.startActivityForResult(
                Intent(activity, ForgotPasswordChooseActivity::class.java),
                8229
            )
        }
    }
}
