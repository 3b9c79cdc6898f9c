/*
 * Checkbox that reads its android:text attribute from XML and shows it parsed as HTML in legacy
 * mode.
 */
package pl.norravia.android.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.text.HtmlCompat
import pl.velvolin.commons.R

class HtmlCheckBox : AppCompatCheckBox {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.HtmlCheckBox, 0, 0)
        val string = array.getString(R.styleable.HtmlCheckBox_android_text)
        // A missing attribute leaves the text null.
        text = if (string != null) HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_LEGACY) else null
        // Once recycled, the TypedArray must not be read again.
        array.recycle()
    }
}
