package shared.platform.core.ui.extensions.widgets.slider

import com.google.android.material.slider.RangeSlider

/**
 * Puts both thumbs at the given values, kept inside the slider's range and in order.
 */
fun RangeSlider.setThumbValues(min: Float, max: Float) {
    val from = min.coerceIn(valueFrom, valueTo)
    val to = max.coerceIn(valueFrom, valueTo)
    setValues(minOf(from, to), maxOf(from, to))
}

/**
 * A thumb value as text, without a fraction: 12.7 gives "12".
 */
fun Float.toSafeString(): String = toLong().toString()
