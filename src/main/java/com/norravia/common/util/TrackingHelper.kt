/*
 * Declares one method per analytics event or page view across the bundle, package, VAS, payment
 * and wallet screens, with no logic of its own. Most methods take a TrackingHelperParameters plus
 * the few values specific to that event, such as a nullable ad id. A few take every value
 * separately, and some take none. Money and quantities are passed as strings, except in
 * trackPriceImpression, which takes a BigDecimal.
 */
package com.norravia.common.util

import java.math.BigDecimal

interface TrackingHelper {
    /**
     * Revenue and quantity arrive as strings, so any number formatting happens before the call.
     */
    fun trackBundlesPaymentStartEvent(
        trackingHelperParameters: TrackingHelperParameters,
        adId: String?,
        fGrossRevenue: String,
        fQuantity: String
    )

    /**
     * Takes a nullable touch point button instead of an ad id, so a view with no touch point can
     * still be logged.
     */
    fun trackBundlesPacketPageview(
        trackingHelperParameters: TrackingHelperParameters,
        touchPointButton: String?
    )

    /**
     * The promote, extend and refresh page views below share this shape: parameters plus a
     * nullable ad id.
     */
    fun trackBundlesPromotePageview(
        trackingHelperParameters: TrackingHelperParameters,
        adId: String?
    )

    fun trackBundlesExtendPageview(
        trackingHelperParameters: TrackingHelperParameters,
        adId: String?
    )

    fun trackBundlesRefreshPageview(
        trackingHelperParameters: TrackingHelperParameters,
        adId: String?
    )

    /**
     * takeRateVisible is required. afterTrackCallback defaults to null, so only callers that must
     * act after logging pass a lambda.
     */
    fun trackBundlesActivatePageview(
        trackingHelperParameters: TrackingHelperParameters,
        adId: String?,
        takeRateVisible: Boolean,
        afterTrackCallback: (() -> Unit)? = null
    )

    /**
     * Takes no TrackingHelperParameters; every value is passed separately. listingFeeVisible is
     * the only parameter with a default, false. Because it sits before required parameters, a
     * caller that skips it must name the arguments that follow.
     */
    fun trackBundlesConfirmPaidPageview(
        adId: String?,
        adCategoryId: String?,
        adItemCondition: String?,
        packetId: String?,
        productId: String?,
        zoneId: String?,
        zoneLabel: String?,
        listingFeeVisible: Boolean = false,
        categoryL1: Pair<Int, String>?,
        subCategories: List<Pair<Int, String>?>?,
        takeRateVisible: Boolean?,
        sellerType: String?,
        vasPurchase: String?,
        vasFlow: String?,
        featureCode: List<String>,
        featureType: List<String>,
        discountVisible: Boolean?
    )

    /**
     * adId defaults to null, so screens without an ad can call this with two arguments.
     */
    fun trackBackArrowClick(
        trackingHelperParameters: TrackingHelperParameters,
        currentScreenName: String?,
        adId: String? = null
    )

    /**
     * discountVisible is nullable while takeRateVisible is not, so an unknown discount state can
     * be passed as null.
     */
    fun trackVariantSelection(
        trackingHelperParameters: TrackingHelperParameters,
        adId: String?,
        takeRateVisible: Boolean,
        discountVisible: Boolean?
    )

    fun trackTopUpPaymentStartEvent(
        trackingHelperParameters: TrackingHelperParameters
    )

    // My Payment tracking
    fun trackMyPaymentsTopUpPageview()
    /**
     * The My Payment page views take no arguments, so anything they report comes from the
     * implementation.
     */
    fun trackMyPaymentsWalletPageview()
    fun trackPaymentsHistoryPageview()

    // Cancel activation and promotion screens
    fun trackCancelActivationYesClick(
        trackingHelperParameters: TrackingHelperParameters,
        adId: String? = null,
    )
    /**
     * The four cancel clicks share one shape, and each adId defaults to null.
     */
    fun trackCancelActivationNoClick(
        trackingHelperParameters: TrackingHelperParameters,
        adId: String? = null
    )
    fun trackCancelPromotionYesClick(
        trackingHelperParameters: TrackingHelperParameters,
        adId: String? = null
    )
    fun trackCancelPromotionNoClick(
        trackingHelperParameters: TrackingHelperParameters,
        adId: String? = null
    )

    // Active/Expired packages screen
    fun trackExpirationWarningBannerShow(
        trackingHelperParameters: TrackingHelperParameters
    )

    /**
     * These package list events take no arguments, unlike the banner events around them.
     */
    fun trackActivePackagesView()
    fun trackExpiredPackagesView()
    fun trackActivePackagesShowAllClick()
    fun trackExpiredPackagesShowAllClick()
    fun trackActivePackagesClick()
    fun trackExpiredPackagesClick()
    fun trackEmptyActivePackagesView()
    fun trackEmptyExpiredPackagesView()
    fun trackErrorMessageBannerShow(trackingHelperParameters: TrackingHelperParameters)

    // Choose Region screen
    fun trackBuyPackageRegionView(trackingHelperParameters: TrackingHelperParameters)
    /**
     * The region methods take only TrackingHelperParameters, so any region detail they report has
     * to come from it.
     */
    fun trackBuyPackageRegionClick(trackingHelperParameters: TrackingHelperParameters)
    fun trackBuyPackageRegionChangeTooltipView(trackingHelperParameters: TrackingHelperParameters)
    fun trackBuyPackageRegionChangeTooltipClicked(trackingHelperParameters: TrackingHelperParameters)

    // Choose City screen
    fun trackBuyPackageCityView(trackingHelperParameters: TrackingHelperParameters)
    fun trackBuyPackageCityClick(trackingHelperParameters: TrackingHelperParameters)

    // Buy package Selection screen - Confirm and Pay - Attempted
    fun trackBuyPackageStep1Event(touchPointButton: String)
    /**
     * Step 1 takes only a touch point string; steps 2 and 3 take TrackingHelperParameters instead.
     */
    fun trackBuyPackageStep2Event(trackingHelperParameters: TrackingHelperParameters)
    fun trackBuyPackageStep3Event(trackingHelperParameters: TrackingHelperParameters)

    // Buy package Selection screen
    fun trackBuyPackageSelectionPageview(trackingHelperParameters: TrackingHelperParameters)
    fun trackBuypackageSearchBarClick(trackingHelperParameters: TrackingHelperParameters)
    fun trackBuyPackageIndexBuyAgain(trackingHelperParameters: TrackingHelperParameters)
    fun trackBuyPackageIndexShowMore(trackingHelperParameters: TrackingHelperParameters)
    fun trackBuyPackageIndexPurchasedPackagesClick(trackingHelperParameters: TrackingHelperParameters)
    fun trackBuyPackageRegionChangeClick(trackingHelperParameters: TrackingHelperParameters)
    fun trackPackageCategoryListShow(trackingHelperParameters: TrackingHelperParameters)
    fun trackPackageCategoryListHide(trackingHelperParameters: TrackingHelperParameters)
    /**
     * The only method in this group without TrackingHelperParameters.
     */
    fun trackBuyPackageIndexPageview()
    fun trackShowPackagesEvent(
        trackingHelperParameters: TrackingHelperParameters,
        adId: String?
    )

    // Packet Pre-Payment
    fun trackPacketPurchaseStart(
        trackingHelperParameters: TrackingHelperParameters,
        grossRevenue: String?,
        fQuantity: String
    )

    // Packet Payment Finished
    fun trackPaymentFinished(
        trackingHelperParameters: TrackingHelperParameters,
        orderId: String?,
        adId: String?,
        grossRevenue: String?,
        quantity: String?,
        paymentMethod: String
    )

    // Packet Payment Failure
    fun trackPaymentErrorEvent(
        trackingHelperParameters: TrackingHelperParameters,
        orderId: String?,
        adId: String?,
        grossRevenue: String?,
        quantity: String?
    )

    // Take Rate and Listing Fee
    fun trackListingFeeSelected(
        trackingHelperParameters: TrackingHelperParameters,
        adId: String?,
        grossRevenue: String?
    )
    /**
     * Same shape as trackListingFeeSelected, with a nullable grossRevenue.
     */
    fun trackTakeRateSelected(
        trackingHelperParameters: TrackingHelperParameters,
        adId: String?,
        grossRevenue: String?
    )
    fun trackShowSingleListingFeeEvent(
        trackingHelperParameters: TrackingHelperParameters,
        adId: String?
    )
    fun trackShowTakeRateEvent(
        trackingHelperParameters: TrackingHelperParameters,
        adId: String?
    )
    fun trackTooltipTakeRate(
        trackingHelperParameters: TrackingHelperParameters,
        adId: String?
    )
    fun trackTooltipTakeRateFeatures(
        trackingHelperParameters: TrackingHelperParameters,
        adId: String?
    )
    fun trackTakeRateMaxCapInfoClick(
        trackingHelperParameters: TrackingHelperParameters,
        adId: String?
    )
    /**
     * Same parameters, in the same order, as trackPaymentFinished.
     */
    fun trackTakeRateVasSkippedEvent(
        trackingHelperParameters: TrackingHelperParameters,
        orderId: String?,
        adId: String?,
        grossRevenue: String?,
        quantity: String?,
        paymentMethod: String
    )
    /**
     * Takes a feature id rather than an ad id, and a nullable discountId.
     */
    fun trackPriceImpression(
        trackingHelperParameters: TrackingHelperParameters,
        featureId: String,
        price: BigDecimal,
        discountId: String?
    )
    fun trackPaymentResignStep1Event(
        trackingHelperParameters: TrackingHelperParameters,
        adId: String? = null
    )
    /**
     * These three take only a nullable vasFlow and no TrackingHelperParameters.
     */
    fun trackSingleRefresh(vasFlow: String?)
    fun trackVasesCancel(vasFlow: String?)
    fun trackVasesSkip(vasFlow: String?)
    /**
     * adId is an Int here, unlike the nullable String ad ids elsewhere, so a caller holding a
     * string id must convert it first.
     */
    fun trackPromoteExtendClickEvent(
        trackingHelperParameters: TrackingHelperParameters,
        adId: Int
    )

    /**
     * The caller supplies the event name instead of the method fixing it.
     */
    fun trackVasSelection(
        trackingHelperParameters: TrackingHelperParameters,
        eventName: String
    )
    fun trackVasInfoIcon(
        opened: Boolean,
        vasOption: String,
        vasFlow: String? = null
    )
    /**
     * adId comes before TrackingHelperParameters, the reverse of most methods, so positional
     * callers must watch the order.
     */
    fun trackVasPageView(
        adId: String?,
        trackingHelperParameters: TrackingHelperParameters,
        afterTrackCallback: (() -> Unit)? = null
    )
    /**
     * Like trackVasSelection, this takes the event name from the caller; listingFeeVisible is
     * nullable here.
     */
    fun trackVasInfoIconView(
        event: String,
        vasOption: String,
        vasFlow: String?,
        listingFeeVisible: Boolean?
    )
    /**
     * All three arguments are required, and takeRateVisible is a plain Boolean.
     */
    fun trackTooltipPacketInfo1Event(
        trackingHelperParameters: TrackingHelperParameters,
        adId: String?,
        takeRateVisible: Boolean
    )
}
