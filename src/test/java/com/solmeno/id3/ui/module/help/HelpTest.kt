/*
 * Opens the help screen and follows its FAQ entry to the FAQ screen, built from the intent the
 * help screen started. It then checks that the first question opens a browser view intent with an
 * https link.
 */
package com.solmeno.id3.ui.module.help

import android.content.Intent
import com.solmeno.id3.ui.module.location.HomesFixture.open
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The help centre opens the FAQ, whose questions open their answers in the browser. */
@RunWith(RobolectricTestRunner::class)
class HelpTest {

    @Test
    fun aFaqQuestionOpensItsAnswer() {
        val help = open(HelpActivity::class.java)
        help.binding!!.model!!.faqClick!!.onClick(null)
        val faqIntent = shadowOf(help).nextStartedActivity
        assertEquals(FaqActivity::class.java.name, faqIntent.component!!.className)
        // Building the FAQ screen from the captured intent gives it the same extras the help
        // screen sent.
        val faq = open(FaqActivity::class.java, faqIntent)
        faq.binding!!.model!!.q1Click!!.onClick(null)
        val answer = shadowOf(faq).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, answer.action)
        assertEquals("https", answer.data!!.scheme)
    }
}
