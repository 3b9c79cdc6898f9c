/*
 * Models a pay contract as flat nullable fields. It also has nested wrapper types, where
 * ContractResource holds Data and Data holds Attributes. These wrappers carry the same fields,
 * except that id sits on Data beside a required type. Serialization of the flat class goes through
 * MarketPayContractSerializer instead of generated code.
 */
package com.norravia.delivery.pl.impl.domain.models.v2

import kotlinx.serialization.Serializable

@Serializable(with = MarketPayContractSerializer::class)
class MarketPayContract(
    val id: String?,
    val orderId: String?,
    val returnAddressId: String?,
    val postingStationId: String?,
    val postingMethod: String?,
    val returnUrl: String?,
    val keepOlxDelivery: Boolean? = null,
    val wantsInvoiceFor: List<InvoiceFor> = emptyList(),
) {

    @Serializable
    enum class InvoiceFor {
        DELIVERY_FEE,
        SELLER_FEE,
    }

    @Serializable
    data class ContractResource(
        val data: Data,
    )

    /**
     * type is the only Data field without a default, so it must be present when decoding.
     */
    @Serializable
    data class Data(
        val id: String? = null,
        val type: String,
        val attributes: Attributes? = null,
    )

    /**
     * Under default Json settings, the nullable strings have no defaults, so each key must appear,
     * even if its value is null. keepOlxDelivery and wantsInvoiceFor may be omitted.
     */
    @Serializable
    data class Attributes(
        val orderId: String?,
        val returnAddressId: String?,
        val postingStationId: String?,
        val postingMethod: String?,
        val returnUrl: String?,
        val keepOlxDelivery: Boolean? = null,
        val wantsInvoiceFor: List<InvoiceFor> = emptyList(),
    )
}
