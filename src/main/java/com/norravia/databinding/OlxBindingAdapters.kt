/*
 * Data binding adapters that style and wire views from layout attributes. The span adapters copy
 * the view's current text into a SpannableStringBuilder and attach a span to the first match of
 * each target substring. They then write the text back, so they act on whatever text is set when
 * they run. The clickable ones also set LinkMovementMethod, without which ClickableSpan taps are
 * not dispatched. The rest map flags or null and blank checks to visibility, request focus,
 * throttle clicks or set a ConstraintLayout bias.
 */
package com.norravia.databinding

import android.graphics.Typeface
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.BulletSpan
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import com.norravia.customtabshelper.openUrl
import com.norravia.ui.R
import com.norravia.ui.common.CustomTypefaceSpan

// DEFAULT_THROTTLE_INTERVAL - 1000 ms
private const val DEFAULT_THROTTLE_INTERVAL = 1000

/**
 * Each entry pairs a string resource id with a URL. Only the first match of that resource's text
 * becomes a link, and entries whose text is absent are skipped. A null map leaves the view
 * untouched. On tap, the tracking event runs, then the secondary action, then the URL opens; a
 * failure to open is swallowed by runCatching.
 */
@BindingAdapter("textUrlClickable", "urlThinText", "clickSecondaryAction", "trackingEvent", requireAll = false)
fun TextView.bindClickableUrl(
    content: Map<Int, String>?,
    thinText: Boolean?,
    secondaryAction: (() -> Unit)?,
    trackingEvent: (() -> Unit)? = null
) {
    content?.let { pairs ->
        val fullContent = text
        val span = SpannableStringBuilder()
        span.append(fullContent)
        pairs.forEach { (linkedContentRes, url) ->
            val linkedContent: String = context.getString(linkedContentRes)
            if (fullContent.contains(linkedContent)) {
                val open = fullContent.indexOf(linkedContent)
                val end = open + linkedContent.length
                span.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        trackingEvent?.invoke()
                        secondaryAction?.invoke()
                        runCatching { this@bindClickableUrl.context.openUrl(url) }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ContextCompat.getColor(context, R.color.olx_blue_primary)
                        // Null and false both switch to the medium font; only true keeps the
                        // view's own typeface.
                        if (thinText != true) {
                            ds.typeface = ResourcesCompat.getFont(context, com.norravia.design.code.R.font.olx_medium)
                        }
                        ds.isUnderlineText = false
                    }
                }, open, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        text = (SpannedString(span))
        movementMethod = LinkMovementMethod.getInstance()
    }
}

/**
 * Like bindClickableUrl, but the keys are literal substrings and a tap runs the mapped lambda. The
 * medium font is always applied.
 */
@BindingAdapter("textContentClickable")
fun TextView.bindClickableContent(content: Map<String, () -> Unit>?) {
    content?.let { pairs ->
        val fullContent = text
        val span = SpannableStringBuilder()
        span.append(fullContent)
        pairs.forEach { (linkedContent, openUrl) ->
            if (fullContent.contains(linkedContent)) {
                val start = fullContent.indexOf(linkedContent)
                val end = start + linkedContent.length
                span.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        openUrl()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ContextCompat.getColor(
                            context,
                            R.color.olx_blue_primary
                        )
                        ds.typeface = ResourcesCompat.getFont(
                            context,
                            com.norravia.design.code.R.font.olx_medium
                        )
                        ds.isUnderlineText = false
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        text = SpannedString(span)
        movementMethod = LinkMovementMethod.getInstance()
    }
}

/**
 * Unlike the other span adapters, this one rewrites the text and sets LinkMovementMethod even when
 * the map is null or empty.
 */
@BindingAdapter("underlineClickable")
fun TextView.bindUnderlineClickableSpans(content: Map<String, () -> Unit>?) {
    val span = SpannableStringBuilder(text)
    content?.forEach {
        span.setClickableSpan(this, it.key, it.value)
    }
    text = span
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Both attributes are required. A null subtext leaves the view untouched, while a null action
 * gives an underlined span whose tap does nothing.
 */
@BindingAdapter("underlineClickableSubText", "underlineClickableAction", requireAll = true)
fun TextView.bindUnderlineClickableSpan(subtext: String?, action: (() -> Unit)?) {
    var span = SpannableStringBuilder(text)
    subtext?.let {
        with(span) {
            setClickableSpan(this@bindUnderlineClickableSpan, subtext, action)
        }
        text = span
        movementMethod = LinkMovementMethod.getInstance()
    }
}

/**
 * With nonStandardBold the medium font is applied through CustomTypefaceSpan instead of a bold
 * style. The text is only rewritten when the subtext occurs. INCLUSIVE_INCLUSIVE extends the span
 * to text inserted at either edge.
 */
@BindingAdapter("boldSubText", "nonStandardBold", requireAll = false)
fun TextView.bindBoldSpan(subtext: String?, nonStandardBold: Boolean) {
    subtext?.let {
        val span = SpannableStringBuilder(text)
        val boldSpan = if (nonStandardBold) {
            val olxMediumFont = ResourcesCompat.getFont(context, com.norravia.design.code.R.font.olx_medium)
            CustomTypefaceSpan(olxMediumFont)
        } else
            StyleSpan(Typeface.BOLD)
        text.let {
            if (it.contains(subtext)) {
                val startPosition = it.indexOf(subtext)
                val endPosition = startPosition + subtext.length
                span.setSpan(
                    boldSpan,
                    startPosition,
                    endPosition,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                text = span
            }
        }
    }
}

@BindingAdapter("bulletSubText")
fun TextView.bindBulletSpan(subtext: String) {
    val span = SpannableStringBuilder(
        text
    )
    // The argument is the gap width in pixels between the bullet and the text.
    val bulletSpan = BulletSpan(12)
    text.let {
        if (it.contains(subtext)) {
            val startPosition = it.indexOf(subtext)
            val endPosition = startPosition + subtext.length
            span.setSpan(
                bulletSpan,
                startPosition,
                endPosition,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            text = span
        }
    }
}

/**
 * True removes the view from layout, false shows it.
 */
@BindingAdapter("gone")
fun gone(view: View, value: Boolean) {
    view.visibility = if (value) {
        View.GONE
    } else {
        View.VISIBLE
    }
}

/**
 * True hides the view but keeps its layout space.
 */
@BindingAdapter("invisible")
fun invisible(view: View, value: Boolean) {
    view.visibility = if (value) {
        View.INVISIBLE
    } else {
        View.VISIBLE
    }
}

/**
 * The inverse of gone: false removes the view from layout.
 */
@BindingAdapter("visible")
fun visible(view: View, value: Boolean) {
    view.visibility = if (value) {
        View.VISIBLE
    } else {
        View.GONE
    }
}


/**
 * False does nothing, so focus already held is not cleared.
 */
@BindingAdapter("requestFocus")
fun requestFocus(view: View, requestFocus: Boolean) {
    if (requestFocus) {
        view.isFocusableInTouchMode = true
        view.requestFocus()
    }
}

/**
 * Each binding installs a new listener with its own lastTimeClicked. The window counts from the
 * last accepted click, not the last tap. Example: with a 1000 ms interval, clicks at 5000 and 5600
 * ms elapsed time give 600 < 1000, so the second is dropped. A click at 6100 gives 1100, so it
 * passes.
 */
@BindingAdapter("onThrottleClick", "throttleInterval", requireAll = false)
fun View.throttleClick(clickListener: View.OnClickListener, throttleInterval: Int?) {
    val interval = throttleInterval ?: DEFAULT_THROTTLE_INTERVAL
    var lastTimeClicked: Long = 0
    setOnClickListener { view ->
        if (SystemClock.elapsedRealtime() - lastTimeClicked < interval) {
            return@setOnClickListener
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        clickListener.onClick(view)
    }
}

@BindingAdapter("visibleIfNotNull")
fun visibleIfNotNull(view: View, target: Any?) {
    view.visibility = if (target != null) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

/**
 * Same mapping as visibleIfNotNull.
 */
@BindingAdapter("goneIfNull")
fun goneIfNull(view: View, value: Any?) {
    view.visibility = if (value != null) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

@BindingAdapter("goneIfBlank")
fun goneIfBlank(view: View, value: String?) {
    // Null, empty and whitespace-only strings all hide the view.
    val shouldHide = value.isNullOrBlank()
    view.visibility = if (shouldHide) {
        View.GONE
    } else {
        View.VISIBLE
    }
}

@BindingAdapter("goneIfBlankAndCondition", "condition", requireAll = true)
fun goneIfBlankAndCondition(view: View, value: String, condition: Boolean) {
    // The view is shown only when condition is true and value has non-whitespace text; every other
    // case is GONE.
    val shouldHide = condition && value.isNotBlank()
    view.visibility = if (shouldHide) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

/**
 * The search runs on the TextView's current text, not on the builder. Only the first occurrence is
 * marked, and an absent subText adds nothing.
 */
private fun SpannableStringBuilder.setClickableSpan(
    textView: TextView,
    subText: String,
    onClick: (() -> Unit)?
) {
    var clickableStart: Int = 0
    var clickableEnd: Int = 0
    if (textView.text.contains(subText)) {
        clickableStart = textView.text.indexOf(subText)
        clickableEnd = clickableStart + subText.length
        setSpan(
            object : ClickableSpan() {
                override fun onClick(v: View) {
                    onClick?.invoke()
                }

                override fun updateDrawState(ds: TextPaint) {
                    // The underline is forced, and the color is reset to the view's text color, so
                    // the link color set by super is overridden.
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color = textView.currentTextColor
                }
            },
            clickableStart,
            clickableEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

/**
 * This only acts when the direct parent is a ConstraintLayout. Cloning copies the current
 * constraints, so applyTo writes them back with only this view's bias changed, keyed by its id.
 */
@BindingAdapter("constraintHorizontalBias")
fun View.setHorizontalBias(bias: Float) {
    val set = ConstraintSet()
    (parent as? ConstraintLayout)?.let { constraintLayout ->
        set.clone(constraintLayout)
        set.setHorizontalBias(id, bias)
        set.applyTo(constraintLayout)
    }
}
