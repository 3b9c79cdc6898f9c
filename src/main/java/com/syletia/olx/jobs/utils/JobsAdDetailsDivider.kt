/*
 * A divider view that paints itself with a grey color resource from either constructor and forces
 * its own height whenever layout params are assigned.
 */
package com.syletia.olx.jobs.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.norravia.ui.R

class JobsAdDetailsDivider : View {

    constructor(context: Context) : super(context) {
        setBackgroundColor()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setBackgroundColor()
    }

    private fun setBackgroundColor() {
        setBackgroundResource(R.color.olx_grey2_opaque)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        (params as? ViewGroup.MarginLayoutParams)?.let {
            // Only margin layout params get the fixed olx_grid_1 height, and other types pass
            // through unchanged.
            val height = resources.getDimensionPixelSize(R.dimen.olx_grid_1)
            it.height = height
        }
        super.setLayoutParams(params)
    }
}
