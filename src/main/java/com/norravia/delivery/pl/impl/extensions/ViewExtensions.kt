/*
 * Small helpers for Android views and transitions. They toggle visibility, dismiss the soft
 * keyboard for a view's window, convert dp to pixels from the screen density, and give transitions
 * a shared 250 ms or 150 ms fast-out-slow-in timing.
 */
package com.norravia.delivery.pl.impl.extensions

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.Transition
import kotlin.math.roundToInt

internal fun View.show() {
    this.visibility = View.VISIBLE
}

internal fun View.hide() {
    // GONE rather than INVISIBLE, so the view also gives up its space in the layout.
    this.visibility = View.GONE
}

internal fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Density ratio, e.g. densityDpi 480 / 160 = 3, so 24 dp gives 72 px; the result is rounded.
 */
fun Context.dpTpPx(dp: Int) =
    (dp * this.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT).roundToInt()

internal const val TRANSITION_DURATION_250MS = 250L
internal const val TRANSITION_DURATION_150MS = 150L

/**
 * Changes and returns the same transition, so the call can be chained where the transition is
 * built.
 */
internal fun Transition.generalFast(): Transition {
    duration = TRANSITION_DURATION_250MS
    interpolator = FastOutSlowInInterpolator()
    return this
}

internal fun Transition.generalFaster(): Transition {
    duration = TRANSITION_DURATION_150MS
    interpolator = FastOutSlowInInterpolator()
    return this
}
