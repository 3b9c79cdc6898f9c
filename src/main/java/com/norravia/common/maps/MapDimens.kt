package com.norravia.common.maps

import android.content.Context
import android.util.TypedValue

/**
 * The theme's dimension attribute in whole pixels, or defaultPx when the theme does not set it.
 */
fun resolvePxDimenFromAttr(context: Context, attr: Int, defaultPx: Int): Int {
    val value = TypedValue()
    return if (context.theme.resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_DIMENSION) {
        TypedValue.complexToDimensionPixelSize(value.data, context.resources.displayMetrics)
    } else {
        defaultPx
    }
}
