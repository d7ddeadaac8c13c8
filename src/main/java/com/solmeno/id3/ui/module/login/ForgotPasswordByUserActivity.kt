/*
 * Resets a password from a user name and a backup code in two steps, tracked by the model's
 * stepIndex. Step 0 validates the two inputs and calls doResetPwdCheckCode; on success it stores
 * forgetToken and userCode and moves to step 1. Step 1 validates the new password pair, asks for
 * confirmation if it has surrounding spaces, and sends it with changePwdByToken using the stored
 * values. On success the email field and the new password go back to the caller as the "tag" and
 * "object" extras.
 */
package com.solmeno.id3.ui.module.login

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import com.solmeno.id3.sdk.ResetPwdData
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityForgotPasswordUsernameBinding
import com.solmeno.id3.ui.module.login.xmlmodel.ForgotPasswordXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R
import unnamed.ActivityHelper

class ForgotPasswordByUserActivity : BaseBindingActivity<ActivityForgotPasswordUsernameBinding>() {
    private val xmlModel by lazy { ForgotPasswordXmlModel() }
    /**
     * Both fields stay empty until the backup-code check succeeds; changePassword refuses to send
     * only when both are empty.
     */
    var forgetToken: String = ""
    var userCode: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_forgot_password_username
    }

    override fun initView() {

    }

    override fun initData() {
        xmlModel.doneClick = View.OnClickListener { onDoneClick(it) }
        binding?.model = xmlModel
    }

    //忘记密码，使用备用码重置密码，验证备用码，成功回调
    private fun onCheckCodeSuccess(resetPwdData: ResetPwdData) {
        forgetToken = resetPwdData.getForgetToken()
        userCode = resetPwdData.getUserCode()
        dismissLoadingDialog()
        xmlModel.stepIndex.set(1)
    }

    //使用备用码重置密码，验证备用码，失败回调
    private fun onCheckCodeError(exception: ApiException) {
        dismissLoadingDialog()
        var errorMsg = exception.message
        if (exception.code == "20105") {
            errorMsg = getString(R.string.error_20105_fogetpwd_username)
        }
        CustomDialog.showReminder(this, errorMsg)
    }

    private fun onDoneClick(view: View) {
        if (xmlModel.stepIndex.get() == 0) {
            //第一步，验证用户名和备用码
            val email = xmlModel.email.get()!!.trim()
            val userName = xmlModel.userName.get()!!.trim()
            verifyBackupCode(email, userName)
        } else {
            //第二步，修改密码
            if (ActivityHelper.hasLeadingOrTrailingSpace(xmlModel.verifyCode.get()!!) || ActivityHelper.hasLeadingOrTrailingSpace(xmlModel.password.get()!!)) {
                CustomDialog.showConfirmDialog(this,
                    getString(R.string.reminder),
                    getString(R.string.dialog_message_password_first_last_space),
                    getString(R.string.yes),
                    { dialog, which -> onConfirmChangePassword(dialog, which) },
                    getString(R.string.no),
                    { dialog, which -> onCancelDialog(dialog, which) })
            } else {
                // The verifyCode field is passed as the new password and the password field as its
                // confirmation.
                changePassword(xmlModel.verifyCode.get(), xmlModel.password.get())
            }
        }
    }

    //服务器返回修改密码成功
    private fun onChangePwdSuccess(newPwd: String, success: Boolean?) {
        dismissLoadingDialog()
        //返回页面，将邮箱和修改后的密码保存到上一页面
        val intent = Intent()
        intent.putExtra("tag", xmlModel.email.get())
        // newPwd is the value captured when the request was sent, not read again from the model.
        intent.putExtra("object", newPwd)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    //服务器返回修改密码失败
    private fun onChangePwdError(exception: ApiException?) {
        dismissLoadingDialog()
        // exception may be null, and in that case the reminder gets a null message.
        CustomDialog.showReminder(this, exception?.message)
    }

    private fun verifyBackupCode(email: String, userName: String) {
        if (email == "") {
            CustomDialog.showReminder(this, getString(R.string.enter_your_username))
            return
        } else if (!ActivityHelper.isValidUserName(email)) {
            CustomDialog.showReminder(this, getString(R.string.dialog_message_invalid_username))
            return
        } else if (userName == "") {
            CustomDialog.showReminder(this, getString(R.string.enter_your_backupcode))
            return
        } else if (userName.length != 8) {
            CustomDialog.showReminder(this, getString(R.string.dialog_message_invalid_backupcode))
            return
        }

        currentFocus?.let { ActivityHelper.hideKeyboard(it) }
        showLoadingIfHidden()
        addObservable(id3Sdk.doResetPwdCheckCode(email, userName).success { resetPwdData ->
            onCheckCodeSuccess(resetPwdData)
        }.error { onCheckCodeError(it) })
    }

    private fun changePassword(password: String?, confirm_password: String?) {
        // Order matters here. A non-empty password shorter than 8 characters gets the length
        // reminder first. Only after that are empty or mismatched values reported as not matching;
        // for example, "abcdefgh" against "abcdefgx" fails the second check.
        if (!password.isNullOrEmpty() && password.length < 8) {
            CustomDialog.showReminder(this, getString(R.string.dialog_message_password_at_least_eight))
            return
        } else if (password.isNullOrEmpty() || confirm_password.isNullOrEmpty() || (password != confirm_password)) {
            CustomDialog.showReminder(this, getString(R.string.dialog_message_password_not_same))
            return
        }

        // The check passes if either the token or the user code is set.
        if (forgetToken.isEmpty() && userCode.isEmpty()) {
            CustomDialog.showReminder(this, getString(R.string.change_password_parameter_empty))
            return
        }

        currentFocus?.let { ActivityHelper.hideKeyboard(it) }
        showLoadingIfHidden()
        // After the isNullOrEmpty check above, password is smart-cast to a non-null String, so it
        // can be captured for the success callback.
        val newPwd: String = password
        addObservable(id3Sdk.changePwdByToken(forgetToken, userCode, password).success { success ->
            onChangePwdSuccess(newPwd, success)
        }.error { onChangePwdError(it) })
    }

    private fun onConfirmChangePassword(dialogInterface: DialogInterface, which: Int) {
        changePassword(xmlModel.verifyCode.get(), xmlModel.password.get())
    }

    /**
     * Choosing No only closes the dialog and sends nothing.
     */
    private fun onCancelDialog(dialogInterface: DialogInterface, which: Int) {}

    companion object Launcher {
        /**
         * Uses the same request code 8231 as the email flow.
         */
        fun launch(activity: Activity) {
            // request code checked by ForgotPasswordChooseActivity.onActivityResult
            activity.startActivityForResult(
                Intent(activity, ForgotPasswordByUserActivity::class.java),
                8231
            )
        }
    }
}
