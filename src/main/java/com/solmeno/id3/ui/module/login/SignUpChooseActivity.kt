/*
 * Lets the user choose between username sign-up, e-mail sign-up and an explanation screen, each
 * reached through a click listener set on a SignUpXmlModel. A successful username sign-up result
 * is passed back to whoever started this screen, which then closes.
 */
package com.solmeno.id3.ui.module.login

import android.app.Activity
import android.content.Intent
import android.view.View
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivitySignupChooseBinding
import com.solmeno.id3.ui.module.login.xmlmodel.SignUpXmlModel
import com.smarthome.app.connector.R

class SignUpChooseActivity : BaseBindingActivity<ActivitySignupChooseBinding>() {

    private val xmlModel: SignUpXmlModel by lazy { SignUpXmlModel() }

    override fun getLayoutId() = R.layout.activity_signup_choose

    override fun initView() {
    }

    override fun initData() {
        xmlModel.signUpByUserNameClick = View.OnClickListener { onSignUpByUserNameClick(it) }
        xmlModel.signUpByEmailClick = View.OnClickListener { onSignUpByEmailClick(it) }
        xmlModel.signDesClick = View.OnClickListener { onSignDesClick(it) }
        binding?.setModel(xmlModel)
    }

    private fun onSignUpByUserNameClick(v: View) {
        SignUpByUserNameActivity.start(this)
    }

    private fun onSignUpByEmailClick(v: View) {
        SignUpActivity.start(this)
    }

    private fun onSignDesClick(v: View) {
        IllustrateActivity.launch(this)
    }


    /**
     * Only RESULT_OK for request 8228, the code used by SignUpByUserNameActivity.start, is
     * handled. Its "tag" and "object" extras are copied into a fresh Intent and returned with
     * RESULT_OK. Other request codes and cancelled results leave this screen open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                8228 -> {
                    val intent = Intent()
                    intent.putExtra("tag", data?.getStringExtra("tag"))
                    intent.putExtra("object", data?.getStringExtra("object"))
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    companion object {
        /**
         * Started for a result with request code 8227, so the caller can receive the forwarded
         * sign-up result.
         */
        fun start(activity: Activity) {
            activity.startActivityForResult(
                Intent(activity, SignUpChooseActivity::class.java),
                8227
            )
        }
    }
}
