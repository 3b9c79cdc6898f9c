/*
 * Data binding adapters that act on views from layout attributes. One turns text fragments from
 * string resources that are already in a TextView into clickable links. One loads an image URL
 * into an ImageView with a fallback drawable. One replaces the text watcher on an input field.
 * Each adapter runs on its own when its bound attribute is set.
 */
package com.norravia.delivery.pl.impl.utils

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.adapters.ListenerUtil
import coil.imageLoader
import coil.request.ImageRequest
import com.google.android.material.textfield.TextInputEditText
import com.norravia.customtabshelper.openUrl
import com.norravia.delivery.pl.impl.R

/**
 * With requireAll = false, any subset of the four attributes can be used, and the ones left out
 * arrive as null.
 */
@BindingAdapter(
    value = ["textUrlClickable", "urlThinText", "clickSecondaryAction", "trackingEvent"],
    requireAll = false
)
fun TextView.bindClickableUrl(
    content: Map<Int, String>?,
    thinText: Boolean?,
    secondaryAction: (() -> Unit)?,
    trackingEvent: (() -> Unit)? = null,
) {
    // A null map leaves the text and the movement method unchanged. The text must already be set,
    // because links are only laid over fragments found inside it.
    content?.let {
        val currentText = text
        val updatedText = SpannableStringBuilder()
        updatedText.append(currentText)
        val tv = this

        // Keys are string resource ids resolved against the view's context, and values are the
        // URLs to open. Only the first occurrence of each resolved string is linked, and strings
        // that are not in the text are skipped. Example: the text "Read the terms" with a key that
        // resolves to "terms" gives from 9 and to 14.
        content.entries.forEach { (textId, url) ->
            val text = context.getString(textId)
            if (currentText.contains(text)) {
                val from = currentText.indexOf(text)
                val to = from + text.length
                updatedText.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The tracking event fires first, then the secondary action, then the URL
                        // opens. runCatching stops a failure to open the URL from escaping the
                        // click handler.
                        trackingEvent?.invoke()
                        secondaryAction?.invoke()
                        runCatching {
                            context.openUrl(url)
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // FIXME hardcoded visualisation
                        ds.color = ContextCompat.getColor(tv.context, com.norravia.ui.R.color.olx_blue_primary)
                        // Null and false both apply the medium font, and only an explicit true
                        // keeps the paint's current typeface.
                        if (thinText != true) {
                            ds.typeface =
                                ResourcesCompat.getFont(tv.context, com.norravia.design.code.R.font.olx_medium)
                        }
                        ds.isUnderlineText = false
                    }
                }, from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        // LinkMovementMethod sends touches to the ClickableSpans, and without it the links would
        // not respond to clicks.
        text = SpannedString(updatedText)
        movementMethod = LinkMovementMethod.getInstance()
    }
}

@BindingAdapter("imageUrl")
fun ImageView.bindImage(url: String?) {
    // A null or empty URL loads the fallback drawable directly. Otherwise the same drawable shows
    // while the image loads and if loading fails.
    if (url.isNullOrEmpty()) {
        context.imageLoader.enqueue(
            ImageRequest.Builder(context)
                .data(R.drawable.ic_no_image)
                .target(this)
                .build()
        )
    } else {
        context.imageLoader.enqueue(
            ImageRequest.Builder(context)
                .data(url)
                .target(this)
                .placeholder(R.drawable.ic_no_image)
                .error(R.drawable.ic_no_image)
                .build()
        )
    }
}

@BindingAdapter("mask")
fun TextInputEditText.bindMask(mask: String) {
    // Removing previous listener
    val newWatcher = MaskWatcher(mask)
    // trackListener stores the new watcher under the tag id and returns the one stored before.
    // Rebinding therefore removes the old watcher instead of adding a second watcher to the field.
    val watcher = ListenerUtil.trackListener(this, newWatcher, R.id.textInputEditTextWatcher)
    watcher?.let {
        removeTextChangedListener(watcher)
    }
    addTextChangedListener(newWatcher)
}
