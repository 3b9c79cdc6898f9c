/*
 * Which rejection sheet to show, if any; Seller and Buyer carry the order and ad ids the sheets
 * need.
 */
package com.norravia.delivery.orderrejection.xmlwiring

sealed interface OrderRejectionBottomSheetState {
    data object Gone : OrderRejectionBottomSheetState
    data class Seller(val orderId: String, val adId: String) : OrderRejectionBottomSheetState
    data class Buyer(val orderId: String, val adId: String) : OrderRejectionBottomSheetState
}
