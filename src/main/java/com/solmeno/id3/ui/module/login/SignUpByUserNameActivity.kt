/*
 * Runs a username sign-up as a sequence of steps whose current index lives in xmlModel.countdown.
 * The shared done button is routed by that index, and setStep both stores the index and toggles
 * the back button. Step 0 checks the name with the server, step 1 validates and registers the
 * password pair, step 2 shows the returned backup code, step 3 hands that code to a mail app, and
 * step 4 returns the username to the caller. Each server call shows a loading dialog and is
 * registered through addObservable, and each of its handlers dismisses that dialog first.
 */
package com.solmeno.id3.ui.module.login

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivitySignUpByUsernameBinding
import com.solmeno.id3.ui.module.login.xmlmodel.SignUpXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R
import unnamed.ActivityHelper
import unnamed.DeviceHelper

class SignUpByUserNameActivity : BaseBindingActivity<ActivitySignUpByUsernameBinding>() {

    private val xmlModel: SignUpXmlModel by lazy { SignUpXmlModel() }

    override fun getLayoutId() = R.layout.activity_sign_up_by_username

    override fun initView() {
    }

    override fun initData() {
        xmlModel.doneClick = View.OnClickListener { onDoneClick(it) }
        xmlModel.sendEmailClick = View.OnClickListener { onSendEmailClick(it) }
        xmlModel.copyCodeClick = View.OnClickListener { onCopyCodeClick(it) }
        binding?.model = xmlModel
    }

    /**
     * Receives the trimmed email field. An empty value, or one that ActivityHelper.isValidUserName
     * rejects, shows a reminder and stops. Only a passing value hides the keyboard and asks the
     * server whether the name is taken.
     */
    private fun checkUsernameExists(email: String) {
        if (email.isEmpty()) {
            CustomDialog.showReminder(this, getString(R.string.enter_your_username))
        } else if (!ActivityHelper.isValidUserName(email)) {
            CustomDialog.showReminder(
                this,
                getString(R.string.dialog_message_invalid_username)
            )
        } else {
            currentFocus?.let { ActivityHelper.hideKeyboard(it) }
            showLoadingIfHidden()
            addObservable(
                id3Sdk.doRequestAccountExist(email)
                    .success { exist ->
                        onAccountExistChecked(exist)
                    }
                    .error { e ->
                        onAccountCheckError(e)
                    }
            )
        }
    }

    private fun onAccountExistChecked(exist: Boolean) {
        dismissLoadingDialog()
        // A taken name keeps the screen on step 0 so it can be edited, while a free name advances
        // to the password step.
        if (exist) {
            //当前用户名已存在。 请选择另一个用户名。
            CustomDialog.showReminder(
                this,
                getString(R.string.dialog_message_account_username_exist)
            )
        } else {
            setStep(1)
        }
    }

    private fun onAccountCheckError(e: ApiException) {
        dismissLoadingDialog()
        // Errors whose code DeviceHelper.isValidCode rejects close the loading dialog silently and
        // leave the step unchanged.
        if (DeviceHelper.isValidCode(e.code)) {
            CustomDialog.showReminder(this, e.message)
        }
    }

    /**
     * pwd and lowercasePwd come from the userName and hint fields, and only name and pwd are sent
     * to the server. The checks run in order: "abc123" fails the length check at 6 characters,
     * while "abc12345" against "abc1234X" passes length at 8 and then fails equality.
     */
    private fun registerWithUsername(name: String, pwd: String, lowercasePwd: String) {
        if (pwd.isEmpty() || lowercasePwd.isEmpty()) {
            //请输入您的密码。
            CustomDialog.showReminder(this, getString(R.string.enter_your_password))
        } else if (pwd.length < 8) {
            //密码长度无效。 增加它的长度。 一个强密码至少有 8 个字符。
            CustomDialog.showReminder(
                this,
                getString(R.string.dialog_message_password_at_least_eight)
            )
        } else if (pwd != lowercasePwd) {
            //大小写敏感密码不匹配。 再试一次。
            CustomDialog.showReminder(
                this,
                getString(R.string.dialog_message_password_not_same)
            )
        } else {
            currentFocus?.let { ActivityHelper.hideKeyboard(it) }
            showLoadingIfHidden()
            addObservable(
                id3Sdk.doRegistByName(name, pwd)
                    .success { code ->
                        onRegisterSuccess(code)
                    }.error { e ->
                        onRegisterError(e)
                    })
        }
    }

    private fun onRegisterSuccess(code: String) {
        dismissLoadingDialog()
        setStep(2)
        // The returned code is shown in backUpCodeView and also kept in region, which is where the
        // copy and e-mail steps read it from.
        binding?.backUpCodeView?.setContent(code)
        xmlModel.region.set(code)
        xmlModel.code.set(
            getString(R.string.login_signup_receive_backupcode_title, xmlModel.email.get()))
        xmlModel.nickname.set(
            getString(R.string.signup_username_completed_des, xmlModel.email.get()))
    }

    private fun onRegisterError(e: ApiException) {
        dismissLoadingDialog()
        if (DeviceHelper.isValidCode(e.code)) {
            CustomDialog.showReminder(this, e.message)
        }
    }

    // Steps: 0 username, 1 password, 2 backup code, 3 e-mail the code, otherwise finish
    private fun onDoneClick(v: View) {
        // For example, countdown is 2 after registering. Copying the code sets passwordVisible,
        // the next click moves to step 4, and the click after that reaches the else branch and
        // finishes.
        when (xmlModel.countdown.get()) {
            0 -> {
                checkUsernameExists(xmlModel.email.get()!!.trim())
            }
            1 -> {
                // A leading or trailing space in either field asks for confirmation first. Yes
                // registers the untrimmed values, and No leaves the user on step 1.
                if (ActivityHelper.hasLeadingOrTrailingSpace(xmlModel.userName.get()!!) ||
                    ActivityHelper.hasLeadingOrTrailingSpace(xmlModel.hint.get()!!)
                ) {
                    //您选择的密码的开头或结尾包含空格。 您是否要使用这个密码?
                    CustomDialog.showConfirmDialog(this,
                        getString(R.string.reminder),
                        getString(R.string.dialog_message_password_first_last_space),
                        getString(R.string.yes),
                        DialogInterface.OnClickListener { dialog, which ->
                            onPasswordReminderYes(dialog, which)
                        },
                        getString(R.string.no),
                        DialogInterface.OnClickListener { dialog, which ->
                            onPasswordReminderNo(dialog, which)
                        })
                } else {
                    registerWithUsername(
                        xmlModel.email.get()!!.trim(),
                        xmlModel.userName.get()!!,
                        xmlModel.hint.get()!!
                    )
                }
            }
            2 -> {
                // Step 2 ignores the click until onCopyCodeClick has set passwordVisible.
                if (!xmlModel.passwordVisible.get()) {
                    return
                }
                setStep(4)
            }
            3 -> {
                // The address typed into the password field must be non-empty and must pass
                // ActivityHelper.isValidEmail after trimming. Either failure shows a reminder and
                // stays on step 3.
                if (xmlModel.password.get()?.isEmpty() == true) {
                    ///请输入您的电子邮箱地址。
                    CustomDialog.showReminder(
                        this,
                        getString(R.string.enter_your_email_address)
                    )
                    return
                }else if (xmlModel.password.get()?.trim()
                        ?.let { ActivityHelper.isValidEmail(it) } == false
                ) {
                    //电子邮件无效。 您的电子邮件地址似乎无效。 请输入一个有效的电子邮件地址。
                    CustomDialog.showReminder(this, getString(R.string.dialog_message_invalid_email))
                    return
                }
                val email = Intent(Intent.ACTION_SEND)
                email.type = "text/plain"
                email.putExtra(Intent.EXTRA_EMAIL, arrayOf(xmlModel.password.get()))
                email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.backupcode_email_title))
                email.putExtra(
                    Intent.EXTRA_TEXT, getString(
                        R.string.backupcode_email_des,
                        xmlModel.region.get()
                    )
                )
                startActivity(email)
                // Step 4 is set right after the send intent starts, so one more done click is
                // needed to finish.
                setStep(4)
            }
            else -> {
                val data = Intent()
                // The trimmed username goes under "tag" and the userName field under "object", and
                // SignUpChooseActivity forwards both keys.
                data.putExtra("tag", xmlModel.email.get()?.trim())
                data.putExtra("object", xmlModel.userName.get())
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }

    private fun onCopyCodeClick(v: View) {
        val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        cmb.setPrimaryClip(ClipData.newPlainText("", xmlModel.region.get()))
        // Marks the code as copied, which unlocks the done button on step 2.
        xmlModel.passwordVisible.set(true)
    }

    private fun onSendEmailClick(v: View) {
        setStep(3)
    }

    override fun onBackPressed() {
        // Back from step 3 returns to the backup code step, and every other step uses the
        // inherited back handling.
        if (xmlModel.countdown.get() == 3) {
            setStep(2)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * setBackVisible is true on steps 0, 1 and 3 and false on steps 2 and 4. Any index outside 0
     * to 4 only updates countdown.
     */
    private fun setStep(index: Int) {
        xmlModel.countdown.set(index)
        when (index) {
            0 -> {
                setBackVisible(true)
            }
            1 -> {
                setBackVisible(true)
            }
            2 -> {
                setBackVisible(false)
            }
            3 -> {
                setBackVisible(true)
            }
            4 -> {
                setBackVisible(false)
            }
        }
    }

    private fun onPasswordReminderYes(dialog: DialogInterface, which: Int) {
        registerWithUsername(
            xmlModel.email.get()!!.trim(),
            xmlModel.userName.get()!!,
            xmlModel.hint.get()!!
        )
    }

    private fun onPasswordReminderNo(dialog: DialogInterface, which: Int) {
    }

    companion object {
        fun start(activity: Activity) {
            // 8228 is the request code that SignUpChooseActivity.onActivityResult matches in order
            // to forward this screen's result.
            activity.startActivityForResult(
                Intent(activity, SignUpByUserNameActivity::class.java),
                8228
            )
        }
    }
}
