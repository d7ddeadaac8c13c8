/*
 * Shows one integration's link screen, chosen by the int extra "tag". initView reads that extra,
 * with 0 when it is absent. initData sets the icon and integrationType for 0x10, 0x20 or 0x30,
 * then binds the model and the button's listener. A click opens the Google Home app for 0x10 and
 * the IFTTT app for 0x30, or their store pages when the app is not installed; 0x20 and other
 * values do nothing. Type 0x10 also gets a disabled grey "Coming soon" button.
 */
package com.solmeno.id3.ui.module.integration

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityIntegrationLinkBinding
import com.solmeno.id3.ui.module.integration.xmlmodel.IntegrationLinkXmlModel
import com.smarthome.app.connector.R
import androidx.core.content.ContextCompat

class IntegrationLinkActivity : BaseBindingActivity<ActivityIntegrationLinkBinding>() {
    companion object {
    }

    private val linkModel by lazy { IntegrationLinkXmlModel() }
    private var linkType = 0x00

    override fun getLayoutId(): Int {
        return R.layout.activity_integration_link
    }

    override fun initView() {
        linkType = intent.getIntExtra("tag", 0x00)
    }

    override fun initData() {
        // A value other than these three leaves the model's icon and integrationType at their
        // defaults.
        when (linkType) {
            0x10 -> {
                linkModel.icon.set(ContextCompat.getDrawable(this, R.drawable.ic_integration_b1))
                linkModel.integrationType.set(1)
            }
            0x20 -> {
                linkModel.icon.set(ContextCompat.getDrawable(this, R.drawable.ic_integration_b3))
                linkModel.integrationType.set(2)
            }
            0x30 -> {
                linkModel.icon.set(ContextCompat.getDrawable(this, R.drawable.ic_integration_b2))
                linkModel.integrationType.set(3)
            }
        }
        linkModel.linkClick = View.OnClickListener(this::onLinkButtonClick)
        binding?.model = linkModel
        // LinkMovementMethod makes link spans in these texts respond to taps; the !! throws if the
        // binding has not been created.
        binding?.secondaryText!!.setMovementMethod(LinkMovementMethod.getInstance())
        binding?.primaryText!!.setMovementMethod(LinkMovementMethod.getInstance())
        binding?.tertiaryText!!.setMovementMethod(LinkMovementMethod.getInstance())

        // For items that are coming soon, disable the button visually and set grey background
        if (linkType == 0x10) {
            binding?.actionButton!!.isEnabled = false
            binding?.actionButton!!.text = "Coming soon"
            binding?.actionButton!!.background = ContextCompat.getDrawable(this, R.drawable.selector_bg_bt_gray)
        }
    }

    /**
     * This is the same check as in AlexaActivity: a NameNotFoundException from getPackageInfo
     * means the package is absent and gives false.
     */
    private fun isPackageInstalled(packageName: String): Boolean {
        var packageInfo: PackageInfo?
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            packageInfo = null
            e.printStackTrace()
        }
        return packageInfo != null
    }

    private fun onLinkClicked() {
        if (linkType == 0x10) {
            openGoogleHome()
        } else if (linkType == 0x30) {
            openIfttt()
        }
    }

    private fun launchApp(packageToUse: String) {
        startActivity(packageManager.getLaunchIntentForPackage(packageToUse))
    }

    private fun openGoogleHome() {
        val packageName = "com.google.android.apps.chromecast.app"
        // An installed app is started at its launcher activity; otherwise the user is sent to its
        // store listing.
        if (isPackageInstalled(packageName)) {
            launchApp(packageName)
        } else {
            openStore(packageName)
        }
    }

    private fun openStore(packageName: String) {
        // A blank package name would give a store query with no id, so nothing is opened.
        if (TextUtils.isEmpty(packageName)) {
            return
        }

        try {
            // The Play Store app is tried first, pinned with setPackage, and NEW_TASK lets it
            // start as its own task.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            intent.setPackage("com.android.vending")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // When no store app can take the intent, the ActivityNotFoundException leads to the
            // web listing for the same id, opened by whichever app handles https links.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    private fun openIfttt() {
        val packageName = "com.ifttt.ifttt"
        if (isPackageInstalled(packageName)) {
            launchApp(packageName)
        } else {
            openStore(packageName)
        }
    }

    private fun onLinkButtonClick(v: View) {
        onLinkClicked()
    }
}
