/*
 * Opens a web page in a WebView and watches its navigations for one that matches a redirect URI;
 * on a match it hands the full matched URL to VerifyIotActivity and closes itself. start packs the
 * page URL and the redirect URI into intent extras, initView reads them back into url and uri, and
 * initData must run after that, because it loads url and its client compares each request against
 * uri. A loading indicator is shown before the load and dismissed when a page finishes. JavaScript
 * is switched back on in onResume and off in onStop.
 */
package com.solmeno.id3.ui.module.integration

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcelable
import android.view.KeyEvent
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityWebverifyBinding
import com.smarthome.app.connector.R
import java.io.Serializable

@SuppressLint("SetJavaScriptEnabled")
class WebVerifyActivity : BaseBindingActivity<ActivityWebverifyBinding>() {

    var url: String = ""
    var uri: Uri? = null

    companion object {
        fun start(activity: Activity, url: String, redirectUri: String) {
            // The keys "object" and "extra" must match the ones initView reads back.
            val pairs = arrayOf<Pair<String, Any>>("object" to url, "extra" to redirectUri)
            val intent = Intent(activity, WebVerifyActivity::class.java)
            // Copy each pair into the intent according to the type of its value
            for (pair in pairs) {
                // A value of any other type falls through every branch and is silently left out of
                // the intent; both values here are Strings, so they take the first branch.
                when (val value = pair.second) {
                    is String -> intent.putExtra(pair.first, value)
                    is Int -> intent.putExtra(pair.first, value)
                    is Long -> intent.putExtra(pair.first, value)
                    is Double -> intent.putExtra(pair.first, value)
                    is Float -> intent.putExtra(pair.first, value)
                    is Boolean -> intent.putExtra(pair.first, value)
                    is Serializable -> intent.putExtra(pair.first, value)
                    is Parcelable -> intent.putExtra(pair.first, value)
                }
            }
            activity.startActivity(intent)
        }
    }

    override fun initView() {
        // A String stored with putExtra is Serializable, so getSerializableExtra returns it and
        // the casts below recover it.
        val uri = intent.getSerializableExtra("object")
        val redirectUri = intent.getSerializableExtra("extra")
        url = if (uri == null) "" else uri as String
        this.uri = Uri.parse(redirectUri as String)
    }

    override fun initData() {
        showLoadingIfHidden()
        binding?.webView?.apply {
            settings.apply {
                javaScriptEnabled = true
                useWideViewPort = true; loadWithOverviewMode = true
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
                // Cached content is used whenever present, even if stale, and the network only
                // when nothing is cached.
                cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                allowFileAccess = false
                javaScriptCanOpenWindowsAutomatically = true
                loadsImagesAutomatically = true
                defaultTextEncodingName = "utf-8"
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    dismissLoadingDialog()
                    super.onPageFinished(view, url)
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    val jumpUrl = request?.url
                    // The redirect back to the app is recognised by scheme, host and path
                    val isIntegration = jumpUrl?.scheme == uri?.scheme
                            && jumpUrl?.host == uri?.host
                            && jumpUrl?.path == uri?.path
                    if (isIntegration) {
                        VerifyIotActivity.start(this@WebVerifyActivity, jumpUrl.toString())
                        finish()
                    }
                    // Returning true stops the WebView from loading the matched URL itself; false
                    // lets every other navigation load normally.
                    return isIntegration
                }
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                }
                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                }
            }
            loadUrl(this@WebVerifyActivity.url)
        }
    }


    /**
     * Back first steps through the WebView's history, and only leaves the activity when there is
     * no page to go back to.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && binding?.webView?.canGoBack() == true) {
            binding?.webView?.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getLayoutId(): Int = R.layout.activity_webverify
    override fun usesTitleBarLayout(): Boolean = false

    override fun onResume() {
        super.onResume()
        // Undoes the switch-off in onStop when the screen comes back to the foreground.
        binding?.webView?.settings?.javaScriptEnabled = true
    }

    override fun onStop() {
        super.onStop()
        binding?.webView?.settings?.javaScriptEnabled = false
    }
}
