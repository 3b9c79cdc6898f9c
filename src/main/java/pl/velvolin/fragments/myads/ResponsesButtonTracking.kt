/*
 * Tracker callback that tags the event data with the given ad id and a myAds touch-point button.
 */
package pl.velvolin.fragments.myads

import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.adId

internal class ResponsesButtonTracking(
    private val adId: String
) : (TrackerData) -> Unit {

    override fun invoke(trackerData: TrackerData) {
        trackerData.adId(adId)
        with(trackerData) { touchPointButton("myAds") }
    }
}
