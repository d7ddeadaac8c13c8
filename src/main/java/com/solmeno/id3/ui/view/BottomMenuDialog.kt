/*
 * The Builder fills one dialog's title, icon and item list. onCreateView turns them into a
 * vertical stack of TextViews. onStart then pins the window to the bottom of the screen at full
 * width.
 */
package com.solmeno.id3.ui.view

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * A menu that opens at the bottom of the screen: a header with an icon, then one row per item.
 * Tapping a row closes the menu and calls the row's listener with the row.
 */
class BottomMenuDialog : DialogFragment() {

    private var title: String? = null
    private var icon: Drawable? = null
    /**
     * Rows are created in this list's order, so items appear in the order in which addItem was
     * called.
     */
    private val items = ArrayList<Pair<String, View.OnClickListener>>()

    class Builder {
        // Each Builder wraps a single dialog, and build hands back that same instance.
        private val dialog = BottomMenuDialog()

        fun setTitle(title: String?, icon: Drawable?): Builder {
            dialog.title = title
            dialog.icon = icon
            return this
        }

        fun addItem(text: String, listener: View.OnClickListener): Builder {
            dialog.items.add(Pair(text, listener))
            return this
        }

        fun build(): BottomMenuDialog = dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // 16 dp converted to pixels, used for every padding; at density 2.0 this is 32 px.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        val header = TextView(context)
        header.text = title
        header.gravity = Gravity.CENTER_VERTICAL
        header.compoundDrawablePadding = padding
        header.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        header.setPadding(padding, padding, padding, padding)
        // Tapping the header only closes the menu.
        header.setOnClickListener { dismiss() }
        layout.addView(header)
        for ((text, listener) in items) {
            val row = TextView(context)
            row.text = text
            row.setPadding(padding, padding, padding, padding)
            row.setOnClickListener { view ->
                dismiss()
                listener.onClick(view)
            }
            layout.addView(row)
        }
        return layout
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start. It places the window at the bottom, full width, with a height that
        // fits the rows.
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun show(manager: FragmentManager) {
        // Always uses the same fragment tag.
        show(manager, "BottomMenuDialog")
    }
}
