/*
 * Follows the chain of started activities from the welcome screen. Each one is built and set up
 * with the intent that started it, screenshotted, and given two seconds of looper time; the intent
 * it started then becomes the next screen. The loop ends when a screen starts nothing or after
 * five screens, and the last screen reached must be the sign-in screen.
 */
package com.solmeno.id3.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.solmeno.id3.ui.module.login.SignInActivity
import com.solmeno.id3.ui.module.login.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The start as a user with no input sees it: the launcher screen, then each screen it opens by
 * itself. Prints every screen reached and saves a screenshot of each under target/screenshots.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {

    @Test
    fun launcherLeadsToSignIn() {
        var intent: Intent? = Intent(Intent.ACTION_MAIN).setClassName(
            "com.smarthome.app.connector", WelcomeActivity::class.java.name)
        var last: Activity? = null
        var step = 1
        while (intent != null && step <= 5) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            println("screen $step: ${cls.simpleName}")
            screenshot(activity, "%02d_%s.png".format(step, cls.simpleName))
            // Two seconds of simulated time let delayed work posted by the screen run, so a timed
            // start is caught.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            last = activity
            // Consumes the next started intent; null, when the screen started nothing, ends the
            // loop.
            intent = shadowOf(activity).nextStartedActivity
            step++
        }
        assertEquals(SignInActivity::class.java, last!!.javaClass)
    }

    private fun screenshot(activity: Activity, name: String) {
        val root = activity.window.decorView
        // A view not yet laid out has zero size, which createBitmap rejects, so each side is at
        // least 1 pixel.
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screenshots/$name")
        out.parentFile!!.mkdirs()
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
