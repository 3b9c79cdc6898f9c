/*
 * Sealed event type with one stateless singleton case, so when-expressions over it stay
 * exhaustive.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation

sealed class ConfirmOrderSummaryEvent {
    object SellerTakeRateInfoRequested : ConfirmOrderSummaryEvent()
}
