package pl.velvolin.features.safedeal.ui.view

import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat

/**
 * Gives a clickable view the theme's ripple as its foreground, so a tap shows over its image.
 */
fun addForegroundRipple(view: View) {
    val outValue = TypedValue()
    view.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
    view.foreground = ContextCompat.getDrawable(view.context, outValue.resourceId)
}
