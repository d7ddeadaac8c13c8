/*
 * Shows an about screen bound to AboutXmlModel. On start it fills in the app's version and a
 * 16-character code taken from the current user, then wires three click handlers. The privacy and
 * terms handlers ask id3Sdk for a policy URL and open it, falling back to a fixed address when the
 * request fails with an ApiException. The logo handler keeps the times of recent taps and, after
 * five taps within two seconds, offers to copy the code to the clipboard.
 */
package com.solmeno.id3.ui.module.user

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.SystemClock
import android.view.View

import com.solmeno.id3.sdk.data.gdpr.GdprPolicy
import com.solmeno.id3.sdk.data.gdpr.GdprPolicyType
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityAboutBinding
import com.solmeno.id3.ui.module.user.xmlmodel.AboutXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R
import unnamed.ActivityHelper

class AboutActivity : BaseBindingActivity<ActivityAboutBinding>() {
    companion object {
        val launcher = Launcher()
    }

    private val xmlModelLazy = lazy { AboutXmlModel() }
    private val xmlModel: AboutXmlModel
        get() = xmlModelLazy.value

    /**
     * These fields hold the times of the last five taps in uptime milliseconds, oldest first; a
     * zero means no tap is recorded in that slot.
     */
    private val maxTapCount = 5
    private var tapTimes = LongArray(maxTapCount)
    private val tapWindowMillis = 2000L

    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }

    override fun initView() {
    }

    override fun initData() {
        // Reads this app's own package info; the flag 0 requests no extra fields.
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        xmlModel.id.set(packageInfo.versionCode)
        xmlModel.versionName.set(packageInfo.versionName)
        xmlModel.privacyClick = View.OnClickListener { onPrivacyClick(it) }
        xmlModel.termsClick = View.OnClickListener { onTermsClick(it) }
        xmlModel.logoClick = View.OnClickListener { onLogoClick(it) }

        val model = id3Sdk.curUser
        // Keeps the first 16 characters of the user code; substring throws if the code is shorter
        // than 16.
        xmlModel.appCode.set(model.userCode.substring(0, 16))
        binding?.xmlModel = xmlModel
    }

    /**
     * The dialog and id parameters are not used. The method copies the code held in the model as
     * plain text with no label, then shows a toast.
     */
    private fun copyToClipboard(dialog: DialogInterface, id: Int) {
        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(null, xmlModel.appCode.get())
        clipboardManager.setPrimaryClip(clip)
        ActivityHelper.showToast(this, getString(R.string.completed))
    }

    private fun handleLogoTap() {
        System.arraycopy(tapTimes, 1, tapTimes, 0, tapTimes.size - 1)
        tapTimes[tapTimes.size - 1] = SystemClock.uptimeMillis()
        // After the shift, slot 0 holds the time of the fourth tap before this one, so five taps
        // fell in the window when it is within 2000 ms of now. Example: taps at 10000, 10300,
        // 10600, 10900 and 11200 leave slot 0 at 10000. That is at least 11200 - 2000 = 9200, so
        // the dialog opens. Zero slots fail this test unless the device has been up for less than
        // two seconds.
        if (tapTimes[0] >= SystemClock.uptimeMillis() - tapWindowMillis) {
            // Clearing every slot means the next dialog needs five new taps, not just one more.
            tapTimes = LongArray(maxTapCount)
            CustomDialog.showYesCancelDialog(
                this,
                getString(R.string.reminder),
                xmlModel.appCode.get()!!,
                getString(R.string.copy),
                DialogInterface.OnClickListener { dialog, id ->
                    copyToClipboard(dialog, id)
                }
            )
        }
    }

    /**
     * Success opens the returned policyUrl. Any ApiException opens a fixed fallback address
     * instead, so a click always leads to some page.
     */
    private fun openPrivacyPolicy() {
        addObservable(
            id3Sdk.getGdprPolicyUrl(GdprPolicyType.privacyPolicy, null)
                .success { onPrivacyPolicyLoaded(it) }
                .error { onPrivacyPolicyError(it) }
        )
    }

    private fun openTermsOfUse() {
        addObservable(
            id3Sdk.getGdprPolicyUrl(GdprPolicyType.termsOfUse, null)
                .success { onTermsLoaded(it) }
                .error { onTermsError(it) }
        )
    }

    private fun onPrivacyPolicyLoaded(result: GdprPolicy) {
        ActivityHelper.openUrl(this, result.policyUrl)
    }

    private fun onPrivacyPolicyError(e: ApiException) {
        ActivityHelper.openUrl(this, "https://www.app-vendor.example/privacy")
    }

    private fun onTermsLoaded(result: GdprPolicy) {
        ActivityHelper.openUrl(this, result.policyUrl)
    }

    private fun onTermsError(e: ApiException) {
        ActivityHelper.openUrl(this, "https://www.app-vendor.example/terms")
    }

    private fun onPrivacyClick(view: View) {
        openPrivacyPolicy()
    }

    private fun onTermsClick(view: View) {
        openTermsOfUse()
    }

    private fun onLogoClick(view: View) {
        handleLogoTap()
    }

    class Launcher {
        /**
         * Starts AboutActivity from the given activity with an explicit intent and no extras.
         */
        fun launch(activity: Activity) {
            val intent = Intent(activity, AboutActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
