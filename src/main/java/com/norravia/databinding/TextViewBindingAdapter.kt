/*
 * Binding adapters for TextView: one adds paint flags to the current ones, one makes the first
 * occurrence of a substring clickable and sends taps to a callback, and one shows text parsed from
 * HTML.
 */
package com.norravia.databinding

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.norravia.common.extensions.htmlToSpanned
import com.norravia.ui.R

@BindingAdapter("additionalPaintFlags")
fun TextView.appendPaintFlags(additionalPaintFlags: Int) {
    // Bitwise OR only adds flags, so flags that are already set stay set.
    paintFlags = (paintFlags or additionalPaintFlags)
}

@BindingAdapter(value = ["link", "linkClick"], requireAll = true)
fun TextView.linkTextToAction(link: String, linkClick: () -> Unit) {
    val spannable = SpannableStringBuilder(text)
    // When the link is absent, the text is still replaced by an unstyled spannable copy.
    if (text.contains(link)) {
        val indexOf = text.indexOf(link)
        // Only the first match gets the span: for text "Read terms" and link "terms", the span
        // covers 5 to 10.
        val lastIndexOf = indexOf + link.length
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    linkClick()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(context, R.color.olx_blue_primary)
                    ds.isUnderlineText = false
                }
            },
            indexOf,
            lastIndexOf,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    text = spannable
    // Without this movement method, the span would not receive taps.
    movementMethod = LinkMovementMethod.getInstance()
}

@BindingAdapter("htmlText")
fun TextView.setHtmlText(text: String) {
    val htmlContent = text.htmlToSpanned()
    setText(htmlContent)
}
