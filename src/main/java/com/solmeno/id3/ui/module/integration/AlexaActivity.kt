/*
 * Handles an account-link request that arrives as the activity's data URI. initView copies its
 * query parameters into fields, and initData binds the allow and deny listeners to the layout
 * model. Allow asks id3Sdk for a code and, on success, adds it and state to redirect_uri; deny
 * adds an access_denied error instead. Both URLs go through openAlexaUrl, which passes the URL to
 * com.amazon.dee.app only when that package is installed and the URL is https on a listed host. In
 * every other case it records the link as off and shows a failure message.
 */
package com.solmeno.id3.ui.module.integration

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityAlexaBinding
import com.solmeno.id3.ui.module.integration.xmlmodel.SystemIntegrationXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R
import unnamed.AlexaLinkHelper

class AlexaActivity : BaseBindingActivity<ActivityAlexaBinding>() {
    companion object {
    }

    private val xmlModel by lazy { SystemIntegrationXmlModel() }

    private var launchUri: Uri? = null
    private var redirectUri: String? = null
    private var clientId: String? = null
    private var responseType: String? = null
    private var state: String? = null
    private var scope: String? = null

    private val clientIdKey = "client_id"
    private val responseTypeKey = "response_type"
    private val stateKey = "state"
    private val scopeKey = "scope"
    private val redirectUriKey = "redirect_uri"
    private val environmentKey = "development"
    // The Alexa app's own account-linking return addresses; a request naming any other is refused.
    private val alexaRedirectHosts = setOf("alexa.amazon.co.jp", "layla.amazon.com", "pitangui.amazon.com")

    override fun getLayoutId(): Int = R.layout.activity_alexa

    override fun initView() {
        // intent.data may be null, and then every parameter field stays null; getQueryParameter
        // also returns null for a key that is missing.
        launchUri = intent.data
        redirectUri = launchUri?.getQueryParameter(redirectUriKey)
        clientId = launchUri?.getQueryParameter(clientIdKey)
        responseType = launchUri?.getQueryParameter(responseTypeKey)
        state = launchUri?.getQueryParameter(stateKey)
        scope = launchUri?.getQueryParameter(scopeKey)
    }


    override fun initData() {
        xmlModel.allowClick = View.OnClickListener(this::onAllowClicked)
        xmlModel.notAllowClick = View.OnClickListener(this::onNotAllowClicked)
        binding?.model = xmlModel
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not present, and the catch
     * turns that into false.
     */
    private fun isAppInstalled(packageName: String): Boolean {
        var packageInfo: PackageInfo?
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            packageInfo = null
            e.printStackTrace()
        }
        return packageInfo != null
    }

    private fun requestAuthCode() {
        // The loading dialog shown here is dismissed in both handleAuthCode and handleAuthError,
        // so a finished request clears it either way.
        showLoadingIfHidden()
        addObservable(
            id3Sdk.doRequestGetAmazonSkillCode(
                id3Sdk.getLoginInfo().get(0),
                id3Sdk.getLoginInfo().get(1),
                clientId
            )
                .success {
                    handleAuthCode(it)
                }
                .error {
                    handleAuthError(it)
                }
        )
    }

    private fun handleAuthCode(authCode: String) {
        // The link is recorded as on before the redirect is tried; if openAlexaUrl cannot open it,
        // that method sets the state back to off.
        AlexaLinkHelper.setLinkedState(true, this)
        dismissLoadingDialog()
        AlexaLinkHelper.setAlexaUser(System.currentTimeMillis().toString() + id3Sdk.getCurUser().getEmail(), this)
        // Uri.Builder encodes and appends code, state and source=app as query parameters after
        // whatever query redirect_uri already carries.
        val alexaSkillUrl = Uri.parse(redirectUri.orEmpty()).buildUpon().appendQueryParameter("code", authCode)
            .appendQueryParameter("state", state).appendQueryParameter("source", "app").build().toString()
        openAlexaUrl(alexaSkillUrl)
    }

    private fun handleAuthError(exception: ApiException) {
        dismissLoadingDialog()
        CustomDialog.showMessage(this, exception.message)
        AlexaLinkHelper.setLinkedState(false, this)
    }

    private fun sendAccessDenied() {
        val alexaAllowAccessUrl = Uri.parse(redirectUri.orEmpty()).buildUpon().appendQueryParameter("error", "access_denied")
            .appendQueryParameter("state", state)
            .appendQueryParameter("error_description", "The user denied the request. ").build().toString()
        openAlexaUrl(alexaAllowAccessUrl)
    }

    private fun openAlexaUrl(alexaUrl: String) {
        val pkName = "com.amazon.dee.app"
        val target = Uri.parse(alexaUrl)
        // When redirect_uri was missing from the launch URI, the built target has no https scheme,
        // so it fails here the same way an unlisted host does.
        if (isAppInstalled(pkName) && target.scheme == "https" && target.host in alexaRedirectHosts) {
            val intent = Intent(Intent.ACTION_VIEW, target)
            intent.setPackage(pkName)
            // setPackage limits the intent to that one app, so if it has no activity for the URL,
            // startActivity throws and control falls through to the failure path.
            try {
                startActivity(intent)
                return
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
        AlexaLinkHelper.setLinkedState(false, this)
        CustomDialog.showMessage(this, getString(R.string.applink_fail))
    }

    private fun onAllowClicked(v: View) {
        authorize()
    }

    private fun onNotAllowClicked(v: View) {
        sendAccessDenied()
    }

    private fun authorize() {
        requestAuthCode()
    }
}
