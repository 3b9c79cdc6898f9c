/*
 * Checks when CarouselsTrackingState allows tracking. update reports each carousel's load state,
 * onBaxterLoaded and onBaxterDisabled settle the advert, and onLoadingDeadlineReached turns
 * tracking on regardless. shouldTrack is read both directly and through snapshotFlow, and the last
 * test shows that it notifies snapshot readers when it changes.
 */
package com.norravia.homefeed.domain.tracking

import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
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

        // This update reports last-seen ads as false, yet tracking starts, so the earlier true for
        // last-seen ads is kept alongside the new true for observed ads.
        state.update(isLastSeenAdsLoaded = false, isObservedAdsLoaded = true)
        assertTrue(state.shouldTrack)
    }

    @Test
    fun `a disabled advert and hidden carousels are not waited for`() {
        val state = CarouselsTrackingState()
        // Null marks a carousel as hidden, so last search and daily deals are not waited for;
        // tracking still waits on the advert until it is disabled.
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

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun `a reader of shouldTrack is told when the deadline passes after it first read`() = runTest(UnconfinedTestDispatcher()) {
        val state = CarouselsTrackingState()
        val seen = mutableListOf<Boolean>()
        // snapshotFlow emits the current value on first collection, which gives the false at the
        // start of the expected list.
        val reader = launch { snapshotFlow { state.shouldTrack }.collect { seen += it } }

        state.onLoadingDeadlineReached()
        // Outside a composition, snapshot writes reach snapshotFlow only when apply notifications
        // are sent; runCurrent then lets the collector take the new value.
        Snapshot.sendApplyNotifications()
        runCurrent()

        assertEquals(listOf(false, true), seen)
        reader.cancel()
    }
}
