/*
 * Turns each TrackingHelper callback into exactly one call on the injected Tracker, using either
 * pageview or event. The call carries a tracking name and, in most cases, a dataBuilder lambda
 * that hands the method's arguments to a matching ...Block function. Names are usually string
 * literals written in place, but a few methods take the name from the caller or pick it with a
 * Boolean. The class holds no state besides the tracker, so its methods can be called in any
 * order, and nothing here links one call to another. Two methods also take an optional
 * afterTrackCallback and pass it through to pageview.
 */
package pl.velvolin.tracker2

import com.norravia.common.util.Tracker
import com.norravia.common.util.TrackingHelper
import com.norravia.common.util.TrackingHelperParameters
import java.math.BigDecimal

/**
 * Bundles helper class used to track events related to VAS (Value Added Services - aka. Bundles) and Selling Fee.
 */
class TrackingHelperImpl(private val tracker: Tracker) : TrackingHelper {

    /**
     * Sends the bundles_packet pageview. touchPointButton may be null and goes to the builder
     * after the parameters object, the reverse of the adId-first order used by the extend, promote
     * and refresh builders below.
     */
    override fun trackBundlesPacketPageview(
        trackingHelperParameters: TrackingHelperParameters,
        touchPointButton: String?
    ) {
        tracker.pageview(
            name = "bundles_packet",
            dataBuilder = { trackBundlesPacketPageviewBlock(trackingHelperParameters, touchPointButton) })
    }

    /**
     * priceRaw stays a BigDecimal all the way into the builder, so no rounding or formatting
     * happens in this class. A null discountId is forwarded unchanged.
     */
    override fun trackPriceImpression(
        trackingHelperParameters: TrackingHelperParameters,
        featureId: String,
        priceRaw: BigDecimal,
        discountId: String?
    ) {
        // Sent through event rather than pageview, unlike the bundles_* screens around it.
        tracker.event(
            name = "price_impression",
            dataBuilder = {
                trackPriceImpressionBlock(
                    trackingHelperParameters,
                    featureId,
                    priceRaw,
                    discountId
                )
            })
    }

    /**
     * The extend screen is reported under the name bundles_activate, the same name
     * trackBundlesActivatePageview sends. The two calls differ only in their builder, the
     * takeRateVisible flag and the optional callback.
     */
    override fun trackBundlesExtendPageview(
        trackingHelperParameters: TrackingHelperParameters,
        adId: String?
    ) {
        tracker.pageview(
            name = "bundles_activate",
            dataBuilder = { trackBundlesExtendPageviewBlock(adId, trackingHelperParameters) })
    }

    /**
     * Same shape as the extend pageview, with the name bundles_promote and its own builder. A
     * nullable adId is passed first, then the parameters.
     */
    override fun trackBundlesPromotePageview(
        trackingHelperParameters: TrackingHelperParameters,
        adId: String?
    ) {
        tracker.pageview(
            name = "bundles_promote",
            dataBuilder = { trackBundlesPromotePageviewBlock(adId, trackingHelperParameters) })
    }

    /**
     * Refresh counterpart of the two methods above, sent under bundles_refresh with the same
     * adId-then-parameters argument order.
     */
    override fun trackBundlesRefreshPageview(
        trackingHelperParameters: TrackingHelperParameters,
        adId: String?
    ) {
        tracker.pageview(
            name = "bundles_refresh",
            dataBuilder = { trackBundlesRefreshPageviewBlock(adId, trackingHelperParameters) })
    }

    /**
     * Sent as an event rather than a pageview, with adId first and the shared parameters second.
     */
    override fun trackPaymentResignStep1Event(
        trackingHelperParameters: TrackingHelperParameters,
        adId: String?
    ) {
        tracker.event(
            name = "payment_resign_step1",
            dataBuilder = { trackPaymentResignStep1EventBlock(adId, trackingHelperParameters) })
    }

    /**
     * takeRateVisible is a plain Boolean, but discountVisible is nullable. The builder therefore
     * receives three possible discount states: true, false or null.
     */
    override fun trackVariantSelection(
        trackingHelperParameters: TrackingHelperParameters,
        adId: String?,
        takeRateVisible: Boolean,
        discountVisible: Boolean?
    ) {
        tracker.event(
            name = "package_variant_selection",
            dataBuilder = {
                trackVariantSelectionBlock(
                    adId,
                    trackingHelperParameters,
                    takeRateVisible,
                    discountVisible
                )
            })
    }

    /**
     * show_packages, show_take_rate, take_rate_max_cap_info_click and show_single_listing_fee all
     * follow this shape: an event with a fixed name and a builder taking adId, then the
     * parameters.
     */
    override fun trackShowPackagesEvent(
        trackingHelperParameters: TrackingHelperParameters,
        adId: String?
    ) {
        tracker.event(
            name = "show_packages",
            dataBuilder = { trackShowPackagesEventBlock(adId, trackingHelperParameters) })
    }

    override fun trackShowTakeRateEvent(
        trackingHelperParameters: TrackingHelperParameters,
        adId: String?
    ) {
        tracker.event(
            name = "show_take_rate",
            dataBuilder = { trackShowTakeRateEventBlock(adId, trackingHelperParameters) })
    }

    override fun trackTakeRateMaxCapInfoClick(
        trackingHelperParameters: TrackingHelperParameters,
        adId: String?
    ) {
        tracker.event(
            name = "take_rate_max_cap_info_click",
            dataBuilder = { trackTakeRateMaxCapInfoClickBlock(adId, trackingHelperParameters) })
    }

    override fun trackShowSingleListingFeeEvent(
        trackingHelperParameters: TrackingHelperParameters,
        adId: String?
    ) {
        tracker.event(
            name = "show_single_listing_fee",
            dataBuilder = { trackShowSingleListingFeeEventBlock(adId, trackingHelperParameters) })
    }

    /**
     * Unlike most methods here, this one takes no TrackingHelperParameters and receives every
     * field separately. It passes them by position in a different order than they are declared:
     * for example, zoneId and zoneLabel move ahead of packetId, and vasFlow moves after
     * featureType. Most of these are String?, so swapping two neighbours would still compile; keep
     * the order matched to the builder's parameter list.
     */
    override fun trackBundlesConfirmPaidPageview(
        adId: String?,
        adCategoryId: String?,
        adItemCondition: String?,
        packetId: String?,
        productId: String?,
        zoneId: String?,
        zoneLabel: String?,
        listingFeeVisible: Boolean,
        categoryL1: Pair<Int, String>?,
        subCategories: List<Pair<Int, String>?>?,
        takeRateVisible: Boolean?,
        sellerType: String?,
        vasPurchase: String?,
        vasFlow: String?,
        featureCode: List<String>,
        featureType: List<String>,
        discountVisible: Boolean?
    ) {
        // featureCode, featureType and listingFeeVisible are non-null, so callers must always
        // supply them, even when the lists are empty or the flag is false. categoryL1, and a
        // subCategories list whose entries may themselves be null, are forwarded untouched.
        tracker.pageview(
            name = "bundles_confirmpaid",
            dataBuilder = {
                trackBundlesConfirmPaidPageviewBlock(
                    adId,
                    zoneId,
                    zoneLabel,
                    listingFeeVisible,
                    packetId,
                    productId,
                    categoryL1,
                    subCategories,
                    takeRateVisible,
                    adCategoryId,
                    adItemCondition,
                    sellerType,
                    vasPurchase,
                    featureCode,
                    featureType,
                    vasFlow,
                    discountVisible
                )
            })
    }

    /**
     * Same adId-then-parameters builder shape as the show_* events above, under tooltip_take_rate.
     */
    override fun trackTooltipTakeRate(
        trackingHelperParameters: TrackingHelperParameters,
        adId: String?
    ) {
        tracker.event(
            name = "tooltip_take_rate",
            dataBuilder = { trackTooltipTakeRateBlock(adId, trackingHelperParameters) })
    }

    /**
     * orderId and adId are both String?, as are grossRevenue and quantity, and all reach the
     * builder by position, so an accidental swap would compile. paymentMethod is the only non-null
     * string.
     */
    override fun trackTakeRateVasSkippedEvent(
        trackingHelperParameters: TrackingHelperParameters,
        orderId: String?,
        adId: String?,
        grossRevenue: String?,
        quantity: String?,
        paymentMethod: String
    ) {
        tracker.event(
            name = "take_rate_vas_skipped_click",
            dataBuilder = {
                trackTakeRateVasSkippedEventBlock(
                    orderId, adId, trackingHelperParameters, grossRevenue, quantity, paymentMethod
                )
            })
    }

    /**
     * Features variant of the take-rate tooltip event, with the same argument order as
     * trackTooltipTakeRate.
     */
    override fun trackTooltipTakeRateFeatures(
        trackingHelperParameters: TrackingHelperParameters,
        adId: String?
    ) {
        tracker.event(
            name = "tooltip_take_rate_features",
            dataBuilder = { trackTooltipTakeRateFeaturesBlock(adId, trackingHelperParameters) })
    }

    /**
     * Adds the non-null takeRateVisible flag as the third builder argument, after adId and the
     * parameters.
     */
    override fun trackTooltipPacketInfo1Event(
        trackingHelperParameters: TrackingHelperParameters,
        adId: String?,
        takeRateVisible: Boolean
    ) {
        tracker.event(
            name = "tooltip_packet_info_1",
            dataBuilder = {
                trackTooltipPacketInfo1EventBlock(adId, trackingHelperParameters, takeRateVisible)
            })
    }

    /**
     * The Boolean chooses the event name: opened = true sends tooltip_info_page, and false sends
     * close_tooltip_info_page. Both cases share one builder that receives only vasOption and
     * vasFlow, not the flag, so the open or closed state is carried by the name alone.
     */
    override fun trackVasInfoIcon(opened: Boolean, vasOption: String, vasFlow: String?) {
        tracker.event(
            name = if (opened) "tooltip_info_page" else "close_tooltip_info_page",
            dataBuilder = { trackVasInfoIconBlock(vasOption, vasFlow) }
        )
    }

    /**
     * The pageview name comes from the caller as event, so this class does not fix which screen is
     * reported. A null listingFeeVisible is passed through to the builder.
     */
    override fun trackVasInfoIconView(
        event: String,
        vasOption: String,
        vasFlow: String?,
        listingFeeVisible: Boolean?
    ) {
        tracker.pageview(
            name = event,
            dataBuilder = { trackVasInfoIconViewBlock(vasOption, vasFlow, listingFeeVisible) }
        )
    }

    /**
     * The builder takes the parameters, grossRevenue and adId in that order, the reverse of the
     * adId-first order most ad-related builders here use.
     */
    override fun trackListingFeeSelected(
        trackingHelperParameters: TrackingHelperParameters,
        adId: String?,
        grossRevenue: String?
    ) {
        tracker.event(
            name = "listing_fee_selected",
            dataBuilder = { trackListingFeeSelectedBlock(trackingHelperParameters, grossRevenue, adId) }
        )
    }

    /**
     * Mirrors trackListingFeeSelected for the take-rate choice, with the same argument order.
     * grossRevenue stays a String?, so any formatting must happen before this call.
     */
    override fun trackTakeRateSelected(
        trackingHelperParameters: TrackingHelperParameters,
        adId: String?,
        grossRevenue: String?
    ) {
        tracker.event(
            name = "take_rate_selected",
            dataBuilder = { trackTakeRateSelectedBlock(trackingHelperParameters, grossRevenue, adId) }
        )
    }

    /**
     * Sends payment_start, the same event name used by trackPacketPurchaseStart and
     * trackBundlesPaymentStartEvent. Only the builder and its inputs separate a top-up start from
     * those two.
     */
    override fun trackTopUpPaymentStartEvent(trackingHelperParameters: TrackingHelperParameters) {
        tracker.event(
            name = "payment_start",
            dataBuilder = { trackTopUpPaymentStartEventBlock(trackingHelperParameters) }
        )
    }

    /**
     * Hiding and showing the category list are two separate event names rather than one event with
     * a flag; the show variant follows.
     */
    override fun trackPackageCategoryListHide(trackingHelperParameters: TrackingHelperParameters) {
        tracker.event(
            name = "package_category_list_hide",
            dataBuilder = { trackPackageCategoryListHideBlock(trackingHelperParameters) }
        )
    }

    override fun trackPackageCategoryListShow(trackingHelperParameters: TrackingHelperParameters) {
        tracker.event(
            name = "package_category_list_show",
            dataBuilder = { trackPackageCategoryListShowBlock(trackingHelperParameters) }
        )
    }

    /**
     * afterTrackCallback is nullable and handed to pageview unchanged. Whether and when it runs is
     * decided by Tracker, not by this class.
     */
    override fun trackVasPageView(
        adId: String?,
        trackingHelperParameters: TrackingHelperParameters,
        afterTrackCallback: (() -> Unit)?
    ) {
        tracker.pageview(
            name = "vas_page",
            afterTrackCallback = afterTrackCallback,
            dataBuilder = { trackVasPageViewBlock(adId, trackingHelperParameters) })
    }

    /**
     * The builder gets only the nullable vasFlow; no ad id or parameters object is sent with this
     * event.
     */
    override fun trackVasesSkip(vasFlow: String?) {
        tracker.event(
            name = "post_without_features_VASflow_posting",
            dataBuilder = { trackVasesSkipBlock(vasFlow) }
        )
    }

    /**
     * Same single-argument shape as trackVasesSkip, under cancel_VASflow_posting.
     */
    override fun trackVasesCancel(vasFlow: String?) {
        tracker.event(
            name = "cancel_VASflow_posting",
            dataBuilder = { trackVasesCancelBlock(vasFlow) }
        )
    }

    /**
     * Sent through pageview, whereas payment_finished and take_rate_vas_skipped_click, built from
     * the same fields plus paymentMethod, go through event. orderId and adId come first, as in
     * those two.
     */
    override fun trackPaymentErrorEvent(
        trackingHelperParameters: TrackingHelperParameters,
        orderId: String?,
        adId: String?,
        grossRevenue: String?,
        quantity: String?
    ) {
        tracker.pageview(
            name = "payment_error",
            dataBuilder = {
                trackPaymentErrorEventBlock(
                    orderId, adId, trackingHelperParameters, grossRevenue, quantity
                )
            })
    }

    /**
     * Shares the bundles_activate name with trackBundlesExtendPageview. This variant adds
     * takeRateVisible as the third builder argument and forwards the optional callback.
     */
    override fun trackBundlesActivatePageview(
        trackingHelperParameters: TrackingHelperParameters,
        adId: String?,
        takeRateVisible: Boolean,
        afterTrackCallback: (() -> Unit)?
    ) {
        tracker.pageview(
            name = "bundles_activate",
            afterTrackCallback = afterTrackCallback,
            dataBuilder = {
                trackBundlesActivatePageviewBlock(
                    adId,
                    trackingHelperParameters,
                    takeRateVisible
                )
            })
    }

    /**
     * The my-account package screens and clicks below take no arguments, and their builders are
     * called with none. What they send is therefore fixed entirely by the name and the builder.
     */
    override fun trackEmptyActivePackagesView() {
        tracker.pageview(
            name = "myaccount_empty_active_packages_view",
            dataBuilder = { trackEmptyActivePackagesViewBlock() })
    }

    override fun trackActivePackagesView() {
        tracker.pageview(
            name = "myaccount_active_packages_view",
            dataBuilder = { trackActivePackagesViewBlock() })
    }

    /**
     * Click event paired with the active-packages pageviews above; the expired set below repeats
     * the same trio of empty view, view and click.
     */
    override fun trackActivePackagesClick() {
        tracker.event(
            name = "myaccount_active_packages_click",
            dataBuilder = { trackActivePackagesClickBlock() })
    }

    override fun trackEmptyExpiredPackagesView() {
        tracker.pageview(
            name = "myaccount_empty_expired_packages_view",
            dataBuilder = { trackEmptyExpiredPackagesViewBlock() })
    }

    override fun trackExpiredPackagesView() {
        tracker.pageview(
            name = "myaccount_expired_packages_view",
            dataBuilder = { trackExpiredPackagesViewBlock() })
    }

    override fun trackExpiredPackagesClick() {
        tracker.event(
            name = "myaccount_expired_packages_click",
            dataBuilder = { trackExpiredPackagesClickBlock() })
    }

    /**
     * The show-all clicks for active and expired packages use separate names rather than one event
     * with a state field.
     */
    override fun trackActivePackagesShowAllClick() {
        tracker.event(
            name = "active_packages_show_all_click",
            dataBuilder = { trackActivePackagesShowAllClickBlock() })
    }

    override fun trackExpiredPackagesShowAllClick() {
        tracker.event(
            name = "expired_packages_show_all_click",
            dataBuilder = { trackExpiredPackagesShowAllClickBlock() })
    }

    /**
     * Each of the four cancel methods only picks a literal name and delegates. The yes or no
     * answer, and whether it concerns activation or promotion, are carried in the name, not in the
     * builder data.
     */
    override fun trackCancelActivationYesClick(
        trackingHelperParameters: TrackingHelperParameters,
        adId: String?
    ) {
        trackCancelClick("cancel_activation_yes", trackingHelperParameters, adId)
    }

    override fun trackCancelActivationNoClick(
        trackingHelperParameters: TrackingHelperParameters,
        adId: String?
    ) {
        trackCancelClick("cancel_activation_no", trackingHelperParameters, adId)
    }

    override fun trackCancelPromotionYesClick(
        trackingHelperParameters: TrackingHelperParameters,
        adId: String?
    ) {
        trackCancelClick("cancel_promotion_yes", trackingHelperParameters, adId)
    }

    override fun trackCancelPromotionNoClick(
        trackingHelperParameters: TrackingHelperParameters,
        adId: String?
    ) {
        trackCancelClick("cancel_promotion_no", trackingHelperParameters, adId)
    }

    /**
     * Shared sender for the cancel clicks: one event under eventName, with a builder that takes
     * adId, then the parameters. Adding another cancel variant needs only a new literal passed
     * here.
     */
    private fun trackCancelClick(
        eventName: String,
        trackingHelperParameters: TrackingHelperParameters,
        adId: String?
    ) {
        tracker.event(
            name = eventName,
            dataBuilder = { trackCancelClickBlock(adId, trackingHelperParameters) })
    }

    /**
     * The expiration banner is reported under vas_page_duration_warning, a name that does not
     * follow the method name.
     */
    override fun trackExpirationWarningBannerShow(trackingHelperParameters: TrackingHelperParameters) {
        tracker.event(
            name = "vas_page_duration_warning",
            dataBuilder = { trackExpirationWarningBannerShowBlock(trackingHelperParameters) })
    }

    /**
     * The error banner is reported under vas_page_preselection_removed_error.
     */
    override fun trackErrorMessageBannerShow(trackingHelperParameters: TrackingHelperParameters) {
        tracker.event(
            name = "vas_page_preselection_removed_error",
            dataBuilder = { trackErrorMessageBannerShowBlock(trackingHelperParameters) })
    }

    /**
     * Passes only the name, relying on pageview accepting a name alone. The dataBuilder and
     * callback then take whatever Tracker declares for a call without them.
     */
    override fun trackMyPaymentsWalletPageview() {
        tracker.pageview("my_payments_wallet")
    }

    /**
     * Unlike the wallet and history pageviews, the top-up screen is sent as ewallet_topupaccount,
     * with a builder that takes no arguments.
     */
    override fun trackMyPaymentsTopUpPageview() {
        tracker.pageview(
            name = "ewallet_topupaccount",
            dataBuilder = { trackMyPaymentsTopUpPageviewBlock() })
    }

    /**
     * Name-only pageview, like the wallet one above.
     */
    override fun trackPaymentsHistoryPageview() {
        tracker.pageview("my_payments_history")
    }

    /**
     * Shares buypackage_region_click with trackBuyPackageCityClick below; the two differ only in
     * their builder.
     */
    override fun trackBuyPackageRegionClick(trackingHelperParameters: TrackingHelperParameters) {
        tracker.event(
            name = "buypackage_region_click",
            dataBuilder = { trackBuyPackageRegionClickBlock(trackingHelperParameters) })
    }

    override fun trackBuyPackageIndexPurchasedPackagesClick(trackingHelperParameters: TrackingHelperParameters) {
        tracker.event(
            name = "buypackage_index_purchased_packages",
            dataBuilder = { trackBuyPackageIndexPurchasedPackagesClickBlock(trackingHelperParameters) })
    }

    override fun trackBuyPackageCityView(trackingHelperParameters: TrackingHelperParameters) {
        tracker.pageview(
            name = "buypackage_city_view",
            dataBuilder = { trackBuyPackageCityViewBlock(trackingHelperParameters) })
    }

    override fun trackBuyPackageRegionView(trackingHelperParameters: TrackingHelperParameters) {
        tracker.pageview(
            name = "buypackage_region_view",
            dataBuilder = { trackBuyPackageRegionViewBlock(trackingHelperParameters) })
    }

    /**
     * The index pageview needs no parameters object. The selection pageview and the index events
     * that follow each take one.
     */
    override fun trackBuyPackageIndexPageview() {
        tracker.pageview(
            name = "buypackage_index",
            dataBuilder = { trackBuyPackageIndexPageviewBlock() })
    }

    override fun trackBuyPackageSelectionPageview(trackingHelperParameters: TrackingHelperParameters) {
        tracker.pageview(
            name = "buypackage_selection",
            dataBuilder = { trackBuyPackageSelectionPageviewBlock(trackingHelperParameters) })
    }

    override fun trackBuyPackageIndexShowMore(trackingHelperParameters: TrackingHelperParameters) {
        tracker.event(
            name = "buypackage_index_showmore",
            dataBuilder = { trackBuyPackageIndexShowMoreBlock(trackingHelperParameters) })
    }

    override fun trackBuyPackageIndexBuyAgain(trackingHelperParameters: TrackingHelperParameters) {
        tracker.event(
            name = "buypackage_index_buyagain",
            dataBuilder = { trackBuyPackageIndexBuyAgainBlock(trackingHelperParameters) })
    }

    /**
     * Region change is tracked as three names: a click event here, a tooltip pageview, and a
     * tooltip click event.
     */
    override fun trackBuyPackageRegionChangeClick(trackingHelperParameters: TrackingHelperParameters) {
        tracker.event(
            name = "package_region_change",
            dataBuilder = { trackBuyPackageRegionChangeClickBlock(trackingHelperParameters) })
    }

    override fun trackBuyPackageRegionChangeTooltipView(trackingHelperParameters: TrackingHelperParameters) {
        tracker.pageview(
            name = "package_region_change_tooltip",
            dataBuilder = { trackBuyPackageRegionChangeTooltipViewBlock(trackingHelperParameters) })
    }

    override fun trackBuyPackageRegionChangeTooltipClicked(trackingHelperParameters: TrackingHelperParameters) {
        tracker.event(
            name = "package_region_change_tooltip_click",
            dataBuilder = {
                trackBuyPackageRegionChangeTooltipClickedBlock(trackingHelperParameters)
            })
    }

    /**
     * Sent as buypackage_region_click, the same name trackBuyPackageRegionClick uses.
     */
    override fun trackBuyPackageCityClick(trackingHelperParameters: TrackingHelperParameters) {
        tracker.event(
            name = "buypackage_region_click",
            dataBuilder = { trackBuyPackageCityClickBlock(trackingHelperParameters) })
    }

    /**
     * Step 1 takes only a non-null touchPointButton string, while steps 2 and 3 take the
     * parameters object. Nothing here requires the steps to be sent in order.
     */
    override fun trackBuyPackageStep1Event(touchPointButton: String) {
        tracker.event(
            name = "buypackage_step1",
            dataBuilder = { trackBuyPackageStep1EventBlock(touchPointButton) })
    }

    override fun trackBuyPackageStep2Event(trackingHelperParameters: TrackingHelperParameters) {
        tracker.event(
            name = "buypackage_step2",
            dataBuilder = { trackBuyPackageStep2EventBlock(trackingHelperParameters) })
    }

    override fun trackBuyPackageStep3Event(trackingHelperParameters: TrackingHelperParameters) {
        tracker.event(
            name = "buypackage_step3",
            dataBuilder = { trackBuyPackageStep3EventBlock(trackingHelperParameters) })
    }

    /**
     * payment_start for a packet purchase. grossRevenue may be null but fQuantity may not, and the
     * builder receives both before the parameters.
     */
    override fun trackPacketPurchaseStart(
        trackingHelperParameters: TrackingHelperParameters,
        grossRevenue: String?,
        fQuantity: String
    ) {
        tracker.event(
            name = "payment_start",
            dataBuilder = {
                trackPacketPurchaseStartBlock(
                    grossRevenue,
                    fQuantity,
                    trackingHelperParameters
                )
            })
    }

    /**
     * Single-parameter event in the same shape as the other buypackage_* clicks.
     */
    override fun trackBuypackageSearchBarClick(trackingHelperParameters: TrackingHelperParameters) {
        tracker.event(
            name = "buypackage_search_bar_click",
            dataBuilder = { trackBuypackageSearchBarClickBlock(trackingHelperParameters) })
    }

    /**
     * Same fields and positional order as the take-rate skip event, but sent as payment_finished.
     * paymentMethod is non-null here too.
     */
    override fun trackPaymentFinished(
        trackingHelperParameters: TrackingHelperParameters,
        orderId: String?,
        adId: String?,
        grossRevenue: String?,
        quantity: String?,
        paymentMethod: String
    ) {
        tracker.event(
            name = "payment_finished",
            dataBuilder = {
                trackPaymentFinishedBlock(
                    orderId,
                    adId,
                    trackingHelperParameters,
                    grossRevenue,
                    quantity,
                    paymentMethod
                )
            })
    }

    /**
     * adId is an Int here rather than the String? used elsewhere, and it is the only value handed
     * to the builder.
     */
    override fun trackPromoteExtendClickEvent(
        trackingHelperParameters: TrackingHelperParameters,
        adId: Int
    ) {
        tracker.event(
            name = "my_ads_promoting",
            dataBuilder = { trackPromoteExtendClickEventBlock(adId) })
    }

    /**
     * Third sender of payment_start. fGrossRevenue and fQuantity are non-null strings, unlike
     * trackPacketPurchaseStart's nullable grossRevenue, and the builder takes them before adId and
     * the parameters.
     */
    override fun trackBundlesPaymentStartEvent(
        trackingHelperParameters: TrackingHelperParameters,
        adId: String?,
        fGrossRevenue: String,
        fQuantity: String
    ) {
        tracker.event(
            name = "payment_start",
            dataBuilder = {
                trackBundlesPaymentStartEventBlock(
                    fGrossRevenue,
                    fQuantity,
                    adId,
                    trackingHelperParameters
                )
            })
    }

    /**
     * The caller supplies the event name, so one builder serves every VAS selection event. The
     * name is not checked here, so a blank or misspelled name is sent as given.
     */
    override fun trackVasSelection(
        trackingHelperParameters: TrackingHelperParameters,
        eventName: String
    ) {
        tracker.event(
            name = eventName,
            dataBuilder = { trackVasSelectionBlock(trackingHelperParameters) })
    }

    /**
     * currentScreenName is nullable and goes to the builder last, after adId and the parameters.
     */
    override fun trackBackArrowClick(
        trackingHelperParameters: TrackingHelperParameters,
        currentScreenName: String?,
        adId: String?
    ) {
        tracker.event(
            name = "back_arrow_click",
            dataBuilder = {
                trackBackArrowClickBlock(adId, trackingHelperParameters, currentScreenName)
            })
    }

    /**
     * Only vasFlow reaches the builder, as in trackVasesSkip and trackVasesCancel.
     */
    override fun trackSingleRefresh(vasFlow: String?) {
        tracker.event(
            name = "refresh_preselected_via_refresh_flow",
            dataBuilder = { trackSingleRefreshBlock(vasFlow) }
        )
    }
}
