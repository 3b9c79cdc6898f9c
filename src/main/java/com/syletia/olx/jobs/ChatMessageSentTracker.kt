/*
 * Fills the tracking payload for a sent chat message with the captured ad and the ad's position in
 * the fragment.
 */
package com.syletia.olx.jobs

import com.norravia.common.data.openapi.Ad
import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.ad
import com.norravia.listing.tracker.adPosition

internal class ChatMessageSentTracker(
    private val ad: Ad,
    private val fragment: JobsAdFragment
) : suspend (TrackerData) -> Unit {
    override suspend fun invoke(data: TrackerData) {
        data.ad(ad)
        // adPosition is read from the fragment on each invoke, not at construction, so the value
        // tracked is the fragment's value at that moment.
        data.adPosition(fragment.adPosition)
    }
}
