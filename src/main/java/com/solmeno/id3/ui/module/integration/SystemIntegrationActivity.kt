/*
 * Runs a screen with four integration tabs (Alexa, Google, IFTTT, SmartThings) backed by a
 * SystemIntegrationXmlModel. Selecting a tab opens or closes its panel, closes the others, sets an
 * icon and stores a number from 1 to 4 in count, which the single link button then acts on. Each
 * onStart sets the link button from the state AlexaLinkHelper has stored, then asks the SDK for
 * the skill status and writes the answer back. Linking saves a fresh random state and opens the
 * consent page carrying the MD5 of that state. Unlinking is confirmed in a dialog and then sent to
 * the SDK.
 */
package com.solmeno.id3.ui.module.integration

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import com.solmeno.id3.sdk.data.Amazon
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.sdk.utils.MD5
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivitySystemIntegrationBinding
import com.solmeno.id3.ui.module.integration.xmlmodel.SystemIntegrationXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R
import unnamed.AlexaLinkHelper
import java.security.SecureRandom

class SystemIntegrationActivity : BaseBindingActivity<ActivitySystemIntegrationBinding>() {
    /**
     * Sent with every SDK request and placed in both consent URLs.
     */
    private val clientId = "YOUR_AMAZON_CLIENT_ID"
    /**
     * VerifyIotActivity matches callbacks against the host and path of this same string, so the
     * two must stay identical.
     */
    private val redirectUri = "https://thirdparty.vendor.example/alexa/app2app/authorize/callback/connector"
    private val skillStage = "live"
    /**
     * Replaced with a new random value before each link attempt.
     */
    private var oauthState = "connector"
    /**
     * Decides whether the link button unlinks or starts linking.
     */
    private var amazonLinked = false
    private val xmlModel by lazy { SystemIntegrationXmlModel() }

    override fun getLayoutId(): Int {
        return R.layout.activity_system_integration
    }

    override fun initData() {
        // Listeners are set on the model before it is handed to the binding.
        xmlModel.amazonClick = View.OnClickListener { onAmazonTabClick(it) }
        xmlModel.googleClick = View.OnClickListener { onGoogleTabClick(it) }
        xmlModel.iftttClick = View.OnClickListener { onIftttTabClick(it) }
        xmlModel.smartClick = View.OnClickListener { onSmartThingsTabClick(it) }
        xmlModel.linkClick = View.OnClickListener { onLinkClickEvent(it) }
        binding?.xmlModel = xmlModel
        // LinkMovementMethod lets the links inside these text views respond to taps.
        binding!!.amazonContent.movementMethod = LinkMovementMethod.getInstance()
        binding!!.googleContent.movementMethod = LinkMovementMethod.getInstance()
        binding!!.iftttContent.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onStart() {
        super.onStart()
        // The stored state is shown at once, and the server reply in the next call corrects it
        // when it arrives.
        refreshLinkStatus()
        fetchAmazonLinkStatus()
    }

    override fun initView() {

    }


    private fun onAmazonTabClick(view: View) {
        selectAmazonTab()
    }

    private fun onGoogleTabClick(view: View) {
        selectGoogleTab()
    }

    private fun onIftttTabClick(view: View) {
        selectIftttTab()
    }

    private fun onSmartThingsTabClick(view: View) {
        selectSmartThingsTab()
    }

    private fun onLinkClickEvent(view: View) {
        onLinkButtonClick()
    }

    private fun fetchAmazonLinkStatus() {
        val observable =
            id3Sdk.doRequestGetAmazonSkillStatus(clientId).success { this.onLinkStatusSuccess(it) }
                .error { this.onLinkStatusError(it) }
        addObservable(observable)
    }

    private fun onLinkStatusSuccess(amazon: Amazon) {
        // Only the exact value "LINKED" counts as linked. Any other value, including null, counts
        // as unlinked.
        val isModelLinked = amazon.linkStatus == "LINKED"
        amazonLinked = isModelLinked
        AlexaLinkHelper.setLinkedState(isModelLinked, this)
        refreshLinkStatus()
    }

    /**
     * Any failure is treated as not linked.
     */
    private fun onLinkStatusError(ignored: ApiException) {
        amazonLinked = false
        AlexaLinkHelper.setLinkedState(false, this)
        refreshLinkStatus()
    }

    private fun selectAmazonTab() {
        // Tapping the open tab again closes it, but item and count still point at Amazon. The link
        // button therefore still means 1.
        xmlModel.amazonVisible.set(!xmlModel.amazonVisible.get())
        xmlModel.googleVisible.set(false)
        xmlModel.iftttVisible.set(false)
        xmlModel.smartVisible.set(false)
        xmlModel.item.set(R.drawable.ic_alexa_search)
        xmlModel.count.set(1)
    }

    private fun selectGoogleTab() {
        xmlModel.amazonVisible.set(false)
        xmlModel.item.set(R.drawable.ic_google_search)
        xmlModel.googleVisible.set(!xmlModel.googleVisible.get())
        xmlModel.iftttVisible.set(false)
        xmlModel.smartVisible.set(false)
        xmlModel.count.set(2)
    }

    private fun selectIftttTab() {
        xmlModel.item.set(R.drawable.ic_ifttt_search)
        xmlModel.amazonVisible.set(false)
        xmlModel.googleVisible.set(false)
        xmlModel.smartVisible.set(false)
        xmlModel.iftttVisible.set(!xmlModel.iftttVisible.get())
        xmlModel.count.set(3)
    }


    private fun selectSmartThingsTab() {
        xmlModel.item.set(R.drawable.ic_smartthings_search)
        xmlModel.amazonVisible.set(false)
        xmlModel.googleVisible.set(false)
        xmlModel.iftttVisible.set(false)
        xmlModel.smartVisible.set(!xmlModel.smartVisible.get())
        xmlModel.count.set(4)
    }

    /**
     * The button shows only while the Amazon panel is open and the stored state says linked. In
     * that case amazonLinked is also reset from the stored value.
     */
    private fun refreshLinkStatus() {
        if (xmlModel.amazonVisible.get()) {
            amazonLinked = AlexaLinkHelper.isLinked(this)
            xmlModel.linkVisible.set(AlexaLinkHelper.isLinked(this))
        } else {
            xmlModel.linkVisible.set(false)
        }
    }

    private fun onLinkButtonClick() {
        // Values other than 1–4 do nothing.
        when (xmlModel.count.get()) {
            1 -> toggleAmazonLink()
            2 -> openChromecast()
            3 -> openIfttt()
            4 -> openSmartThings()
        }
    }


    private fun toggleAmazonLink() {
        if (amazonLinked) {
            // The lambda passed to the dialog is what calls unlinkAmazon.
            CustomDialog.showYesNoDialog(
                this,
                getString(R.string.dialog_title_reminder),
                getString(R.string.dialog_unlink_alexa)
            ) { _, _ -> unlinkAmazon() }
        } else {
            // VerifyIotActivity later compares the callback's state parameter with the MD5 of this
            // saved value. A new value per attempt means a callback from an earlier attempt no
            // longer matches.
            oauthState = newOauthState()
            AlexaLinkHelper.saveOauthState(oauthState, this)
            // The first URL is opened in the Alexa app and the second in the web fallback. Both
            // carry the same state hash.
            openLinkPage(
                "https://alexa.amazon.com/spa/skill-account-linking-consent?fragment=skill-account-linking-consent&client_id=$clientId&scope=alexa::skills:account_linking&skill_stage=$skillStage&response_type=code&redirect_uri=$redirectUri&state=${MD5.encode(
                    oauthState
                )}",
                "https://www.amazon.com/ap/oa?client_id=$clientId&scope=alexa::skills:account_linking&response_type=code&redirect_uri=$redirectUri&state=${MD5.encode(
                    oauthState
                )}"
            )
        }
    }

    private fun newOauthState(): String {
        // 32 random bytes become 64 lowercase hex characters. For example, byte 10 gives "0a" and
        // byte -1 gives "ff".
        val bytes = ByteArray(32)
        SecureRandom().nextBytes(bytes)
        return bytes.joinToString("") { "%02x".format(it) }
    }

    private fun unlinkAmazon() {
        // The loading dialog stays up until either callback dismisses it.
        showLoadingIfHidden()
        val observable =
            id3Sdk.doRequestDisableAmazonSkill(clientId).success { onUnlinkSuccess(it) }.error { onUnlinkError(it) }
        addObservable(observable)
    }

    private fun onUnlinkSuccess(ignored: Boolean) {
        dismissLoadingDialog()
        // The stored state is cleared, and refreshLinkStatus then hides the button and sets
        // amazonLinked from it.
        AlexaLinkHelper.setLinkedState(false, this)
        refreshLinkStatus()
    }

    private fun onUnlinkError(ignored: ApiException) {
        // On failure the stored link state is left as it was.
        dismissLoadingDialog()
    }

    private fun openLinkPage(uri: String, url: String) {
        // If the package com.amazon.dee.app is installed, the consent URI goes out as a VIEW
        // intent. Otherwise the web URL is opened in WebVerifyActivity together with redirectUri.
        if (isPackageInstalled("com.amazon.dee.app")) {
            startActivity(buildViewIntent(uri))
        } else {
            WebVerifyActivity.start(this, url, redirectUri)
        }
    }


    private fun openChromecast() {
        // Opens the app if it is installed, otherwise its store page. The IFTTT and SmartThings
        // methods below do the same.
        if (isPackageInstalled("com.google.android.apps.chromecast.app")) {
            launchApp("com.google.android.apps.chromecast.app")
        } else {
            openStorePage("com.google.android.apps.chromecast.app")
        }
    }


    private fun openIfttt() {
        if (isPackageInstalled("com.ifttt.ifttt")) {
            launchApp("com.ifttt.ifttt")
        } else {
            openStorePage("com.ifttt.ifttt")
        }
    }


    private fun openSmartThings() {
        if (isPackageInstalled("com.samsung.android.oneconnect")) {
            launchApp("com.samsung.android.oneconnect")
        } else {
            openStorePage("com.samsung.android.oneconnect")
        }
    }

    private fun launchApp(packageName: String) {
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        startActivity(intent)
    }

    private fun openStorePage(packageName: String) {
        // An empty package name returns without doing anything.
        if (TextUtils.isEmpty(packageName)) return
        try {
            if (isPackageInstalled("com.android.vending")) {
                val googlePlayIntent = Intent("android.intent.action.VIEW",
                    Uri.parse("market://details?id=$packageName"))
                googlePlayIntent.setPackage("com.android.vending")
                googlePlayIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(googlePlayIntent)
            } else {
                startActivity(Intent("android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
            }
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent("android.intent.action.VIEW",
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }

    }

    private fun buildViewIntent(uri: String): Intent {
        return Intent("android.intent.action.VIEW", Uri.parse(uri))
    }


    private fun isPackageInstalled(packageName: String): Boolean {
        return try {
            // getPackageInfo throws NameNotFoundException for a package it cannot find, which is
            // reported here as not installed.
            packageManager.getPackageInfo(packageName, 0) != null
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    companion object SystemIntegrationLauncher {
        /**
         * Opens this screen from any activity without extras.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, SystemIntegrationActivity::class.java))
        }
    }
}
