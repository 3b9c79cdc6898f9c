/*
 * Finds each match of a regex in a TextView's text and turns it into a clickable span that hands
 * the matched string to a callback. The public addLinks copies plain text into a SpannableString
 * when needed. The private addLinks walks the matches and applies spans through makeUrl and
 * applyLink. A link movement method is installed only if at least one match was found.
 */
package pl.velvolin.util

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import android.text.style.URLSpan
import pl.norravia.android.util.text.SelectableCustomLinkMovementMethod
import java.util.regex.Pattern

@StabilityInferred(parameters = 1)
object CustomLinkify {

    /**
     * Installs the selectable movement method only when links are clickable and no
     * LinkMovementMethod is set yet, so an existing one is kept.
     */
    private fun addLinkMovementMethod(t: TextView) {
        val m = t.movementMethod
        if ((m == null || m !is LinkMovementMethod) && t.linksClickable) {
            t.movementMethod = SelectableCustomLinkMovementMethod.getInstance()
        }
    }

    private fun applyLink(url: String, start: Int, end: Int, text: Spannable, onLinkClickedListener: ((String) -> Unit)?) {
        // The overridden onClick replaces URLSpan's own handling, so with a null listener a tap
        // does nothing.
        val span = object : URLSpan(url) {
            override fun onClick(widget: View) {
                if (onLinkClickedListener != null) {
                    onLinkClickedListener(url)
                }
            }
        }
        text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun makeUrl(url: String, prefixes: Array<String>): String {
        var url = url
        var hasPrefix = false
        for (i in prefixes.indices) {
            if (url.regionMatches(0, prefixes[i], 0, prefixes[i].length, ignoreCase = true)) {
                hasPrefix = true
                if (!url.regionMatches(0, prefixes[i], 0, prefixes[i].length, ignoreCase = false)) {
                    url = prefixes[i] + url.substring(prefixes[i].length)
                }
                break
            }
        }
        if (!hasPrefix) {
            url = prefixes[0] + url
        }
        return url
    }

    fun addLinks(text: TextView, pattern: Pattern, onLinkClickedListener: ((String) -> Unit)?) {
        val t = text.text

        if (t is Spannable) {
            if (addLinks(t, pattern, onLinkClickedListener)) {
                addLinkMovementMethod(text)
            }
        } else {
            // The text is copied, and the copy is put back on the view only when a link was added.
            val spannable = SpannableString.valueOf(t)
            if (addLinks(spannable, pattern, onLinkClickedListener)) {
                addLinkMovementMethod(text)
                text.text = spannable
            }
        }
    }

    private fun addLinks(
        spannable: Spannable,
        pattern: Pattern,
        onLinkClickedListener: ((String) -> Unit)?
    ): Boolean {
        var hasMatches = false
        val matcher = pattern.matcher(spannable)

        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            val match = matcher.group(0)
            val url = makeUrl(match, arrayOf(""))
            applyLink(url, start, end, spannable, onLinkClickedListener)
            hasMatches = true
        }
        return hasMatches
    }
}
