/*
 * Fills the TrackerData for the buy-package selection pageview with the previous touch point
 * button, the level-one category id and name, and the user id.
 */
package pl.velvolin.tracker2

import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.extraData
import com.norravia.common.util.TrackingHelperParameters

internal suspend inline fun TrackBuyPackageSelectionPageview(
    data: TrackerData,
    trackingHelperParameters: TrackingHelperParameters
) {
    with(data) {
        data.previousTouchPointButton()
        // When categoryL1 is null, both category calls still run and pass null.
        data.extraData("cat_l1_id", trackingHelperParameters.categoryL1?.first)
        data.extraData("cat_l1_name", trackingHelperParameters.categoryL1?.second)
        data.userId()
    }
}
