/*
 * Serializable trader details request: identity, contact, addresses and trading type.
 */
package com.norravia.useraccounts.data

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so omitted keys still decode; platformType defaults to "android".
 */
@Serializable
data class TraderInfoRequest(
    val market: String? = null,
    val name: String? = null,
    val taxId: String? = null,
    @Serializable(with = TradingTypeSerializer::class)
    val userTradingType: TradingType? = null,
    val email: String? = null,
    val addresses: List<TraderAddress>? = emptyList(),
    val phone: String? = null,
    val platformType: String? = "android",
    val countryCode: String? = null
)
