/*
 * Builds a suspend TrackerData block for the paid-confirmation pageview from plain arguments
 * rather than a TrackingHelperParameters object. Each argument is captured and handed to one
 * tracker call, so the caller must gather every value beforehand. The calls run in listing order
 * when the block is invoked.
 */
package pl.velvolin.tracker2

import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.adId
import com.norravia.common.tracker.extraData
import com.norravia.common.tracker.itemCondition
import pl.velvolin.tracker2.extensions.featureCodes
import pl.velvolin.tracker2.extensions.featureTypes
import pl.velvolin.tracker2.extensions.listingFeeVisibility
import pl.velvolin.tracker2.extensions.sellerType
import pl.velvolin.tracker2.extensions.subCategories
import pl.velvolin.tracker2.extensions.takeRateVisibility
import pl.velvolin.tracker2.extensions.vasFlow
import pl.velvolin.tracker2.extensions.vasPurchase
import pl.velvolin.tracker2.extensions.zoneId

/**
 * packetId is recorded under package_id and productId under package_variant_id. The nullable
 * inputs (categoryL1, takeRateVisible, adCategoryId, adItemCondition, featureCode, featureType and
 * discountVisible) pass through unchanged. For example, categoryL1 = 5 to "Toys" gives extraData
 * ("cat_l1_id", 5) and ("cat_l1_name", "Toys"), while a null categoryL1 gives null to both.
 */
fun trackBundlesConfirmPaidPageview(
    adId: String,
    zoneId: String,
    zoneLabel: String,
    listingFeeVisible: Boolean,
    packetId: String,
    productId: String,
    categoryL1: Pair<Int, String>?,
    subCategories: List<Pair<Int, String>>,
    takeRateVisible: Boolean?,
    adCategoryId: String?,
    adItemCondition: String?,
    sellerType: String,
    vasPurchase: String,
    featureCode: List<String>?,
    featureType: List<String>?,
    vasFlow: String,
    discountVisible: Boolean?,
): suspend TrackerData.() -> Unit = {
    previousTouchPointButton()
    adId(adId)
    zoneId(zoneId, zoneLabel)
    listingFeeVisibility(listingFeeVisible)
    extraData("package_id", packetId)
    extraData("package_variant_id", productId)
    extraData("cat_l1_id", categoryL1?.first)
    extraData("cat_l1_name", categoryL1?.second)
    subCategories(subCategories)
    takeRateVisibility(takeRateVisible)
    categoryId(adCategoryId)
    itemCondition(adItemCondition)
    sellerType(sellerType)
    vasPurchase(vasPurchase)
    userId()
    featureCodes(featureCode)
    featureTypes(featureType)
    vasFlow(vasFlow)
    extraData("discount_visibility", discountVisible)
}
