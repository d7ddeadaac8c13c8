package unnamed

/**
 * Feedback records arrive with their markup escaped; this restores it for Html parsing.
 */
object HtmlUtils {
    fun html2Text(html: String?): String {
        if (html == null) return ""
        return html.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
            .replace("&#39;", "'").replace("&nbsp;", " ").replace("&amp;", "&")
    }
}
