/*
 * Two-case state for the rejection bottom sheet: hidden, or shown for a given order and ad
 * identifier pair.
 */
package com.norravia.delivery.sellerrejection.xmlwiring

sealed interface SellerRejectionBottomSheetState {
    data object Gone : SellerRejectionBottomSheetState
    data class Visible(
        val orderId: String,
        val adId: String
    ) : SellerRejectionBottomSheetState
}
