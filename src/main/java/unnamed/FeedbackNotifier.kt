package unnamed

import android.app.Activity

/**
 * Tells the screen that opened a feedback ticket that the ticket changed.
 */
object FeedbackNotifier {
    fun notifyRefresh(activity: Activity) {
        activity.setResult(Activity.RESULT_OK)
    }
}
