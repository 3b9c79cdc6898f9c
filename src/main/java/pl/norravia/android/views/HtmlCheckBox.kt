package pl.norravia.android.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import common.views.res.StyleableIds
import i.f.i.b

class HtmlCheckBox : AppCompatCheckBox {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Attributes are read only from this constructor; the typed array is recycled after the
        // text is taken.
        val array = context.obtainStyledAttributes(attrs, StyleableIds.HtmlCheckBox, 0, 0)
        val string = array.getString(StyleableIds.HtmlCheckBox_text)
        // A missing text attribute leaves the checkbox with null text.
        text = if (string != null) b.a(string, 0) else null
        array.recycle()
    }
}
