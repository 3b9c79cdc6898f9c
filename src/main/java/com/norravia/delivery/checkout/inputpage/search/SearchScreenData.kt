/*
 * Immutable value holding fulfillment, ad and flow identifiers, compared by content.
 */
package com.norravia.delivery.checkout.inputpage.search

data class SearchScreenData(
    val fulfillmentId: String,
    val adId: String,
    val flowId: String
)
