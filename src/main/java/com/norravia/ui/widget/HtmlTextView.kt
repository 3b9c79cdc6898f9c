/*
 * Reads android:text from the XML attributes, passes it through htmlToSpanned and shows the result
 * as the text; when the attribute is absent, the text is set to null.
 */
package com.norravia.ui.widget

import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.norravia.common.extensions.htmlToSpanned
import com.norravia.ui.R
import android.content.Context

class HtmlTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    init {
        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.HtmlTextView, 0, 0)
        val htmlText = styledAttrs.getString(R.styleable.HtmlTextView_android_text)?.let { it.htmlToSpanned() }
        text = htmlText
        styledAttrs.recycle()
    }
}
