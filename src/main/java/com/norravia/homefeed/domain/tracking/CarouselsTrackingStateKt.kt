/*
 * Remembers a saveable CarouselsTrackingState and forces its tracking deadline 2000 ms after it
 * first enters composition.
 */
@file:JvmName("CarouselsTrackingStateKt")

package com.norravia.homefeed.domain.tracking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.rememberSaveable
import kotlinx.coroutines.delay

@Composable
fun rememberCarouselsTrackingState(): CarouselsTrackingState {
    val state = rememberSaveable(saver = CarouselsTrackingState.saver) {
        CarouselsTrackingState()
    }

    // Keyed on Unit, so it runs once per entry into composition. Leaving composition early cancels
    // the delay, and after state restoration the timer starts again.
    LaunchedEffect(Unit) {
        delay(2000)
        state.onLoadingDeadlineReached()
    }

    return state
}
