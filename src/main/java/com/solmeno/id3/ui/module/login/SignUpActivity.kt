/*
 * Runs a multi-step email sign-up on one screen: enter an email, check whether the account exists,
 * email a code, check the six-digit code, then set a password and register. The current step lives
 * in xmlModel.countdown and is changed only through showStep, which rewrites the bound model's
 * texts and the enabled flag agreed; onDoneClick and onBackPressed branch on it. Each SDK request
 * shows a loading dialog that its success or error callback dismisses before moving on or showing
 * a reminder. A 60-second CountDownTimer gates resending the code, and its label only changes
 * while step 4 is showing.
 */
package com.solmeno.id3.ui.module.login

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivitySignUpBinding
import com.solmeno.id3.ui.module.login.xmlmodel.SignUpXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.solmeno.id3.ui.view.VerifyCodeView
import com.smarthome.app.connector.R
import unnamed.ActivityHelper
import unnamed.DeviceHelper

class SignUpActivity : BaseBindingActivity<ActivitySignUpBinding>() {
    /**
     * The caller gets request code 8228 back in onActivityResult, with RESULT_OK and the extras
     * "tag" and "object" once the user taps done past step 2.
     */
    companion object Launcher {
        fun start(activity: Activity) {
            activity.startActivityForResult(
                Intent(activity, SignUpActivity::class.java),
                8228
            )
        }
    }

    /**
     * Created in initData, started after a code is sent, and cancelled on steps 0, 2 and 3 and in
     * onDestroy.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * The model is built on first access, so showStep and initData share one instance.
     */
    private val xmlModelHolder = lazy { SignUpXmlModel() }
    val xmlModel: SignUpXmlModel
        get() = xmlModelHolder.value

    override fun getLayoutId(): Int = R.layout.activity_sign_up

    /**
     * Set by the timer callbacks; step 4 enables its button only when this is false, so resending
     * waits for the countdown to end.
     */
    private var timerRunning = true

    override fun initView() {
        showStep(0)
    }

    override fun initData() {
        // Ticks once a second for 60 seconds; at 42000 ms left the label reads the resend text
        // followed by "  (42 s)".
        countDownTimer = object : CountDownTimer(60 * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                timerRunning = true
                // On any step other than 4 a tick only records that the timer is running and
                // leaves the UI alone.
                if (xmlModel.countdown.get() == 4) {
                    xmlModel.agreed.set(false)
                    val time = millisUntilFinished / 1000
                    val info = getString(R.string.resend_code) + "  (" + time + " s)"
                    xmlModel.phone.set(info)
                }
            }

            // showStep also calls this directly after cancel on steps 0, 2 and 3; countdown is
            // already set to the new step by then, so those calls skip the step-4 branch and only
            // clear timerRunning.
            override fun onFinish() {
                timerRunning = false
                if (xmlModel.countdown.get() == 4) {
                    xmlModel.phone.set(getString(R.string.resend_code))
                    xmlModel.agreed.set(true)
                }
            }
        }

        xmlModel.resetCodeClick = View.OnClickListener { onResetCodeClick(it) }
        xmlModel.setToResendClick(View.OnClickListener { onResendClick(it) })
        xmlModel.doneClick = View.OnClickListener { onDoneClick(it) }

        // Once every digit is typed, the code is kept in xmlModel.region, which verifyCode and
        // registerAccount read, and the button is enabled.
        binding?.verifyCodeView?.setInputCompleteListener(object : VerifyCodeView.InputCompleteListener {
            override fun onInputComplete() {
                xmlModel.region.set(binding?.verifyCodeView?.editContent)
                xmlModel.agreed.set(true)
            }

            override fun onInputChanged() {

            }

        })
        binding?.model = xmlModel
    }

    private fun onResetCodeClick(view: View) {
        sendRegistCode()
    }

    private fun onResendClick(view: View) {
        showStep(4)
    }

    private fun onDoneClick(view: View) {
        // Done does the current step's action; any other step, such as 3 or 4, ends the screen
        // with the result.
        when (xmlModel.countdown.get()) {
            0 -> {
                val email = xmlModel.email.get()
                submitEmail(email!!.trim())
            }
            1 -> {
                verifyCode()
            }
            2 -> {
                // The password is held in userName and its confirmation in hint.
                val password = xmlModel.userName.get()
                val confirm = xmlModel.hint.get()
                // A null or empty field fails this check; the length and equality checks below
                // still apply.
                if (password.isNullOrEmpty() || confirm.isNullOrEmpty()) {
                    CustomDialog.showReminder(this, getString(R.string.enter_your_password))
                    return
                }

                // For example a 7-character password is rejected here, before the match check.
                if (password != null && password.length < 8) {
                    CustomDialog.showReminder(this, getString(R.string.dialog_message_password_at_least_eight))
                    return
                }

                if (password != confirm) {
                    CustomDialog.showReminder(this, getString(R.string.dialog_message_password_not_same))
                    return
                }

                currentFocus?.let { ActivityHelper.hideKeyboard(it) }
                showLoadingIfHidden()

                if (password != null) {
                    // A password with a leading or trailing space needs confirming: yes registers,
                    // which sends the trimmed password, and no only dismisses the loading dialog
                    // left from above.
                    if (ActivityHelper.hasLeadingOrTrailingSpace(password)) {
                        val title = getString(R.string.dialog_title_reminder)
                        val message = getString(R.string.dialog_message_password_first_last_space)
                        val ok = getString(R.string.yes)
                        val retry = getString(R.string.no)
                        CustomDialog.showConfirmDialog(
                            this, title, message, ok, { dialog, which ->
                                registerAccount()
                            }, retry
                        ) { dialog, which -> dismissLoadingDialog() }
                        return
                    }
                }

                registerAccount()
            }
            else -> {
                val intent = Intent()
                // Both values are trimmed, matching what was sent to the server.
                intent.putExtra("tag", xmlModel.email.get()?.trim())
                intent.putExtra(
                    "object",
                    xmlModel.userName.get()?.trim()
                )
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    private fun submitEmail(email: String) {
        if (email.isEmpty()) {
            CustomDialog.showReminder(this, getString(R.string.enter_your_email_address))
            return
        }

        // Format is checked locally before any request is made.
        if (!ActivityHelper.isValidEmail(email)) {
            CustomDialog.showReminder(this, getString(R.string.dialog_message_invalid_email))
            return
        }

        currentFocus?.let { ActivityHelper.hideKeyboard(it) }
        showLoadingIfHidden()
        // The existence check leads to onAccountCheckResult or onAccountCheckError.
        val observable = id3Sdk.doRequestAccountExist(email)
            .success {
                onAccountCheckResult(it)
            }
            .error {
                onAccountCheckError(it)
            }
        addObservable(observable)
    }

    private fun onAccountCheckError(e: ApiException) {
        dismissLoadingDialog()
        // An error message is shown only when DeviceHelper.isValidCode accepts the code; otherwise
        // the dialog just closes.
        if (DeviceHelper.isValidCode(e.code)) {
            CustomDialog.showReminder(this, e.message)
        }
    }

    private fun onAccountCheckResult(ret: Boolean) {
        // true means the email is already registered, so the flow stops; false goes on to send the
        // code with the loading dialog still up.
        if (ret) {
            dismissLoadingDialog()
            CustomDialog.showReminder(this, getString(R.string.dialog_message_account_exist))
        } else {
            sendRegistCode()
        }
    }

    /**
     * Also reached from the resend button, reusing the email entered on step 0.
     */
    private fun sendRegistCode() {
        showLoadingIfHidden()
        val observable = id3Sdk.sendRegistCodeEmail(xmlModel.email.get()!!.trim())
            .success {
                onSendCodeSuccess(it)
            }
            .error {
                onSendCodeError(it)
            }
        addObservable(observable)
    }

    private fun onSendCodeError(e: ApiException) {
        dismissLoadingDialog()
        if (DeviceHelper.isValidCode(e.code)) {
            CustomDialog.showReminder(this, e.message)
        }
    }

    private fun onSendCodeSuccess(ret: Boolean?) {
        dismissLoadingDialog()
        // Moving to step 1 clears the code input, and starting the timer begins the 60-second
        // resend wait.
        showStep(1)
        countDownTimer?.start()
    }

    private fun registerAccount() {
        showLoadingIfHidden()
        val observable =
            id3Sdk.registForCode(
                xmlModel.region.get()!!.trim(),
                xmlModel.email.get()!!.trim(),
                xmlModel.userName.get()!!.trim()
            )
                .success {
                    onRegisterSuccess(it)
                }
                .error {
                    onRegisterError(it)
                }
        addObservable(observable)
    }

    private fun onRegisterError(e: ApiException) {
        dismissLoadingDialog()
        // Error "20113" gets its own message, and dismissing it restarts the flow at step 0; other
        // errors show the server's message.
        if (e.code == "20113") {
            val title = getString(R.string.error_20113)
            CustomDialog.showReminderWithListener(this, title) { dialog, which ->
                showStep(0)
            }
        } else {
            CustomDialog.showReminder(this, e.message)
        }
    }

    private fun onRegisterSuccess(ret: Boolean?) {
        dismissLoadingDialog()
        showStep(3)
    }

    /**
     * The loading dialog is shown before the local checks, so a rejected code returns with it
     * still showing.
     */
    private fun verifyCode() {
        showLoadingIfHidden()
        val code = xmlModel.region.get()
        if (code?.isEmpty() == true) {
            CustomDialog.showReminder(this, getString(R.string.forgotpwd_enter_your_username_backupcode))
            return
        }

        // The code must be exactly six characters; "12345" or "1234567" gets a reminder and no
        // request is sent.
        if (code == null || code.length != 6) {
            CustomDialog.showReminder(this, getString(R.string.dialog_sign_up_enter_your_code))
            return
        }

        val observable = id3Sdk.checkRegistCode(code, xmlModel.email.get()!!.trim())
            .success {
                onCheckCodeSuccess(it)
            }
            .error {
                onCheckCodeError(it)
            }
        addObservable(observable)
    }

    private fun onCheckCodeError(e: ApiException?) {
        dismissLoadingDialog()
        CustomDialog.showReminder(this, e?.message)
    }

    private fun onCheckCodeSuccess(ret: Boolean?) {
        dismissLoadingDialog()
        showStep(2)
    }

    // steps: 0 enter email, 1 verify code, 2 enter password, 3 registered, 4 check mailbox
    private fun showStep(step: Int) {
        // The step is stored first so the timer callbacks and the back and done handlers see the
        // new step.
        xmlModel.countdown.set(step)

        when (step) {
            0 -> {
                setBackVisible(true)
                // Cancelling and then calling onFinish resets timerRunning, so a later step 4 can
                // enable resending at once.
                countDownTimer?.cancel()
                countDownTimer?.onFinish()
                xmlModel.agreed.set(true)
                xmlModel.phone.set(getString(R.string.feedback_send))
                xmlModel.confirmPassword.set(getString(R.string.enter_your_email_address))
            }
            1 -> {
                setBackVisible(true)
                // The button stays off until the code input reports completion.
                xmlModel.agreed.set(false)
                binding?.verifyCodeView?.clearInput()

                xmlModel.phone.set(getString(R.string.verify))
                xmlModel.confirmPassword.set(getString(R.string.verify_your_email))
                xmlModel.code.set(
                    getString(
                        R.string.signup_email_check_email_des,
                        xmlModel.email.get()
                    )
                )
            }
            2 -> {
                // Back is hidden here, and onBackPressed also ignores back on step 2.
                setBackVisible(false)
                countDownTimer?.cancel()
                countDownTimer?.onFinish()
                xmlModel.phone.set(getString(R.string.done))
                xmlModel.confirmPassword.set(getString(R.string.enter_your_password))
            }
            3 -> {
                setBackVisible(false)
                countDownTimer?.cancel()
                countDownTimer?.onFinish()
                xmlModel.phone.set(getString(R.string.done))
                xmlModel.code.set(
                    getString(
                        R.string.signup_email_completed_des,
                        xmlModel.email.get()
                    )
                )
            }
            4 -> {
                setBackVisible(true)
                xmlModel.confirmPassword.set(getString(R.string.check_your_email))
                xmlModel.code.set(
                    getString(
                        R.string.signup_email_completed_des,
                        xmlModel.email.get()
                    )
                )
                // Resend is enabled only after the countdown has finished; while it runs, onTick
                // keeps it off and shows the seconds left.
                xmlModel.agreed.set(!timerRunning)
                val text =
                    SpannableString(getString(R.string.check_your_email_des))
                // Characters 90 to 93 of the description become a link that returns to step 0 so a
                // different email can be entered.
                text.setSpan(object : ClickableSpan() {
                    override fun onClick(s: View) {
                        showStep(0)
                    }
                }, 90, 94, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding?.titleText?.text = text
                // LinkMovementMethod is needed for the ClickableSpan to receive taps.
                binding?.titleText?.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroy() {
        // Cancelling stops ticks from touching the model after the screen is gone.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Back goes from step 1 to 0 and from 4 to 1, closes on 0 or 3, and is ignored on 2 so the
     * password step cannot be left.
     */
    override fun onBackPressed() {
        if (xmlModel.countdown.get() == 2) {
            return
        }
        if (xmlModel.countdown.get() > 0) {
            when (xmlModel.countdown.get()) {
                3 -> {
                    super.onBackPressed()
                }
                4 -> {
                    showStep(1)
                }
                else -> {
                    showStep(xmlModel.countdown.get() - 1)
                }
            }

        } else {
            super.onBackPressed()
        }
    }
}
