package com.syletia.olx.monetization.presentation.common

import com.norravia.common.util.TrackingHelper
import com.norravia.common.util.TrackingHelperParameters

/**
 * Tracks a failed payment of the basket (its gross revenue and quantity); the order id is known only once a
 * transaction was created.
 */
fun TrackingHelper.prepareAndTrackPaymentErrorEvent(
    trackingHelperParameters: TrackingHelperParameters,
    adId: String?,
    grossRevenue: String?,
    quantity: String?,
    orderId: String? = null
) = trackPaymentErrorEvent(trackingHelperParameters, orderId, adId, grossRevenue, quantity)

/**
 * Tracks a payment handed to its provider: the transaction is the order, the provider the payment method.
 */
fun TrackingHelper.prepareAndTrackPaymentFinishedEvent(
    trackingHelperParameters: TrackingHelperParameters,
    orderId: String,
    adId: Int,
    providerId: String,
    grossRevenue: String?,
    quantity: String?
) = trackPaymentFinished(trackingHelperParameters, orderId, adId.toString(), grossRevenue, quantity, providerId)
