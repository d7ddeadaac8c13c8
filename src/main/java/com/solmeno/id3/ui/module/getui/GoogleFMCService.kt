/*
 * Receives Firebase Cloud Messaging traffic and turns it into stored app messages and system
 * notifications. A data payload is assembled into a PushMessage, saved in MessageRepository and
 * posted as a PushMessageEvent on the default EventBus. After that, any notification part of the
 * same message is displayed through showNotification. Token refreshes go from onNewToken to
 * sendRegistrationToken.
 */
package com.solmeno.id3.ui.module.getui

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat

import com.solmeno.id3.ui.module.home.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.smarthome.app.connector.R

import org.greenrobot.eventbus.EventBus

import unnamed.MessageRepository
import unnamed.PushMessage
import unnamed.PushMessageEvent

public class GoogleFMCService() : FirebaseMessagingService() {
  /**
   * Posts a notification that opens MainActivity when tapped, on the fixed channel
   * "default_channel_id"; a null title or body is passed through as is.
   */
  public fun showNotification(messageTitle: String?, messageBody: String?) {
    val intent: Intent = Intent(this, MainActivity::class.java)
    // CLEAR_TOP together with SINGLE_TOP makes a tap reuse an existing MainActivity at the top of
    // the task instead of stacking a new one.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
    val pendingIntent: PendingIntent? = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    val defaultSoundUri: Uri? = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    BitmapFactory.decodeResource(this.getResources(), R.drawable.push)
    val notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(this, "default_channel_id").setSmallIcon(R.drawable.push_small).setContentTitle(messageTitle).setContentText(messageBody).setAutoCancel(true).setSound(defaultSoundUri).setContentIntent(pendingIntent).setTicker(this.getString(com.smarthome.app.connector.R.string.app_name)).setWhen(System.currentTimeMillis()).setDefaults(Notification.DEFAULT_ALL)
    val notificationManager: NotificationManager = this.getSystemService("notification") as NotificationManager
    // Channels exist only from API 26, and the channel must be registered before notify on those
    // versions; creating it again with the same ID does not add a duplicate.
    if (Build.VERSION.SDK_INT >= 26) {
      val channel: NotificationChannel = NotificationChannel("default_channel_id", "Default Channel", NotificationManager.IMPORTANCE_DEFAULT)
      notificationManager.createNotificationChannel(channel)
    }

    // The ID is fixed at 0, so each new notification replaces the one already shown.
    notificationManager.notify(0, notificationBuilder.build())
  }

  public override fun onMessageReceived(remoteMessage: RemoteMessage) {
    // Debug text is built here but never logged
    StringBuilder().append("From: ").append(remoteMessage.getFrom())
    // Only a non-empty data map produces a stored message; notification-only messages go straight
    // to the display step.
    val hasData: Boolean = remoteMessage.getData().isNotEmpty()
    StringBuilder().append("Message data payload: ").append(remoteMessage.getData())
    if (hasData) {
      val data: PushMessage = PushMessage()
      val messageId: String = remoteMessage.getMessageId()!!
      data.messageId = messageId
      data.title = remoteMessage.getData().get("title")
      val pushSize: String? = remoteMessage.getData().get("contentSize")
      // contentSize gives the number of numbered chunks (content1, content2, ...) that make up the
      // body; without it, only content1 is read.
      val contentCount: Int = if (pushSize != null) pushSize.toInt() else 1
      var content: String = ""
      // A count of zero or less skips the loop and leaves the content empty. For example,
      // contentSize "3" with content1 "ab", no content2 and content3 "cd" gives "abcd", because
      // missing or empty chunks are skipped.
      if (1 <= contentCount) {
        var index: Int = 1

        while (true) {
          val pushContent: String? = remoteMessage.getData().get("content" + index)
          if (pushContent != null) {
            if (pushContent.length > 0) {
              content = content + pushContent
            }
          }

          if (index == contentCount) {
            break
          }

          ++index
        }
      }

      StringBuilder().append("content = ").append(content)
      // Turns each two-character backslash-n sequence in the payload into a real line break.
      data.content = content.replace("\\n", "\n")
      StringBuilder().append("push content = ").append(data.content)
      data.time = remoteMessage.getData().get("time")
      MessageRepository.getInstance().addMessage(data)
      EventBus.getDefault().post(PushMessageEvent(data))
    }

    // Runs after the data step whether or not a data payload was present.
    this.onDataPayloadProcessed()
    val notification: RemoteMessage.Notification? = remoteMessage.getNotification()
    if (notification != null) {
      StringBuilder().append("Message Notification Body: ").append(notification.getBody())
      this.showNotification(notification.getTitle(), notification.getBody())
    }
  }

  public fun onDataPayloadProcessed() {
  }

  public override fun onNewToken(token: String) {
    StringBuilder().append("Refreshed token: ").append(token)
    this.sendRegistrationToken(token)
  }

  public fun sendRegistrationToken(token: String?) {
    StringBuilder().append("sendRegistrationTokenToServer(").append(token).append(')')
  }

  public companion object
}
