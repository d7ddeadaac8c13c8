/*
 * Runs an email-based password reset in two steps, tracked by the model's stepIndex. On the first
 * step the done button validates the email and asks the SDK to send a reset mail. Once that
 * succeeds, the same button returns the email to the caller. The request is registered through
 * addObservable, and both its success and error callbacks dismiss the loading dialog shown before
 * it.
 */
package com.solmeno.id3.ui.module.login

import android.app.Activity
import android.content.Intent
import android.view.View
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityForgotPasswordBinding
import com.solmeno.id3.ui.module.login.xmlmodel.ForgotPasswordXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R
import unnamed.ActivityHelper

class ForgotPasswordActivity : BaseBindingActivity<ActivityForgotPasswordBinding>() {
    private val xmlModel by lazy { ForgotPasswordXmlModel() }

    override fun getLayoutId(): Int {
        return R.layout.activity_forgot_password
    }

    override fun initView() {

    }

    override fun initData() {
        xmlModel.doneClick = View.OnClickListener { onDoneClick(it) }
        binding?.model = xmlModel
    }

    //忘记密码，发送邮件成功
    private fun onEmailSent(success: Boolean?) {
        dismissLoadingDialog()
        // Moving to step 1 turns the done button from sending into returning; the Boolean result
        // is never inspected, so any success callback advances the step.
        xmlModel.stepIndex.set(1)
    }

    //忘记密码，发送邮件失败
    private fun onEmailRequestError(exception: ApiException) {
        dismissLoadingDialog()
        var errorMsg = exception.message
        // For server code 20105 a string specific to this screen replaces the server's message;
        // any other code shows exception.message as it is.
        if (exception.code == "20105") {
            errorMsg = getString(R.string.error_20105_forgot_pwd)
        }
        CustomDialog.showReminder(this, errorMsg)
    }

    private fun onDoneClick(view: View) {
        if (xmlModel.stepIndex.get() == 0) {
            // The !! throws if the bound email field is null; trimming means an all-blank entry
            // reaches the empty check in sendResetEmail.
            val email = xmlModel.email.get()!!.trim()
            sendResetEmail(email)
        } else {
            //返回页面，将邮箱保存到上一页面
            val intent = Intent()
            intent.putExtra("tag", xmlModel.email.get())
            // The "object" extra is an empty string here, whereas the user-name flow puts the new
            // password there.
            intent.putExtra("object", "")
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun sendResetEmail(email: String) {
        // Validation stops before any request is made: an empty input and a malformed address each
        // get their own reminder.
        if (email == "") {
            CustomDialog.showReminder(this, getString(R.string.enter_your_email_address))
            return
        } else if (!ActivityHelper.isValidEmail(email)) {
            CustomDialog.showReminder(this, getString(R.string.dialog_message_invalid_email))
            return
        }

        currentFocus?.let { ActivityHelper.hideKeyboard(it) }
        showLoadingIfHidden()
        addObservable(id3Sdk.doRequestApplyRestPwdByEmail(email).success { success ->
            onEmailSent(success)
        }.error { onEmailRequestError(it) })
    }

    companion object Launcher {
        /**
         * Uses request code 8231, the same code ForgotPasswordByUserActivity uses, so the chooser
         * handles both results in one branch.
         */
        fun launch(activity: Activity) {
            // request code checked by ForgotPasswordChooseActivity.onActivityResult
            activity.startActivityForResult(
                Intent(activity, ForgotPasswordActivity::class.java),
                8231
            )
        }
    }
}
