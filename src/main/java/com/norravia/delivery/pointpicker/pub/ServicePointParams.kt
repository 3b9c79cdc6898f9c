/*
 * Parcelable bundle of the inputs for service point selection, plus builders for the older
 * tracking scheme. Event names are composed from the repository type name, lowercased with
 * Locale.ROOT, and a seller or buyer marker. getOldFlowTrackingEvents fills a TrackingEvents with
 * those names, and getOldTrackingData builds the key-value payload that goes with them.
 */
package com.norravia.delivery.pointpicker.pub

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Locale

@Parcelize
class ServicePointParams(
    val adId: String,
    val repoType: ServicePointRepositoryType,
    val isSeller: Boolean,
    val paymentMethod: PaymentMethod,
    val previouslySelectedServicePoint: FocusAddressDTO?,
    val prefilledAddress: FocusAddressDTO?,
    val operators: List<String>,
    val buyerDelivery: String?,
    val cod: String,
    val fulfillmentId: String?,
    val sellerId: String? = null,
    val trackingSpec: TrackingSpec,
) : Parcelable

internal const val BUYER_DELIVERY = "buyer_delivery"
const val KEY_SHIPMENT_PROVIDER = "selected_provider"
private const val KEY_SERVICE_FEE = "service_fee"
private const val KEY_SERVICE_FEE_CURRENCY = "service_fee_currency"
const val KEY_AD_ID = "ad_id"

/**
 * Empty, so infixed buyer event names carry no marker and only seller names gain one.
 */
private const val EVENT_BUYER_INFIX = ""
private const val EVENT_SELLER_INFIX = "_seller"

private const val EVENT_CLICK = "_click"

private const val EVENT_POINT_SEARCH_CLICK = "_point_search_click"
private const val EVENT_POINT_SEARCH_FILLED = "_point_search_filled"
private const val EVENT_POINT_SEARCH_ERROR = "_point_search_error"


private fun getSellerBuyerTrackerString(isSeller: Boolean): String =
    if (isSeller) "seller" else "buyer"

private fun getDefaultPrefix(
    isSeller: Boolean,
    repoType: ServicePointRepositoryType
): String {
    val typeString = repoType.name.lowercase(Locale.ROOT)
    val sellerBuyerString = getSellerBuyerTrackerString(isSeller)
    // Yields '<type>_seller' or '<type>_buyer', always naming the side, unlike the infix scheme
    // below.
    return "${typeString}_$sellerBuyerString"
}

fun getOldFlowTrackingEvents(
    isSeller: Boolean,
    repoType: ServicePointRepositoryType
): TrackingEvents {
    val typeString = repoType.name.lowercase(Locale.ROOT)
    val sellerInfix = if (isSeller) EVENT_SELLER_INFIX else EVENT_BUYER_INFIX
    val defaultPrefix = getDefaultPrefix(isSeller, repoType)
    // Two schemes mix here: defaultPrefix names always include the side, while infixed names omit
    // it for buyers, so a buyer gets '<type>_point_search_click' and a seller
    // '<type>_seller_point_search_click'. modeClick keeps a literal %s for later formatting, and
    // null fields are events this flow does not report.
    return TrackingEvents(
        viewClosed = "${defaultPrefix}_map_view_back",
        searchPrefilled = "${defaultPrefix}_point_search_prefilled",
        modeClick = "${typeString}${sellerInfix}_%s${EVENT_CLICK}",

        searchFilled = "${typeString}${sellerInfix}${EVENT_POINT_SEARCH_FILLED}",
        searchClick = "${typeString}${sellerInfix}${EVENT_POINT_SEARCH_CLICK}",
        searchError = "${typeString}${sellerInfix}${EVENT_POINT_SEARCH_ERROR}",
        searchEmpty = null,

        mapViewPage = "${defaultPrefix}_map_point_selection",
        mapViewTouchPoint = null,
        mapPointSelected = "${defaultPrefix}_map_point_selection",

        listViewPage = "${defaultPrefix}_list_view",
        listViewTouchPoint = null,
        listPointSelected = "${defaultPrefix}_list_point_selection",

        listPointConfirmation = "${defaultPrefix}_list_point_confirmation",
        detailsDialogPointClose = "${defaultPrefix}_map_point_cancel",
        detailsDialogPointSelect = "${defaultPrefix}_map_point_confirmation",
    )
}

fun getOldTrackingData(
    adId: String,
    buyerDelivery: String?,
    provider: String?,
    isSeller: Boolean,
    serviceFee: Pair<Int, String>?
): Map<String, String?> {
    // Keys are always present even when their value is null, because the map is built with
    // nullable values.
    return buildMap<String, String?> {
        put(KEY_AD_ID, adId)
        put(BUYER_DELIVERY, buyerDelivery)
        put(KEY_SHIPMENT_PROVIDER, provider)

        // The service fee is only reported for buyers
        if (!isSeller && serviceFee != null) {
            // The fee amount is turned into a string, and its currency comes from the pair's
            // second element.
            put(KEY_SERVICE_FEE, serviceFee.first.toString())
            put(KEY_SERVICE_FEE_CURRENCY, serviceFee.second)
        }
    }
}
