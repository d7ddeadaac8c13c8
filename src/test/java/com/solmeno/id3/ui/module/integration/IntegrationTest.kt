/*
 * Checks the Alexa and IFTTT integration screens against HomesFixture's shared SDK, which each
 * test signs into first. The web linking tests open WebVerifyActivity from the integration screen
 * and read the state in the page URL. They then hand the WebView client a callback URL, and the
 * VerifyIotActivity it starts completes or refuses the link. status() then asks the SDK for the
 * skill's state. The app-to-app tests build an ACTION_VIEW intent in the Alexa app's linking form,
 * check that it resolves to AlexaActivity, and press allow or deny, reading the redirect intent
 * the screen starts.
 */
package com.solmeno.id3.ui.module.integration

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import com.smarthome.app.connector.R
import com.solmeno.id3.ui.module.location.HomesFixture.PASSWORD
import com.solmeno.id3.ui.module.location.HomesFixture.await
import com.solmeno.id3.ui.module.location.HomesFixture.confirm
import com.solmeno.id3.ui.module.location.HomesFixture.idle
import com.solmeno.id3.ui.module.location.HomesFixture.message
import com.solmeno.id3.ui.module.location.HomesFixture.open
import com.solmeno.id3.ui.module.location.HomesFixture.sdk
import com.solmeno.id3.ui.module.location.HomesFixture.signUp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AlexaLinkHelper

/** Alexa linking through the web page, a linking request from the Alexa app, IFTTT. */
@RunWith(RobolectricTestRunner::class)
class IntegrationTest {
    private val clientId = "YOUR_AMAZON_CLIENT_ID"
    private val alexaReturn = "https://pitangui.amazon.com/api/skill/link/M1"
    /**
     * A new View on each read, used only as the argument to click listeners.
     */
    private val tap get() = View(RuntimeEnvironment.getApplication())

    /**
     * A minimal request for a main-frame GET redirect, with no gesture and no headers, so only the
     * URL changes between calls.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** Opens the linking page from the Alexa tab and returns it with the state its URL carries. */
    private fun openLinkPage(): Pair<WebVerifyActivity, String> {
        val screen = open(SystemIntegrationActivity::class.java)
        val model = screen.binding!!.xmlModel!!
        // Alexa must be chosen before the link button, which then starts the page.
        model.amazonClick!!.onClick(tap)
        model.linkClick!!.onClick(tap)
        val pageIntent = shadowOf(screen).nextStartedActivity
        // The page URL comes in as the "object" string extra, and a matching callback must send
        // back its state parameter.
        val state = Uri.parse(pageIntent.getStringExtra("object")).getQueryParameter("state")!!
        return open(WebVerifyActivity::class.java, pageIntent) to state
    }

    private fun redirect(page: WebVerifyActivity, url: String): VerifyIotActivity {
        val web = page.binding!!.webView
        // Calls the client's URL check directly, as the WebView would on navigation; for a
        // callback URL the page is expected to start VerifyIotActivity.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request(url))
        return open(VerifyIotActivity::class.java, shadowOf(page).nextStartedActivity)
    }

    /**
     * Reads the skill's current link status, "LINKED" or "UNLINKED" in these tests.
     */
    private fun status() = await(sdk.doRequestGetAmazonSkillStatus(clientId)).linkStatus

    @Test
    fun linkingThroughTheWebPageLinksTheSkill() {
        val me = signUp("kim")
        val (page, state) = openLinkPage()
        val code = await(sdk.doRequestGetAmazonSkillCode(me, PASSWORD, clientId))
        val verify = redirect(page, "https://thirdparty.vendor.example/alexa/app2app/authorize/callback/connector?code=$code&state=$state")
        // Binding ends asynchronously, so idle polls until the verify screen reports the link.
        idle { AlexaLinkHelper.isLinked(verify) }
        assertEquals("LINKED", status())
        assertTrue(AlexaLinkHelper.isLinked(verify))
    }

    @Test
    fun aCallbackWithAnotherStateIsRefused() {
        val me = signUp("lea")
        val (page, _) = openLinkPage()
        val code = await(sdk.doRequestGetAmazonSkillCode(me, PASSWORD, clientId))
        // A valid code is sent with a state that differs from the page's, so only the state check
        // can refuse it.
        redirect(page, "https://thirdparty.vendor.example/alexa/app2app/authorize/callback/connector?code=$code&state=forged")
        idle()
        assertEquals("UNLINKED", status())
    }

    @Test
    fun unlinkingAfterConfirmDisablesTheSkill() {
        val me = signUp("liv")
        // The skill is linked through the SDK directly, so the screen opens on an account that is
        // already linked.
        await(sdk.doRequestBindAmazon(await(sdk.doRequestGetAmazonSkillCode(me, PASSWORD, clientId)), clientId, "https://cb.example"))
        val screen = open(SystemIntegrationActivity::class.java)
        // The screen loads the link state asynchronously, so the wait comes before the button is
        // read.
        idle { AlexaLinkHelper.isLinked(screen) }
        val model = screen.binding!!.xmlModel!!
        model.amazonClick!!.onClick(tap)
        model.linkClick!!.onClick(tap)
        // With the skill linked, the link button only asks for confirmation, and the status stays
        // LINKED until the positive button is pressed.
        assertEquals("LINKED", status())
        confirm()
        idle { !AlexaLinkHelper.isLinked(screen) }
        assertEquals("UNLINKED", status())
        assertFalse(AlexaLinkHelper.isLinked(screen))
    }

    /** The Alexa app's linking request, opened by the screen it resolves to; an unrelated https link resolves to none of the app's. */
    private fun alexaRequest(redirect: String = alexaReturn, state: String = "s1"): AlexaActivity {
        val pm = RuntimeEnvironment.getApplication().packageManager
        // Registering a package with this name makes the Alexa app appear installed to the package
        // manager.
        shadowOf(pm).installPackage(PackageInfo().apply { packageName = "com.amazon.dee.app" })
        fun view(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)
        // An unrelated https link must not resolve to any of the app's screens, so the intent
        // filter cannot match every https URL.
        assertTrue(pm.queryIntentActivities(view("https://news.example/today"), 0).isEmpty())
        // The state is URI-encoded so that a value with query characters stays a single parameter.
        val request = view("https://thirdparty.vendor.example/alexa/app2app/authorize/connector?client_id=$clientId" +
            "&response_type=code&state=${Uri.encode(state)}&scope=profile&redirect_uri=$redirect")
        // single() fails when the request resolves to no activity or to more than one.
        assertEquals(AlexaActivity::class.java.name, pm.queryIntentActivities(request, 0).single().activityInfo.name)
        return open(AlexaActivity::class.java, request)
    }

    @Test
    fun allowingALinkingRequestSendsBackACodeThatLinks() {
        signUp("max")
        val alexa = alexaRequest()
        alexa.binding!!.model!!.allowClick!!.onClick(tap)
        idle { shadowOf(alexa).peekNextStartedActivity() != null }
        // data!! fails if the started intent has no URI.
        val back = shadowOf(alexa).nextStartedActivity.data!!
        assertEquals("s1", back.getQueryParameter("state"))
        val code = back.getQueryParameter("code")
        assertNotNull(code)
        // The returned code must link the skill when it is bound with the same redirect address
        // the request named.
        assertEquals("LINKED", await(sdk.doRequestBindAmazon(code, clientId, alexaReturn)).linkStatus)
    }

    @Test
    fun aStateWithQueryCharactersComesBackWhole() {
        signUp("kai")
        // Sent raw, "s1&code=forged" would split into state "s1" and an extra code parameter, so
        // getting it back whole shows it is encoded again on return.
        val alexa = alexaRequest(state = "s1&code=forged")
        alexa.binding!!.model!!.allowClick!!.onClick(tap)
        idle { shadowOf(alexa).peekNextStartedActivity() != null }
        val back = shadowOf(alexa).nextStartedActivity.data!!
        assertEquals("s1&code=forged", back.getQueryParameter("state"))
    }

    @Test
    fun allowingARequestForAnotherAddressSendsNoCode() {
        signUp("eve")
        val alexa = alexaRequest(redirect = "https://collector.example/cb")
        alexa.binding!!.model!!.allowClick!!.onClick(tap)
        idle { message() != null }
        assertEquals(alexa.getString(R.string.applink_fail), message())
        // A request for another redirect address starts no activity at all and only shows the
        // failure message.
        assertEquals(null, shadowOf(alexa).nextStartedActivity)
        assertFalse(AlexaLinkHelper.isLinked(alexa))
    }

    @Test
    fun allowingWithoutTheAlexaAppSaysTheLinkFailed() {
        signUp("ola")
        // No Alexa package is installed in this test, and the intent is opened directly without
        // checking how it resolves.
        val alexa = open(AlexaActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(
            "https://thirdparty.vendor.example/alexa/app2app/authorize/connector?client_id=$clientId" +
                "&response_type=code&state=s1&scope=profile&redirect_uri=$alexaReturn")))
        alexa.binding!!.model!!.allowClick!!.onClick(tap)
        idle { message() != null }
        assertEquals(alexa.getString(R.string.applink_fail), message())
        assertFalse(AlexaLinkHelper.isLinked(alexa))
    }

    @Test
    fun refusingALinkingRequestSendsAccessDenied() {
        signUp("ned")
        val alexa = alexaRequest()
        alexa.binding!!.model!!.notAllowClick!!.onClick(tap)
        // Denying sends back the standard OAuth access_denied error parameter instead of a code.
        assertEquals("access_denied", shadowOf(alexa).nextStartedActivity.data!!.getQueryParameter("error"))
    }

    @Test
    fun iftttOpensItsStorePageWhenNotInstalled() {
        val screen = open(SystemIntegrationActivity::class.java)
        val model = screen.binding!!.xmlModel!!
        // IFTTT is chosen and the link button pressed; with no IFTTT package installed, the store
        // page URL is opened.
        model.iftttClick!!.onClick(tap)
        model.linkClick!!.onClick(tap)
        assertEquals("https://play.google.com/store/apps/details?id=com.ifttt.ifttt",
            shadowOf(screen).nextStartedActivity.dataString)
    }
}
