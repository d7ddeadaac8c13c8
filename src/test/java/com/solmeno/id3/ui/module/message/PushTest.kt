/*
 * Feeds one push message to the Firebase messaging service and checks both outputs: the
 * PushMessageEvent it posts on the default EventBus and the notification it shows. The test object
 * subscribes to the bus only around the service call, so received holds what the service posted
 * during it.
 */
package com.solmeno.id3.ui.module.message

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.solmeno.id3.ui.module.getui.GoogleFMCService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.PushMessageEvent

/** A push message joins its parts and is posted; its notification is shown. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    /**
     * Stays null unless the service posts an event while this object is registered; the !! below
     * then fails the test.
     */
    private var received: PushMessageEvent? = null

    @Subscribe
    fun onPush(event: PushMessageEvent) {
        received = event
    }

    @Test
    fun aPushIsPostedAndNotified() {
        val bundle = Bundle().apply {
            putString("google.message_id", "m1")
            putString("title", "Timer")
            // contentSize is 3 but content2 is absent; the expected content "Blinds closed" then a
            // line break then "at 8" shows the parts are joined in order without it, and the
            // backslash-n pair in content3 becomes a real line break.
            putString("contentSize", "3")
            putString("content1", "Blinds ")
            putString("content3", "closed\\nat 8")
            // The gcm.n keys give the message a notification part; its body is what the shown
            // notification's text must match.
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Timer")
            putString("gcm.n.body", "Blinds closed")
        }
        EventBus.getDefault().register(this)
        try {
            Robolectric.setupService(GoogleFMCService::class.java).onMessageReceived(RemoteMessage(bundle))
        } finally {
            // Unregistering in finally keeps this object off the shared bus even when the service
            // throws.
            EventBus.getDefault().unregister(this)
        }
        assertEquals("Blinds closed\nat 8", received!!.message.content)
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single requires exactly one posted notification.
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Blinds closed", shown.extras.getString("android.text"))
    }
}
