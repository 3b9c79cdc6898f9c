package pl.velvolin.tracker2

import com.norravia.common.tracker.TrackerData

/**
 * Records only the user id for the empty active packages view.
 */
internal suspend inline fun TrackEmptyActivePackagesView(data: TrackerData) {
    with(data) {
        data.userId()
    }
}
