/*
 * String helpers for adding a leading space, legacy-mode HTML parsing, and swapping a string that
 * fails a predicate for empty.
 */
package com.norravia.common.extensions

import android.text.Spanned
import androidx.core.text.HtmlCompat

fun String.addEmptyPrefix() = " $this"

fun String.htmlToSpanned(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

inline fun String.takeOrEmpty(predicate: (String) -> Boolean): String {
    return (this.takeIf(predicate) ?: "")
}
