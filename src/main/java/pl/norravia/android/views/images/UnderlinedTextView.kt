/*
 * Text view that underlines every text passed through setText(CharSequence, BufferType), so
 * callers never add the underline themselves.
 */
package pl.norravia.android.views.images

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

open class UnderlinedTextView : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Null becomes an empty string, so the view never holds null text. Copying into a fresh
        // SpannableString keeps the caller's spans and leaves the caller's object unchanged.
        val spannableString = SpannableString(text ?: "")
        // The underline covers the whole copy; for empty text it spans zero characters.
        spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
        super.setText(spannableString, type)
    }
}
