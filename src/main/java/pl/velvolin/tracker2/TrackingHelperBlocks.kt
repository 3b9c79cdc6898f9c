/*
 * Fills a TrackerData with the fields of one monetization event, one internal block per event. The
 * private helpers are the building pieces: flowContext writes where the user is, selection writes
 * what was chosen, payment writes order, revenue, quantity and method, and flowAndSelection runs
 * the first two in that order. Each block picks the pieces its event needs and then writes its own
 * values. Those come after the shared ones, so a key written twice, such as discount visibility,
 * keeps the block's value. The blocks return nothing and only add to the receiver's data.
 */
package pl.velvolin.tracker2

import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.adId
import com.norravia.common.tracker.extraData
import com.norravia.common.util.TrackingHelperParameters
import java.math.BigDecimal
import pl.velvolin.tracker2.extensions.MonetizationExt
import pl.velvolin.tracker2.extensions.discountIds
import pl.velvolin.tracker2.extensions.discountValues
import pl.velvolin.tracker2.extensions.discountedFeatureTypes
import pl.velvolin.tracker2.extensions.featureCodes
import pl.velvolin.tracker2.extensions.featureTypes
import pl.velvolin.tracker2.extensions.listingFeeVisibility
import pl.velvolin.tracker2.extensions.sellerType
import pl.velvolin.tracker2.extensions.subCategories
import pl.velvolin.tracker2.extensions.takeRateVisibility
import pl.velvolin.tracker2.extensions.transactionId
import pl.velvolin.tracker2.extensions.vasFlow
import pl.velvolin.tracker2.extensions.vasOption
import pl.velvolin.tracker2.extensions.vasPurchase
import pl.velvolin.tracker2.extensions.zoneId

/*
 * The data of TrackingHelperImpl's VAS, package and payment events. Each block fills the event from
 * the flow's TrackingHelperParameters (screen, ad, category, zone, chosen features and discounts)
 * and the values its caller passes; an ad id passed by the caller wins over the flow's.
 */

/** Where the user is in the flow: screen, ad, category, zone, package and VAS flow. */
private fun TrackerData.flowContext(params: TrackingHelperParameters, adId: String? = null) {
    adId(adId ?: params.adId)
    extraData(MonetizationExt.KEY_SCREEN_NAME, params.screenName)
    categoryL1(params.categoryL1)
    subCategories(params.subCategories)
    zoneId(params.zoneId, params.zoneLabel)
    extraData(MonetizationExt.KEY_PACKET_ID, params.packetId)
    extraData(MonetizationExt.KEY_PRODUCT_ID, params.productId)
    // The ad's category id and item condition are written only when the flow has ad metadata;
    // without it both keys are skipped.
    params.adMetadata?.let { metadata ->
        extraData(KEY_AD_CATEGORY_ID, metadata.categoryId)
        extraData(KEY_ITEM_CONDITION, metadata.itemCondition)
    }
    sellerType(params.sellerType)
    vasFlow(params.vasFlow)
}

/** What the user chose: features, their discounts and the visible fees. */
private fun TrackerData.selection(params: TrackingHelperParameters) {
    featureCodes(params.features.codes)
    featureTypes(params.features.types)
    discountedFeatureTypes(params.features.discountedTypes)
    discountIds(params.discountIds)
    discountValues(params.discountValues)
    // toPlainString keeps the decimal free of exponent notation, so a value such as 1E+3 is
    // written as "1000".
    extraData(MonetizationExt.KEY_PRICE_BEFORE_DISCOUNT, params.priceBeforeDiscountInCents?.toPlainString())
    takeRateVisibility(params.takeRateVisible)
    listingFeeVisibility(params.listingFeeVisible)
    // Assigned straight into data rather than through an extra-data helper, so the flow's discount
    // visibility is put under its key as it stands, null included.
    data[MonetizationExt.KEY_DISCOUNT_VISIBILITY] = params.discountVisible
}

/**
 * Writes the level-one category as two keys, the pair's first as id and its second as name, so (5,
 * "Cars") gives id 5 and name "Cars"; a null pair writes neither.
 */
private fun TrackerData.categoryL1(categoryL1: Pair<Int, String>?) {
    categoryL1 ?: return
    data[MonetizationExt.KEY_CAT_L1_ID] = categoryL1.first
    data[MonetizationExt.KEY_CAT_L1_NAME] = categoryL1.second
}

/**
 * Order and money fields of a payment event; paymentMethod defaults to null for events that have
 * none, and the purchase-start blocks pass a null orderId.
 */
private fun TrackerData.payment(
    orderId: String?,
    grossRevenue: String?,
    quantity: String?,
    paymentMethod: String? = null
) {
    transactionId(orderId)
    extraData(MonetizationExt.KEY_GROSS_REVENUE, grossRevenue)
    extraData(MonetizationExt.KEY_QUANTITY, quantity)
    extraData(MonetizationExt.KEY_PAYMENT_METHOD, paymentMethod)
}

private fun TrackerData.flowAndSelection(params: TrackingHelperParameters, adId: String? = null) {
    flowContext(params, adId)
    selection(params)
}

internal fun TrackerData.trackBundlesPacketPageviewBlock(params: TrackingHelperParameters, touchPointButton: String?) {
    flowAndSelection(params)
    // The caller's button wins; when none is given, the flow's original touch point button is
    // reported.
    touchPointButton(touchPointButton ?: params.originalTouchPointButton)
}

internal fun TrackerData.trackPriceImpressionBlock(
    params: TrackingHelperParameters,
    featureId: String,
    priceRaw: BigDecimal,
    discountId: String?
) {
    // Only the flow context is written here, not the selection, so the flow's feature codes and
    // discounts are left out.
    flowContext(params)
    data[MonetizationExt.KEY_FEATURE_ID] = featureId
    // The price is multiplied by 100 before it is written as text: 12.5 becomes "1250" and 12.345
    // becomes "1234.5", because movePointRight lowers the scale no further than zero.
    data[MonetizationExt.KEY_GROSS_REVENUE] = priceRaw.movePointRight(2).toPlainString()
    // A single discount id becomes a one-element set; a null id gives an empty set, and the call
    // is still made.
    discountIds(setOfNotNull(discountId))
}

internal fun TrackerData.trackBundlesExtendPageviewBlock(adId: String?, params: TrackingHelperParameters) =
    flowAndSelection(params, adId)

internal fun TrackerData.trackBundlesPromotePageviewBlock(adId: String?, params: TrackingHelperParameters) =
    flowAndSelection(params, adId)

internal fun TrackerData.trackBundlesRefreshPageviewBlock(adId: String?, params: TrackingHelperParameters) =
    flowAndSelection(params, adId)

internal fun TrackerData.trackPaymentResignStep1EventBlock(adId: String?, params: TrackingHelperParameters) =
    flowAndSelection(params, adId)

internal fun TrackerData.trackVariantSelectionBlock(
    adId: String?,
    params: TrackingHelperParameters,
    takeRateVisible: Boolean,
    discountVisible: Boolean?
) {
    flowAndSelection(params, adId)
    // Written after flowAndSelection, whose selection step already wrote the flow's take-rate and
    // discount visibility, so the caller's two values come last.
    takeRateVisibility(takeRateVisible)
    // The direct assignment replaces the flow's discount visibility with the caller's, even when
    // the caller's is null.
    data[MonetizationExt.KEY_DISCOUNT_VISIBILITY] = discountVisible
}

internal fun TrackerData.trackShowPackagesEventBlock(adId: String?, params: TrackingHelperParameters) =
    flowAndSelection(params, adId)

internal fun TrackerData.trackShowTakeRateEventBlock(adId: String?, params: TrackingHelperParameters) =
    flowAndSelection(params, adId)

/**
 * Context only: no feature, discount or fee-visibility fields for this info click.
 */
internal fun TrackerData.trackTakeRateMaxCapInfoClickBlock(adId: String?, params: TrackingHelperParameters) =
    flowContext(params, adId)

internal fun TrackerData.trackShowSingleListingFeeEventBlock(adId: String?, params: TrackingHelperParameters) =
    flowAndSelection(params, adId)

@Suppress("LongParameterList")
internal fun TrackerData.trackBundlesConfirmPaidPageviewBlock(
    adId: String?,
    zoneId: String?,
    zoneLabel: String?,
    listingFeeVisible: Boolean,
    packetId: String?,
    productId: String?,
    categoryL1: Pair<Int, String>?,
    subCategories: List<Pair<Int, String>?>?,
    takeRateVisible: Boolean?,
    adCategoryId: String?,
    adItemCondition: String?,
    sellerType: String?,
    vasPurchase: String?,
    featureCode: List<String>,
    featureType: List<String>,
    vasFlow: String?,
    discountVisible: Boolean?
) {
    // Every field comes from the caller and none from TrackingHelperParameters, so there is no
    // fallback to the flow's ad id.
    adId(adId)
    zoneId(zoneId, zoneLabel)
    listingFeeVisibility(listingFeeVisible)
    extraData(MonetizationExt.KEY_PACKET_ID, packetId)
    extraData(MonetizationExt.KEY_PRODUCT_ID, productId)
    categoryL1(categoryL1)
    // Null entries are dropped first: [(1, "a"), null] is written as [(1, "a")]; a null list stays
    // null.
    subCategories(subCategories?.filterNotNull())
    takeRateVisibility(takeRateVisible)
    extraData(KEY_AD_CATEGORY_ID, adCategoryId)
    extraData(KEY_ITEM_CONDITION, adItemCondition)
    sellerType(sellerType)
    // The only block in this file that writes a VAS purchase value.
    vasPurchase(vasPurchase)
    featureCodes(featureCode)
    featureTypes(featureType)
    vasFlow(vasFlow)
    data[MonetizationExt.KEY_DISCOUNT_VISIBILITY] = discountVisible
}

internal fun TrackerData.trackTooltipTakeRateBlock(adId: String?, params: TrackingHelperParameters) =
    flowContext(params, adId)

@Suppress("LongParameterList")
internal fun TrackerData.trackTakeRateVasSkippedEventBlock(
    orderId: String?,
    adId: String?,
    params: TrackingHelperParameters,
    grossRevenue: String?,
    quantity: String?,
    paymentMethod: String
) {
    flowAndSelection(params, adId)
    // Payment fields come after the flow and selection, with the caller's payment method.
    payment(orderId, grossRevenue, quantity, paymentMethod)
}

internal fun TrackerData.trackTooltipTakeRateFeaturesBlock(adId: String?, params: TrackingHelperParameters) =
    flowContext(params, adId)

internal fun TrackerData.trackTooltipPacketInfo1EventBlock(
    adId: String?,
    params: TrackingHelperParameters,
    takeRateVisible: Boolean
) {
    flowContext(params, adId)
    // Context plus the caller's take-rate visibility; selection is not run, so the flow's own
    // visibility is not written.
    takeRateVisibility(takeRateVisible)
}

internal fun TrackerData.trackVasInfoIconBlock(vasOption: String, vasFlow: String?) {
    vasOption(vasOption)
    vasFlow(vasFlow)
}

internal fun TrackerData.trackVasInfoIconViewBlock(vasOption: String, vasFlow: String?, listingFeeVisible: Boolean?) {
    // The same two fields as the icon click, plus listing fee visibility.
    trackVasInfoIconBlock(vasOption, vasFlow)
    listingFeeVisibility(listingFeeVisible)
}

internal fun TrackerData.trackListingFeeSelectedBlock(
    params: TrackingHelperParameters,
    grossRevenue: String?,
    adId: String?
) {
    flowAndSelection(params, adId)
    // Gross revenue is written after the selection; the other payment fields are not set.
    extraData(MonetizationExt.KEY_GROSS_REVENUE, grossRevenue)
}

/**
 * Take-rate selection writes exactly what listing-fee selection writes.
 */
internal fun TrackerData.trackTakeRateSelectedBlock(
    params: TrackingHelperParameters,
    grossRevenue: String?,
    adId: String?
) = trackListingFeeSelectedBlock(params, grossRevenue, adId)

internal fun TrackerData.trackTopUpPaymentStartEventBlock(params: TrackingHelperParameters) {
    flowContext(params)
    // The feature type is fixed to the top-up type instead of the flow's chosen features, and
    // selection is not run.
    featureTypes(listOf(com.norravia.common.util.TYPE_TOP_UP))
}

internal fun TrackerData.trackPackageCategoryListHideBlock(params: TrackingHelperParameters) = flowContext(params)

internal fun TrackerData.trackPackageCategoryListShowBlock(params: TrackingHelperParameters) = flowContext(params)

internal fun TrackerData.trackVasPageViewBlock(adId: String?, params: TrackingHelperParameters) =
    flowAndSelection(params, adId)

internal fun TrackerData.trackVasesSkipBlock(vasFlow: String?) = vasFlow(vasFlow)

internal fun TrackerData.trackVasesCancelBlock(vasFlow: String?) = vasFlow(vasFlow)

internal fun TrackerData.trackPaymentErrorEventBlock(
    orderId: String?,
    adId: String?,
    params: TrackingHelperParameters,
    grossRevenue: String?,
    quantity: String?
) {
    flowAndSelection(params, adId)
    // No payment method here, so payment's default null is passed.
    payment(orderId, grossRevenue, quantity)
}

internal fun TrackerData.trackBundlesActivatePageviewBlock(
    adId: String?,
    params: TrackingHelperParameters,
    takeRateVisible: Boolean
) {
    flowAndSelection(params, adId)
    takeRateVisibility(takeRateVisible)
}

/** The my-account package screens: the event name says it all, the page is the packages tab. */
private fun TrackerData.myAccountPackages() = touchPointPage(TOUCH_POINT_PAGE_MY_ACCOUNT_PACKAGES)

/**
 * All eight my-account package blocks write only the packages page and nothing from the flow.
 */
internal fun TrackerData.trackEmptyActivePackagesViewBlock() = myAccountPackages()
internal fun TrackerData.trackActivePackagesViewBlock() = myAccountPackages()
internal fun TrackerData.trackActivePackagesClickBlock() = myAccountPackages()
internal fun TrackerData.trackEmptyExpiredPackagesViewBlock() = myAccountPackages()
internal fun TrackerData.trackExpiredPackagesViewBlock() = myAccountPackages()
internal fun TrackerData.trackExpiredPackagesClickBlock() = myAccountPackages()
internal fun TrackerData.trackActivePackagesShowAllClickBlock() = myAccountPackages()
internal fun TrackerData.trackExpiredPackagesShowAllClickBlock() = myAccountPackages()

internal fun TrackerData.trackCancelClickBlock(adId: String?, params: TrackingHelperParameters) =
    flowAndSelection(params, adId)

internal fun TrackerData.trackExpirationWarningBannerShowBlock(params: TrackingHelperParameters) =
    flowAndSelection(params)

internal fun TrackerData.trackErrorMessageBannerShowBlock(params: TrackingHelperParameters) =
    flowAndSelection(params)

/**
 * Only the top-up feature type is written; no flow data is added.
 */
internal fun TrackerData.trackMyPaymentsTopUpPageviewBlock() =
    featureTypes(listOf(com.norravia.common.util.TYPE_TOP_UP))

internal fun TrackerData.trackBuyPackageRegionClickBlock(params: TrackingHelperParameters) = flowContext(params)
internal fun TrackerData.trackBuyPackageIndexPurchasedPackagesClickBlock(params: TrackingHelperParameters) =
    flowContext(params)
internal fun TrackerData.trackBuyPackageCityViewBlock(params: TrackingHelperParameters) = flowContext(params)
internal fun TrackerData.trackBuyPackageRegionViewBlock(params: TrackingHelperParameters) = flowContext(params)
/**
 * Only the buy-package page is written, with no flow context.
 */
internal fun TrackerData.trackBuyPackageIndexPageviewBlock() = touchPointPage(TOUCH_POINT_PAGE_BUY_PACKAGE)
internal fun TrackerData.trackBuyPackageSelectionPageviewBlock(params: TrackingHelperParameters) =
    flowAndSelection(params)
internal fun TrackerData.trackBuyPackageIndexShowMoreBlock(params: TrackingHelperParameters) = flowContext(params)
internal fun TrackerData.trackBuyPackageIndexBuyAgainBlock(params: TrackingHelperParameters) {
    flowAndSelection(params)
    // Flow and selection, then a fixed buy-again button.
    touchPointButton(com.norravia.common.util.TOUCH_POINT_BUYPACKAGE_BUYAGAIN)
}
internal fun TrackerData.trackBuyPackageRegionChangeClickBlock(params: TrackingHelperParameters) = flowContext(params)
internal fun TrackerData.trackBuyPackageRegionChangeTooltipViewBlock(params: TrackingHelperParameters) =
    flowContext(params)
internal fun TrackerData.trackBuyPackageRegionChangeTooltipClickedBlock(params: TrackingHelperParameters) =
    flowContext(params)
internal fun TrackerData.trackBuyPackageCityClickBlock(params: TrackingHelperParameters) = flowContext(params)

internal fun TrackerData.trackBuyPackageStep1EventBlock(touchPointButton: String) {
    // Page and button only; unlike steps 2 and 3, this step takes no flow parameters.
    touchPointPage(TOUCH_POINT_PAGE_BUY_PACKAGE)
    touchPointButton(touchPointButton)
}

internal fun TrackerData.trackBuyPackageStep2EventBlock(params: TrackingHelperParameters) = flowContext(params)

internal fun TrackerData.trackBuyPackageStep3EventBlock(params: TrackingHelperParameters) = flowAndSelection(params)

internal fun TrackerData.trackPacketPurchaseStartBlock(
    grossRevenue: String?,
    fQuantity: String,
    params: TrackingHelperParameters
) {
    flowAndSelection(params)
    // Purchase start has no order yet, so the order id is null and no payment method is set.
    payment(orderId = null, grossRevenue = grossRevenue, quantity = fQuantity)
}

internal fun TrackerData.trackBuypackageSearchBarClickBlock(params: TrackingHelperParameters) = flowContext(params)

@Suppress("LongParameterList")
internal fun TrackerData.trackPaymentFinishedBlock(
    orderId: String?,
    adId: String?,
    params: TrackingHelperParameters,
    grossRevenue: String?,
    quantity: String?,
    paymentMethod: String
) {
    flowAndSelection(params, adId)
    payment(orderId, grossRevenue, quantity, paymentMethod)
}

/**
 * The numeric ad id is written as its decimal text, e.g. 42 as "42".
 */
internal fun TrackerData.trackPromoteExtendClickEventBlock(adId: Int) = adId(adId.toString())

internal fun TrackerData.trackBundlesPaymentStartEventBlock(
    fGrossRevenue: String,
    fQuantity: String,
    adId: String?,
    params: TrackingHelperParameters
) {
    flowAndSelection(params, adId)
    // The same fields as packet purchase start, but an ad id passed by the caller is preferred
    // over the flow's.
    payment(orderId = null, grossRevenue = fGrossRevenue, quantity = fQuantity)
}

internal fun TrackerData.trackVasSelectionBlock(params: TrackingHelperParameters) = flowAndSelection(params)

internal fun TrackerData.trackBackArrowClickBlock(
    adId: String?,
    params: TrackingHelperParameters,
    currentScreenName: String?
) {
    flowContext(params, adId)
    // Replaces the screen name that flowContext wrote with the current screen when one is given;
    // with null, it writes the flow's name again.
    extraData(MonetizationExt.KEY_SCREEN_NAME, currentScreenName ?: params.screenName)
}

internal fun TrackerData.trackSingleRefreshBlock(vasFlow: String?) = vasFlow(vasFlow)

/**
 * Keys kept local to this file, used by flowContext and the confirm-paid block for the ad's
 * category id and item condition.
 */
private const val KEY_AD_CATEGORY_ID = "ad_category_id"
private const val KEY_ITEM_CONDITION = "item_condition"
/**
 * Touch point page values written by the my-account package blocks and by the buy-package blocks.
 */
private const val TOUCH_POINT_PAGE_MY_ACCOUNT_PACKAGES = "myaccount_packages"
private const val TOUCH_POINT_PAGE_BUY_PACKAGE = "buypackage"
