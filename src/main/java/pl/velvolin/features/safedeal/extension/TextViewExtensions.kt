package pl.velvolin.features.safedeal.extension

import android.widget.TextView
import androidx.annotation.DrawableRes

/**
 * Puts [drawable] at the end of the text (right in left-to-right layouts), keeping the other
 * compound drawables.
 */
fun TextView.setDrawableAtEnd(@DrawableRes drawable: Int) {
    val (start, top, _, bottom) = compoundDrawablesRelative
    setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, context.getDrawable(drawable), bottom)
}

/**
 * Puts [drawable] at the start of the text, keeping the other compound drawables.
 */
fun TextView.setDrawableAtStart(@DrawableRes drawable: Int) {
    val (_, top, end, bottom) = compoundDrawablesRelative
    setCompoundDrawablesRelativeWithIntrinsicBounds(context.getDrawable(drawable), top, end, bottom)
}
