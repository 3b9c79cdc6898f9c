/*
 * Fills a TrackerData with the fields for hiding the package category list. Apart from
 * previousTouchPointButton() and userId(), which take no arguments, every value is read from the
 * given TrackingHelperParameters. The body is identical to trackPackageCategoryListShow, so any
 * change to one event's fields has to be made in both to keep them alike.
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

fun TrackerData.trackPackageCategoryListHide(trackingHelperParameters: TrackingHelperParameters) {
    previousTouchPointButton()
    adId(trackingHelperParameters.adId)
    zoneId(trackingHelperParameters.zoneId, trackingHelperParameters.zoneLabel)
    listingFeeVisibility(trackingHelperParameters.listingFeeVisible)
    extraData("package_id", trackingHelperParameters.packetId)
    // categoryL1 is read as a pair: first goes to cat_l1_id and second to cat_l1_name. When
    // categoryL1 is null, both keys get null.
    extraData("cat_l1_id", trackingHelperParameters.categoryL1?.first)
    extraData("cat_l1_name", trackingHelperParameters.categoryL1?.second)
    subCategories(trackingHelperParameters.subCategories)
    // When adMetadata is null, null is passed for both the category id and the item condition.
    categoryId(trackingHelperParameters.adMetadata?.categoryId)
    itemCondition(trackingHelperParameters.adMetadata?.itemCondition)
    userId()
}
