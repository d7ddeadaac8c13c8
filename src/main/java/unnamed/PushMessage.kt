package unnamed

/**
 * One push message as received from Firebase: its id, title, joined content and send time.
 */
class PushMessage {
    var messageId: String? = null
    var title: String? = null
    var content: String? = null
    var time: String? = null
}

/**
 * Posted on the EventBus when a push message arrives.
 */
class PushMessageEvent(val message: PushMessage)
