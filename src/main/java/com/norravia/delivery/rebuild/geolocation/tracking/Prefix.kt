/*
 * Builds tracking event prefixes from the flow and user type; checkout and seller confirmation
 * share one flow prefix.
 */
package com.norravia.delivery.rebuild.geolocation.tracking

import com.norravia.delivery.rebuild.publicApi.Flow
import com.norravia.delivery.rebuild.publicApi.tracking.UserType

internal fun defaultTrackingEventPrefix(flow: Flow, userType: UserType): String =
    "${flow.getTrackingPrefix()}_${userType.name.lowercase()}"

/**
 * A blank infix adds nothing, so Buyer in Checkout yields "delivery" and Seller yields
 * "delivery_seller".
 */
internal fun flowUserTypePrefix(flow: Flow, userType: UserType): String =
    "${flow.getTrackingPrefix()}${userType.getTrackingInfix()?.takeIf { it.isNotBlank() }?.let { "_$it" }.orEmpty()}"

internal fun UserType.getTrackingInfix(): String = when (this) {
    UserType.Buyer -> ""
    UserType.Seller -> "seller"
}

internal fun Flow.getTrackingPrefix(): String = when (this) {
    Flow.Checkout -> "delivery"
    Flow.SellerConfirmation -> "delivery"
    Flow.Returns -> "returns"
}
