/*
 * Fills the TrackerData for buy-package step two with a touch point, the level-one category id and
 * name, and the user id.
 */
package pl.velvolin.tracker2

import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.extraData
import com.norravia.common.util.TrackingHelperParameters

internal suspend inline fun TrackBuyPackageStep2Event(
    data: TrackerData,
    trackingHelperParameters: TrackingHelperParameters
) {
    with(data) {
        // An explicit originalTouchPointButton is used first; previousTouchPointButton runs only
        // when it is null.
        trackingHelperParameters.originalTouchPointButton?.let {
            data.touchPointButton(it)
        } ?: data.previousTouchPointButton()

        data.extraData("cat_l1_id", trackingHelperParameters.categoryL1?.first)
        data.extraData("cat_l1_name", trackingHelperParameters.categoryL1?.second)
        data.userId()
    }
}
