/*
 * Adds the given touch point button, then the user id, to the TrackerData.
 */
package pl.velvolin.tracker2

import com.norravia.common.tracker.TrackerData

internal suspend inline fun TrackBuyPackageStep1Event(
    data: TrackerData,
    touchPointButton: String
) {
    with(data) {
        data.touchPointButton(touchPointButton)
        data.userId()
    }
}
