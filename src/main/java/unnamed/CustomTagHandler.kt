package unnamed

import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.smarthome.app.connector.R
import org.xml.sax.XMLReader

/**
 * Colours the text inside the given tag, e.g. <newSpan>…</newSpan>, in the accent colour.
 */
class CustomTagHandler(private val tag: String, private val context: Context) : Html.TagHandler {
    private var start = 0

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        if (!tag.equals(this.tag, ignoreCase = true)) return
        if (opening) {
            start = output.length
        } else if (output.length > start) {
            output.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorAccent)),
                start, output.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
