package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Builds an e-mail to send through the user's mail app, with any number of attachments.
 */
class EmailIntentBuilder private constructor() {

    companion object {
        fun create() = EmailIntentBuilder()
    }

    private var receiver: String? = null
    private var subject: String? = null
    private var content: String? = null
    private val attachments = ArrayList<Uri>()

    fun setReceiver(receiver: String) = apply { this.receiver = receiver }

    fun setSubject(subject: String) = apply { this.subject = subject }

    fun setContent(content: String?) = apply { this.content = content }

    fun addAttachment(uri: Uri) = apply { attachments.add(uri) }

    fun send(activity: Activity, chooserTitle: String) {
        val intent = Intent(if (attachments.size > 1) Intent.ACTION_SEND_MULTIPLE else Intent.ACTION_SEND)
        intent.type = "message/rfc822"
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(receiver))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, content)
        if (attachments.size > 1) {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachments)
        } else if (attachments.size == 1) {
            intent.putExtra(Intent.EXTRA_STREAM, attachments[0])
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The sending screen asks about its draft when this request's result comes back.
        activity.startActivityForResult(Intent.createChooser(intent, chooserTitle), 0x1234)
    }
}
