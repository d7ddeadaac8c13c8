package unnamed

/**
 * Keeps the push messages received while the app runs, newest last.
 */
class MessageRepository private constructor() {

    companion object {
        private val instance = MessageRepository()

        fun getInstance() = instance
    }

    private val messages = ArrayList<PushMessage>()

    @Synchronized
    fun addMessage(message: PushMessage) {
        messages.add(message)
    }
}
