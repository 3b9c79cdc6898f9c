/*
 * Carries a transaction's status, title, description, basket type, optional provider details and
 * take rate.
 */
package com.syletia.olx.monetization.domain.model

import com.syletia.olx.monetization.data.entity.TransactionStatusSerializer
import kotlinx.serialization.Serializable

/**
 * TransactionStatusSerializer, not a generated serializer, maps this class to and from JSON.
 */
@Serializable(with = TransactionStatusSerializer::class)
data class TransactionStatus(
    val status: Status,
    val title: String,
    val description: String?,
    val basketType: String,
    val providerData: ProviderData?,
    val takeRatePercentage: Int?
)
