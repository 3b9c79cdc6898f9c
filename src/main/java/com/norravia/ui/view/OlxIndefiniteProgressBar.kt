/*
 * Shows an animated progress drawable picked by a style number, with an optional tint. The style
 * is read from XML at construction and assigned through the style setter, which resolves the
 * drawable and passes it with the tint to the parent's setAnimatedDrawableRes. With the random
 * style, a new big variant is picked each time the view becomes visible.
 */
package com.norravia.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import com.norravia.ui.R

/**
 * View that shows an animated indefinite progress indicator.
 */
@StabilityInferred(parameters = 0)
class OlxIndefiniteProgressBar constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : OlxAnimatedImageView(context, attrs) {

    var style: Style = Style()
        set(value) {
            field = value
            // Each assignment, including the one in init, resolves the drawable again and
            // reapplies the tint.
            setAnimatedDrawableRes(getStyleRes(value.progressStyle), value.tint)
        }

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.OlxIndefiniteProgressBar, 0, 0).also {
            val styleIndex = it.getInt(R.styleable.OlxIndefiniteProgressBar_progressStyle, STYLE_THREE_DOTS)
            // If reading the tint throws, the tint falls back to null instead of failing
            // construction.
            val tint = runCatching {
                it.getColorStateList(R.styleable.OlxIndefiniteProgressBar_progressTint)
            }.getOrDefault(null)
            style = Style(styleIndex, tint)
        }.recycle()
        scaleType = ImageView.ScaleType.FIT_CENTER
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        // Only the random style picks again here, so toggling visibility may switch between x and
        // o.
        if (visibility == View.VISIBLE && style.progressStyle == STYLE_BIG_RANDOM) {
            setAnimatedDrawableRes(BIG_RANDOM_LIST.random(), style.tint)
        }
        super.onVisibilityChanged(changedView, visibility)
    }

    /**
     * Any unlisted value, for example 7, falls back to three dots; the layout editor always gets
     * the x for the random style.
     */
    private fun getStyleRes(style: Int) = when (style) {
        STYLE_BIG_X -> R.drawable.olx_anim_big_x
        STYLE_BIG_O -> R.drawable.olx_anim_big_o
        STYLE_BIG_RANDOM -> if (isInEditMode) R.drawable.olx_anim_big_x else BIG_RANDOM_LIST.random()
        else -> R.drawable.olx_anim_three_dots
    }

    @StabilityInferred(parameters = 0)
    class Style(val progressStyle: Int = STYLE_THREE_DOTS, val tint: ColorStateList? = null)

    companion object {
        /** Vector progress using three rotating dots.  */
        const val STYLE_THREE_DOTS = 0

        /** Vector progress using rotating big 'x'.  */
        const val STYLE_BIG_X = 1

        /** Vector progress using rotating big 'o'.  */
        const val STYLE_BIG_O = 2

        /** Vector progress using rotating random big variant each time it appears.  */
        const val STYLE_BIG_RANDOM = 3

        private val BIG_RANDOM_LIST = listOf(R.drawable.olx_anim_big_x, R.drawable.olx_anim_big_o)
    }
}
