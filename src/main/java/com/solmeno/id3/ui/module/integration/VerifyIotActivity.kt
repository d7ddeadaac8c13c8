/*
 * Handles the account-linking callback. The callback URI comes from the intent data, or from the
 * "object" string extra, which takes precedence. handleCallbackUri passes it on only when the
 * scheme is https or connector, the host and path equal those of redirectUri, and the state equals
 * the MD5 of the state saved by SystemIntegrationActivity. Only then is the code sent to the SDK
 * bind request. The outcome sets AlexaLinkHelper's linked flag and the two visibility flags of the
 * model.
 */
package com.solmeno.id3.ui.module.integration

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.solmeno.id3.sdk.data.Amazon
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.sdk.utils.MD5
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityVertifyIotBinding
import com.solmeno.id3.ui.module.integration.xmlmodel.SystemIntegrationXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R
import unnamed.AlexaLinkHelper

class VerifyIotActivity : BaseBindingActivity<ActivityVertifyIotBinding>() {
    private val clientId = "YOUR_AMAZON_CLIENT_ID"

    private val redirectUri =
        "https://thirdparty.vendor.example/alexa/app2app/authorize/callback/connector"

    /**
     * Stays null when neither intent data nor the extra is present, so no check passes.
     */
    private var callbackUri: Uri? = null

    private val xmlModel by lazy { SystemIntegrationXmlModel() }

    override fun getLayoutId(): Int {
        return R.layout.activity_vertify_iot
    }

    override fun initData() {
        binding?.setModel(xmlModel)
        handleCallbackUri()
    }


    override fun initView() {
        callbackUri = intent.data
        // A non-null extra must be a String, since the cast is unchecked against other types.
        val callbackUrl = intent.getSerializableExtra("object")
        if (callbackUrl != null) {
            callbackUri = Uri.parse(callbackUrl as String)
        }
    }


    // Binds only callbacks to the redirect URI whose state matches the saved one
    private fun handleCallbackUri() {
        val redirect = Uri.parse(redirectUri)
        // The safe calls make a null callbackUri fail every comparison.
        if ((("https" == callbackUri?.scheme) || ("connector" == callbackUri?.scheme)) && (callbackUri?.host == redirect.host) && (callbackUri?.path == redirect.path)) {
            val state = callbackUri?.getQueryParameter("state")
            val code = callbackUri?.getQueryParameter("code")
            val savedState = AlexaLinkHelper.loadOauthState(this)
            // Without a saved state, expectedState is null and no callback can bind.
            val expectedState = if (savedState != null) MD5.encode(savedState) else null
            // All three conditions must hold: a saved state, an equal state parameter and a
            // non-null code.
            if (expectedState != null && expectedState == state && code != null) {
                bindAmazonAccount(code)
            } else {
                xmlModel.notAllowVisible.set(false)
                xmlModel.allowVisible.set(false)
            }
        } else {
            xmlModel.notAllowVisible.set(false)
            xmlModel.allowVisible.set(false)
        }
    }

    private fun bindAmazonAccount(code: String) {
        showLoadingIfHidden()
        // redirectUri is sent again with the code, the same value used on the consent page.
        val observable = id3Sdk.doRequestBindAmazon(code, clientId,
            redirectUri)
            .success { onBindSuccess(it) }
            .error { onBindError(it) }
        addObservable(observable)
    }

    private fun onBindSuccess(ignored: Amazon?) {
        // Success shows the notAllow view, hides the allow view and records the link as made.
        xmlModel.notAllowVisible.set(true)
        xmlModel.allowVisible.set(false)
        AlexaLinkHelper.setLinkedState(true, this)
        dismissLoadingDialog()
    }

    private fun onBindError(e: ApiException?) {
        dismissLoadingDialog()
        // The message may be null when the exception or its text is absent.
        CustomDialog.showReminder(this, e?.message)
        AlexaLinkHelper.setLinkedState(false, this)
        xmlModel.notAllowVisible.set(false)
        xmlModel.allowVisible.set(false)
    }

    companion object VerifyIotLauncher {
        fun start(activity: Activity, url: String) {
            activity.startActivity(Intent(activity,
                VerifyIotActivity::class.java).putExtra("object", url))
        }
    }

    /**
     * Closes the screen.
     */
    fun doDone(view: View) {
        finish()
    }
}
