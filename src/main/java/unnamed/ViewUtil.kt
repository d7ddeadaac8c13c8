/*
 * Pads a view's top by the status bar height, and grows a fixed height by the same amount.
 */
package unnamed

import android.view.View

/**
 * Moves a title bar below a transparent status bar.
 */
object ViewUtil {
    fun adjustForStatusBar(view: View) {
        val resources = view.resources
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        val height = if (id > 0) resources.getDimensionPixelSize(id) else 0
        val params = view.layoutParams
        // match_parent and wrap_content are negative, so only a fixed positive height grows; the
        // padding alone moves the content down.
        if (params != null && params.height > 0) {
            params.height += height
            view.layoutParams = params
        }
        view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
    }
}
