package pl.velvolin.tracker2

import com.norravia.common.tracker.TrackerData
import com.norravia.common.util.TrackingHelperParameters

import pl.velvolin.tracker2.extensions.zoneId

internal fun TrackingHelperImpl.trackBuyPackageCityClick(
    data: TrackerData,
    params: TrackingHelperParameters
) {
    // TrackerData's member extensions need it in scope as dispatch receiver
    with(data) {
        // Zone id and label go together in one call; only these and the user id are sent.
        data.zoneId(params.zoneId, params.zoneLabel)
        data.userId()
    }
}
