package com.norravia.homefeed.domain.tracking

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CarouselsTrackingStateTest {

    @Test
    fun `tracking waits for the advert and both ad carousels, and a loaded carousel stays loaded`() {
        val state = CarouselsTrackingState()
        state.update(isLastSeenAdsLoaded = true, isObservedAdsLoaded = false)
        state.onBaxterLoaded()
        assertFalse(state.shouldTrack)

        state.update(isLastSeenAdsLoaded = false, isObservedAdsLoaded = true)
        assertTrue(state.shouldTrack)
    }

    @Test
    fun `a disabled advert and hidden carousels are not waited for`() {
        val state = CarouselsTrackingState()
        state.update(isLastSearchLoaded = null, isDailyDealsLoaded = null, isLastSeenAdsLoaded = true, isObservedAdsLoaded = true)
        assertFalse(state.shouldTrack)
        state.onBaxterDisabled()
        assertTrue(state.shouldTrack)
    }

    @Test
    fun `after the loading deadline tracking goes ahead whatever has loaded`() {
        val state = CarouselsTrackingState()
        assertFalse(state.shouldTrack)
        state.onLoadingDeadlineReached()
        assertTrue(state.shouldTrack)
    }
}
