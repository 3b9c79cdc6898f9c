/*
 * Fills the TrackerData for the buy-package search bar click with the previous touch point button,
 * the level-one category id and name, and the user id.
 */
package pl.velvolin.tracker2

import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.extraData
import com.norravia.common.util.TrackingHelperParameters

internal suspend inline fun TrackBuypackageSearchBarClick(
    data: TrackerData,
    trackingHelperParameters: TrackingHelperParameters
) {
    with(data) {
        data.previousTouchPointButton()
        data.extraData("cat_l1_id", trackingHelperParameters.categoryL1?.first)
        data.extraData("cat_l1_name", trackingHelperParameters.categoryL1?.second)
        data.userId()
    }
}
