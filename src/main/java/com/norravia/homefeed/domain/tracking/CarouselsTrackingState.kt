/*
 * Records which home feed carousel sources have reported loading and derives shouldTrack from
 * those flags as Compose snapshot state. Callers mark progress through the event methods and
 * update(), and the saver lets the flags survive saved-state restoration through rememberSaveable.
 */
package com.norravia.homefeed.domain.tracking

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.setValue

/**
 * A class to hold the state of asynchronous data loading for various content sources.
 * When all required sources are loaded, shouldTrack becomes true, signaling that the UI is ready for tracking.
 */
@Stable
class CarouselsTrackingState(
    isBaxterAdLoaded: Boolean? = false,
    isLastSearchLoaded: Boolean? = null,
    isDailyDealsLoaded: Boolean? = null,
    isLastSeenAdsLoaded: Boolean = false,
    isObservedAdsLoaded: Boolean = false,
    isLoadingDeadlineReached: Boolean = false,
) {
    // Snapshot state, so whatever reads shouldTrack in composition recomposes when a source loads
    // or the deadline passes after it first read.
    private var isBaxterAdLoaded by mutableStateOf(isBaxterAdLoaded)
    /**
     * This defaults to null, so unless a caller passes false, this source never holds back
     * tracking, and update() can only turn it to true.
     */
    private var isLastSearchLoaded by mutableStateOf(isLastSearchLoaded)
    private var isDailyDealsLoaded by mutableStateOf(isDailyDealsLoaded)
    private var isLastSeenAdsLoaded by mutableStateOf(isLastSeenAdsLoaded)
    private var isObservedAdsLoaded by mutableStateOf(isObservedAdsLoaded)
    private var isLoadingDeadlineReached by mutableStateOf(isLoadingDeadlineReached)

    /**
     * The deadline overrides every other flag. A default instance returns false because the
     * Baxter, last-seen and observed flags are false. After onBaxterDisabled() and
     * update(isLastSeenAdsLoaded = true, isObservedAdsLoaded = true), it returns true, because the
     * null flags count as loaded.
     */
    val shouldTrack: Boolean
        get() = isLoadingDeadlineReached ||
                (isBaxterAdLoaded != false &&
                        (isLastSearchLoaded != false) &&
                        (isDailyDealsLoaded != false) &&
                        isLastSeenAdsLoaded &&
                        isObservedAdsLoaded)

    fun onLoadingDeadlineReached() {
        isLoadingDeadlineReached = true
    }

    fun onBaxterLoaded() {
        isBaxterAdLoaded = true
    }

    fun onBaxterDisabled() {
        // Null marks the ad as not needed, and shouldTrack treats that the same as loaded.
        isBaxterAdLoaded = null
    }

    /**
     * Flags only latch to true. Passing false or null leaves a source's current value, so a later
     * partial update cannot undo earlier progress.
     */
    fun update(
        isLastSearchLoaded: Boolean? = null,
        isDailyDealsLoaded: Boolean? = null,
        isLastSeenAdsLoaded: Boolean,
        isObservedAdsLoaded: Boolean,
    ) {
        if (isLastSearchLoaded == true) this.isLastSearchLoaded = true
        if (isDailyDealsLoaded == true) this.isDailyDealsLoaded = true
        if (isLastSeenAdsLoaded) this.isLastSeenAdsLoaded = true
        if (isObservedAdsLoaded) this.isObservedAdsLoaded = true
    }

    companion object {
        /**
         * Saves the six flags by position, and restore must read the same indices. Missing entries
         * fall back to null for the first three flags and false for the rest, while a non-Boolean
         * in the first three slots fails the cast.
         */
        val saver: Saver<CarouselsTrackingState, Any> = listSaver(
            save = { state ->
                listOf(
                    state.isBaxterAdLoaded,
                    state.isLastSearchLoaded,
                    state.isDailyDealsLoaded,
                    state.isLastSeenAdsLoaded,
                    state.isObservedAdsLoaded,
                    state.isLoadingDeadlineReached,
                )
            },
            restore = { list ->
                CarouselsTrackingState(
                    isBaxterAdLoaded = list.getOrNull(0) as Boolean?,
                    isLastSearchLoaded = list.getOrNull(1) as Boolean?,
                    isDailyDealsLoaded = list.getOrNull(2) as Boolean?,
                    isLastSeenAdsLoaded = list.getOrNull(3) as? Boolean ?: false,
                    isObservedAdsLoaded = list.getOrNull(4) as? Boolean ?: false,
                    isLoadingDeadlineReached = list.getOrNull(5) as? Boolean ?: false,
                )
            }
        )
    }
}
