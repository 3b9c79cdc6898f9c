/*
 * Carries the ad id and flow id that SellerConfirmationContract passes on when it builds the
 * launch intent.
 */
package com.norravia.delivery.sellerconfirmation.pub

data class SellerConfirmationInput(
    val adId: Int,
    val flowId: String,
)
