package com.norravia.ui.widget

import android.content.Context
import kotlin.math.roundToInt

/** This many dp in pixels for the context's screen density, rounded to whole pixels. */
fun Int.dpToPx(context: Context): Int = (this * context.resources.displayMetrics.density).roundToInt()
