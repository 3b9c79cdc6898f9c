package pl.velvolin.tracker2

import com.norravia.common.tracker.TrackerData
import com.norravia.common.util.TrackingHelperParameters

internal fun TrackingHelperImpl.trackBuyPackageIndexBuyAgain(
    data: TrackerData,
    params: TrackingHelperParameters
) {
    // TrackerData's member extensions need it in scope as dispatch receiver
    with(data) {
        // Prefers the original touch point from params and falls back to the previous one when it
        // is null.
        params.originalTouchPointButton?.let {
            data.touchPointButton(it)
        } ?: data.previousTouchPointButton()
        data.userId()
        data.sellerType()
    }
}
