/*
 * Flattens an ad id and an optional seller service fee into a map of tracking keys with string
 * values.
 */
package com.norravia.delivery.returns.ui.confirmation

import com.norravia.delivery.rebuild.publicApi.tracking.UserType

internal fun buildTrackingData(
    adId: String,
    userType: UserType,
    serviceFee: Pair<Int, String>?,
): Map<String, String> {
    // The ad id is always written, so the map holds one entry, or three when a seller has a fee.
    return buildMap {
        put("tracking_key_ad_id", adId)
        // The service fee is only tracked for sellers
        serviceFee.takeIf { userType == UserType.Seller }?.let { (fee, currency) ->
            put("tracking_key_service_fee", fee.toString())
            put("tracking_key_service_fee_currency", currency)
        }
    }
}
