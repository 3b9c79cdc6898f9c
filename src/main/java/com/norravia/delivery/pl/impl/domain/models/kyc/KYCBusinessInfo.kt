/*
 * Holds a seller's KYC business details, and its serialized form nests these same four fields
 * under a data property.
 */
package com.norravia.delivery.pl.impl.domain.models.kyc

import kotlinx.serialization.Serializable

@Serializable(with = KYCBusinessInfoSerializer::class)
data class KYCBusinessInfo(
    val type: SellerType,
    val psp: PaymentServiceProvider,
    val companyName: String?,
    val taxId: String?
) {
    /**
     * This is the envelope that the custom serializer reads and writes in place of the flat class.
     */
    @Serializable
    internal data class Resource(val data: Data)

    @Serializable
    internal data class Data(
        val type: SellerType,
        val psp: PaymentServiceProvider,
        val companyName: String?,
        val taxId: String?
    )
}
