/*
 * A divider view whose colour, height and side margins follow AbTestConfig.isEnabled(). The colour
 * is fixed at construction, while size and margins are rewritten whenever layout params are
 * assigned.
 */
package pl.velvolin.abtests.adcompartments

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import pl.tablica.R

/**
 * Divider view
 * height = olx_grid_1
 * marginStart = olx_grid_16
 * marginEnd = olx_grid_16
 * background color:
 *    Exp active -> olx_grey2
 *    Exp not active -> olx_grey3
 *
 * For AB Test
 * height = olx_grid_8
 * margin = 0
 * background color = olx_grey2
 */
class AdDetailsDivider : View {

    /**
     * Both constructors set the background because they do not chain to each other.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyBackground()
    }

    constructor(context: Context) : super(context) {
        applyBackground()
    }

    private fun applyBackground() {
        // Read once at construction, so a later flag change does not recolour an existing divider.
        val color = if (AbTestConfig.isEnabled()) R.color.olx_grey2_opaque
                    else R.color.olx_grey3_opaque

        setBackgroundResource(color)
    }

    /**
     * Intercepts params from inflation or addView, overwriting any XML height and margins; params
     * without margin support pass through unchanged.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        (params as? ViewGroup.MarginLayoutParams)?.let { l ->
            if (AbTestConfig.isEnabled()) {
                l.height = resources.getDimensionPixelSize(R.dimen.olx_grid_8)
                l.marginStart = 0
                l.marginEnd = 0
            } else {
                l.height = resources.getDimensionPixelSize(R.dimen.olx_grid_1)
                l.marginStart = resources.getDimensionPixelOffset(R.dimen.olx_grid_16)
                l.marginEnd = resources.getDimensionPixelOffset(R.dimen.olx_grid_16)
            }
        }

        super.setLayoutParams(params)
    }

}
