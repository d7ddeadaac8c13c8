/*
 * Sign-in screen that prefills saved credentials, validates them and logs in through id3Sdk.
 * initData fills the bound SignInXmlModel from the stored login info, wires the click handlers and
 * then attaches the model to the binding. The sign-in click may first ask for confirmation, then
 * goes through doLogin, which opens MainActivity on success. The screen can also be started to
 * show a password-changed notice, and onActivityResult refills the fields from results handed back
 * by other screens.
 */
package com.solmeno.id3.ui.module.login

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivitySignInBinding
import com.solmeno.id3.ui.module.home.MainActivity
import com.solmeno.id3.ui.module.login.xmlmodel.SignInXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R
import unnamed.ActivityHelper
import unnamed.DeviceHelper

class SignInActivity : BaseBindingActivity<ActivitySignInBinding>() {

    companion object Launcher {

        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, SignInActivity::class.java))
        }

        /**
         * Sets the boolean "tag" extra, which initView reads to show the password-change success
         * dialog.
         */
        fun startWithExtras(activity: Activity) {
            activity.startActivity(Intent(activity, SignInActivity::class.java).apply {
                putExtra("tag", true)
            })
        }
    }

    private val xmlModel: SignInXmlModel by lazy {
        SignInXmlModel()
    }

   override fun getLayoutId(): Int =R.layout.activity_sign_in



    override fun initView() {
        val intent = intent
        if (intent != null) {
            // Missing extra defaults to false, so a plain start shows no dialog.
            val tag: Boolean = intent.getBooleanExtra("tag", false)
            if (tag) {
                CustomDialog.showOkDialog(this, getString(R.string.reminder), getString(R.string.dialog_change_password_success_des))
            }
        }
    }

    override fun initToolbar() {
        super.initToolbar()
        setBackVisible(false)
    }

    override fun initData() {

        // Index 0 is used as the email and index 1 as the password; a null or empty entry is
        // stored as the empty string.
        val loginInfo = id3Sdk.loginInfo
        if (loginInfo[0].isNullOrEmpty()) {
            xmlModel.email.set("")
        } else {
            xmlModel.email.set(loginInfo[0])
        }
        if (loginInfo[1].isNullOrEmpty()) {
            xmlModel.password.set("")
        } else {
            xmlModel.password.set(loginInfo[1])
        }

        xmlModel.setForgotPasswordClick {
            openForgotPassword()
        }

        xmlModel.setSignInClick {
            // A password starting or ending with whitespace needs confirmation: "yes" logs in with
            // the password untouched, "no" does nothing. Only the email is ever trimmed.
            if (ActivityHelper.hasLeadingOrTrailingSpace(xmlModel.password.get()!!)) {
                CustomDialog.showConfirmDialog(this@SignInActivity,
                    getString(R.string.reminder),
                    getString(R.string.dialog_message_password_first_last_space),
                    getString(R.string.yes),
                    DialogInterface.OnClickListener { _, _ ->
                        val email = xmlModel.email.get()!!.trim()
                        val password = xmlModel.password.get()!!
                        doLogin(email, password)
                    },
                    getString(R.string.no),
                    DialogInterface.OnClickListener { _, _ ->
                    })
                // Returning here keeps the direct login below from running without the user's
                // answer.
                return@setSignInClick
            }
            val email = xmlModel.email.get()!!.trim()
            val password = xmlModel.password.get()!!
            doLogin(email, password)
        }

        xmlModel.setGetAccountClick{
            openSignUp()
        }

        if (clearPassword) {
            xmlModel.password.set("")
        }
        // The model is attached only after its fields and handlers are set; nothing is bound if
        // the binding is null.
        binding?.model = xmlModel
    }

    private fun doLogin(email: String, password: String) {
        // Checks run in order (empty email, empty password, then format), and the first failure
        // shows a reminder and stops.
        if (email.isEmpty()) {
            CustomDialog.showReminder(this, getString(R.string.enter_your_email_address))
            return
        }
        if (password.isEmpty()) {
            CustomDialog.showReminder(this, getString(R.string.enter_your_password))
            return
        }
        // Input with "@" is checked as an email and input without it as a user name, so "bob@x"
        // can fail as an email while "bob" is judged by isValidUserName.
        if (!ActivityHelper.isValidEmail(email) && email.contains("@")) {
            CustomDialog.showReminder(this, getString(R.string.dialog_message_invalid_email))
            return
        }
        if (!ActivityHelper.isValidUserName(email) && !email.contains("@")) {
            CustomDialog.showReminder(
                this, getString(R.string.dialog_message_invalid_username))
            return
        }
        currentFocus?.let {
            ActivityHelper.hideKeyboard(it)
        }
        // Both callbacks dismiss this loading dialog, whatever the outcome.
        showLoadingIfHidden()
        val observable = id3Sdk.doRequestLogin(email, password)
            .success {
                dismissLoadingDialog()
                MainActivity.launcher.start(this@SignInActivity)
                // Finishing removes the sign-in screen from the back stack.
                finish()
            }
            .error {
                dismissLoadingDialog()
                // An error whose code isValidCode rejects only closes the loader, with no message
                // shown.
                if (DeviceHelper.isValidCode(it.code)) {
                    CustomDialog.showReminder(this@SignInActivity, it.message)
                }
            }
        addObservable(observable)
    }

    private var clearPassword = false


    private fun openForgotPassword() {
        ForgotPasswordChooseActivity.launch(this)
    }

    private fun openSignUp() {
        SignUpChooseActivity.start(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Prefill the account and password handed back by the called screen
            if (requestCode == 8227 || requestCode == 8229) {
                // The account arrives in the "tag" extra and the password in the "object" extra.
                val account = data?.getStringExtra("tag")
                val password = data?.getStringExtra("object")

                xmlModel.email.set(account)
                xmlModel.password.set(password)
            }
        }
    }

}
