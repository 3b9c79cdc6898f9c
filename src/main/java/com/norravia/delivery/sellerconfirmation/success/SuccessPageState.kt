/*
 * Defines the success page's states: initial, loading, and a loaded state that carries display
 * data.
 */
package com.norravia.delivery.sellerconfirmation.success

import com.norravia.delivery.sectionflow.price.PriceDetails

/**
 * Sealed, so a when over these states is exhaustive without an else branch.
 */
sealed interface SuccessPageState {
    data object Initial : SuccessPageState
    data object Loading : SuccessPageState
    data class State(
        val adId: String,
        val userId: String,
        val title: String,
        val price: String,
        val image: String,
        val priceDetails: PriceDetails,
        val nextSteps: List<NextStep>,
    ) : SuccessPageState
}
