/*
 * Sealed event type with one object case for seller take-rate info.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation

internal sealed class ConfirmOrderPersonalDetailsEvent {
    object SellerTakeRateInfoRequested : ConfirmOrderPersonalDetailsEvent()
}
