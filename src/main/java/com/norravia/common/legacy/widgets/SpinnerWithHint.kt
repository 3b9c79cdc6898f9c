package com.norravia.common.legacy.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.BaseAdapter
import android.widget.SpinnerAdapter
import androidx.appcompat.widget.AppCompatSpinner
import com.norravia.common.widgets.adapters.HintSpinnerAdapter

/**
 * A spinner that shows a hint until the user chooses an item: with a [HintSpinnerAdapter] the
 * hint sits after the items and is selected when the adapter is set.
 */
open class SpinnerWithHint @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.spinnerStyle,
) : AppCompatSpinner(context, attrs, defStyleAttr) {

    var hint: String? = null
        set(value) {
            field = value
            (adapter as? BaseAdapter)?.notifyDataSetChanged()
        }

    override fun setAdapter(adapter: SpinnerAdapter?) {
        super.setAdapter(adapter)
        if (adapter is HintSpinnerAdapter) {
            setSelection(adapter.hintPosition, false)
        }
    }
}
