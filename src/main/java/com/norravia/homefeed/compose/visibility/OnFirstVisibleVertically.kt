package com.norravia.homefeed.compose.visibility

import androidx.annotation.FloatRange
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned

private const val DEFAULT_VISIBLE_HEIGHT_RATIO_THRESHOLD = .3f

/**
 * A common use case modifier indicating if composable is shown vertically.
 * It calls the callback when the specified part of the item is visible for the first time from the moment this condition is true.
 *
 * @param visibleHeightRatioThreshold the required ratio of visible height to total height
 * @param key used to remember the saved state of the composable
 * @param enabled a cheap way for avoiding extra calculation if [enabled] is false
 * @param callback callback passed when composable is visible
 *
 */
fun Modifier.onFirstVisibleVertically(
    @FloatRange(0.0, 1.0)  visibleHeightRatioThreshold: Float = DEFAULT_VISIBLE_HEIGHT_RATIO_THRESHOLD,
    key: String,
    enabled: Boolean,
    callback: () -> Unit
): Modifier {
    // When disabled no state is remembered and the callback never runs.
    return if (enabled) {
        composed {
            // Saved under key so the callback stays fired once across recomposition and state
            // restoration; a new key starts a new "not yet seen" state.
            val wasVisibleState: MutableState<Boolean> = rememberSaveable(key) { mutableStateOf(false) }
            // After the first sighting the positioning listener is dropped, so no further bounds
            // work runs and the callback cannot repeat.
            if (!wasVisibleState.value) {
                val visibleCallback = remember(visibleHeightRatioThreshold, callback, wasVisibleState) {
                    { layout: LayoutCoordinates ->
                        val bounds = layout.boundsInRoot()
                        // Ratio of on-screen height to full height, since boundsInRoot is clipped
                        // to the root; e.g. 60 px visible of a 200 px item gives 0.3, which does
                        // not pass the default threshold of 0.3.
                        val visibleHeightRatio = bounds.run { (bottom - top) / layout.size.height }

                        // Strictly greater than the threshold, so a threshold of 1.0 is never
                        // reached.
                        if(visibleHeightRatio>visibleHeightRatioThreshold){
                            callback()
                            // Set after the callback, so it runs once before this modifier
                            // recomposes to the plain chain.
                            wasVisibleState.value = true
                        }
                    }
                }
                onGloballyPositioned(visibleCallback)
            } else {
                this
            }
        }
    } else {
        this
    }
}
