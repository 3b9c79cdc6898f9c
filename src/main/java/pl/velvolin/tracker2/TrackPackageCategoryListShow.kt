/*
 * Fills a TrackerData with the fields for showing the package category list. Apart from
 * previousTouchPointButton() and userId(), every value is read from the given
 * TrackingHelperParameters. The body is identical to trackPackageCategoryListHide, so show and
 * hide always carry the same set of fields.
 */
package pl.velvolin.tracker2

import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.adId
import com.norravia.common.tracker.extraData
import com.norravia.common.tracker.itemCondition
import com.norravia.common.util.TrackingHelperParameters
import pl.velvolin.tracker2.extensions.listingFeeVisibility
import pl.velvolin.tracker2.extensions.subCategories
import pl.velvolin.tracker2.extensions.zoneId

fun TrackerData.trackPackageCategoryListShow(trackingHelperParameters: TrackingHelperParameters) {
    previousTouchPointButton()
    adId(trackingHelperParameters.adId)
    zoneId(trackingHelperParameters.zoneId, trackingHelperParameters.zoneLabel)
    listingFeeVisibility(trackingHelperParameters.listingFeeVisible)
    // The value of packetId is stored under the key package_id.
    extraData("package_id", trackingHelperParameters.packetId)
    // When categoryL1 is null, both cat_l1_id and cat_l1_name get null, since each is read with a
    // safe call.
    extraData("cat_l1_id", trackingHelperParameters.categoryL1?.first)
    extraData("cat_l1_name", trackingHelperParameters.categoryL1?.second)
    subCategories(trackingHelperParameters.subCategories)
    categoryId(trackingHelperParameters.adMetadata?.categoryId)
    itemCondition(trackingHelperParameters.adMetadata?.itemCondition)
    userId()
}
