/*
 * Fills a TrackerData for a VAS page view. Every value except adId comes from
 * TrackingHelperParameters: the flow, previous touch points, categories, ad metadata, seller type,
 * the listing-fee flag and the discount visibility flag.
 */
package pl.velvolin.tracker2

import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.adId
import com.norravia.common.tracker.extraData
import com.norravia.common.tracker.itemCondition
import com.norravia.common.util.TrackingHelperParameters
import com.syletia.olx.monetization.presentation.promote.withoutListingFee
import pl.velvolin.tracker2.extensions.listingFeeVisibility
import pl.velvolin.tracker2.extensions.sellerType
import pl.velvolin.tracker2.extensions.subCategories
import pl.velvolin.tracker2.extensions.vasFlow

internal fun TrackerData.trackVasPageView(
    adId: String,
    trackingHelperParameters: TrackingHelperParameters,
) {
    adId(adId)
    vasFlow(trackingHelperParameters.vasFlow)
    previousTouchPointButton()
    previousTouchPointPage()
    extraData("cat_l1_id", trackingHelperParameters.categoryL1?.first)
    extraData("cat_l1_name", trackingHelperParameters.categoryL1?.second)
    subCategories(trackingHelperParameters.subCategories)
    // When adMetadata is null, the safe calls pass null for both category id and item condition.
    categoryId(trackingHelperParameters.adMetadata?.categoryId)
    itemCondition(trackingHelperParameters.adMetadata?.itemCondition)
    sellerType(trackingHelperParameters.sellerType)
    userId()
    // As in trackVasInfoIconView, the flow decides whether listingFeeVisible is reported at all.
    if (!trackingHelperParameters.vasFlow.withoutListingFee()) {
        listingFeeVisibility(trackingHelperParameters.listingFeeVisible)
    }
    extraData("discount_visibility", trackingHelperParameters.vasDiscountVisible)
}
