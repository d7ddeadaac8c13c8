/*
 * Wraps one inflated LayoutCustomDialogBinding in a Dialog. init shows the root with the extra
 * sections hidden, and setTexts fills the title, message and buttons. The companion's helpers
 * differ only in which arguments they pass to showDialog. Helpers that need an input, a picture or
 * a coloured title call showDialog first, then change the binding of the dialog that is already
 * showing. A second button appears whenever a negative label or a negative listener is given,
 * which is why the do-nothing NONE listener exists.
 */
package com.solmeno.id3.ui.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.smarthome.app.connector.R
import com.solmeno.id3.ui.databinding.LayoutCustomDialogBinding

/**
 * The app's message dialog on the layout_custom_dialog layout: an optional title, a message, an
 * optional input, picture or animation section, and one or two buttons. A button calls its
 * listener with this dialog, then closes it. The companion's helpers build and show one.
 */
class CustomDialog(context: Context) : Dialog(context, R.style.CommonDialog) {

    /**
     * Inflated with no parent, then set as the content view in init. The helpers reach the
     * dialog's sections through this binding.
     */
    val binding: LayoutCustomDialogBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.layout_custom_dialog, null, false
    )

    /**
     * The text typed into the input section.
     */
    val inputText: String?
        get() = binding.editText.text?.toString()

    init {
        setContentView(binding.root)
        // All three optional sections start hidden, and a helper turns one on after the dialog is
        // shown.
        binding.editLayout.visibility = View.GONE
        binding.gifLayout.visibility = View.GONE
        binding.picLayout.visibility = View.GONE
        // The close icon dismisses the dialog without calling either button listener.
        binding.closeIcon.setOnClickListener { dismiss() }
    }

    /**
     * Fills the dialog. A null title hides the title; the negative button shows only when it has
     * a label or a listener, and an unlabelled button gets "OK" or "Cancel".
     */
    fun setTexts(
        title: String?, message: String?, positive: String?, positiveListener: DialogInterface.OnClickListener?,
        negative: String?, negativeListener: DialogInterface.OnClickListener?
    ): CustomDialog {
        // An empty string hides the title or message just as null does.
        binding.titleText.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.titleText.text = title
        binding.messageText.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.messageText.text = message
        // When positive is null, the button reads the ok string resource; for example,
        // showReminder gets a single OK button this way.
        binding.positiveButton.text = positive ?: context.getString(R.string.ok)
        binding.positiveButton.setOnClickListener {
            // The listener runs first, while the dialog is still showing. It receives this dialog,
            // with BUTTON_POSITIVE as the which argument.
            positiveListener?.onClick(this, DialogInterface.BUTTON_POSITIVE)
            dismiss()
        }
        // A label alone or a listener alone is enough. For example, showConfirmDialog(ctx, msg, l)
        // passes a null negative label and the NONE listener, so twoButtons is true and the button
        // reads Cancel.
        val twoButtons = negative != null || negativeListener != null
        binding.negativeButton.visibility = if (twoButtons) View.VISIBLE else View.GONE
        binding.negativeButton.text = negative ?: context.getString(R.string.cancel)
        binding.negativeButton.setOnClickListener {
            negativeListener?.onClick(this, DialogInterface.BUTTON_NEGATIVE)
            dismiss()
        }
        return this
    }

    companion object {

        /**
         * A listener that does nothing. Passing it as the negative listener makes the negative
         * button visible, while a tap on that button only closes the dialog.
         */
        private val NONE = DialogInterface.OnClickListener { _, _ -> }

        fun showDialog(
            context: Context?, title: String?, message: String?, positive: String?,
            positiveListener: DialogInterface.OnClickListener?, negative: String?,
            negativeListener: DialogInterface.OnClickListener?
        ): CustomDialog {
            // context must be non-null, or !! throws NullPointerException before any dialog is
            // made. The dialog is shown before it is returned.
            val dialog = CustomDialog(context!!).setTexts(title, message, positive, positiveListener, negative, negativeListener)
            dialog.show()
            return dialog
        }

        /**
         * Always passes NONE as the negative listener. This overload, and every helper routed
         * through it, therefore shows a Cancel button beside the positive one.
         */
        fun showDialog(
            context: Context?, title: String?, message: String?, positive: String?,
            listener: DialogInterface.OnClickListener?
        ) = showDialog(context, title, message, positive, listener, null, NONE)

        // One "OK" button under a message.
        fun showReminder(context: Context?, message: String?) = showDialog(context, null, message, null, null, null, null)

        /**
         * show, showMessage, showTipDialog, showError and the two-argument showMessageDialog all
         * forward to showReminder unchanged.
         */
        fun show(context: Context?, message: String?) = showReminder(context, message)

        fun showMessage(context: Context?, message: String?) = showReminder(context, message)

        fun showTipDialog(context: Context?, message: String?) = showReminder(context, message)

        fun showError(context: Context?, message: String?) = showReminder(context, message)

        fun showMessageDialog(context: Context?, message: String?) = showReminder(context, message)

        /**
         * The negative label and listener are both null, so only the positive button shows, and
         * the listener answers it.
         */
        fun showMessageDialog(context: Context?, title: String?, message: String?, listener: DialogInterface.OnClickListener?) =
            showDialog(context, title, message, null, listener, null, null)

        fun showOkDialog(context: Context?, title: String?, message: String?) = showDialog(context, title, message, null, null, null, null)

        /**
         * No title and a single OK button whose tap calls the listener.
         */
        fun showReminderWithListener(context: Context?, message: String?, listener: DialogInterface.OnClickListener?) =
            showDialog(context, null, message, null, listener, null, null)

        /**
         * Titled with the reminder string resource. Like every other resource lookup here, this
         * needs a non-null context.
         */
        fun showTitledDialog(context: Context?, message: String?, listener: DialogInterface.OnClickListener?) =
            showDialog(context, context!!.getString(R.string.reminder), message, null, listener, null, null)

        fun showTitledDialog(context: Context?, title: String?, message: String?, listener: DialogInterface.OnClickListener?) =
            showDialog(context, title, message, null, listener, null, null)

        /**
         * One button, labelled with positive, or OK when positive is null.
         */
        fun showSingleButtonDialog(
            context: Context?, title: String?, message: String?, positive: String?, listener: DialogInterface.OnClickListener?
        ) = showDialog(context, title, message, positive, listener, null, null)

        // "OK" and "Cancel"; the listener answers "OK".
        fun showConfirmDialog(context: Context?, message: String?, listener: DialogInterface.OnClickListener?) =
            showDialog(context, null, message, null, listener, null, NONE)

        fun showConfirmDialog(context: Context?, title: String?, message: String?, listener: DialogInterface.OnClickListener?) =
            showDialog(context, title, message, null, listener, null, NONE)

        /**
         * Goes through the five-argument showDialog, so a Cancel button appears next to the
         * positive label.
         */
        fun showConfirmDialog(
            context: Context?, title: String?, message: String?, positive: String?, listener: DialogInterface.OnClickListener?
        ) = showDialog(context, title, message, positive, listener)

        /**
         * Both labels use their defaults. The Cancel button shows only when negativeListener is
         * non-null.
         */
        fun showConfirmDialog(
            context: Context?, title: String?, message: String?,
            positiveListener: DialogInterface.OnClickListener?, negativeListener: DialogInterface.OnClickListener?
        ) = showDialog(context, title, message, null, positiveListener, null, negativeListener)

        /**
         * Passes every argument through unchanged, as do the seven-argument showYesNoDialog,
         * showTwoButtonDialog and showChoiceDialog.
         */
        fun showConfirmDialog(
            context: Context?, title: String?, message: String?, positiveText: String?,
            positiveButtonClick: DialogInterface.OnClickListener?, negativeText: String?,
            negativeButtonClick: DialogInterface.OnClickListener?
        ) = showDialog(context, title, message, positiveText, positiveButtonClick, negativeText, negativeButtonClick)

        /**
         * Same result as the titled showConfirmDialog: OK and Cancel buttons, with the listener
         * answering OK.
         */
        fun showConfirm(context: Context?, title: String?, message: String?, listener: DialogInterface.OnClickListener?) =
            showConfirmDialog(context, title, message, listener)

        /**
         * Behaves exactly like show2Button and the five-argument showConfirmDialog: the positive
         * label plus Cancel.
         */
        fun showYesCancelDialog(
            context: Context?, title: String?, message: String?, positive: String?, listener: DialogInterface.OnClickListener?
        ) = showDialog(context, title, message, positive, listener)

        fun show2Button(
            context: Context?, title: String?, message: String?, positive: String?, listener: DialogInterface.OnClickListener?
        ) = showDialog(context, title, message, positive, listener)

        // "Yes" and "No"; the listener answers "Yes".
        fun showYesNoDialog(context: Context?, title: String?, message: String?, listener: DialogInterface.OnClickListener?) =
            showDialog(context, title, message, context!!.getString(R.string.yes), listener, context.getString(R.string.no), NONE)

        fun showYesNoDialog(
            context: Context?, title: String?, message: String?, positive: String?,
            positiveListener: DialogInterface.OnClickListener?, negative: String?,
            negativeListener: DialogInterface.OnClickListener?
        ) = showDialog(context, title, message, positive, positiveListener, negative, negativeListener)

        /**
         * Yes and No labels are always passed, so both buttons show even when either listener is
         * null.
         */
        fun showTwoButtonDialog(
            context: Context?, title: String?, message: String?,
            positiveListener: DialogInterface.OnClickListener?, negativeListener: DialogInterface.OnClickListener?
        ) = showDialog(context, title, message, context!!.getString(R.string.yes), positiveListener, context.getString(R.string.no), negativeListener)

        fun showTwoButtonDialog(
            context: Context?, title: String?, message: String?, positive: String?,
            positiveListener: DialogInterface.OnClickListener?, negative: String?,
            negativeListener: DialogInterface.OnClickListener?
        ) = showDialog(context, title, message, positive, positiveListener, negative, negativeListener)

        /**
         * No negative label is passed, so the Cancel button shows only when negativeListener is
         * non-null.
         */
        fun showYesNoDialogWithListeners(
            context: Context?, title: String?, message: String?, positive: String?,
            positiveListener: DialogInterface.OnClickListener?, negativeListener: DialogInterface.OnClickListener?
        ) = showDialog(context, title, message, positive, positiveListener, null, negativeListener)

        fun showChoiceDialog(
            context: Context?, title: String?, message: String?, positive: String?,
            positiveListener: DialogInterface.OnClickListener?, negative: String?,
            negativeListener: DialogInterface.OnClickListener?
        ) = showDialog(context, title, message, positive, positiveListener, negative, negativeListener)

        // The title in the given colour.
        fun showIconDialog(
            context: Context?, title: String?, titleColor: Int, message: String?, positive: String?,
            positiveListener: DialogInterface.OnClickListener?, negative: String?,
            negativeListener: DialogInterface.OnClickListener?
        ): CustomDialog {
            // The colour is set after showing, on the live binding. A null or empty title still
            // hides the title, so the colour then has no visible effect.
            val dialog = showDialog(context, title, message, positive, positiveListener, negative, negativeListener)
            dialog.binding.titleText.setTextColor(titleColor)
            return dialog
        }

        fun showConfirmDialogWithOptions(
            context: Context?, title: String?, message: String?, positive: String?,
            positiveListener: DialogInterface.OnClickListener?, negative: String?,
            negativeListener: DialogInterface.OnClickListener?, cancelable: Boolean, canceledOnTouchOutside: Boolean
        ): CustomDialog {
            val dialog = showDialog(context, title, message, positive, positiveListener, negative, negativeListener)
            // Applied after show. Passing false stops the back key or taps outside the window from
            // closing the dialog.
            dialog.setCancelable(cancelable)
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
            return dialog
        }

        // An empty input under the message; the listener reads it through inputText.
        fun showSimpleConfirm(context: Context?, message: String?, listener: DialogInterface.OnClickListener?): CustomDialog {
            // Reuses the OK and Cancel confirm, then reveals the input section, so the OK listener
            // can read inputText before the dialog closes.
            val dialog = showConfirmDialog(context, message, listener)
            dialog.binding.editLayout.visibility = View.VISIBLE
            return dialog
        }

        // The text in an input, where it can be selected and copied.
        fun showEditDialog(context: Context?, title: String?, text: String?, positive: String?): CustomDialog {
            // The message is passed as null, so the message line is hidden and the text appears
            // only in the input. There is one button, labelled with positive or OK.
            val dialog = showDialog(context, title, null, positive, null, null, null)
            dialog.binding.editLayout.visibility = View.VISIBLE
            dialog.binding.editText.setText(text)
            return dialog
        }

        // The picture at a path or URL, with a message under it.
        fun showImageDialog(context: Context?, title: String?, message: String?, path: String?): CustomDialog {
            // The message goes to picMessageText, while messageText stays hidden. The dialog has a
            // single OK button.
            val dialog = showDialog(context, title, null, null, null, null, null)
            dialog.binding.picLayout.visibility = View.VISIBLE
            dialog.binding.picMessageText.text = message
            // Glide loads the path asynchronously after show, so the picture can appear after the
            // dialog does. This call also needs a non-null context.
            Glide.with(context!!).load(path).into(dialog.binding.picImage)
            return dialog
        }
    }
}
