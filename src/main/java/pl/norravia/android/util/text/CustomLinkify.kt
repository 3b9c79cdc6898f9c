/*
 * Turns each regex match in a TextView's text into a clickable span that reports the link to an
 * optional listener instead of opening it. linkify works on an existing Spannable in place. Plain
 * text is copied into a SpannableString, which is set back only when at least one match was found.
 * applyLinks walks the matches, passes each through ensurePrefix and attaches a span via
 * applyLink. A movement method is installed only when links were added.
 */
package pl.norravia.android.util.text

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import java.util.regex.Pattern

object CustomLinkify {

    interface LinkClickListener {

        fun onLinkClick(url: String)
    }

    @JvmStatic
    fun linkify(text: TextView, pattern: Pattern, listener: LinkClickListener?) {
        val content = text.text
        if (content is Spannable) {
            if (applyLinks(content, pattern, listener)) {
                applyMovementMethod(text)
            }
        } else {
            val spannable = SpannableString.valueOf(content)
            if (applyLinks(spannable, pattern, listener)) {
                applyMovementMethod(text)
                text.text = spannable
            }
        }
    }

    private fun applyMovementMethod(view: TextView) {
        val movementMethod = view.movementMethod
        val hasMovementMethod = movementMethod is LinkMovementMethod
        val linksClickable = view.linksClickable
        if (!hasMovementMethod && linksClickable) {
            // Leaves an existing LinkMovementMethod, or a subclass of it, in place, and installs
            // nothing when linksClickable is false.
            view.movementMethod = SelectableCustomLinkMovementMethod.getInstance()
        }
    }

    private fun applyLinks(spannable: Spannable, pattern: Pattern, listener: LinkClickListener?): Boolean {
        var hasMatches = false
        val matcher = pattern.matcher(spannable)
        // Each find() resumes after the previous match, so spans never overlap; a span covers the
        // raw match range even when ensurePrefix rewrote the link text.
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            val matchedText = matcher.group(0)
            val scheme = arrayOf("")
            val link = ensurePrefix(matchedText, scheme)
            applyLink(link, start, end, spannable, listener)
            hasMatches = true
        }
        return hasMatches
    }

    private fun applyLink(url: String, start: Int, end: Int, spannable: Spannable, listener: LinkClickListener?) {
        // Overriding onClick without calling super stops URLSpan from opening the URL itself; with
        // a null listener a click does nothing.
        val span = object : URLSpan(url) {
            override fun onClick(widget: View) {
                listener?.onLinkClick(url)
            }
        }
        // Exclusive on both ends, so text inserted at either edge stays outside the link.
        spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    // Normalizes the case of a matching prefix, or prepends the first prefix when none matches
    private fun ensurePrefix(url: String, prefixes: Array<String>): String {
        for (prefix in prefixes) {
            if (url.regionMatches(0, prefix, 0, prefix.length, ignoreCase = true)) {
                return if (!url.regionMatches(0, prefix, 0, prefix.length, ignoreCase = false)) {
                    prefix + url.substring(prefix.length)
                } else {
                    url
                }
            }
        }
        // Needs a non-empty prefixes array; with an empty one the loop finds nothing and this
        // index throws.
        return prefixes[0] + url
    }
}
