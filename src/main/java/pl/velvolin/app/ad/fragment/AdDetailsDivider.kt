/*
 * Draws a solid divider view: both constructors apply the same background colour, and
 * setLayoutParams overrides the height with a dimension resource before the params reach the
 * superclass.
 */
package pl.velvolin.app.ad.fragment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.norravia.ui.R

class AdDetailsDivider : View {
    constructor(context: Context) : super(context) {
        setBackgroundColor()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setBackgroundColor()
    }

    /**
     * Both the code-built and the XML-inflated constructors call this, so every divider gets the
     * same colour.
     */
    private fun setBackgroundColor() {
        setBackgroundResource(R.color.olx_grey2_opaque)
    }

    /**
     * Params that are not MarginLayoutParams pass through unchanged and keep whatever height they
     * carry.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        // The divider always uses a fixed height, whatever height the params carry
        (params as? ViewGroup.MarginLayoutParams)?.also {
            it.height = resources.getDimensionPixelSize(R.dimen.olx_grid_8)
        }
        super.setLayoutParams(params)
    }
}
