package pl.velvolin.tracker2

import com.norravia.common.tracker.TrackerData

/**
 * Records only the user id for the empty expired packages view.
 */
internal suspend inline fun TrackEmptyExpiredPackagesView(data: TrackerData) {
    with(data) {
        data.userId()
    }
}
