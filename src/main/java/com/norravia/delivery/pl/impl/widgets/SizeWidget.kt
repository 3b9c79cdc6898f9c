/*
 * A CheckableView that inflates its own size layout and uses a checked-state background; once it
 * is checked, tapping it again does nothing.
 */
package com.norravia.delivery.pl.impl.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.norravia.delivery.pl.impl.R

class SizeWidget : CheckableView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        // Attaching the inflated views to this view makes any Checkable children follow its
        // checked state.
        inflater.inflate(R.layout.widget_size, this, true)

        background = ContextCompat.getDrawable(context, R.drawable.bg_checked_widget)
    }

    /**
     * Returning false here skips both toggle() and the click listeners.
     */
    override fun performClick(): Boolean {
        // this disallows unselect-ing the widget
        return if (isChecked) false else super.performClick()
    }
}
