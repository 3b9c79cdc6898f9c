package com.norravia.ui.extensions

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import com.norravia.common.extensions.htmlToSpanned

/** Annotation tag under which links carry their URL. */
const val URL_TAG = "URL"

/**
 * Carries bold, italic, underline, strike-through and colour spans over as styles; a link is
 * underlined and keeps its URL as a [URL_TAG] annotation. Text without spans stays plain.
 */
fun CharSequence.toAnnotatedString(): AnnotatedString = buildAnnotatedString {
    val text = this@toAnnotatedString
    append(text.toString())
    if (text !is Spanned) return@buildAnnotatedString
    text.getSpans(0, text.length, Any::class.java).forEach { span ->
        val start = text.getSpanStart(span)
        val end = text.getSpanEnd(span)
        val style = when (span) {
            is StyleSpan -> when (span.style) {
                Typeface.BOLD -> SpanStyle(fontWeight = FontWeight.Bold)
                Typeface.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
                Typeface.BOLD_ITALIC -> SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic)
                else -> null
            }
            is UnderlineSpan -> SpanStyle(textDecoration = TextDecoration.Underline)
            is StrikethroughSpan -> SpanStyle(textDecoration = TextDecoration.LineThrough)
            is ForegroundColorSpan -> SpanStyle(color = Color(span.foregroundColor))
            is URLSpan -> {
                addStringAnnotation(URL_TAG, span.url, start, end)
                SpanStyle(textDecoration = TextDecoration.Underline)
            }
            else -> null
        }
        style?.let { addStyle(it, start, end) }
    }
}

/** Parses [content] as HTML into an AnnotatedString. */
fun htmlToAnnotatedString(content: String): AnnotatedString = content.htmlToSpanned().toAnnotatedString()

/** Parses [content] as HTML, keeping the spans for a platform TextView. */
fun htmlString(content: String): Spanned = content.htmlToSpanned()
