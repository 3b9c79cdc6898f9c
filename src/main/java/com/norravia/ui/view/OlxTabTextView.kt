package com.norravia.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Tab label that is set in the medium font while selected and in the regular font otherwise.
 */
class OlxTabTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val mediumTypeface by lazy(OlxTabTextViewMediumTypeFace(this))
    private val regularTypeface by lazy(OlxTabTextViewRegularTypeFace(this))

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        typeface = if (selected) mediumTypeface else regularTypeface
    }
}
