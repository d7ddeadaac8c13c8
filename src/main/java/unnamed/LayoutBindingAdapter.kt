package unnamed

import android.view.View

/**
 * Binding adapters of layout_guide. The layout does not name the attributes these set: the int
 * goes to the view's minimum height and the float to its elevation, both in pixels.
 */
object LayoutBindingAdapter {
    @JvmStatic
    fun setIntAttribute(view: View, value: Int) {
        view.minimumHeight = value
    }

    @JvmStatic
    fun setFloatAttribute(view: View, value: Float) {
        view.elevation = value
    }
}
