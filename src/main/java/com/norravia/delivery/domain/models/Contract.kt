package com.norravia.delivery.domain.models

import kotlinx.serialization.Serializable

/**
 * Domain model for a contract.
 *
 * This class is serialized using [ContractSerializer].
 */
@Serializable(with = ContractSerializer::class)
public class Contract(
    public val reference: String?,
    public val status: String?,
    public val document: String?,
    public val agreementUrl: String?,
    public val terms: String?,
) {
    /**
     * Resource wrapper holding the contract [Data] in its `"data"` field.
     */
    @Serializable
    public data class ContractResource(
        val data: Data,
    )

    /**
     * Inner data object of the contract resource.
     */
    @Serializable
    public data class Data(
        val id: String? = null,
        val type: String,
        val attributes: Attributes? = null,
    )

    /**
     * Attributes inside the contract data object.
     */
    @Serializable
    public data class Attributes(
        val orderId: String?,
        val sellerIban: String?,
        val returnAddressId: String?,
        val postingStationId: String?,
    )
}
