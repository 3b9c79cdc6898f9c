/*
 * Models a delivery contract that is serialized through ContractSerializer, with nested envelope
 * classes in which a resource wraps data holding a type, an optional id and attributes mirroring
 * the contract fields.
 */
package com.norravia.delivery.pl.impl.domain.models

import kotlinx.serialization.Serializable

@Serializable(with = ContractSerializer::class)
class Contract(
    val id: String?,
    val orderId: String?,
    val returnAddressId: String?,
    val sellerIban: String?,
    val postingStationId: String?
) {
    @Serializable
    data class ContractResource(
        val data: Data
    )

    /**
     * Only type is required; id and attributes fall back to null when missing from the input.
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
        val sellerIban: String?,
        val returnAddressId: String?,
        val postingStationId: String?
    )
}
