/*
 * Holds a contract's id, status, name, url and creation time, with nested resource, data and
 * attributes types for kotlinx serialization.
 */
package com.norravia.delivery.domain.models.v2

import kotlinx.serialization.Serializable

/**
 * Encoding and decoding are delegated to MarketPayContractSerializer, not the plugin-generated
 * serializer.
 */
@Serializable(with = MarketPayContractSerializer::class)
class MarketPayContract(
    val id: String?,
    val status: String?,
    val name: String?,
    val url: String?,
    val createdAt: String?,
) {
    companion object;

    @Serializable
    data class ContractResource(
        val data: Data
    )

    /**
     * Only type is required; id and attributes default to null, so they may be absent when
     * decoding.
     */
    @Serializable
    data class Data(
        val id: String? = null,
        val type: String,
        val attributes: Attributes? = null
    )

    @Serializable
    data class Attributes(
        val orderId: String?,
        val returnAddressId: String?,
        val postingStationId: String?,
        val returnUrl: String?
    )
}
