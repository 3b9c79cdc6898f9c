/*
 * Serializable seller confirmation status wrapping provider, optional seller type and tiers.
 */
package com.norravia.delivery.pl.impl.domain.models.kyc

import kotlinx.serialization.Serializable

@Serializable
class SellerConfirmationKycStatus(
    val data: Data
) {
    /**
     * True only when the provider is PAYU and tier 1 is listed.
     */
    fun isTier1Needed(): Boolean =
        data.psp == PaymentServiceProvider.PAYU && data.tiers.contains(1)

    @Serializable
    class Data(
        val psp: PaymentServiceProvider,
        val sellerType: SellerType? = null,
        val tiers: List<Int> = emptyList()
    )
}
