/*
 * Changes the user's password in two stages driven by xmlModel.mode. In mode 0 the done button
 * sends the old password to id3Sdk.checkPassword, and success switches the mode to 1. In mode 1
 * the same button validates the new password and its re-entry, then calls doRequestUpdatePwd. On
 * success the screen launches MainActivity and finishes. Each request shows a loading dialog first
 * and dismisses it in both its success and error handlers. The forgot-password button offers to
 * sign out instead, which sends a logout request and calls launchLogin.
 */
package com.solmeno.id3.ui.module.user

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View

import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityChangePasswordBinding
import com.solmeno.id3.ui.module.home.MainActivity
import com.solmeno.id3.ui.module.user.xmlmodel.ChangePasswordXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R
import unnamed.ActivityHelper
import unnamed.DeviceHelper

class ChangePasswordActivity : BaseBindingActivity<ActivityChangePasswordBinding>() {
    companion object {
        val launcher = Launcher()
    }

    private val xmlModelLazy = lazy { ChangePasswordXmlModel() }
    private val xmlModel: ChangePasswordXmlModel
        get() = xmlModelLazy.value

    override fun getLayoutId(): Int {
        return R.layout.activity_change_password
    }

    override fun initView() {
    }

    override fun initData() {
        xmlModel.doneClick = View.OnClickListener { onDoneClick(it) }
        xmlModel.forgotPasswordClick = View.OnClickListener { onForgotPasswordClick(it) }
        binding?.xmlModel = xmlModel
    }

    /**
     * The Boolean result is not checked. Any successful response relaunches MainActivity and
     * closes this screen.
     */
    private fun onUpdatePasswordSuccess(result: Boolean) {
        dismissLoadingDialog()
        MainActivity.launcher.start(this)
        finish()
    }

    private fun onUpdatePasswordError(e: ApiException) {
        dismissLoadingDialog()
        // A reminder appears only for error codes that DeviceHelper.isValidCode accepts. For other
        // codes the loading dialog just closes.
        if (DeviceHelper.isValidCode(e.code)) CustomDialog.showReminder(this, e.message)
    }

    private fun onCheckPasswordSuccess(result: Boolean) {
        dismissLoadingDialog()
        // Mode 1 makes the next done click take the update branch in onDoneClick.
        xmlModel.mode.set(1)
    }

    private fun onCheckPasswordError(e: ApiException) {
        dismissLoadingDialog()
        CustomDialog.showReminder(this, e.message)
    }

    private fun onDoneClick(view: View) {
        // Mode 0 verifies the old password, any other mode sets the new one
        if(xmlModel.mode.get() != 0) {
            // get()!! throws if the field was never set, so the bound inputs must have written a
            // value before done is clicked.
            val password = xmlModel.password.get()!!
            val isValid = !(ActivityHelper.isBlankText(password) ||
                    ActivityHelper.isBlankText(xmlModel.reenterPassword.get()!!)
                    )
            // When the blank-text check fails, a dialog asks the user to confirm. Yes runs
            // onUpdateConfirm, which calls updatePassword with the same fields anyway; no does
            // nothing.
            if (isValid) updatePassword(
                xmlModel.oldPassword.get(), xmlModel.password.get(),
                xmlModel.reenterPassword.get()
            )
            else CustomDialog.showConfirmDialog(
                this, getString(R.string.reminder),
                getString(R.string.dialog_message_password_first_last_space),
                getString(R.string.yes),
                DialogInterface.OnClickListener { d, i -> onUpdateConfirm(d, i) },
                getString(R.string.no), DialogInterface.OnClickListener { d, i -> onUpdateCancel(d, i) }
            )
        } else {
            val oldPassword = xmlModel.oldPassword.get()!!
            val isValid = !ActivityHelper.isBlankText(oldPassword)
            // When the check fails, yes retries checkPassword2 with the same old password and no
            // leaves the screen as it is.
            if (isValid) checkPassword2(oldPassword)
            else CustomDialog.showConfirmDialog(
                this, getString(R.string.reminder),
                getString(R.string.dialog_message_password_first_last_space),
                getString(R.string.yes),
                DialogInterface.OnClickListener { d, i -> onRetryCheckConfirm(d, i) },
                getString(R.string.no), DialogInterface.OnClickListener { d, i -> onRetryCheckCancel(d, i) }
            )
        }
    }

    private fun onForgotPasswordClick(view: View) {
        // Offers to sign out rather than a reset. Confirming runs doLogout; cancelling does
        // nothing.
        CustomDialog.showConfirmDialog(
            this, getString(R.string.reminder),
            getString(R.string.dialog_message_reset_pwd),
            getString(R.string.signOut),
            DialogInterface.OnClickListener { d, i -> onLogoutConfirm(d, i) },
            getString(R.string.cancel), DialogInterface.OnClickListener { d, i -> onLogoutCancel(d, i) }
        )
    }

    private fun updatePassword(oldPassword: String?, newPassword: String?, reenterPassword: String?) {
        // Length is checked before matching. A non-empty password under 8 characters, such as
        // abc123 with 6, gets the at-least-eight reminder and stops here. An empty one passes this
        // check and is caught by the next one.
        if (!newPassword.isNullOrEmpty() && newPassword.count() < 8) {
            CustomDialog.showReminder(this, getString(R.string.dialog_message_password_at_least_eight))
            return
        }

        // Rejects a null or empty value in either field, or any mismatch. After this check
        // newPassword is known to be non-null for the request.
        if (newPassword.isNullOrEmpty() ||
            reenterPassword.isNullOrEmpty() ||
            newPassword != reenterPassword
        ) {
            CustomDialog.showReminder(this, getString(R.string.dialog_message_password_not_same))
            return
        }

        // Hides the keyboard only if some view currently holds focus.
        currentFocus?.let { ActivityHelper.hideKeyboard(it) }
        showLoadingIfHidden()
        // The new password is passed first and the old one second.
        addObservable(
            id3Sdk.doRequestUpdatePwd(newPassword, oldPassword)
                .success { onUpdatePasswordSuccess(it) }
                .error { onUpdatePasswordError(it) }
        )
    }

    private fun checkPassword2(password: String) {
        showLoadingIfHidden()
        addObservable(
            id3Sdk.checkPassword(password)
                .success { onCheckPasswordSuccess(it) }
                .error { onCheckPasswordError(it) }
        )
    }

    /**
     * Sends the logout request for the first entry of id3Sdk.loginInfo. It then calls launchLogin
     * and finishes at once, without waiting for the response. Both result handlers are empty, so
     * the outcome never changes what the user sees.
     */
    private fun doLogout() {
        addObservable(
            id3Sdk.doRequestLogout(id3Sdk.loginInfo[0])
                .success { onLogoutSuccess(it) }
                .error { onLogoutError(it) }
        )
        MainActivity.launcher.launchLogin(this)
        finish()
    }

    private fun onLogoutSuccess(result: Boolean) {

    }

    private fun onLogoutError(e: ApiException) {
    }

    private fun onRetryCheckConfirm(dialog: DialogInterface, id: Int) {
        checkPassword2(xmlModel.oldPassword.get()!!)
    }

    private fun onRetryCheckCancel(dialog: DialogInterface, id: Int) {
    }

    private fun onUpdateConfirm(dialog: DialogInterface, id: Int) {
        updatePassword(xmlModel.oldPassword.get(), xmlModel.password.get(), xmlModel.reenterPassword.get())
    }

    private fun onUpdateCancel(dialog: DialogInterface, id: Int) {
    }

    private fun onLogoutConfirm(dialog: DialogInterface, id: Int) {
        doLogout()
    }

    private fun onLogoutCancel(dialog: DialogInterface, id: Int) {
    }

    class Launcher {
        /**
         * Starts ChangePasswordActivity from the given activity with an explicit intent and no
         * extras.
         */
        fun launch(activity: Activity) {
            val intent = Intent(activity, ChangePasswordActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
